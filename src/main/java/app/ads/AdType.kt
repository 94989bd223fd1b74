/*
 * Kinds of ads that tag the listener's events.
 */
package app.ads

enum class AdType { BANNER, INTERSTITIAL, REWARDED_VIDEO, NATIVE }
