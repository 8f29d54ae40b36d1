/*
 * Lets the user pick a phone number from the device address book and hands it back to the fragment
 * below it on the back stack. init creates the ContactsManager, loads contacts only if
 * READ_CONTACTS is granted, then wires views and callbacks. The access button asks for the
 * permission with request code 0, and a granted result reloads the list and reruns setupViews.
 * Picking a contact writes the phone into the previous fragment's arguments and pops this
 * fragment.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentContactsBinding
import tech.lanbelix.mrblack.domain.ContactUi
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.getPreviousBackStackFragment
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.ContactsAdapter
import tech.lanbelix.mrblack.ui.adapters.listeners.contacts.ContactsListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.utils.ContactsManager

class ContactsFragment : NetworkFragment<FragmentContactsBinding>(), ContactsListener {

    companion object {
        fun newInstance(): ContactsFragment {
            val args = Bundle()
            val fragment = ContactsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built once with the fragment as listener, so it outlives view recreation and is simply
     * reattached in setupAdapter.
     */
    private val adapter = ContactsAdapter(this)

    /**
     * Holds every loaded contact; the search callback passes this whole list with the query rather
     * than a filtered copy.
     */
    private val contactUiList = ArrayList<ContactUi>()

    /**
     * Null until init runs; each getContactList call falls back to an empty list while it is null.
     */
    private var contactsManager: ContactsManager? = null

    override fun inflate(inflater: LayoutInflater): FragmentContactsBinding {
        return FragmentContactsBinding.inflate(inflater)
    }

    /**
     * Network changes have no effect on this screen.
     */
    override fun onNetworkChanged(connected: Boolean) {}

    override fun init() {
        val context = requireContext()
        contactsManager = ContactsManager(context)

        // Contacts are loaded only when READ_CONTACTS is already granted. Otherwise the list stays
        // empty until the permission is granted.
        if (canReadContacts()) {
            // Cleared before adding so a repeated init does not duplicate entries.
            contactUiList.clear()
            val contacts = contactsManager?.getContactList() ?: emptyList()
            contactUiList.addAll(contacts)
        }

        setupViews(binding)
        setupCallbacks(binding)
    }

    private fun setupViews(binding: FragmentContactsBinding) {
        setupToolbar()
        val isGranted = canReadContacts()
        // With the permission the access button is hidden and the description switches to the
        // search prompt.
        binding.buttonAccess.visibility(!isGranted)
        binding.textDesc.setText(if (isGranted) R.string.enter_the_name_text else R.string.access_to_address_book)
        setupAdapter(binding)
    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.contacts_search)
            setLeftTextButton(R.string.back)
            actionLeft {
                back()
            }
        }
    }

    private fun setupAdapter(binding: FragmentContactsBinding) {
        // The divider uses an empty drawable; if that drawable cannot be loaded the default
        // divider stays.
        val itemDecorator = DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.empty_divider_horizontal)?.let { setDrawable(it) }
        }
        // setupViews runs again after a grant, so without this check a second divider would be
        // stacked on the list.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(itemDecorator)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Code 0 matches the request sent from buttonAccess, and only the first result is read
        // because only READ_CONTACTS is requested; a denial leaves the screen unchanged.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            contactUiList.clear()
            contactUiList.addAll(contactsManager?.getContactList() ?: emptyList())
            setupViews(binding)
        }
    }

    /**
     * If there is no previous fragment the phone is dropped but the back stack is still popped.
     */
    override fun onContactClick(phone: String) {
        val fragment = parentFragmentManager.getPreviousBackStackFragment()
        val bundle = fragment?.arguments ?: Bundle()
        bundle.putString("contactPhoneKey", phone)
        fragment?.arguments = bundle
        parentFragmentManager.popBackStack()
    }

    private fun setupCallbacks(binding: FragmentContactsBinding) {
        // An empty query yields an empty list, so the list is hidden and the description shown; a
        // non-empty query with no loaded contacts does the same.
        binding.searchView.setQueryCallback { query ->
            val result = if (query.length > 0) contactUiList else emptyList()
            binding.recyclerView.visibility(result.isNotEmpty())
            binding.textDesc.visibility(result.isEmpty())
            adapter.submitList(result, query)
        }
        binding.buttonAccess.setOnClickListener {
            // From API 23 the fragment itself makes the request; older versions go through the
            // hosting activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 0)
            } else {
                ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.READ_CONTACTS), 0
                )
            }
        }
    }

    private fun canReadContacts() = ActivityCompat.checkSelfPermission(
            requireActivity(), Manifest.permission.READ_CONTACTS
    ) == PackageManager.PERMISSION_GRANTED
}
