/*
 * Lists an event's details and the users who responded to it, mapping each item's viewType code to
 * a view holder and binding the matching item class into that holder's view. items is a public
 * list that callers replace or change, and the adapter sends no change notifications itself. User
 * rows cancel their view's coroutine scope on recycle.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selbebex.R

class EventInfoAndResponsesAdapter(private val listener: AdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	var items = Utils.newList<Any>()

	override fun getItemCount() = items.size

	override fun getItemViewType(position: Int): Int {
		// A position past the end yields null and falls back to SendStatus.DEFAULT, while an entry
		// that is not a TypedItem makes the cast throw.
		return (items.getOrNull(position) as TypedItem?)?.viewType ?: SendStatus.DEFAULT
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Codes 1 to 4 pick user, header, additional-info and details rows, and any other code
		// gets an empty holder.
		when (viewType) {
			1 -> {
				return UserViewHolder(parent.getContext())
			}

			2 -> {
				return EventHeaderViewHolder(parent.getContext())
			}

			4 -> {
				return EventAdditionalInfoViewHolder(parent.getContext())
			}

			3 -> {
				return EventDetailsViewHolder(parent.getContext())
			}

			else -> {
				return EventEmptyViewHolder(parent)
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is UserViewHolder -> {
				val item = items[position] as UserItem

				(holder.itemView as EventResponseUserView).bind(listener, item)
			}

			is EventHeaderViewHolder -> {
				val title = (items[position] as HeaderItem).title
				// Header rows show the title plus a count phrase built from the plurals resource
				// with count.
				val count = (items[position] as HeaderItem).count
				val view = holder.itemView as EventResponseHeaderView

				view.titleView.text = title
				view.countView.text = StringUtils.getQuantityString(Utils.getResources(view), 1, count, R.plurals.event_response_count)
			}

			is EventAdditionalInfoViewHolder -> {
				(holder.itemView as EventAdditionalInfoView).bind((items[position] as EventAdditionalInfoItem).info)
			}

			is EventDetailsViewHolder -> {
				(holder.itemView as EventDetailsView).bind((items[position] as EventNameAndDescriptionItem).info, listener, (items[position] as EventNameAndDescriptionItem).description)
			}

			else -> {}
		}
	}

	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		when (holder) {
			is UserViewHolder -> {
				// Cancelling on recycle stops coroutines started for the previous user before the
				// view is rebound to another item.
				CoroutineUtils.cancel((holder.itemView as EventResponseUserView).scope.coroutineContext)
			}

			else -> {}
		}
	}
}
