package app.listeners

import androidx.fragment.app.Fragment

/**
 * Shared base for these fragments; it adds nothing beyond n_2.
 */
abstract class AbstractFragmentBase : Fragment()
