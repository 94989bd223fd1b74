/*
 * Robolectric tests for the ads client layer: parcels are written and read back through a real
 * Parcel, proxies are driven against fake binders or in-process stubs, and ClientApi is called by
 * transaction code with hand-written arguments to check how it reads them and what it returns.
 */
package ads.client

import android.os.BadParcelableException
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import app.core2.AdLoaderBuilderImpl
import app.core2.AdapterResponseHolder
import app.core2.ClientWrapperImpl
import app.core2.LegacyClientWrapper
import app.core2.ResponseInfoImpl
import app.core2.ServiceObject
import com.google.android.gms.ads.internal.ClientApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wrapper.WrappedValues
import writer.ParcelWriter

@RunWith(RobolectricTestRunner::class)
class AdsClientTest {

    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        // Rewinds to the start so the reader sees exactly what write produced.
        parcel.setDataPosition(0)
        return read(parcel)
    }

    @Test
    fun versionInfoReadsBackAndSkipsUnknownFields() {
        val read = roundTrip({ VersionInfoParcel(5, 3, "21.0.0").writeToParcel(it, 0) }, VersionInfoParcel.CREATOR::createFromParcel)
        assertEquals(listOf(5, 3, "21.0.0"), listOf(read.clientVersion, read.minClientVersion, read.sdkVersionName))

        val withExtra = roundTrip({
            // Writes the object by hand: 20293 is the only header value beginObject accepts, and
            // field 9 is one VersionInfoParcel does not know.
            val start = ParcelWriter.beginObject(it, 20293)
            ParcelWriter.writeInt(it, 1, 7)
            ParcelWriter.writeString(it, 9, "from a newer writer")
            ParcelWriter.writeString(it, 3, "22.0.0")
            ParcelWriter.finishObject(it, start)
        }, VersionInfoParcel.CREATOR::createFromParcel)
        // Field 9 is skipped and field 2 was never written, so minClientVersion keeps its default
        // of 0 while fields 1 and 3 still arrive.
        assertEquals(listOf(7, 0, "22.0.0"), listOf(withExtra.clientVersion, withExtra.minClientVersion, withExtra.sdkVersionName))
    }

    @Test
    fun anAdRequestReadsBackEqual() {
        val builder = AdRequestBuilder()
        builder.extras.putString("k", "v")
        builder.keywords.add("cars")
        builder.customTargeting.putBundle("nested", Bundle().apply { putInt("n", 1) })
        builder.contentUrls.add("https://example.com/a")
        builder.pageUrl = "https://example.com"
        builder.childDirectedTag = 1
        builder.forceTestMode = true
        builder.requestProfile = 2
        val request = builder.build()
        val read = roundTrip({ request.writeToParcel(it, 0) }, AdRequestParcel.CREATOR::createFromParcel)
        // The read request equals the written one, and versionCode reads back as 8 although the
        // builder never set it.
        assertEquals(request, read)
        assertEquals(8, read.versionCode)
        // Each builder field lands in the parcel field of its name.
        assertEquals(listOf("https://example.com", 1, true, 2, null), listOf(read.pageUrl, read.tagForChildDirectedTreatment, read.forceTestMode, read.requestProfile, read.mediationPackage))
        assertEquals(1, read.publisherExtras.getBundle("nested")!!.getInt("n"))
        builder.pageUrl = "https://example.org"
        // Changing only pageUrl makes the next build unequal to the read request, so pageUrl takes
        // part in equality.
        assertFalse(builder.build() == read)
    }

    @Test
    fun responseInfoCrossesTheBinder() {
        val error = AdapterResponseParcel("com.example.Adapter", 42L)
        val stub = ResponseInfoImpl("response-1", "com.example.Adapter", listOf(error, AdapterResponseParcel("other", 7L)),
            AdapterResponseHolder(error), Bundle())
        // The proxy reads each value from the stub; adError is the adapter response held by the
        // AdapterResponseHolder.
        val proxy = ResponseInfoProxy(stub)
        assertEquals("response-1", proxy.responseId)
        assertEquals("com.example.Adapter", proxy.mediationAdapterClassName)
        assertEquals(listOf(error, AdapterResponseParcel("other", 7L)), proxy.adapterResponses)
        assertEquals(error, proxy.adError)
        // With no holder, adError comes back null.
        assertNull(ResponseInfoProxy(ResponseInfoImpl("r", null, emptyList<Any>(), null, null)).adError)
    }

    @Test
    fun theListenerProxySendsEachEventUnderItsCode() {
        val received = mutableListOf<String>()
        val listener = object : Binder() {
            // Records each call as its code, with code 2's int and code 8's event name read from
            // the data.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.gms.ads.internal.client.IAdListener")
                received += when (code) {
                    2 -> "2:${data.readInt()}"
                    // A leading 1 marks that an AppEventParcel follows; any other value records
                    // null.
                    8 -> "8:" + (if (data.readInt() == 1) AppEventParcel.CREATOR.createFromParcel(data).name else null)
                    else -> "$code"
                }
                reply?.writeNoException()
                return true
            }
        }
        val proxy = AdListenerProxy(listener)
        proxy.onAdLoaded(); proxy.onAdFailedToLoad(3); proxy.onAdOpened(); proxy.onAdClosed()
        proxy.onAdImpression(); proxy.onAdClicked(); proxy.onAdLeftApplication(); proxy.onAppEvent(AppEventParcel("promo", "x"))
        // The eight proxy calls arrive as codes 1 to 8 in call order, for example
        // onAdFailedToLoad(3) as 2:3.
        assertEquals(listOf("1", "2:3", "3", "4", "5", "6", "7", "8:promo"), received)
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /** Calls the client API the way a caller writes its arguments, and returns the reply's object. */
    private fun call(code: Int, write: (Parcel) -> Unit): Any? {
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi")
        write(data)
        val reply = Parcel.obtain()
        assertTrue(ClientApi().transact(code, data, reply, 0))
        // Rethrows any exception ClientApi wrote into the reply before the binder is read.
        reply.readException()
        return reply.readStrongBinder()
    }

    /**
     * Writes the 1 that marks a present parcelable, then the spec itself.
     */
    private fun Parcel.writeSpec(spec: AdSpecParcel) { writeInt(1); spec.writeToParcel(this, 0) }

    @Test
    fun theClientApiReadsEachCodesArgumentsInOrder() {
        val spec = AdSpecParcel("banner", 320, 50)
        // Code 10 reads a wrapped context, the spec, a unit string and an int in that order; the
        // manager records them in given, compared here by the spec's format.
        val manager = call(10) {
            it.writeStrongBinder(WrappedValues.wrap(context).asBinder())
            it.writeSpec(spec)
            it.writeString("unit-1")
            it.writeInt(221310600)
        } as ServiceObject
        assertEquals("com.google.android.gms.ads.internal.client.IAdManager", manager.interfaceDescriptor)
        assertEquals(listOf(context, "banner", "unit-1", 221310600),
            manager.given.map { if (it is AdSpecParcel) it.format else it })

        // Code 3 takes a context, a unit string, a null binder and the same int, and returns an
        // AdLoaderBuilderImpl.
        val loader = call(3) {
            it.writeStrongBinder(WrappedValues.wrap(context).asBinder())
            it.writeString("unit-2")
            it.writeStrongBinder(null)
            it.writeInt(221310600)
        }
        assertTrue(loader is AdLoaderBuilderImpl)
        // Codes 4 and 7 reply with a null binder.
        assertNull(call(4) { it.writeStrongBinder(WrappedValues.wrap(context).asBinder()) })
        assertNull(call(7) { it.writeStrongBinder(WrappedValues.wrap(context).asBinder()) })
    }

    @Test
    fun theClientWrapperFollowsTheClientVersion() {
        fun wrapper(version: Int) = call(13) {
            it.writeStrongBinder(WrappedValues.wrap(context).asBinder())
            it.writeSpec(AdSpecParcel("interstitial", 0, 0))
            it.writeString("unit-3")
            it.writeStrongBinder(null)
            it.writeInt(version)
        }
        // Code 13 picks the wrapper by its last int: 221310600 gives ClientWrapperImpl, 1 gives
        // LegacyClientWrapper.
        assertTrue(wrapper(221310600) is ClientWrapperImpl)
        assertTrue(wrapper(1) is LegacyClientWrapper)
    }

    @Test(expected = BadParcelableException::class)
    fun aCallWithMoreThanItsArgumentsIsRefused() {
        // Code 9 takes a binder and an int; the trailing string makes ClientApi throw
        // BadParcelableException.
        call(9) {
            it.writeStrongBinder(WrappedValues.wrap(context).asBinder())
            it.writeInt(1)
            it.writeString("one too many")
        }
    }

    @Test
    fun anUnknownCodeIsNotHandled() {
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IClientApi")
        // Code 99 is not handled, so transact returns false.
        assertFalse(ClientApi().transact(99, data, Parcel.obtain(), 0))
    }
}
