/*
 * Responds to a dialog button click by opening the owner's url in whatever app handles a view
 * intent, using the context held statically on MoreMenuDialogs. The work runs in a loop that
 * switches on a hash of a state string. Several cases put in a new string and go round again, one
 * case launches the intent, and one case returns.
 */
package com.selbebex.yo.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UrlOpenClickListener implements DialogInterface.OnClickListener {
	final MoreMenuDialogs owner;

	UrlOpenClickListener(final MoreMenuDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// State machine driven by the hash of the current state string
		String s = "\u06e4\u06d6\u06e5\u06d8\u06e2\u06e0\u06da\u06e6\u06dc\u06e8\u06e7\u06d8\u06db\u06db\u06d7\u06dc\u06d8\u06e5\u06df\u06d6\u06d8\u06e1\u06ec\u06df\u06db\u06d9\u06d7\u06eb\u06db\u06e6\u06d7\u06e5";
		while (true) {
			// The constants 0x118, 0x2d5 and 0x92 combine to 0x35f, so the key is hashCode XOR a
			// single mask.
			switch (s.hashCode() ^ 0x118 ^ 0x2d5 ^ 0x92 ^ 0x6dc7fce8) {
				case 34554706:
					s = "\u06e2\u06da\u06e6\u06dc\u06eb\u06dc\u06d8\u06d6\u06e5\u06d7\u06db\u06e5\u06e4\u06df\u06e1\u06d6\u06ec\u06e5\u06df\u06e4\u06e6\u06e1\u06d8\u06e6\u06ec\u06ec\u06e2\u06d8\u06e5\u06ec\u06dc\u06ec\u06d7\u06e0\u06e7\u06d7\u06e2\u06eb\u06e6\u06e5\u06e5\u06ec\u06e5\u06e1\u06d8\u06da\u06ec\u06e8\u06e1\u06ec\u06d6\u06d8";
					continue;
				case -1677070393:
					// This return is the only exit from the loop.
					return;
				case -1624423221:
					s = "\u06db\u06df\u06db\u06e8\u06e5\u06dc\u06e0\u06eb\u06dc\u06e0\u06df\u06d6\u06d9\u06e4\u06d8\u06d8\u06db\u06e5\u06dc\u06d8\u06e1\u06e5\u06e0\u06e4\u06d6\u06db\u06db\u06d6\u06e8\u06df\u06ec";
					continue;
				case -1721828679:
					s = "\u06db\u06e2\u06e4\u06e6\u06d9\u06db\u06e0\u06dc\u06e5\u06d6\u06da\u06e5\u06d8\u06d9\u06df\u06e5\u06e1\u06dc\u06e1\u06d6\u06d8\u06e4\u06d9\u06dc\u06d8\u06dc\u06e7\u06e8\u06df\u06d7\u06dc\u06db\u06e7\u06ec\u06d7\u06db\u06ec\u06e1\u06da\u06e7\u06e1\u06e6\u06e6\u06e8\u06e5\u06e0\u06ec\u06df";
					continue;
				case 832600251:
					// owner.url is parsed into a Uri for an ACTION_VIEW intent. If no activity can
					// handle it, startActivity throws ActivityNotFoundException, which nothing in
					// this method catches.
					MoreMenuDialogs.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.url)));
					s = "\u06dc\u06e2\u06e4\u06d8\u06e1\u06dc\u06d6\u06e1\u06d6\u06ec\u06d7\u06e2\u06e1\u06e6\u06d6\u06e7\u06e1\u06e0\u06db\u06d6\u06d8\u06e7\u06e1\u06e8\u06d8\u06d9\u06eb\u06e1\u06d7\u06e0\u06e0\u06e4\u06df\u06e6\u06e1\u06d6\u06e8\u06d6\u06e5\u06eb\u06e6\u06e7\u06d8\u06d8\u06dc\u06d8\u06e1\u06d9\u06e0\u06e0";
					continue;
				default:
					continue;
			}
		}
	}
}
