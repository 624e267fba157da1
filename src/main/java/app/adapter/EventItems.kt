/*
 * Rows of the event list, each with a fixed view type from 1 to 4. EventInfo is not a row itself;
 * the details row and the additional-info row share it.
 */
package app.adapter

/** A row of the event list; [viewType] picks its holder in EventInfoAndResponsesAdapter. */
interface TypedItem {
	val viewType: Int
}

data class EventInfo(val name: CharSequence, val additionalInfo: CharSequence)

data class UserItem(val name: CharSequence) : TypedItem {
	override val viewType = 1
}

data class HeaderItem(val title: CharSequence, val count: Int) : TypedItem {
	override val viewType = 2
}

data class EventNameAndDescriptionItem(val info: EventInfo, val description: CharSequence) : TypedItem {
	override val viewType = 3
}

data class EventAdditionalInfoItem(val info: EventInfo) : TypedItem {
	override val viewType = 4
}
