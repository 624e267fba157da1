/*
 * The contact form's checks. ExperimentConfig stands in for the experiment server's settings (a new
 * config has nothing switched on; its caller switches codes on) and UserSession for the sign-in
 * service's session.
 */
package app.adapter

import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.app.DialogFragment
import android.content.Context

object Preconditions {
	/** Throws NullPointerException naming the argument's index when the object is null. */
	@JvmStatic
	fun checkNotNull(value: Any?, index: Int) {
		if (value == null) throw NullPointerException("argument $index")
	}
}

class FragmentHost(activity: Activity) {
	val fragmentManager = activity.fragmentManager
}

class AccountChecker(private val context: Context) {
	fun hasAccount() = AccountManager.get(context).accounts.isNotEmpty()
}

class PermissionChecker(private val context: Context) {
	fun checkSelfPermission(permission: String) = context.checkSelfPermission(permission)
}

class UserSession(private val contactFormAllowed: Boolean = false) {
	/** Whether the session allows the contact form whatever the account check says. */
	fun allowsContactForm() = contactFormAllowed
}

class ExperimentKeys {
	companion object {
		@JvmField
		val A02 = ExperimentKeys()
	}
}

class ExperimentConfig {
	internal val enabled = HashMap<ExperimentKeys, MutableSet<Int>>()

	fun enable(key: ExperimentKeys, code: Int) {
		enabled.getOrPut(key) { HashSet() }.add(code)
	}
}

object ExperimentGate {
	/** True when the code is switched on under the key in the config. */
	@JvmStatic
	fun isEnabled(key: ExperimentKeys, config: ExperimentConfig, code: Int) = config.enabled[key]?.contains(code) == true
}

object DialogUtils {
	/** Shows a dialog with an OK button; an icon of 0 shows none. */
	@JvmStatic
	fun showDialog(activity: Activity, titleId: Int, messageId: Int, iconId: Int, cancelable: Boolean) {
		AlertDialog.Builder(activity).setTitle(titleId).setMessage(messageId).setIcon(iconId)
			.setCancelable(cancelable).setPositiveButton(android.R.string.ok, null).show()
	}
}

object BottomSheetLauncher {
	@JvmStatic
	fun show(fragment: DialogFragment, host: FragmentHost) = fragment.show(host.fragmentManager, null)
}
