package tech.lanbelix.mrblack.ui.fragments.notifications

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentNotificationsBinding
import tech.lanbelix.mrblack.mvp.base.BaseFragment

/**
 * Tab host of the notification pages: the messages sent to guests and the notification settings.
 */
class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>() {

    override fun inflate(inflater: LayoutInflater) = FragmentNotificationsBinding.inflate(inflater)

    override fun init() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.acc_set_notifications)
            setButton1(R.drawable.ic_menu, R.color.colorWhiteText, true)
            action1 { mainActivity.changeSideMenuState(true) }
        }
        val pages = listOf<Pair<String, Fragment>>(
            "Messages" to NotificationsMessagesFragment(),
            "Settings" to NotificationsSettingsFragment(),
        )
        // The pages live in this screen's own manager, so they go and come back with it; their own
        // navigation replaces the main container through the activity's manager.
        binding.pager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount() = pages.size

            override fun getItem(position: Int) = pages[position].second

            override fun getPageTitle(position: Int) = pages[position].first
        }
        binding.tabLayout.setupWithViewPager(binding.pager)
    }
}
