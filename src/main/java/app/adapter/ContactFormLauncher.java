/*
 * Opens a contact form as a bottom sheet after null-checking its collaborators. When the
 * experiment gate is on, the device lacks the accounts permission or an account, and the session
 * does not allow the form, a dialog is shown instead and nothing opens.
 */
package app.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.selbebex.R;
import com.selbebex.contact.contactform.ContactFormBottomSheetFragment;

public final class ContactFormLauncher {
    public void openContactForm(Activity activity, Bundle bundle, FragmentHost fragmentHost, AccountChecker accountChecker, PermissionChecker permissionChecker, UserSession userSession, ExperimentConfig experimentConfig) {
        // Every argument except bundle is checked here, so a null bundle is not rejected and goes
        // straight to setArguments.
        Preconditions.checkNotNull(fragmentHost, 0);
        Preconditions.checkNotNull(experimentConfig, 2);
        Preconditions.checkNotNull(activity, 3);
        Preconditions.checkNotNull(permissionChecker, 4);
        Preconditions.checkNotNull(accountChecker, 5);
        Preconditions.checkNotNull(userSession, 6);
        // When the experiment is on, the form needs the accounts permission and an available account, unless the session allows it anyway
        if (ExperimentGate.isEnabled(ExperimentKeys.A02, experimentConfig, 5868) && (permissionChecker.checkSelfPermission("android.permission.GET_ACCOUNTS") != PackageManager.PERMISSION_GRANTED || !accountChecker.hasAccount()) && !userSession.allowsContactForm()) {
            // In the blocked case the dialog takes the form's place, and the early return keeps
            // the fragment from being created.
            DialogUtils.showDialog(activity, R.string.str206d, R.string.str2071, 0, false);
            return;
        }
        ContactFormBottomSheetFragment contactFormBottomSheetFragment = new ContactFormBottomSheetFragment();
        // The caller's bundle becomes the fragment's arguments before the fragment is handed to
        // the host.
        contactFormBottomSheetFragment.setArguments(bundle);
        BottomSheetLauncher.show(contactFormBottomSheetFragment, fragmentHost);
    }

    public ContactFormLauncher() {}

    /**
     * The int argument is ignored, so this constructor behaves like the no-argument one.
     */
    public ContactFormLauncher(int i) {}
}
