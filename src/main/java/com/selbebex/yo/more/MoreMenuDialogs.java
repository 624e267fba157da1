/*
 * Builds a two-button dialog whose message is the given address.
 */
package com.selbebex.yo.more;

import android.app.AlertDialog;
import android.content.Context;

import com.selbebex.R;

/**
 * Dialog for an address: Open views it, Cancel closes the dialog.
 */
public class MoreMenuDialogs {
	/**
	 * The field is static, so all instances share one context. Each construction replaces it, and
	 * show() uses whichever was set last.
	 */
	static Context context;
	final String url;

	public MoreMenuDialogs(final Context context, final String url) {
		MoreMenuDialogs.context = context;
		this.url = url;
	}

	/**
	 * Returns the dialog already shown, so callers can reach its buttons.
	 */
	public AlertDialog show() {
		return new AlertDialog.Builder(context)
				.setMessage(url)
				.setPositiveButton(R.string.open, new UrlOpenClickListener(this))
				.setNegativeButton(android.R.string.cancel, new CancelClickListener(this))
				.show();
	}
}
