package app.adapter

import android.graphics.Bitmap
import java.io.File

/** A message that a media row can show. */
interface MessageType

data class HeaderState(val title: CharSequence)

data class GroupState(val name: CharSequence)

data class MessageState(val message: Message)

data class FilterTokenListState(val selections: List<String>, val file: File?)

data class ViewMoreState(val model: CharSequence)

object FilterConstants {
	const val DEFAULT = 0
}

/**
 * A media row: the message shown, its index among the row's items, and its thumbnail.
 */
data class MediaMessage<T : MessageType>(val info: T, val index: Int, private val items: List<T>, private val file: File?, private val thumbnail: Bitmap?, private val selected: Boolean) {
	fun getItems() = items

	fun getFile() = file

	fun getThumbnail() = thumbnail

	fun isSelected() = selected
}
