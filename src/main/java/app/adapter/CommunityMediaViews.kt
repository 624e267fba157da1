/*
 * View holders and views for the community media list's rows. Each holder wraps exactly one view
 * built in code. Each view's bind overwrites what it shows from a row's state, so a recycled view
 * keeps nothing from the row it showed before.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selbebex.WaTextView
import java.io.File

class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)

class SpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)

class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view)

class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	/**
	 * The cast throws ClassCastException unless the holder is given a TextView.
	 */
	val textView = view as TextView
}

class GroupViewHolder(val groupView: GroupView, val listener: AdapterListener) : RecyclerView.ViewHolder(groupView)

class MessageViewHolder(val textView: WaTextView) : RecyclerView.ViewHolder(textView)

class MediaMessageViewHolder(val mediaView: MediaMessageView<MessageType>) : RecyclerView.ViewHolder(mediaView)

class FilterTokenListViewHolder(val filterView: FilterTokenListView) : RecyclerView.ViewHolder(filterView)

class ViewMoreViewHolder(val viewMoreView: ViewMoreView) : RecyclerView.ViewHolder(viewMoreView)

class GroupView(context: Context) : TextView(context) {
	fun bind(state: GroupState, listener: AdapterListener) {
		text = state.name
	}
}

/**
 * Shows a media message's thumbnail, tinted while the message is selected.
 */
class MediaMessageView<T : MessageType>(context: Context) : ImageView(context) {
	/**
	 * Only the thumbnail and the selection reach the screen, and a null thumbnail clears the
	 * image.
	 */
	fun bind(info: T, index: Int, items: List<T>, file: File?, thumbnail: Bitmap?, selected: Boolean) {
		setImageBitmap(thumbnail)
		isSelected = selected
		// 0 is a fully transparent colour, so an unselected row shows no tint, and a row rebound
		// after being selected loses its earlier tint.
		setColorFilter(if (selected) 0x663F51B5 else 0)
	}
}

/**
 * Shows one token per selected filter.
 */
class FilterTokenListView(context: Context) : LinearLayout(context) {
	fun setup() {
		orientation = HORIZONTAL
	}

	fun bind(selections: List<String>, mode: Int, file: File?, animate: Boolean) {
		// Clearing first makes a rebind replace the tokens rather than add to them; an empty list
		// leaves no children, and two selections give two.
		removeAllViews()
		for (selection in selections) {
			addView(TextView(context).apply { text = selection })
		}
	}
}

class ViewMoreView(context: Context) : TextView(context) {
	fun bind(model: CharSequence) {
		text = model
	}
}
