/*
 * Checks how Firebase Performance is built. PerformanceComponentFactory takes seven javax
 * providers, and each get is expected to resolve all of them again and build a new
 * FirebasePerformance. PerformanceInitializer's cold start is expected to leave a
 * FirebasePerformance in the default FirebaseApp holding that app and its remote config component.
 */
package perf

import com.dorvevik.car.wallpapers.app.AppTestBase
import com.google.android.datatransport.TransportFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.config.ConfigResolver
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.remoteconfig.RemoteConfigComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class PerformanceTest : AppTestBase() {

    @Test
    fun theFactoryResolvesEveryProviderOnEachGet() {
        val resolved = mutableListOf<String>()
        // Each provider logs its name on every resolve, so the log shows how often and in what
        // order the factory asks.
        fun <T> provider(name: String, value: T) = javax.inject.Provider { resolved += name; value }
        val app = FirebaseApp.getInstance()
        val factory = PerformanceComponentFactory(
            provider("app", app),
            provider("remote config", Provider { app.get(RemoteConfigComponent::class.java) }),
            provider<FirebaseInstallationsApi?>("installations", null),
            provider("transport", Provider<TransportFactory?> { null }),
            provider("remote config manager", RemoteConfigManager.getInstance()),
            provider("config resolver", ConfigResolver.getInstance()),
            provider("sessions", SessionManager.getInstance()))
        val first = factory.get() as FirebasePerformance
        val second = factory.get() as FirebasePerformance
        assertNotSame(first, second)
        // Two gets times seven providers gives 14 entries, and the second half equals the first,
        // so each get asks every provider in the same order.
        assertEquals(14, resolved.size)
        assertEquals(resolved.take(7), resolved.drop(7))
        assertSame(app, first.firebaseApp)
        assertSame(SessionManager.getInstance(), first.sessionManager)
    }

    @Test
    fun theInitializerFindsThePerformanceObjectInFirebaseApp() {
        PerformanceInitializer().onAppColdStart()
        val performance = FirebaseApp.getInstance().get(FirebasePerformance::class.java)
        assertSame(FirebaseApp.getInstance(), performance.firebaseApp)
        assertSame(FirebaseApp.getInstance().get(RemoteConfigComponent::class.java), performance.remoteConfigComponent.get())
    }
}
