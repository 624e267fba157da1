/*
 * Shows a mixed list of community media content in a RecyclerView, where each row in
 * stateHolder.items is a StateItem whose type picks the view and whose state carries the data.
 * onCreateViewHolder builds one holder per type, inflating layouts for simple rows and
 * constructing custom views for groups, messages, media and filters. onBindViewHolder then casts
 * the row's state to the class its holder expects and pushes it into the view. The ItemStateHolder
 * is given this adapter, so the list it owns and the adapter read the same items.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StateItem.Type.*
import com.selbebex.R
import com.selbebex.WaTextView

class CommunityMediaAdapter(private val listener: AdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Owns the item list that the count, id, type and bind lookups all read by position, and
	 * receives this adapter as a constructor argument.
	 */
	val stateHolder = ItemStateHolder(StateConfig(), this)

	init {
		// Stable ids let RecyclerView match rows across updates by getItemId rather than by
		// position, and the flag has to be set before any observer registers, which running it in
		// init ensures.
		setHasStableIds(true)
	}

	override fun getItemCount(): Int {
		return stateHolder.items.size
	}

	override fun getItemId(position: Int): Long {
		// The id is the item's hashCode widened to Long, so a row keeps its id only while its hash
		// stays the same between updates.
		return stateHolder.items[position].hashCode().toLong()
	}

	override fun getItemViewType(position: Int): Int {
		// The view type is the ordinal of the item's type enum.
		return (stateHolder.items[position] as StateItem).type.ordinal
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		when (viewType) {
			PROGRESS.ordinal -> {
				return ProgressViewHolder(LayoutUtils.getInflater(parent).inflate(R.layout.progress_bar, parent, false))
			}

			SPACE.ordinal -> {
				return SpaceViewHolder(LayoutUtils.getInflater(parent).inflate(R.layout.space, parent, false))
			}

			HEADER.ordinal -> {
				return HeaderViewHolder(LayoutUtils.getInflater(parent).inflate(R.layout.community_media_heading, parent, false))
			}

			SECTION.ordinal -> {
				return SectionViewHolder(LayoutUtils.getInflater(parent).inflate(R.layout.community_media_section, parent, false))
			}

			DIVIDER.ordinal -> {
				val v = ViewFactory.createView(parent)
				// The divider view is created at full width and zero height.
				v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
				return DividerViewHolder(v)
			}

			GROUP.ordinal -> {
				return GroupViewHolder(GroupView(ContextUtils.getContext(parent)), listener)
			}

			MESSAGE.ordinal -> {
				return MessageViewHolder(WaTextView(ContextUtils.getContext(parent)))
			}

			PHOTO.ordinal -> {
				return MediaMessageViewHolder(MediaMessageView<MessageType>(ContextUtils.getContext(parent)))
			}

			VIDEO.ordinal -> {
				return MediaMessageViewHolder(MediaMessageView<MessageType>(ContextUtils.getContext(parent)))
			}

			// The photo, video, gif and document types all build the same generic view. The bound
			// state decides what it shows.
			GIF.ordinal -> {
				return MediaMessageViewHolder(MediaMessageView<MessageType>(ContextUtils.getContext(parent)))
			}

			DOCUMENT.ordinal -> {
				return MediaMessageViewHolder(MediaMessageView<MessageType>(ContextUtils.getContext(parent)))
			}

			FILTER_TOKEN_LIST.ordinal -> {
				val v = FilterTokenListView(ContextUtils.getContext(parent))

				// setup runs on the fresh view before its layout params are set and before any
				// bind.
				v.setup()
				v.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
				return FilterTokenListViewHolder(v)
			}

			VIEW_MORE.ordinal -> {
				return ViewMoreViewHolder(ViewMoreView(ContextUtils.getContext(parent)))
			}
		}

		// Reached when viewType matches none of the ordinals handled above.
		throw Utils.createException("Unknown view type")
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// This assumes every entry is a StateItem, and the state's class must match the cast in
		// the holder branch below, or binding throws ClassCastException.
		val state = (stateHolder.items[position] as StateItem).state

		when (holder) {
			is HeaderViewHolder -> {
				holder.textView.text = (state as HeaderState).title
			}

			is GroupViewHolder -> {
				holder.groupView.bind(state as GroupState, holder.listener)
			}

			is MessageViewHolder -> {
				holder.textView.text = (state as MessageState).message.key.text
			}

			is MediaMessageViewHolder -> {
				// After this cast, state is smart-cast to MediaMessage for the bind call.
				state as MediaMessage<*>
				holder.mediaView.bind(state.info, state.index, state.getItems(), state.getFile(), state.getThumbnail(), state.isSelected())
			}

			is FilterTokenListViewHolder -> {
				state as FilterTokenListState
				// Only selections and file come from the state, while the filter constant and the
				// false flag are fixed for every row.
				holder.filterView.bind(state.selections, FilterConstants.DEFAULT, state.file, false)
			}

			is ViewMoreViewHolder -> {
				holder.viewMoreView.bind((state as ViewMoreState).model)
			}
		}
	}
}
