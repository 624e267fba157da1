/*
 * Message keys, listener contracts and queues for reporting send outcomes. A JobController passes
 * each failure or result to every registered listener in registration order. MessageStore maps
 * keys to messages, RetryScheduler records keys as they are scheduled, and EventQueue hands events
 * out first in, first out. The exception types describe why a send failed, and the two event
 * classes are what a listener posts in reply.
 */
package app.adapter

import java.util.concurrent.CopyOnWriteArrayList

data class MessageKey(val text: String)

data class Message(val key: MessageKey) : MessageType

abstract class SendOperationBase

class SendParams

enum class JobState { CREATED, STARTED, RESUMED, PAUSED }

interface StateChangeListener {
	fun onStateChanged(state: JobState, params: SendParams?)
}

interface SendResultListener {
	fun onFailure(key: MessageKey, status: Int?, error: Throwable)

	fun onResult(key: MessageKey, status: Int?)
}

/**
 * The listener that send jobs report to; it hands each result and failure on to its listeners.
 */
class JobController : SendResultListener {
	/**
	 * Iteration works on a snapshot, so adding or removing a listener during a callback does not
	 * change who hears that round.
	 */
	private val listeners = CopyOnWriteArrayList<SendResultListener>()

	fun addListener(listener: SendResultListener) {
		listeners.add(listener)
	}

	fun removeListener(listener: SendResultListener) {
		listeners.remove(listener)
	}

	override fun onFailure(key: MessageKey, status: Int?, error: Throwable) {
		listeners.forEach { it.onFailure(key, status, error) }
	}

	override fun onResult(key: MessageKey, status: Int?) {
		listeners.forEach { it.onResult(key, status) }
	}
}

class MessageStore {
	private val messages = HashMap<MessageKey, Message>()

	fun put(message: Message) {
		// A later message with an equal key replaces the earlier one.
		messages[message.key] = message
	}

	fun get(key: MessageKey) = messages[key]
}

class RetryScheduler {
	/**
	 * Keys stay in scheduling order, with duplicates kept.
	 */
	val scheduled = ArrayList<MessageKey>()

	fun schedule(key: MessageKey) {
		scheduled.add(key)
	}
}

class EventQueue {
	private val events = ArrayDeque<Any>()

	fun post(event: Any) {
		events.addLast(event)
	}

	/** The oldest event not yet taken, or null. */
	fun take() = events.removeFirstOrNull()
}

object EventQueueFactory {
	@JvmStatic
	fun create() = EventQueue()
}

/**
 * The code is a JVM field, so Java reads it as a plain field.
 */
open class StatusCodeException(@JvmField val code: Int) : Exception()

class JobFailedProtocol(code: Int) : StatusCodeException(code)

class JobFailedNetwork : Exception()

class JobFailedOffline : Exception()

data class MessageFailedEvent(val key: MessageKey, val status: Int?, val titleId: Int, val messageId: Int, val retryable: Boolean)

data class MessageSentEvent(val key: MessageKey, val status: Int?)

object SendStatus {
	const val DEFAULT = 0
	const val SENT = 1
}
