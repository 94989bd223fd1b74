/* Stand-in for a Firebase Crashlytics internal type (the crashlytics libraries are not served
 * here): only the members that crashlytics.DeferredNativeSessionController calls. */
package com.google.firebase.crashlytics.internal.model;

/** What a session knows of the app, the OS and the device; handed through as it is. */
public class StaticSessionData {}
