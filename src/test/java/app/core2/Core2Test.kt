/*
 * Tests the variable-length integer reader against byte sources built in place, the package-info
 * loader with an executor that only queues its work, and that the service factory builds a new
 * service for its context on each call.
 */
package app.core2

import android.content.pm.PackageInfo
import common.LoadHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.EOFException

@RunWith(RobolectricTestRunner::class)
class Core2Test {

    /**
     * Serves the given bytes in order across calls and throws EOFException when a read asks for
     * more than remain.
     */
    private fun source(vararg bytes: Int): InputSource {
        var next = 0
        return InputSource { target, offset, length ->
            if (next + length > bytes.size) throw EOFException()
            for (i in 0 until length) target[offset + i] = bytes[next++].toByte()
        }
    }

    @Test
    fun readsVarIntsOfEveryLength() {
        val reader = VarIntReader()
        // The leading zero bits of the first byte give the length: 0x81 is one byte worth 1, and
        // 0x41 0x02 is two bytes worth 0x0102 once the marker bit is dropped.
        assertEquals(0x01L, reader.readVarInt(source(0x81)))
        assertEquals(0x0102L, reader.readVarInt(source(0x41, 0x02)))
        // five bytes: more than an int holds
        assertEquals(0x01_0203_0405L, reader.readVarInt(source(0x09, 0x02, 0x03, 0x04, 0x05)))
        assertEquals(0x00FF_FFFF_FFFF_FFFFL, reader.readVarInt(source(0x01, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF)))
        // 16 is 1 + 2 + 5 + 8 bytes over the four reads.
        assertEquals(16, reader.bytesRead)
    }

    @Test
    fun aFirstByteOfZeroIsNoVarInt() {
        val reader = VarIntReader()
        // A zero first byte returns Long.MIN_VALUE and adds nothing to bytesRead.
        assertEquals(Long.MIN_VALUE, reader.readVarInt(source(0x00, 0x81)))
        assertEquals(0, reader.bytesRead)
    }

    @Test(expected = EOFException::class)
    fun aTruncatedVarIntFails() {
        // 0x20 announces three bytes but only two exist, so the source throws.
        VarIntReader().readVarInt(source(0x20, 0x01))
    }

    @Test
    fun packageInfoLoaderHandsThePackageInfoToItsHandler() {
        // Runnables given to the executor are only queued, so the handler runs when the test runs
        // them.
        val pending = mutableListOf<Runnable>()
        val config = Config("package")
        val info = PackageInfo()
        val loaded = mutableListOf<Any?>()
        val loader = PackageInfoLoader(TaskExecutor { pending += it }, config, info,
            LoadHandler { c, value -> loaded.addAll(listOf(c, value)) })
        val result = loader.load()
        assertTrue(loaded.isEmpty())
        pending.forEach { it.run() }
        assertTrue(result.isDone)
        assertEquals(listOf(config, info), loaded)
    }

    @Test
    fun serviceFactoryCreatesANewServiceForItsContext() {
        val context = RuntimeEnvironment.getApplication()
        val factory = ServiceFactory(context)
        val first = factory.create() as ServiceImpl
        assertSame(context, first.context)
        assertNotSame(first, factory.create())
    }
}
