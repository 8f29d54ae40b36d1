package tech.lanbelix.mrblack.ui.fragments.venue

import android.view.LayoutInflater
import tech.lanbelix.mrblack.databinding.FragmentNoEventsBinding
import tech.lanbelix.mrblack.mvp.base.BaseFragment

/**
 * Empty state shown when the venue has no event near the current date.
 */
class NoEventsFragment : BaseFragment<FragmentNoEventsBinding>() {

    override fun inflate(inflater: LayoutInflater) = FragmentNoEventsBinding.inflate(inflater)

    override fun init() {
    }
}
