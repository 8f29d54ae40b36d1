/*
 * Holds pager pages in a list used as a stack: pages are appended, popped from the end, or trimmed
 * back to the first page whose class simple name matches, and each change that alters the list
 * calls notifyDataSetChanged.
 */
package tech.lanbelix.mrblack.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class WelcomeAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    private val fragments: ArrayList<Fragment> = arrayListOf()

    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        notifyDataSetChanged()
    }

    fun removeFragment() {
        // Pops the last page; with no pages, removeAt(-1) throws.
        fragments.removeAt(count - 1)
        notifyDataSetChanged()
    }

    fun removeToFragment(name: String) {
        // If no page has that class name, nothing changes; if the match is already the last page,
        // no notify is sent.
        val index = fragments.indexOfFirst { it::class.java.simpleName == name }.takeIf { it >= 0 } ?: return
        if(index + 1 < count) {
            fragments.removeAll(fragments.subList(index + 1, count).toSet())
            notifyDataSetChanged()
        }
    }

}
