/*
 * Handles a dialog button click with a loop that switches on a hash of a state string. Some cases
 * put in a new string and go round again, and one case ends the loop. The branches only change
 * that string.
 */
package com.selbebex.yo.more;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final MoreMenuDialogs owner;

	CancelClickListener(final MoreMenuDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// State machine driven by the hash of the current state string
		String s = "\u06d8\u06dc\u06e7\u06d8\u06ec\u06db\u06e2\u06d6\u06da\u06d6\u06d8\u06e6\u06eb\u06d6\u06eb\u06df\u06e2\u06d6\u06d7\u06ec\u06e1\u06e8\u06e1\u06d8\u06dc\u06e5\u06e1\u06d8\u06e2\u06e1\u06d8\u06d8\u06d9\u06d9\u06da\u06e0\u06df\u06da\u06da\u06e4\u06d6\u06d8\u06e0\u06d6\u06e7\u06d8\u06e1\u06eb\u06d7";
		while (true) {
			// The three small constants combine to 0x497, so the key is the string's hashCode XOR
			// one fixed mask, and each case label is compared with it.
			switch (s.hashCode() ^ 0x308 ^ 0x260 ^ 0x1ff ^ 0x112f9cbd) {
				// This break only leaves the switch, and the break after the switch then ends the
				// while loop, the one way out.
				case -14321805:
					break;
				case -692728234:
					// Reassigning s and continuing makes the next pass hash the new string.
					s = "\u06d8\u06e7\u06e1\u06d8\u06dc\u06d6\u06e0\u06e5\u06dc\u06e8\u06d8\u06ec\u06eb\u06d6\u06d8\u06d9\u06e8\u06eb\u06e6\u06e6\u06e6\u06d8\u06dc\u06e6\u06df\u06e7\u06e8\u06d9\u06e6\u06d9\u06e1\u06d8\u06e7\u06e5\u06d8\u06d8\u06ec\u06e0\u06d6\u06e2\u06da\u06e5\u06eb\u06e8\u06da\u06db\u06e7\u06d8\u06e7\u06d8\u06e1\u06e7\u06db\u06e2\u06e1\u06d8\u06d7\u06d6\u06d8";
					continue;
				case 956600861:
					s = "\u06e1\u06e0\u06d7\u06e7\u06e1\u06e8\u06e5\u06dc\u06dc\u06d8\u06d7\u06e2\u06df\u06d8\u06d6\u06d6\u06d9\u06eb\u06df\u06da\u06e7\u06da\u06e0\u06e4\u06e5\u06d8\u06e2\u06e7\u06da\u06dc\u06db\u06ec";
					continue;
				case 1685996920:
					s = "\u06ec\u06eb\u06dc\u06d8\u06df\u06d6\u06e5\u06d8\u06e2\u06e2\u06e8\u06e1\u06dc\u06ec\u06e2\u06e7\u06eb\u06e4\u06da\u06e6\u06d8\u06e7\u06e2\u06d8\u06d9\u06dc\u06e8\u06d8\u06e1\u06e0\u06e8\u06d8\u06ec\u06e4";
					continue;
				default:
					// A key that matches no case leaves s as it is before the next pass.
					continue;
			}
			break;
		}
	}
}
