/*
 * Shows and edits the user's account profile. init builds a ProfileRepository and
 * ProfilePresenter, attaches this view with the fragment arguments and asks the presenter to load;
 * the presenter then calls back into setupViews and the progress, error and navigation methods.
 * setupViews fills the fields, then installs watchers that pass each edit to the presenter and
 * listeners for photo, birth date, logout, save and the offline-reservations switch. The switch
 * reads and writes its flag directly in SharedPreferences, without going through the presenter. A
 * photo picked in ImageLoadMenuFragment returns through onActivityResult with request code 0.
 */
package tech.lanbelix.mrblack.ui.fragments.account

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentProfileBinding
import tech.lanbelix.mrblack.domain.models.account.WrapperProfile
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.changeOrPopFragment
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.getPreviousBackStackFragment
import tech.lanbelix.mrblack.extension.load
import tech.lanbelix.mrblack.extension.setClickableSpan
import tech.lanbelix.mrblack.extension.toDate
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.repository.ProfileRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.menu.ImageLoadMenuFragment
import tech.lanbelix.mrblack.ui.fragments.welcome.WelcomeFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProfileFragment : NetworkFragment<FragmentProfileBinding>(), ProfileContract.View {

    /**
     * Stays null until init runs, and every use goes through ?., so presenter calls made before
     * init are skipped.
     */
    private var presenter: ProfilePresenter? = null

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    override fun inflate(inflater: LayoutInflater) = FragmentProfileBinding.inflate(inflater)

    override fun onNetworkChanged(connected: Boolean) {

    }

    override fun init() {
        val repository = ProfileRepository(mainActivity, dataSource)
        presenter = ProfilePresenter(repository)
        // attachView must come before viewIsReady so the presenter has a view to call back into
        // when it starts loading.
        presenter?.attachView(this@ProfileFragment, arguments)
        presenter?.viewIsReady()
        setupToolbar()
    }

    // The side menu is shown unless there is no previous fragment or it is the employers list
    private fun isMenuVisibile() = parentFragmentManager.getPreviousBackStackFragment()
        ?.run { this::class.java.simpleName != "EmployersFragment" } ?: false

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.account_title)
            // The menu button and the Back text are exclusive: when a previous fragment exists and
            // is not EmployersFragment, only the menu shows. With EmployersFragment or no previous
            // fragment, only Back shows.
            setButton1(R.drawable.ic_menu, show = isMenuVisibile())
            setLeftTextButton(R.string.back, !isMenuVisibile())
            setButton4(R.drawable.cog)

            action1 {
                mainActivity.changeSideMenuState(true)
            }

            action4 {
                presenter?.onSettingsClick()
            }

            actionLeft {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 0 is the request code given to setTargetFragment in setupListeners. The bitmap is
        // shown at once as a preview, while the url is handed to the presenter to save; either
        // extra may be missing independently.
        if (requestCode == 0) {
            val bitmap = data?.extras?.get("image") as Bitmap?
            val url = data?.getStringExtra("url")
            bitmap?.let { binding.imagePhoto.setImageBitmap(it) }
            url?.let { presenter?.saveImage(it) }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Detaching here stops the presenter from calling back into a fragment that is no longer
        // attached.
        presenter?.detachView()
    }

    override fun showProgress() {
        ProgressDialogManager.startProgress(mainActivity)
    }

    override fun hideProgress() {
        ProgressDialogManager.stopProgress()
    }

    override fun showError(throwable: Throwable) {
        ErrorManager.onError(throwable, mainActivity)
    }

    override fun openAuth() {
        // A null name with POP_BACK_STACK_INCLUSIVE clears the whole back stack, so Back cannot
        // return to account screens after WelcomeFragment is shown.
        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        parentFragmentManager.changeFragment(WelcomeFragment())
    }

    override fun openView(fragment: Fragment) {
        parentFragmentManager.changeOrPopFragment(fragment)
    }

    private fun showLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Produces "You accept our Terms of Service and Privacy Policy" with the two titles as
     * coloured clickable spans that open the pages in a browser. The clicks only work because
     * setupViews sets LinkMovementMethod on textTerms.
     */
    private fun buildTermsText(): Spannable {
        val termsText = SpannableString("Terms of Service")
        val privacyPolicyText = SpannableString("Privacy Policy")
        termsText.setClickableSpan(isUnderlineText = false, click = { showLink("https://www.sampleapp.example/terms") })
        privacyPolicyText.setClickableSpan(isUnderlineText = false, click = { showLink("https://www.sampleapp.example/privacy") })

        return SpannableStringBuilder().apply {
            append("You accept our ")
            append(context?.colorSpan(termsText, R.color.colorHavelockBlueFifth, 0))
            append(" and ")
            append(context?.colorSpan(privacyPolicyText, R.color.colorHavelockBlueFifth, 0))
        }
    }

    override fun setupViews(profile: WrapperProfile) {
        binding.apply {
            imagePhoto.load(profile.image, R.drawable.ic_photo, isCircleCrop = true)
            editFullName.setText(profile.name)
            viewPhone.set(profile.phone)
            editEmail.setText(profile.email)
            editBirthDate.setText(profile.birthday)
            // The stored flag is applied here, before setupListeners attaches the change listener,
            // so this assignment does not write the value back.
            buttonSwitch.isChecked =
                sharedAppSettings.getBoolean("MrBlackSettings_offlineReservationsKey", false)
            textTerms.setText(buildTermsText())
            textTerms.movementMethod = LinkMovementMethod.getInstance()
        }
        // Watchers are added after the fields are filled, so the setText calls above are not
        // reported to the presenter as edits.
        setupWatchers(binding)
        setupListeners(binding, profile.birthday)
    }

    private fun setupListeners(binding: FragmentProfileBinding, birthDate: String?) {
        binding.imagePhoto.setOnClickListener {
            val menuFragment = ImageLoadMenuFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isAccountPhoto", true)
                }
                setTargetFragment(this@ProfileFragment, 0)
            }
            menuFragment.show(parentFragmentManager, menuFragment.tag)
        }

        // Shared between the picker's starting values and its listener, so reopening the picker
        // starts at the last chosen date. Example: "05/03/1990" opens at year 1990, month index 2,
        // day 5; without a parseable birthday it opens at today.
        val myCalendar = Calendar.getInstance()
        myCalendar.time = birthDate?.toDate("dd/MM/yyyy") ?: Date()
        val date =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                // Uses the same dd/MM/yyyy pattern that was parsed above, with Locale.US, so the
                // text round-trips. monthOfYear is zero-based like Calendar.MONTH. setText
                // triggers the birth-date watcher, which forwards the new value to the presenter.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                binding.editBirthDate.setText(dateFormat.format(myCalendar.time))
            }

        binding.editBirthDate.setOnClickListener {
            mainActivity.let {
                DatePickerDialog(
                    it,
                    android.R.style.Theme_Holo_Dialog,
                    date,
                    myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH],
                    myCalendar[Calendar.DAY_OF_MONTH]
                ).show()
            }
        }

        // The flag is persisted as soon as it is toggled, independent of the Save button.
        binding.buttonSwitch.setOnCheckedChangeListener { _, isChecked ->
            sharedAppSettings.edit {
                putBoolean("MrBlackSettings_offlineReservationsKey", isChecked)
            }
        }

        binding.buttonLogout.setOnClickListener { presenter?.onLogoutClick() }

        binding.buttonSave.setOnClickListener { presenter?.onSaveClick() }
    }

    /**
     * Looked up on each access. requireContext throws if the fragment is not attached.
     */
    private val sharedAppSettings: SharedPreferences
        get() = requireContext().getSharedPreferences(
            "MrBlack_preferencesSettingsKey",
            Context.MODE_PRIVATE
        )

    private fun setupWatchers(binding: FragmentProfileBinding) {
        binding.editFullName.watcher { presenter?.onFullNameChanged(it) }
        // Ignores the watcher's text argument and passes viewPhone.get() instead.
        binding.viewPhone.watcher { presenter?.onPhoneChanged(binding.viewPhone.get()) }
        binding.editBirthDate.watcher { presenter?.onBirthDateChanged(it) }
        binding.editEmail.watcher { presenter?.onEmailChanged(it) }
    }

    override fun enableSave(enable: Boolean) {
        // Driven by the presenter, which decides whether the current edits can be saved.
        binding.buttonSave.isEnabled = enable
    }

    override fun updateSideMenu() {
        mainActivity.setupMenu()
    }
}
