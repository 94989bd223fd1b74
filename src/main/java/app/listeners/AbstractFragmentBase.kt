package app.listeners

import androidx.fragment.app.n_2

/**
 * Shared base for these fragments; it adds nothing beyond n_2.
 */
abstract class AbstractFragmentBase : n_2()
