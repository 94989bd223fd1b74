/* Stand-in for a Firebase Crashlytics internal type (the crashlytics libraries are not served
 * here): only the members that crashlytics.DeferredNativeSessionController calls. */
package com.google.firebase.crashlytics.internal;

/** The files of one native session. */
public interface NativeSessionFileProvider {}
