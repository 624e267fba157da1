/*
 * A form that writes the entered name and phone number to the contacts provider. Saving inserts a
 * raw contact and reads its id from the returned row URI. It then inserts a name row and a phone
 * row that point at that id, and only then closes the sheet. The raw contact must be inserted
 * first, because both data rows need its id.
 */
package com.selbebex.contact.contactform

import android.accounts.AccountManager
import android.content.ContentUris
import android.content.ContentValues
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Intents.Insert
import android.provider.ContactsContract.RawContacts
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.selbebex.R
import com.selbebex.wds.components.bottomsheet.WDSBottomSheetDialogFragment

/**
 * The contact form: name and phone filled from the arguments (keyed as ContactsContract's insert
 * intent); Save adds the contact to the available account and closes the sheet.
 */
class ContactFormBottomSheetFragment : WDSBottomSheetDialogFragment() {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.contact_form, container, false)
		val name = view.findViewById<EditText>(R.id.name)
		val phone = view.findViewById<EditText>(R.id.phone)
		// Missing arguments or a missing key set null, which leaves the field empty.
		name.setText(arguments?.getString(Insert.NAME))
		phone.setText(arguments?.getString(Insert.PHONE))
		view.findViewById<View>(R.id.save).setOnClickListener {
			save(name.text.toString(), phone.text.toString())
			dismiss()
		}
		return view
	}

	private fun save(name: String, phone: String) {
		// With no account, the type and name are stored as null; with several, the first one the
		// manager lists is used.
		val account = AccountManager.get(activity).accounts.firstOrNull()
		val rawContact = ContentValues()
		rawContact.put(RawContacts.ACCOUNT_TYPE, account?.type)
		rawContact.put(RawContacts.ACCOUNT_NAME, account?.name)
		// parseId takes the trailing number of the returned URI, so .../raw_contacts/7 gives 7. A
		// null insert result throws here, before any data row is written.
		val rawContactId = ContentUris.parseId(activity.contentResolver.insert(RawContacts.CONTENT_URI, rawContact)!!)
		insertData(rawContactId, StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME, name)
		insertData(rawContactId, Phone.CONTENT_ITEM_TYPE, Phone.NUMBER, phone)
	}

	private fun insertData(rawContactId: Long, mimeType: String, column: String, value: String) {
		val data = ContentValues()
		data.put(Data.RAW_CONTACT_ID, rawContactId)
		data.put(Data.MIMETYPE, mimeType)
		data.put(column, value)
		activity.contentResolver.insert(Data.CONTENT_URI, data)
	}
}
