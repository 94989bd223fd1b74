/* Stand-in for a Firebase Performance type (firebase-perf is not served here): only the members
 * that perf.PerformanceComponentFactory, perf.PerformanceInitializer and the registrar call. */
package com.google.firebase.perf.logging;

/** The performance library's logger. */
public class AndroidLogger {}
