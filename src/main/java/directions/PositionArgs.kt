/*
 * Navigation directions from the list to details; position stays mutable until getArguments copies
 * it into a fresh Bundle.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvevik.car.wallpapers.app.R

/** Opens details at [position] from the list. */
class PositionArgs : NavDirections {
    var position = 0

    override fun getActionId() = R.id.action_listFragment_to_detailsFragment

    override fun getArguments() = Bundle().apply { putInt("position", position) }
}
