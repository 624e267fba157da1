/*
 * Holders and views for the event list's rows. Each holder builds its own view from a context
 * instead of inflating a layout, and EventEmptyViewHolder holds a blank view.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UserViewHolder(context: Context) : RecyclerView.ViewHolder(EventResponseUserView(context))

class EventHeaderViewHolder(context: Context) : RecyclerView.ViewHolder(EventResponseHeaderView(context))

class EventAdditionalInfoViewHolder(context: Context) : RecyclerView.ViewHolder(EventAdditionalInfoView(context))

class EventDetailsViewHolder(context: Context) : RecyclerView.ViewHolder(EventDetailsView(context))

class EventEmptyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ViewFactory.createView(parent))

/**
 * A responding user's row. Its bind work runs in [scope] on the main thread, so recycling the row
 * cancels it.
 */
class EventResponseUserView(context: Context) : TextView(context) {
	/**
	 * There is one scope for the view's whole life. Launches go through the main dispatcher, so
	 * bind returns before the text changes, and the name only appears once the main looper runs.
	 */
	val scope = MainScope()

	fun bind(listener: AdapterListener, item: UserItem) {
		scope.launch { text = item.name }
	}
}

/**
 * It has no bind of its own; the title and count views are exposed, title first, to whoever fills
 * the row.
 */
class EventResponseHeaderView(context: Context) : LinearLayout(context) {
	val titleView = TextView(context).also { addView(it) }
	val countView = TextView(context).also { addView(it) }
}

class EventAdditionalInfoView(context: Context) : TextView(context) {
	fun bind(info: EventInfo) {
		text = info.additionalInfo
	}
}

class EventDetailsView(context: Context) : TextView(context) {
	fun bind(info: EventInfo, listener: AdapterListener, description: CharSequence) {
		// Name and description go on two lines, so "Hike" with "Bring water" gives "Hike\nBring
		// water".
		text = "${info.name}\n$description"
	}
}
