package app.adapter;

import android.app.Activity;
import android.os.Bundle;

import com.selbebex.R;
import com.selbebex.contact.contactform.ContactFormBottomSheetFragment;

/**
 * Opens the contact form bottom sheet, or shows a dialog instead when the account check blocks it.
 */
public final class ContactFormLauncher {
    public void openContactForm(Activity activity, Bundle bundle, FragmentHost fragmentHost, AccountChecker accountChecker, PermissionChecker permissionChecker, UserSession userSession, ExperimentConfig experimentConfig) {
        Preconditions.A0S(fragmentHost, 0);
        Preconditions.A0S(experimentConfig, 2);
        Preconditions.A0S(activity, 3);
        Preconditions.A0S(permissionChecker, 4);
        Preconditions.A0S(accountChecker, 5);
        Preconditions.A0S(userSession, 6);
        new ContactFormBottomSheetFragment();
        // When the experiment is on, the form needs the accounts permission and an available account, unless the session allows it anyway
        if (ExperimentGate.A04(ExperimentKeys.A02, experimentConfig, 5868) && (permissionChecker.A02("android.permission.GET_ACCOUNTS") != 0 || !accountChecker.A00()) && !userSession.A2K()) {
            // A blocked check shows the dialog and returns, so no sheet is shown.
            DialogUtils.A0A(activity, R.string.str206d, R.string.str2071, 0, false);
            return;
        }
        // The caller's bundle is handed to this fragment before the host launches it.
        ContactFormBottomSheetFragment contactFormBottomSheetFragment = new ContactFormBottomSheetFragment();
        contactFormBottomSheetFragment.A1D(bundle);
        BottomSheetLauncher.A01(contactFormBottomSheetFragment, fragmentHost);
    }

    public ContactFormLauncher() {}

    public ContactFormLauncher(int i) {}
}
