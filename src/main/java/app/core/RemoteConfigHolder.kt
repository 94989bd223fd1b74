package app.core

object RemoteConfigHolder {
    /**
     * Resolved once on first access and shared by every caller.
     */
    val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig by lazy {
        com.google.firebase.FirebaseApp.getInstance().get(com.google.firebase.remoteconfig.RemoteConfigComponent::class.java).get("firebase")
    }

    /**
     * A getter, so unlike the lazy values it reads the flag on every access.
     */
    val isBannerEnabled: Boolean
        get() {
            return remoteConfig.getBoolean("banner_enabled")
        }
}

/** The remote config as Java reads it, for Kotlin callers that use that form. */
fun RemoteConfigHolder.getRemoteConfig() = remoteConfig
