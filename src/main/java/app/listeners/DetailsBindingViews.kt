package app.listeners

import androidx.viewpager2.widget.ViewPager2
import databinding.DetailsBinding

/** The details pager, for listeners that read it while the fragment has its view. */
val DetailsBinding?.viewPager: ViewPager2 get() = this!!.detailsViewPager
