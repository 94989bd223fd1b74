/*
 * A deferred handler that captures the arguments of one prepareNativeSession call and replays them
 * on the component that the provider returns once handle runs.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public final class OpenSessionCommand implements com.google.firebase.inject.Deferred.DeferredHandler<com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent> {

  public final String sessionId;
  public final String appId;
  public final long startedAt;
  public final StaticSessionData dataProvider;

  @Override
  public final void handle(com.google.firebase.inject.Provider<com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent> provider) {
    // The provider's component is used directly, receiving the four values captured at
    // construction.
    provider.get().prepareNativeSession(sessionId, appId, startedAt, dataProvider);
  }

  public OpenSessionCommand(String sessionId, String appId, long startedAt, StaticSessionData dataProvider) {
    this.sessionId = sessionId;
    this.appId = appId;
    this.startedAt = startedAt;
    this.dataProvider = dataProvider;
  }
}
