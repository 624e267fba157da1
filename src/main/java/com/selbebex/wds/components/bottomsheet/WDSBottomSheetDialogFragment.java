package com.selbebex.wds.components.bottomsheet;

import android.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog fragment shown as a sheet along the bottom of the screen.
 */
public class WDSBottomSheetDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
