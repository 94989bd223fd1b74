package app.listeners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Shared base for these fragments; it hands Fragment's onViewCreated on without the saved state.
 */
abstract class AbstractFragmentBase : Fragment() {
    open fun onViewCreated(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = onViewCreated(view)
}
