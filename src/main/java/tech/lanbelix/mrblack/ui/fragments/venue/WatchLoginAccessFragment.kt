package tech.lanbelix.mrblack.ui.fragments.venue

import android.view.LayoutInflater
import tech.lanbelix.mrblack.databinding.FragmentWatchLoginAccessBinding
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.mvp.base.BaseFragment

/**
 * Tells an owner or manager that the venue has no smartwatch login; OK goes back.
 */
class WatchLoginAccessFragment : BaseFragment<FragmentWatchLoginAccessBinding>() {

    override fun inflate(inflater: LayoutInflater) = FragmentWatchLoginAccessBinding.inflate(inflater)

    override fun init() {
        binding.okButton.setOnClickListener { back() }
    }
}
