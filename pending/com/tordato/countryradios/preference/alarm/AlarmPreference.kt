/*
 * Shows and edits an alarm setting inside an AndroidX preference screen: an on/off switch, a time
 * button and seven day toggles. Values are read from shared preferences when the preference is
 * attached, pushed into the widgets on each bind, and written back through savePreferences when
 * ToggleCheckListener reports a change. The updating flag is raised during binding so that
 * listener calls caused by restoring checked states don't save. The widgets are kept in the views
 * field, so setViewsEnabled and the day listener work only after a bind.
 */
package com.tordato.countryradios.preference.alarm

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.forEach
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder
import com.android.billingclient.ktx.a_2
import com.garlano.coreprovider.ads.databinding.NotGdprConsentBinding
import com.garlano.ituner.preference.TimePreference
import com.tordato.radios.ve.R
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale

class AlarmPreference(context: Context, attrs: AttributeSet) : Preference(context, attrs) {
    /**
     * Short localized time format; its locale is picked in init from the device 24-hour setting.
     */
    val timeFormatter: DateTimeFormatter
    var views: NotGdprConsentBinding? = null
    /**
     * True while onBindViewHolder sets up widgets; savePreferences does nothing while it is set.
     */
    var updating = false
    var alarmEnabled = false
    var alarmTime: LocalTime? = null
    /**
     * Selected days as Calendar day numbers in string form, e.g. "1" for Sunday; being a set,
     * adding a day twice keeps one entry.
     */
    var alarmDays: MutableSet<String> = mutableSetOf()
    var analytics: androidx.media3.exoplayer.analytics.c? = null

    init {
        layoutResource = R.layout.preference_alarm
        val use24h = DateFormat.is24HourFormat(context)
        // The locale only picks the clock style: with FormatStyle.SHORT, FRENCH renders 8:00 as
        // "08:00" while US renders it as "8:00 AM".
        val fmtLocale = if (use24h) Locale.FRENCH else Locale.US

        timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(fmtLocale)

    }

    override fun onAttachedToHierarchy(preferenceManager: PreferenceManager) {
        super.onAttachedToHierarchy(preferenceManager)

        // Throws if no shared preferences are available, so the preference must be attached to a
        // manager that supplies them.
        val sp = sharedPreferences!!
        alarmEnabled = sp.getBoolean(context.getString(R.string.pref_key_alarm), false)
        // A missing key yields 08:00, and a stored null falls back to midnight below.
        val time = sp.getString(context.getString(R.string.pref_key_alarm_time), "08:00")
        val hours: Int
        val minutes: Int
        if (time == null) {
            hours = 0
            minutes = 0
        } else {
            hours = TimePreference.parseHour(time)
            minutes = TimePreference.parseMinute(time)
        }
        // LocalTime.of throws if the hour is outside 0 to 23 or the minute outside 0 to 59.
        alarmTime = LocalTime.of(hours, minutes)
        // Copied into a mutable set because the set returned by shared preferences must not be
        // changed by later toggles.
        alarmDays =
            sp.getStringSet(context.getString(R.string.pref_key_alarm_days), null)?.toMutableSet()
                ?: mutableSetOf()
    }


    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val view = holder.itemView

        // Its Nothing return type lets it end each elvis chain below; the exception names the
        // missing resource.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val alarmSwitch = a_2.o(R.id.alarm_on_off, view) as SwitchCompat? ?: missingView(R.id.alarm_on_off)
        val timeBtn = a_2.o(R.id.alarm_time, view) as Button? ?: missingView(R.id.alarm_time)
        val fri = a_2.o(R.id.friday, view) as ToggleButton? ?: missingView(R.id.friday)
        val mon = a_2.o(R.id.monday, view) as ToggleButton? ?: missingView(R.id.monday)
        val sat = a_2.o(R.id.saturday, view) as ToggleButton? ?: missingView(R.id.saturday)
        val sun = a_2.o(R.id.sunday, view) as ToggleButton? ?: missingView(R.id.sunday)
        val thu = a_2.o(R.id.thursday, view) as ToggleButton? ?: missingView(R.id.thursday)
        // The title view only has to exist; the result is not kept.
        a_2.o(android.R.id.title, view) as TextView? ?: missingView(android.R.id.title)
        val tue = a_2.o(R.id.tuesday, view) as ToggleButton? ?: missingView(R.id.tuesday)
        val wed = a_2.o(R.id.wednesday, view) as ToggleButton? ?: missingView(R.id.wednesday)
        val weekdays = a_2.o(R.id.weekdays, view) as LinearLayout? ?: missingView(R.id.weekdays)
        // The item root must be a RelativeLayout, otherwise this cast throws.
        view as RelativeLayout
        val binding = NotGdprConsentBinding()
        binding.alarmOnOff = alarmSwitch
        binding.alarmTime = timeBtn
        binding.friday = fri
        binding.monday = mon
        binding.saturday = sat
        binding.sunday = sun
        binding.thursday = thu
        binding.tuesday = tue
        binding.wednesday = wed
        binding.weekdays = weekdays
        this.views = binding

