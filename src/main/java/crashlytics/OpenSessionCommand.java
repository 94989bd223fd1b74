package crashlytics;

import b8.c0_2;

/**
 * This captures the arguments of an open-session call so they can be replayed later on whatever
 * the provider yields.
 */
public final class OpenSessionCommand implements q8.a_2.a_3 {

  public final String sessionId;
  public final String appId;
  public final long startedAt;
  public final c0_2 dataProvider;

  @Override
  public final void d(q8.b_2 provider) {
    // The cast assumes the provider yields a w7.a_2; anything else throws ClassCastException.
    w7.a_2 source = (w7.a_2) provider.get();
    source.c(sessionId, appId, startedAt, dataProvider);
  }

  public OpenSessionCommand(String sessionId, String appId, long startedAt, c0_2 dataProvider) {
    this.sessionId = sessionId;
    this.appId = appId;
    this.startedAt = startedAt;
    this.dataProvider = dataProvider;
  }
}
