/* Stand-in for a Firebase Crashlytics internal type (the crashlytics libraries are not served
 * here): only the members that crashlytics.DeferredNativeSessionController calls. */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

/** The native (NDK) crash reporting component. */
public interface CrashlyticsNativeComponent {
  NativeSessionFileProvider getSessionFileProvider(String sessionId);

  boolean hasCrashDataForCurrentSession();

  void prepareNativeSession(String sessionId, String generator, long startedAtSeconds, StaticSessionData sessionData);

  boolean hasCrashDataForSession(String sessionId);
}
