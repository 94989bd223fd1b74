/*
 * Checks that addSuppressed attaches the second throwable to the first, as the only entry of its
 * suppressed list.
 */
package app.errors

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class ThrowableSuppressorTest {

    @Test
    fun addsTheExceptionAsSuppressed() {
        val cause = RuntimeException("cause")
        val other = IllegalStateException("other")
        ThrowableSuppressor().addSuppressed(cause, other)
        assertArrayEquals(arrayOf<Throwable>(other), cause.suppressed)
    }
}
