/*
 * Reads phone contacts through the content resolver. getContactList turns every phone-number row
 * into a ContactUi, and getContactFirstName looks up one contact's given name among its
 * structured-name rows. The first-name lookup goes through getContactNameFromCursor, which ranks
 * raw-contact account types using GOOGLE_ACCOUNT and prioritizedAccountTypes, so the name from the
 * preferred account is the one kept. Both queries close their cursors, and a null cursor gives an
 * empty list or an empty string.
 */
package tech.lanbelix.mrblack.ui.utils

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.util.LongSparseArray
import tech.lanbelix.mrblack.domain.ContactUi

class ContactsManager(context: Context) {

    private val contentResolver = context.contentResolver

    /**
     * There is one entry per phone row, so a contact with two numbers appears twice with the same
     * id. A null or empty cursor yields an empty list.
     */
    fun getContactList(): ArrayList<ContactUi> {
        val contactList = ArrayList<ContactUi>()

        contentResolver?.let {
            val cursor = it.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                ),
                null,
                null,
                null
            )

            if (cursor?.moveToFirst() == true) {
                fillContactList(cursor, contactList)
            }
            cursor?.close()
        }

        return contactList
    }

    private fun fillContactList(cursor: Cursor, contactsList: ArrayList<ContactUi>) {
        do {
            // Columns are read by position and follow the projection order: id, number, display
            // name. A missing number or name becomes an empty string.
            val contactId = cursor.getInt(0)
            val phNumber = cursor.getString(1) ?: ""
            val contactName = cursor.getString(2) ?: ""

            val contact = ContactUi(contactId, phNumber, contactName)
            contactsList.add(contact)
        } while (cursor.moveToNext())

    }

    fun getContactFirstName(contact: ContactUi): String {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.RawContacts.ACCOUNT_TYPE,
        )
        // Matches only structured-name rows in visible groups for this contact's id; the three
        // placeholders take the selectionArgs in order.
        val selection = "${ContactsContract.CommonDataKinds.StructuredName.MIMETYPE} = ? AND " +
                "${ContactsContract.Data.IN_VISIBLE_GROUP} = ? AND " +
                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?"
        val selectionArgs = arrayOf(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            "1",
            contact.id.toString()
        )
        val cursor: Cursor? =
            contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )

        return if (cursor != null) {
            cursor.use { getContactNameFromCursor(it, contact) }
        } else ""
    }

    /**
     * Walks every row once and returns the given name of the last row that passes the account
     * check and has a non-blank given name. Take rows for one id whose accounts are an unlisted
     * type, then vnd.sec.contact.phone, then com.google: each is accepted in turn, and every later
     * row for that id is skipped. Rows that come after a listed type are skipped unless they are
     * Google ones.
     */
    private fun getContactNameFromCursor(cursor: Cursor, contact: ContactUi): String {
        val contactId = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
        val givenName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
        val account = cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)
        val contactsPriorityMap = LongSparseArray<String?>()
        var firstName = ""

        while (cursor.moveToNext()) {
            val id = cursor.getLong(contactId)
            val accountType = cursor.getString(account) ?: ""

            // A Google account already stored for the contact wins; a stored prioritized account type
            // is only replaced by a Google one
            val currentAccountType = contactsPriorityMap[id]
            val isContactFromGoogle = currentAccountType == GOOGLE_ACCOUNT
            val isCurrentAccountPrioritized =
                isContactFromGoogle || (accountType != GOOGLE_ACCOUNT &&
                        contactsPriorityMap.get(id) != null &&
                        prioritizedAccountTypes.contains(currentAccountType))
            if (isCurrentAccountPrioritized) continue

            // The account is recorded before the name check, so a row with a blank given name
            // still blocks lower-ranked rows after it.
            contactsPriorityMap.put(id, accountType)

            val givenNameValue = cursor.getString(givenName)?.trim()
            if (givenNameValue.isNullOrBlank()) continue

            // A given name not contained in the display name resets the result
            firstName = if (contact.name.contains(givenNameValue, ignoreCase = true)) givenNameValue else ""
        }

        return firstName
    }

    companion object {
        const val GOOGLE_ACCOUNT = "com.google"
        val prioritizedAccountTypes: HashSet<String> = hashSetOf(
            "vnd.sec.contact.phone",
            "com.htc.android.pcsc",
            "com.sonyericsson.localcontacts",
            "com.lge.sync",
            "com.lge.phone",
            "vnd.tmobileus.contact.phone",
            "com.android.huawei.phone",
            "Local Phone Account",
            ""
        )
    }
}
