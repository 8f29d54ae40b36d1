/*
 * Supplies a pager with fragments held in a list, and createFragment returns the stored instance
 * at each position instead of building a new one. addAllFragments replaces the list and notifies
 * the pager, while addFragment only appends.
 */
package tech.lanbelix.mrblack.ui.adapters.timeline

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Appends without reporting any change to the pager.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun addAllFragments(fragments: List<Fragment>) {
        // The parameter shadows the field, so this.fragments means the stored list and fragments
        // means the new one.
        val sizeChanged = fragments.size != this.fragments.size
        if (sizeChanged) notifyItemRangeRemoved(0, this.fragments.size)
        this.fragments.clear()
        this.fragments.addAll(fragments)
        if (sizeChanged) notifyItemRangeInserted(0, this.fragments.size)
        else notifyItemRangeChanged(0, this.fragments.size)
    }
}
