/*
 * Builds the screen as a vertical column of two lists. It ties the send handler's active period to
 * the activity's resume and pause.
 */
package com.selbebex

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.*

/**
 * The start: the community media list above the event list, and the send handler, which hears
 * send results while the screen is shown.
 */
class MainActivity : Activity(), AdapterListener {
	val jobController = JobController()
	val messageStore = MessageStore()
	val messageSendHandler = MessageSendHandler(jobController, messageStore, RetryScheduler())
	val communityMediaAdapter = CommunityMediaAdapter(this)
	val eventAdapter = EventInfoAndResponsesAdapter(this)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val lists = LinearLayout(this)
		lists.orientation = LinearLayout.VERTICAL
		// The media list comes first and the event list second; the tests reach them by these
		// child indices.
		for (adapter in listOf(communityMediaAdapter, eventAdapter)) {
			val list = RecyclerView(this)
			list.layoutManager = LinearLayoutManager(this)
			list.adapter = adapter
			// A height of 0 with weight 1 gives each list half of the column's height.
			lists.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
		}
		setContentView(lists)
	}

	override fun onResume() {
		super.onResume()
		// RESUMED is sent after super and PAUSED before super, so the handler's active period lies
		// wholly inside the resumed state.
		messageSendHandler.onStateChanged(JobState.RESUMED, null)
	}

	override fun onPause() {
		messageSendHandler.onStateChanged(JobState.PAUSED, null)
		super.onPause()
	}
}
