/*
 * A plain TextView subclass with no behaviour of its own, held by message rows.
 */
package com.selbebex

import android.content.Context
import android.widget.TextView

class WaTextView(context: Context) : TextView(context)
