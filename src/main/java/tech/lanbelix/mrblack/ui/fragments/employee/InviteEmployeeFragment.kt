/*
 * A screen for entering the phone number of an employee to invite. init builds a presenter over a
 * TempRepository, attaches this fragment and calls viewIsReady, and the presenter answers by
 * calling setupView with the repository's venue. setupView wires the toolbar, the buttons and the
 * phone field, and it prefills the field from arguments. The invite button passes the number on to
 * NewEmployeeDetailsFragment.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentInviteEmployeeBinding
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isValid
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment

class InviteEmployeeFragment : NetworkFragment<FragmentInviteEmployeeBinding>(), InviteEmployeeContract.View {

    private var presenter: InviteEmployeePresenter? = null

    override fun inflate(inflater: LayoutInflater): FragmentInviteEmployeeBinding {
        return FragmentInviteEmployeeBinding.inflate(inflater)
    }

    override fun onNetworkChanged(connected: Boolean) {}

    override fun init() {
        // A new presenter is built on every init call, and it is kept in the field so that
        // onDetach can detach it later.
        val presenter = InviteEmployeePresenter(TempRepository(requireContext(), dataSource))
        this.presenter = presenter
        presenter.apply {
            // attachView must run before viewIsReady, because viewIsReady reaches this fragment
            // only through getView.
            attachView(this@InviteEmployeeFragment, arguments)
            viewIsReady()
        }
    }

    override fun setupView(venue: Venue) {
        setupToolbar()
        setupButtons()
        binding.editPhone.apply {
            setUp(venue)
            editText.watcher {
                // The invite button stays enabled only while the current text matches
                // Patterns.PHONE, and this check runs again inside the watcher callback.
                binding.buttonInvite.isEnabled = it.isValid(Patterns.PHONE)
            }
        }
        // The field is prefilled only when the arguments exist and carry "contactPhoneKey".
        if (arguments.isNotNull() && arguments?.containsKey("contactPhoneKey") == true)
            binding.editPhone.editText.setText(arguments?.getString("contactPhoneKey"))
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    private fun setupButtons() = with(binding) {
        buttonChoose.setOnClickListener {
            changeFragment(parentFragmentManager, ContactsFragment.newInstance())
        }
        buttonInvite.setOnClickListener {
            val detailsFragment = NewEmployeeDetailsFragment()
            // When this fragment has arguments, the same Bundle object is handed to the details
            // fragment, so the putString below also writes into this fragment's arguments.
            detailsFragment.arguments = arguments ?: Bundle()
            // The details screen receives the number under "inviteVenuePhoneKey", and any keys
            // already in the arguments stay alongside it.
            detailsFragment.arguments?.putString("inviteVenuePhoneKey", binding.editPhone.getPhoneNumber())
            changeFragment(parentFragmentManager, detailsFragment)
        }
    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.add_employees)
            setLeftTextButton()
            // The left toolbar button goes back.
            actionLeft { back() }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = InviteEmployeeFragment()
    }
}