        // This listener is attached before updating is raised, so setting isChecked further down
        // calls it, and savePreferences then returns early.
        alarmSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 0))
        updating = true

        // Buttons in display order, Monday first; when the week starts on Sunday, Sunday moves
        // from the end to the front, giving Sun, Mon, ..., Sat.
        val btnDays = LinkedList(listOf(mon, tue, wed, thu, fri, sat, sun))
        val cal = Calendar.getInstance()
        if (cal.firstDayOfWeek == Calendar.SUNDAY) {
            btnDays.removeLast()
            btnDays.addFirst(sun)
        }
        // Children are removed first because a view that still has a parent cannot be added again.
        weekdays.removeAllViews()
        btnDays.forEach(weekdays::addView)

        // Both states show the first two characters of the day name, e.g. "Monday" gives "Mo".
        fun ToggleButton.setLabel(strId: Int) {
            val label = this@AlarmPreference.context.getString(strId).take(2)
            textOff = label
            textOn = label
        }
        mon.setLabel(R.string.TRANS_WEEKDAY_MONDAY)
        tue.setLabel(R.string.TRANS_WEEKDAY_TUESDAY)
        wed.setLabel(R.string.TRANS_WEEKDAY_WEDNESDAY)
        thu.setLabel(R.string.TRANS_WEEKDAY_THURSDAY)
        fri.setLabel(R.string.TRANS_WEEKDAY_FRIDAY)
        sat.setLabel(R.string.TRANS_WEEKDAY_SATURDAY)
        sun.setLabel(R.string.TRANS_WEEKDAY_SUNDAY)

        alarmSwitch.isChecked = alarmEnabled
        // Needs views assigned above; when the alarm is off, the time button and day toggles are
        // disabled.
        setViewsEnabled(alarmEnabled)
        timeBtn.text = timeFormatter.format(alarmTime)

        // Day keys follow Calendar's numbering, starting with Sunday as "1"
        listOf("1", "2", "3", "4", "5", "6", "7").forEach {
            val checked = it in alarmDays
            when (it) {
                "1" -> sun.isChecked = checked
                "2" -> mon.isChecked = checked
                "3" -> tue.isChecked = checked
                "4" -> wed.isChecked = checked
                "5" -> thu.isChecked = checked
                "6" -> fri.isChecked = checked
                "7" -> sat.isChecked = checked
            }
        }

        timeBtn.setOnClickListener(androidx.mediarouter.app.c(this, 2))

        // Day listeners are attached after the checked states are restored, so that restoring them
        // leaves alarmDays unchanged.
        ToggleCheckListener(this, 1).let { listener ->
            mon.setOnCheckedChangeListener(listener)
            tue.setOnCheckedChangeListener(listener)
            wed.setOnCheckedChangeListener(listener)
            thu.setOnCheckedChangeListener(listener)
            fri.setOnCheckedChangeListener(listener)
            sat.setOnCheckedChangeListener(listener)
            sun.setOnCheckedChangeListener(listener)
        }


        updating = false
    }

    /**
     * Writes the enabled flag and the selected days with apply(), which saves asynchronously; it
     * is skipped during binding or when there are no shared preferences.
     */
    fun savePreferences() {
        if (updating) return
        val sp = sharedPreferences ?: return

        // A snapshot copy, so later edits of alarmDays don't change the set handed to the editor.
        val days = alarmDays.toSet()

        with(sp.edit()) {
            putBoolean(context.getString(R.string.pref_key_alarm), alarmEnabled)
            putStringSet(context.getString(R.string.pref_key_alarm_days), days)
            apply()
        }
    }


    /**
     * Valid only after onBindViewHolder has assigned views, otherwise the !! throws; every child
     * of the weekdays layout follows the flag.
     */
    fun setViewsEnabled(enabled: Boolean) {
        val vw = views!!
        (vw.alarmTime as Button).isEnabled = enabled
        (vw.weekdays as LinearLayout).forEach { (it as View).isEnabled = enabled }
    }
}
