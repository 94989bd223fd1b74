package app.core

object RemoteConfigHolder {
    /**
     * Resolved once on first access and shared by every caller.
     */
    val remoteConfig: k9.c_2 by lazy {
        k7.d_2.c().b(k9.m::class.java).a("firebase")
    }

    /**
     * A getter, so unlike the lazy values it reads the flag on every access.
     */
    val isBannerEnabled: Boolean
        get() {
            return remoteConfig.c("banner_enabled")
        }
}
