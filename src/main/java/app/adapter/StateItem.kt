package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * One row of the community media list. Items compare by value, so an unchanged item keeps its
 * hashCode, and with it its stable id, across list updates.
 */
data class StateItem(val type: Type, val state: Any?) {
	// The declaration order gives CommunityMediaAdapter's view types.
	enum class Type { NONE, SPACE, PROGRESS, HEADER, SECTION, GROUP, MESSAGE, PHOTO, VIDEO, GIF, DOCUMENT, FILTER_TOKEN_LIST, DIVIDER, VIEW_MORE }
}

class StateConfig

/**
 * Holds the list that an adapter shows; handing it a new list notifies the adapter.
 */
class ItemStateHolder(config: StateConfig, private val adapter: RecyclerView.Adapter<*>) {
	var items: List<Any> = emptyList()
		set(value) {
			field = value
			adapter.notifyDataSetChanged()
		}
}
