/*
 * Edits a venue's additional settings in a borderless dialog. The settings object arrives in the
 * fragment arguments and is copied into a mutable UI model. Each checkbox tap or text edit writes
 * one field of that model and rechecks whether Save should be enabled. Save converts the model
 * back into a settings object, posts it as a fragment result on the activity's fragment manager,
 * and closes the dialog. setupData must run before any listener fires, because every handler reads
 * both settings and settingsUi.
 */
package tech.lanbelix.mrblack.ui.dialogs.venue.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tech.lanbelix.mrblack.BuildConfig
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.DialogAdditionalSettingsBinding
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.domain.models.venue.settings.modify.AdditionalSettingsUi
import tech.lanbelix.mrblack.domain.models.venue.settings.modify.AdditionalSettingsUiFactory
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toIntOrZero
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.watcher

class AdditionalSettingsDialog : DialogFragment() {

    private lateinit var binding: DialogAdditionalSettingsBinding

    /**
     * Starts as the settings passed in and is the baseline that isChanged compares the model
     * against; Save replaces it with the updated copy just before sending it.
     */
    private lateinit var settings: AdditionalSettingsTO

    /**
     * Working copy that the checkbox and text handlers edit; only turned back into settings on
     * Save.
     */
    private lateinit var settingsUi: AdditionalSettingsUi

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAdditionalSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.BorderlessDialog)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The driver option is only offered in debug builds
            checkDriverOption.visibility(BuildConfig.BUILD_TYPE.equals("debug", true))
            // Runs before the watchers are attached, so the initial setText calls in setupData do
            // not go through onStringChanged.
            setupData(this)
            checkBoxListeners(this)
            editAdditionalGuests.watcher {
                onStringChanged(this@with, editAdditionalGuests.id, it)
            }
            editTicketsUrl.watcher {
                onStringChanged(this@with, editTicketsUrl.id, it)
            }
            editWebformUrl.watcher {
                onStringChanged(this@with, editWebformUrl.id, it)
            }
            buttonSave.setOnClickListener {
                // Merges the edited model into the original object, so fields the model does not
                // cover come from the settings passed in.
                settings = AdditionalSettingsUiFactory.toUpdateAdditionalSettings(
                    settings,
                    settingsUi
                )

                val result = Bundle()
                result.putParcelable(
                    ADDITIONAL_SETTINGS_KEY,
                    settings
                )

                // The result goes to the activity's fragment manager under the request key
                // "AdditionalSettingsDialog", so the caller must listen there with that key.
                // ADDITIONAL_SETTINGS_KEY is only the bundle key for the payload.
                requireActivity().supportFragmentManager
                    .setFragmentResult("AdditionalSettingsDialog", result)

                this@AdditionalSettingsDialog.dismiss()
            }
            buttonCancel.setOnClickListener {
                this@AdditionalSettingsDialog.dismiss()
            }
        }
    }

    /**
     * Click listeners are used rather than checked-change listeners, so setting isChecked in
     * setupData does not write to the model; only taps do.
     */
    private fun checkBoxListeners(binding: DialogAdditionalSettingsBinding) = with(binding) {
        checkAddGuestInfo.setOnClickListener {
            onBooleanChanged(this, checkAddGuestInfo.id, checkAddGuestInfo.isChecked)
        }
        checkIndividualTables.setOnClickListener {
            onBooleanChanged(this, checkIndividualTables.id, checkIndividualTables.isChecked)
        }
        checkUnavailableTables.setOnClickListener {
            onBooleanChanged(this, checkUnavailableTables.id, checkUnavailableTables.isChecked)
        }
        checkPreferredSection.setOnClickListener {
            onBooleanChanged(this, checkPreferredSection.id, checkPreferredSection.isChecked)
        }
        checkOnlyTotalGuests.setOnClickListener {
            onBooleanChanged(this, checkOnlyTotalGuests.id, checkOnlyTotalGuests.isChecked)
        }
        checkDriverOption.setOnClickListener {
            onBooleanChanged(this, checkDriverOption.id, checkDriverOption.isChecked)
        }
    }

    private fun setupData(binding: DialogAdditionalSettingsBinding) = with(binding) {
        // The argument is required and the !! throws if it is missing; newInstance is what puts it
        // there.
        settings = requireArguments().getParcelable(ADDITIONAL_SETTINGS_KEY)!!
        settingsUi = AdditionalSettingsUiFactory.toAdditionSettingsUi(settings)
        checkAddGuestInfo.isChecked = settings.additionalGuests.safe()
        checkIndividualTables.isChecked = settings.preferredTable.safe()
        checkUnavailableTables.isChecked = settings.showUnavailableTables.safe()
        checkPreferredSection.isChecked = settings.hidePreferredSectionWebform.safe()
        checkOnlyTotalGuests.isChecked = settings.hideGender.safe()
        checkDriverOption.isChecked = settings.driverRequest.safe()
        // A null count or URI leaves its field empty rather than showing "null".
        settings.additionalGuestsCount?.let {
            editAdditionalGuests.setText(it.toString())
        }
        settings.webformSuccessUri?.let {
            editWebformUrl.setText(it)
        }
        settings.domeRedirectUri?.let {
            editTicketsUrl.setText(it)
        }
    }

    /**
     * Routes the text to a model field by comparing view ids, so each watcher passes the id of its
     * own field.
     */
    private fun onStringChanged(binding: DialogAdditionalSettingsBinding, id: Int, data: String) = with(binding) {
        if (id == editAdditionalGuests.id) {
            settingsUi.maxAdditionalGuests = data.toIntOrZero()
        } else if (id == editTicketsUrl.id) {
            settingsUi.ticketsUrl = data
        } else if (id == editWebformUrl.id) {
            settingsUi.webformUrl = data
        }
        // Recomputed after every edit: Save is enabled only while the model passes isValid and
        // isChanged also holds against the original settings.
        buttonSave.isEnabled = AdditionalSettingsUiFactory.isValid(settingsUi)
            && AdditionalSettingsUiFactory.isChanged(settingsUi, settings)
    }

    /**
     * Same id-based routing as onStringChanged, for the six checkboxes, followed by the same
     * Save-button check.
     */
    private fun onBooleanChanged(binding: DialogAdditionalSettingsBinding, id: Int, data: Boolean) = with(binding) {
        if (id == checkAddGuestInfo.id) {
            settingsUi.additionalGuests = data
        } else if (id == checkIndividualTables.id) {
            settingsUi.individualTables = data
        } else if (id == checkUnavailableTables.id) {
            settingsUi.unavailableTables = data
        } else if (id == checkPreferredSection.id) {
            settingsUi.hidePreferredSection = data
        } else if (id == checkOnlyTotalGuests.id) {
            settingsUi.onlyTotalGuests = data
        } else if (id == checkDriverOption.id) {
            settingsUi.driverOption = data
        }
        buttonSave.isEnabled = AdditionalSettingsUiFactory.isValid(settingsUi)
            && AdditionalSettingsUiFactory.isChanged(settingsUi, settings)
    }

    companion object {

        const val ADDITIONAL_SETTINGS_KEY = "AdditionalSettingDialog_additionalSettingsKey"

        /**
         * Builds the dialog with its required argument stored under the same key that setupData
         * reads.
         */
        fun newInstance(settings: AdditionalSettingsTO) = AdditionalSettingsDialog().apply {
            arguments = Bundle().apply {
                putParcelable(ADDITIONAL_SETTINGS_KEY, settings)
            }
        }
    }
}
