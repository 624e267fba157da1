package app.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelChildren

/** What the adapters' owner hands them for their rows. */
interface AdapterListener

object LayoutUtils {
	fun getInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)
}

object ViewFactory {
	fun createView(parent: ViewGroup) = View(parent.context)
}

object ContextUtils {
	fun getContext(view: View): Context = view.context
}

object Utils {
	fun createException(message: String) = IllegalStateException(message)

	fun <T> newList(): MutableList<T> = ArrayList()

	fun getResources(view: View): Resources = view.resources
}

object StringUtils {
	/** The plural [id] picked by [count] and filled with it; [flags] changes nothing here. */
	fun getQuantityString(resources: Resources, flags: Int, count: Int, id: Int): String = resources.getQuantityString(id, count, count)
}

object CoroutineUtils {
	/** Cancels the context's running work but not its job, so the scope stays usable. */
	fun cancel(context: CoroutineContext) = context.cancelChildren()
}
