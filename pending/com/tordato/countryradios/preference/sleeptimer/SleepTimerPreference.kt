/*
 * Shows a sleep-timer row with a duration button, a play/pause button and an end-time label,
 * backed by shared preferences. Attaching loads the duration, which defaults to 15 minutes, and
 * the start timestamp; a positive timestamp means the timer is running. Binding looks up the row's
 * views, refreshes all three parts from those fields and wires both buttons to
 * SleepTimerClickListener. persistTimerState writes only the start timestamp back, and does
 * nothing while binding is in progress.
 */
package com.tordato.countryradios.preference.sleeptimer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder
import androidx.work.impl.model.e
import androidx.work.impl.model.u
import com.android.billingclient.ktx.a_2
import com.tordato.radios.ve.R
import java.text.DateFormat
import java.util.Date

class SleepTimerPreference(context: Context, attrs: AttributeSet): Preference(context, attrs) {

    init {
        layoutResource = R.layout.preference_sleep_timer
    }

    var binding: u? = null
    var durationMinutes: Int = 0
    var startedTimestamp: Long = 0L

    var isTimerRunning: Boolean = false

    var timerHandler: e? = null


    override fun onAttachedToHierarchy(preferenceManager: PreferenceManager?) {
        super.onAttachedToHierarchy(preferenceManager)

        val prefs = sharedPreferences!!
        durationMinutes = prefs.getInt(context.getString(R.string.pref_key_sleep_timer_duration), 15)
        startedTimestamp = prefs.getLong(context.getString(R.string.pref_key_sleep_timer_started_timestamp), 0L)
        // A stored start of 0 marks the timer as stopped, matching what persistTimerState writes
        // when it is not running.
        isTimerRunning = startedTimestamp > 0L
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val itemView = holder.itemView
        // missingId always holds the ID currently being looked up, so the exception below names
        // the first view not found.
        var missingId = R.id.play_pause_button
        val playPauseButton = a_2.o(R.id.play_pause_button, itemView) as ImageButton?
        if (playPauseButton != null) {
            missingId = R.id.sleep_timer_duration
            val durationButton = a_2.o(R.id.sleep_timer_duration, itemView) as Button?
            if (durationButton != null) {
                missingId = R.id.stopping_at
                val stoppingAt = a_2.o(R.id.stopping_at, itemView) as TextView?
                if (stoppingAt != null) {
                    missingId = android.R.id.title
                    if ((a_2.o(android.R.id.title, itemView) as TextView?) != null) {
                        itemView as ConstraintLayout
                        binding = u(playPauseButton, durationButton, stoppingAt, 14)

                        // While isBinding is true persistTimerState returns at once, so nothing
                        // reached during this refresh writes to preferences.
                        isBinding = true
                        updateDurationText()
                        updatePlayPauseButton()
                        updateStoppingAt()
                        (binding!!.d_3 as Button).setOnClickListener(SleepTimerClickListener(this, 0))
                        (binding!!.c_3 as ImageButton).setOnClickListener(SleepTimerClickListener(this, 1))
                        isBinding = false
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    var isBinding: Boolean = false


    fun updateDurationText() {
        val seconds = (60 * durationMinutes).toLong()
        // Under an hour only minutes show: 45 minutes gives 2700 seconds and "45m", while 90
        // minutes gives 5400 seconds, args (1, 90, 30) and "1h 30m".
        val format = if (seconds < 1*60*60) "%2\$dm" else "%1\$dh %3\$02dm"
        val args = arrayOf(seconds/3600, seconds/60, (seconds/60) % 60)
        val text = String.format(format, *args)
        (binding!!.d_3 as Button).text = text
    }

    fun updatePlayPauseButton() {
        // While running, the duration button is disabled, so the length cannot be changed from it
        // mid-timer.
        val drawable = if (isTimerRunning) R.drawable.mytuner_vec_pause else R.drawable.mytuner_vec_play
        (binding!!.c_3 as ImageButton).setImageResource(drawable)
        (binding!!.d_3 as Button).isEnabled = !isTimerRunning
    }

    fun updateStoppingAt() {
        if (!isTimerRunning) {
            (binding!!.f as TextView).visibility = View.INVISIBLE
            return
        }

        // The Long factor keeps the product from overflowing Int; 15 minutes adds 900000 ms, then
        // the sum is formatted as a short local time.
        val endTimestamp = startedTimestamp + 60_000L * durationMinutes
        val dateText = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(endTimestamp))
        (binding!!.f as TextView).visibility = View.VISIBLE
        (binding!!.f as TextView).text = "Stopping at $dateText"
    }

    fun persistTimerState() {
        if (isBinding) return

        val prefs = sharedPreferences ?: return
        val timestamp = if (isTimerRunning) startedTimestamp else 0L
        prefs.edit().putLong(context.getString(R.string.pref_key_sleep_timer_started_timestamp), timestamp).apply()
    }
}
