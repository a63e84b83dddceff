/*
 * Supplies a fixed, prebuilt list of fragments to a ViewPager2, one page per entry in list order.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    /**
     * Returns the instance already held in the list rather than creating a new one, so position
     * must be below the list size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
