/*
 * Checks ExtendableSavedState's parcel form and the test resource setup. The first test writes by
 * hand the layout that CREATOR reads: the superstate parcelable, an entry count, a key array and a
 * typed bundle array, all empty here. It then adds two named bundles and round-trips the state
 * through a parcel. The second test checks that app and library resources both resolve.
 */
package state

import android.os.Bundle
import android.os.Parcel
import com.dorvevik.car.wallpapers.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExtendableSavedStateTest {

    private fun bundleOf(key: String, value: String) = Bundle().apply { putString(key, value) }

    private fun roundTrip(state: ExtendableSavedState): ExtendableSavedState {
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Rewinds so CREATOR reads from where writeToParcel began.
        parcel.setDataPosition(0)
        return ExtendableSavedState.CREATOR.createFromParcel(parcel)
    }

    @Test
    fun readsBackTheSuperstateAndNamedBundles() {
        val empty = Parcel.obtain()
        empty.writeParcelable(bundleOf("super", "state"), 0)
        // Zero entries, with matching empty key and bundle arrays, give a state that starts with
        // no extras.
        empty.writeInt(0)
        empty.writeStringArray(arrayOf())
        empty.writeTypedArray(arrayOf<Bundle>(), 0)
        empty.setDataPosition(0)
        val state = ExtendableSavedState.CREATOR.createFromParcel(empty)
        state.extras.put("first", bundleOf("a", "1"))
        state.extras.put("second", bundleOf("b", "2"))

        val read = roundTrip(state)

        assertEquals("state", (read.superState as Bundle).getString("super"))
        // Two entries back means both puts survived writing and reading by name.
        assertEquals(2, read.extras.size())
        assertEquals("1", read.extras["first"]!!.getString("a"))
        assertEquals("2", read.extras["second"]!!.getString("b"))
    }

    @Test
    fun appAndLibraryResourcesComeFromTheBuiltApk() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals("Car Wallpapers", resources.getString(R.string.app_name))
        assertEquals("accessibility_action_clickable_span",
            resources.getResourceEntryName(androidx.core.R.id.accessibility_action_clickable_span))
    }
}
