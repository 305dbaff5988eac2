/*
 * Shows a settings screen inflated from an XML resource id passed in the fragment arguments, then
 * fills in runtime data: countries from the database, alarm and sleep-timer radio lists built from
 * favorites and history, equalizer presets, battery-optimization state and the purchase entry.
 * Changes come back through onSharedPreferenceChanged, which refreshes the sleep-timer widget,
 * checks notification and exact-alarm permissions, and reschedules the alarm through
 * AlarmScheduler. Custom preference types get matching dialog fragments, each told its preference
 * key. The preference listener, broadcast receiver and billing listener are registered in onStart
 * and removed in onStop, and criteoController, used in both, is created in onViewCreated, which
 * the lifecycle runs before them.
 */
package com.tordato.countryradios.screens.preferences

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import androidx.preference.TwoStatePreference

import com.garlano.coreprovider.billing.BillingManager
import com.garlano.ituner.MyApplication
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.preference.ExpandableListPreference
import com.garlano.ituner.preference.ExpandableListPreferenceDialog
import com.garlano.ituner.preference.ImageListPreference
import com.garlano.ituner.preference.ImageListPreferenceDialog
import com.garlano.ituner.preference.NumberPickerPreference
import com.garlano.ituner.preference.NumberPickerPreferenceDialog
import com.garlano.ituner.preference.SupportPreference
import com.garlano.ituner.preference.SupportPreferenceDialog
import com.garlano.ituner.preference.TimePreference
import com.garlano.ituner.preference.TimePreferenceDialog
import com.garlano.ituner.preference.WebViewPreference
import com.garlano.ituner.preference.WebViewPreferenceDialog
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.playables.PlayableSnapshot
import com.garlano.ituner.usecases.playables.PlayablesFetcher
import com.garlano.ituner.utils.AlarmScheduler
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCountryDao
import com.garlano.mytuner.dataprovider.db.objects.Country
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.SelectedEntityType
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.tordato.countryradios.preference.alarm.AlarmPreference
import com.tordato.countryradios.preference.sleeptimer.SleepTimerPreference
import com.tordato.countryradios.preference.sleeptimer.SleepTimerPreferenceDialog
import com.tordato.countryradios.screens.buypremium.BuyPremiumFragment
import com.tordato.countryradios.screens.permissions.AlarmPermissionDialogFragment
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.w
import com.facebook.internal.y

import java.lang.ref.WeakReference
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.E
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as its own shared-preference listener, so change callbacks arrive only between onStart and
 * onStop. Several methods return early when the fragment is not added, because getString,
 * resources and requireContext need an attached fragment.
 */
class PreferencesFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Resolved on first use only, so the logger facade is not fetched unless an event is actually
     * tracked.
     */
    val analyticsLazy =
        lazy {
            MyApplication.instance.loggerFacade
        }

    /**
     * Same lazy lookup for the billing manager; it is first touched in onStart, when the listener
     * is added.
     */
    val billingLazy =
        lazy {
            MyApplication.instance.billingManager
        }
    /**
     * Ignores the event's argument and reruns updateAppVersionAndProPreference, so the purchase
     * entry is removed as soon as a call finds the item purchased or the billing client not ready.
     */
    val billingListener =
        BillingManager.BillingListener { _ ->
            updateAppVersionAndProPreference()
        }

    /**
     * Handles the two actions registered in onStart: selection updates rebuild the radio lists,
     * and the permission-success event turns the alarm widget back on.
     */
    val contentReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                val action = intent.action
                if (action == "com.garlano.mytuner.events.USER_SELECTED_UPDATE") {
                    if (!isAdded) {
                        return
                    }
                    updateRadioLists()
                } else if (action == "com.garlano.ui.events.ALARM_PERMISSIONS_SUCCESS") {
                    // Sets the widget's enabled flag directly; nothing happens when the widget is
                    // not on this screen.
                    findPreference<AlarmPreference?>(getString(R.string.pref_key_alarm_custom_widget))?.let {
                        it.alarmEnabled = true
                    }
                }
            }
        }

    /**
     * Must be assigned in onViewCreated before onStart reads it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var criteoController: w

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?,
    ) {
        // Inflate preferences from XML
        val args = requireArguments()
        // Falls back to 0 when the argument is missing; requireArguments itself throws if no
        // Bundle was set at all.
        val preferencesRes = args.getInt(ARG_PREFERENCES_RES, 0)
        // Guards against running before the base class has created its PreferenceManager.
        val pm = preferenceManager ?: throw RuntimeException("This should be called after super.onCreate.")
        // Passing the current screen as root merges the inflated preferences into it when one
        // exists; otherwise a new screen is built.
        val root = pm.inflateFromResource(requireContext(), preferencesRes, pm.preferenceScreen)
        // Goes through the overridden setPreferenceScreen, so flagged preferences are refreshed
        // before the screen is installed.
        preferenceScreen = root

        // Update dynamic preferences
        updateAppVersionAndProPreference()
        // Running these before the empty-category check means any preference they remove is
        // already gone when the child count is taken.
        updateEqualizerPreference()

        // Removes category if has no children left
        val categoryPref = findPreference<PreferenceCategory?>(KEY_MISC_CATEGORY)
        // A misc category whose children were all removed would show only a header, so it is taken
        // out of its parent; a missing category or parent is skipped.
        if (categoryPref != null &&
            categoryPref.preferenceCount == 0
        ) {
            categoryPref.parent?.removePreference(categoryPref)
        }

        findPreference<ExpandableListPreference?>(getString(R.string.pref_key_sleep_timer_radio))?.let {
            // notifyChanged makes the preference rebind so the new listener takes effect; 0 is
            // passed for the sleep-timer picker here and 1 for the alarm picker below.
            it.listener = RadioSelectionListener(it, this, 0)
            it.notifyChanged()
        }
        findPreference<ExpandableListPreference?>(getString(R.string.pref_key_alarm_radio))?.let {
            it.listener = RadioSelectionListener(it, this, 1)
            it.notifyChanged()
        }

        if (isAdded) {
            findPreference<AlarmPreference?>(getString(R.string.pref_key_alarm_custom_widget))?.let {
                it.analytics = androidx.media3.exoplayer.analytics.c(11, it, this@PreferencesFragment)

                // If AlarmPreference is disabled, also disable RadioPreference
                val alarmEnabled = it.alarmEnabled
                // The alarm radio picker starts enabled only when the alarm widget is enabled;
                // onSharedPreferenceChanged and onResume keep the two in step afterwards.
                val alarmRadioPreference: Preference? = findPreference<ExpandableListPreference?>(getString(R.string.pref_key_alarm_radio))
                if (alarmRadioPreference != null) {
                    alarmRadioPreference.isEnabled = alarmEnabled
                }
            }
        }

        if (isAdded) {
            findPreference<SleepTimerPreference?>(getString(R.string.pref_key_sleep_timer_custom_widget))?.let {
                it.timerState = androidx.work.impl.model.e(this@PreferencesFragment, it)
            }
        }

        // Update List Preferences
        updateRadioLists()

        // Update default country entries on runtime
        if (isAdded) {
            // Offers only countries marked to show in the list, sorted by name; display names
            // become entries and codes become the stored values.
            val defaultCountryPref = findPreference<ImageListPreference?>(resources.getString(R.string.pref_key_default_country))
            if (defaultCountryPref != null) {
                val countries =
                    Country.wrapAll (
                        MyApplication.instance.daoSession.countryDao.queryBuilder()
                            .where(GDAOCountryDao.Properties.Show_in_list.eq(true))
                            .orderAsc(GDAOCountryDao.Properties.Name)
                            .list()
                    )
                // The arrays are pre-sized with empty strings and filled index by index, so all
                // three stay aligned; an empty country list yields empty arrays.
                val entryArray = Array<CharSequence>(countries.size) { "" }
                val entryValueArray = Array<CharSequence>(countries.size) { "" }
                val iconsArray = Array<CharSequence>(countries.size) { "" }
                for (i in countries.indices) {
                    entryArray[i] = countries[i].entity.name
                    entryValueArray[i] = countries[i].entity.code
                    // Icon entries are resource paths built from the code, e.g. code "fr" becomes
                    // "drawable/country_fr".
                    iconsArray[i] = "drawable/country_${countries[i].entity.code}"
                }
                defaultCountryPref.entries = entryArray
                defaultCountryPref.entryValues = entryValueArray
                defaultCountryPref.icons = iconsArray
            }
        }

        // Refresh dynamic preferences
        updateAppVersionAndProPreference()
        updateEqualizerPreference()
        updateBatteryPreference()
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // Stays null for any preference type not matched below, which sends it to the base-class
        // dialog.
        var dialogFragment: PreferenceDialogFragmentCompat? = null

        // Optionally handle dialog creation for custom preferences here
        val preferenceKey = preference.key
        // Every custom dialog receives the preference key under "key"; the expandable list dialog
        // also gets a placeholder icon resource.
        if (preference is ExpandableListPreference) {
            dialogFragment =
                ExpandableListPreferenceDialog().apply {
                    arguments =
                        Bundle().apply {
                            putString("key", preference.key)
                            putInt("placeholder_icon", R.drawable.icon_stations_daynight)
                        }
                }
        } else if (preference is TimePreference) {
            dialogFragment =
                TimePreferenceDialog().apply {
                    arguments = Bundle().apply { putString("key", preferenceKey) }
                }
        } else if (preference is NumberPickerPreference) {
            // The sleep-timer duration key gets its own dialog, SleepTimerPreferenceDialog; every
            // other NumberPickerPreference gets the generic picker.
            dialogFragment = if (preference.key == getString(R.string.pref_key_sleep_timer_duration)) {
                SleepTimerPreferenceDialog().apply {
                    arguments = bundleOf("key" to preference.key)
                }
            } else {
                NumberPickerPreferenceDialog().apply {
                    arguments = Bundle().apply { putString("key", preferenceKey) }
                }
            }
        } else if (preference is ImageListPreference) {
            dialogFragment =
                ImageListPreferenceDialog().apply {
                    arguments = Bundle().apply { putString("key", preferenceKey) }
                }
        } else if (preference is SupportPreference) {
            dialogFragment =
                SupportPreferenceDialog().apply {
                    arguments = Bundle().apply { putString("key", preferenceKey) }
                }
        } else if (preference is WebViewPreference) {
            dialogFragment =
                WebViewPreferenceDialog().apply {
                    arguments = Bundle().apply { putString("key", preferenceKey) }
                }
        }

        // If it is a custom dialog, show it and return
        if (dialogFragment != null) {
            // PreferenceDialogFragmentCompat looks its preference up by asking the target fragment
            // for the key, so the target must be set before the dialog is shown.
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(parentFragmentManager, "preference.dialog")
        } else {
            // Use default dialogs
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // A preference without a key skips both the branches below and the base-class handling,
        // returning false.
        val key = preference.key ?: return false
        // Keys come from string resources and are compared at click time; unmatched keys go
        // straight to the base class at the end.
        if (key == getString(R.string.pref_key_buy_pro)) {
            activity?.supportFragmentManager?.let { fm ->
                BuyPremiumFragment().show(fm, null)
            }
        } else if (key == getString(R.string.pref_key_consent_sdk)) {
            // A purchased user gets a direct call with the activity; otherwise
            // PreferencesConsentListener runs once the consent manager reports it is ready.
            activity?.let { activity ->
                val mAppUnlock = com.criteo.publisher.logging.c.e_3
                if (mAppUnlock.isInAppPurchased) {
                    org.slf4j.helpers.h.x(activity)
                } else {
                    val consentManager = MyApplication.instance.consentManager
                    consentManager.whenConsentReady(PreferencesConsentListener(this, activity, consentManager))
                }
            }
        } else if (key == getString(R.string.pref_key_battery_restriction)) {
            val context = requireContext()
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

            // Request unrestricted access to the system and fallback to settings page if not possible
            val packageUri = Uri.fromParts("package", context.getPackageName(), null)
            // While the app is still restricted, the system exemption request is shown for this
            // package; when it is already exempt, the general settings list opens instead. Any
            // failure to start the first intent falls back to the settings list, and if that also
            // fails the exception propagates.
            try {
                val batteryIntent =
                    if (!powerManager.isIgnoringBatteryOptimizations(
                            context.getPackageName(),
                        )
                    ) {
                        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri)
                    } else {
                        Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                    }

                context.startActivity(batteryIntent)
            } catch (e: Throwable) {
                Timber.a.d(e, "Error requesting system popup, open settings as fallback")
                val batteryIntent =
                    Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                context.startActivity(batteryIntent)
            }

            // startActivity returns before the user answers, so this check sees the state from
            // before the click; the event is logged only while the app is still restricted.
            if (!powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                val analytics = analyticsLazy.value
                Timber.a.a("clickedBatteryPreference()")
                TaskUtils.logEvent(null, "V2_BATTERY_PREFERENCE_CLICKED", analytics.tracker)
            }
        } else if (key == getString(R.string.pref_key_clock_mode)) {
            // The cast requires the clock-mode key to belong to a two-state preference; by the
            // time this runs the toggle has already flipped, so isChecked holds the new value.
            val pref = preference as TwoStatePreference
            val analytics = analyticsLazy.value
            val isChecked = pref.isChecked
            Timber.a.a("changedClockModeSetting($isChecked)")
            TaskUtils.logEvent(
                null,
                if (isChecked) "CLOCK_MODE_ENABLED" else "CLOCK_MODE_DISABLED",
                analytics.tracker,
            )
        }
        // Every matched branch still ends here, so default click handling still happens after the
        // custom work.
        return super.onPreferenceTreeClick(preference)
    }

    // Resets every preference of the new screen before installing it
    override fun setPreferenceScreen(preferenceScreen: PreferenceScreen) {
        // Walks the whole new tree first, so every flagged preference is cleared and redrawn
        // before the base class installs the screen.
        refreshPreferenceGroup(preferenceScreen)
        super.setPreferenceScreen(preferenceScreen)
    }

    /**
     * Updates the alarm/sleeptimer radio preference list
     */
    fun updateRadioLists() {
        // Needs resources, so it does nothing while detached; it also reruns on each
        // USER_SELECTED_UPDATE broadcast.
        if (!isAdded) return
        val alarmRadioPreference = findPreference<ExpandableListPreference?>(resources.getString(R.string.pref_key_alarm_radio))
        val sleepTimerRadioPreference = findPreference<ExpandableListPreference?>(resources.getString(R.string.pref_key_sleep_timer_radio))

        // If neither picker is on this screen, the database is not queried.
        if (alarmRadioPreference == null && sleepTimerRadioPreference == null) {
            return
        }
        val daoSession = MyApplication.instance.daoSession
        // 1: favorites, 2: history
        val favorites =
            UserSelectedEntityHelper.getSelections(daoSession, 1, listOf(SelectedEntityType.RADIO))
        val history = UserSelectedEntityHelper.getSelections(daoSession, 2, listOf(SelectedEntityType.RADIO))

        if (alarmRadioPreference != null) {
            // The stored value must be an integer string; 0 means no specific radio is stored and
            // skips the database lookup.
            val alarmRadioId = alarmRadioPreference.storedValue.toString().toInt()
            // One slot for the last-radio option, one more when a radio id is stored, plus one per
            // favorite and history item. Example: 3 favorites, 2 history, stored id 42 gives 7
            // slots: stored radio, last-radio option, 3 favorites, 2 recents.
            val alarmCount = favorites.size + history.size + if (alarmRadioId == 0) 1 else 2
            val alarmEntries = Array<CharSequence>(alarmCount) { "" }
            val alarmEntryValues = Array<CharSequence>(alarmCount) { "" }
            val alarmEntryIcons = Array<CharSequence>(alarmCount) { "" }
            val alarmGroups = Array<CharSequence>(alarmCount) { "" }

            var alarmIndex = 0
            val selectedRadio = if (alarmRadioId != 0) Radio.findById(daoSession, alarmRadioId) else null
            // The stored radio goes first and ungrouped, so the current choice shows even if it is
            // no longer a favorite or in history; it can therefore appear twice.
            if (selectedRadio != null) {
                alarmEntries[alarmIndex] = selectedRadio.radio.title
                alarmEntryValues[alarmIndex] = selectedRadio.id.toString()
                alarmEntryIcons[alarmIndex] = selectedRadio.imageURL
                alarmGroups[alarmIndex] = ""
                alarmIndex++
            }

            // Value "0" is paired with the last-radio label, matching the 0 that skips the lookup
            // above.
            alarmEntries[alarmIndex] = getString(R.string.TRANS_PREF_ALARM_SELECT_LAST_RADIO)
            alarmEntryValues[alarmIndex] = 0.toString()
            alarmEntryIcons[alarmIndex] = ""
            alarmGroups[alarmIndex] = ""
            alarmIndex++

            val headerTitle = getString(R.string.TRANS_HOME_HEADER_FAVORITES)
            // Favorites and then history are appended under their header labels; a radio in both
            // lists appears in each group.
            for (favorite in favorites) {
                val radio = favorite.selectable
                alarmEntries[alarmIndex] = radio.getTitle()
                alarmEntryValues[alarmIndex] = radio.getObjectId().toString()
                alarmEntryIcons[alarmIndex] = radio.getImageURL()
                alarmGroups[alarmIndex] = headerTitle
                alarmIndex++
            }
            val historyTitle = getString(R.string.TRANS_HOME_HEADER_RECENTS)
            for (h in history) {
                val radio = h.selectable
                alarmEntries[alarmIndex] = radio.getTitle()
                alarmEntryValues[alarmIndex] = radio.getObjectId().toString()
                alarmEntryIcons[alarmIndex] = radio.getImageURL()
                alarmGroups[alarmIndex] = historyTitle
                alarmIndex++
            }

            // mEntries [], mEntryValues [], mEntryIcons []
            alarmRadioPreference.entries = alarmEntries
            alarmRadioPreference.entryValues = alarmEntryValues
            alarmRadioPreference.icons = alarmEntryIcons
            alarmRadioPreference.groups = alarmGroups
        }

        if (sleepTimerRadioPreference != null) {
            val sleepTimerRadioId = sleepTimerRadioPreference.storedValue.toString().toInt()
            // Same layout as the alarm list, keyed on the sleep timer's stored id. Example: stored
            // id 0 with 2 favorites and 1 history gives 4 slots: last-radio option, 2 favorites, 1
            // recent.
            val sleepTimerCount = favorites.size + history.size + if (sleepTimerRadioId == 0) 1 else 2
            val sleepTimerEntries = Array<CharSequence>(sleepTimerCount) { "" }
            val sleepTimerEntryValues = Array<CharSequence>(sleepTimerCount) { "" }
            val sleepTimerEntryIcons = Array<CharSequence>(sleepTimerCount) { "" }
            val sleepTimerGroups = Array<CharSequence>(sleepTimerCount) { "" }

            var sleepIndex = 0
            val selectedRadio =
                if (sleepTimerRadioId != 0) {
                    Radio.findById(
                        daoSession,
                        sleepTimerRadioId,
                    )
                } else {
                    null
                }
            if (selectedRadio != null) {
                sleepTimerEntries[sleepIndex] = selectedRadio.radio.title
                sleepTimerEntryValues[sleepIndex] = selectedRadio.id.toString()
                sleepTimerEntryIcons[sleepIndex] = selectedRadio.imageURL
                sleepTimerGroups[sleepIndex] = ""
                sleepIndex++
            }

            sleepTimerEntries[sleepIndex] = getString(R.string.TRANS_PREF_ALARM_SELECT_LAST_RADIO)
            sleepTimerEntryValues[sleepIndex] = 0.toString()
            sleepTimerEntryIcons[sleepIndex] = ""
            sleepTimerGroups[sleepIndex] = ""
            sleepIndex++

            val headerTitle = getString(R.string.TRANS_HOME_HEADER_FAVORITES)
            for (favorite in favorites) {
                val radio = favorite.selectable
                sleepTimerEntries[sleepIndex] = radio.getTitle()
                sleepTimerEntryValues[sleepIndex] = radio.getObjectId().toString()
                sleepTimerEntryIcons[sleepIndex] = radio.getImageURL()
                sleepTimerGroups[sleepIndex] = headerTitle
                sleepIndex++
            }
            val historyTitle = getString(R.string.TRANS_HOME_HEADER_RECENTS)
            for (h in history) {
                val radio = h.selectable
                sleepTimerEntries[sleepIndex] = radio.getTitle()
                sleepTimerEntryValues[sleepIndex] = radio.getObjectId().toString()
                sleepTimerEntryIcons[sleepIndex] = radio.getImageURL()
                sleepTimerGroups[sleepIndex] = historyTitle
                sleepIndex++
            }

            sleepTimerRadioPreference.entries = sleepTimerEntries
            sleepTimerRadioPreference.entryValues = sleepTimerEntryValues
            sleepTimerRadioPreference.icons = sleepTimerEntryIcons
            sleepTimerRadioPreference.groups = sleepTimerGroups
        }
    }

    fun updateBatteryPreference() {
        // Absent on screens that do not include it, in which case nothing is done.
        val batteryRestrictionPreference = findPreference<Preference?>(getString(R.string.pref_key_battery_restriction))
        if (batteryRestrictionPreference != null) {
            val context = requireContext()
            // Starts as restricted and switches only when the system reports the package exempt
            // from battery optimizations; onResume calls this again so a change made in system
            // settings shows on return.
            var summaryResId = R.string.TRANS_PREF_BATTERY_SETTINGS_RESTRICTED
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                summaryResId = R.string.TRANS_PREF_BATTERY_SETTINGS_NOT_RESTRICTED
            }
            batteryRestrictionPreference.summary = batteryRestrictionPreference.context.getString(summaryResId)
        }
    }

    /**
     * Updates the equalizer preference list
     */
    fun updateEqualizerPreference() {
        if (!isAdded) return
        // Without the purchase the equalizer entry is taken out of the start category;
        // removePreference only removes direct children, so an entry placed in another group
        // stays.
        val equalizerPreference = findPreference<Preference>(getString(R.string.pref_key_eq))
        val mAppUnlock = com.criteo.publisher.logging.c.e_3
        if (!mAppUnlock.isInAppPurchased) {
            if (equalizerPreference != null) {
                val startPreferencesCategory = findPreference<PreferenceCategory?>(getString(R.string.pref_cat_key_start_settings))
                if (startPreferencesCategory != null) {
                    startPreferencesCategory.removePreference(equalizerPreference)
                }
            }
        } else {
            // A temporary Equalizer is created only to read its preset names and is disabled once
            // the arrays are built.
            val eq = Equalizer(0, 1)
            val presets = eq.numberOfPresets
            // Slot 0 holds the off entry with value "-1", and preset i goes to slot i + 1 with
            // value "i". Example: 3 presets give entries Off, p0, p1, p2 with values "-1", "0",
            // "1", "2".
            val values = presets + 1
            val entries = Array<CharSequence>(values) { "" }
            val entryValues = Array<CharSequence>(values) { "" }
            entries[0] = getString(R.string.TRANS_EQUALIZER_OFF)
            entryValues[0] = (-1).toString()
            var i = 0
            while (i < presets) {
                entries[i + 1] = eq.getPresetName(i.toShort())
                entryValues[i + 1] = i.toString() + ""
                i++
            }
            // The arrays are applied only when the entry is a ListPreference; otherwise they are
            // discarded.
            if (equalizerPreference is ListPreference) {
                equalizerPreference.entries = entries
                equalizerPreference.entryValues = entryValues
            }
            eq.setEnabled(false)
        }
    }

    fun updateAppVersionAndProPreference() {
        if (!isAdded) return
        // The version summary is set on every call, including each billing update.
        val appVersionPreference = findPreference<Preference>(resources.getString(R.string.pref_key_app_version))
        if (appVersionPreference != null) {
            appVersionPreference.summary = MyApplication.instance.versionName
        }
        val billingPreference = findPreference<Preference>(resources.getString(R.string.pref_key_buy_pro))
        if (billingPreference != null) {
            val mAppUnlock = com.criteo.publisher.logging.c.e_3

            // Keep the option while not purchased and the BillingClient is ready
            if (!mAppUnlock.isInAppPurchased) {
                val billingClient = billingLazy.value.billingClient
                if (billingClient != null && billingClient.isReady) {
                    return
                }
            }

            // Purchased or not available
            val billingPreferenceCategory = billingPreference.parent
            // Once removed, findPreference no longer finds it, so later calls leave it gone even
            // if the client becomes ready again.
            if (billingPreferenceCategory != null) {
                billingPreferenceCategory.removePreference(billingPreference)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Update Alarm state
        the_alarm@ run {
            // The flag obtained for the alarm key, default false, is compared with what the widget
            // shows.
            val isScheduled =
                org.chromium.support_lib_boundary.util.a_2.f(requireActivity().application, R.string.pref_key_alarm, false)
            val alarmPreference = findPreference<AlarmPreference?>(getString(R.string.pref_key_alarm_custom_widget))
            // When the widget says enabled but the flag is false, its switch, views and stored
            // state are reset; that reset only happens while its views are bound.
            if (alarmPreference != null && alarmPreference.alarmEnabled && !isScheduled) {
                val views = alarmPreference.views
                if (views != null) {
                    alarmPreference.alarmEnabled = false
                    views.alarmSwitch.isChecked = false
                    alarmPreference.setViewsEnabled(false)
                    alarmPreference.savePreferences()
                }
                // The radio picker is then re-synced with the widget's possibly changed flag.
                val preferenceKeySwitch = getString(R.string.pref_key_alarm_custom_widget)
                val preferenceKeyRadio = getString(R.string.pref_key_alarm_radio)
                val alarmPreference1 = findPreference<AlarmPreference?>(preferenceKeySwitch)
                if (alarmPreference1 != null) {
                    val radioPreference = findPreference<Preference?>(preferenceKeyRadio)
                    if (radioPreference != null) {
                        val isEnabledNew = alarmPreference1.alarmEnabled
                        radioPreference.isEnabled = isEnabledNew
                    }
                }
            }
        }

        // Update Sleep timer with the real state
        updateSleepTimer(this, checkRunningStateAndUpdateUI = true)

        // Update Battery preference
        updateBatteryPreference()
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?,
    ) {
        // A null key can arrive when the preferences are cleared, and it is ignored like a missing
        // preferences object.
        if (!isAdded) return
        if (sharedPreferences == null) return
        if (key == null) return
        // Get keys on runtime
        val prefKeyAlarm = getString(R.string.pref_key_alarm)
        val prefKeyAlarmDays = getString(R.string.pref_key_alarm_days)
        val prefKeyAlarmTime = getString(R.string.pref_key_alarm_time)
        val prefKeyAlarmRadio = getString(R.string.pref_key_alarm_radio)
        val prefKeySleepTimerDuration = getString(R.string.pref_key_sleep_timer_duration)
        val prefKeySleepTimerStartTs = getString(R.string.pref_key_sleep_timer_started_timestamp)
        // Default-country changes need no follow-up here.
        if (key == getString(R.string.pref_key_default_country)) {
            return
        }
        // Duration edits refresh only the duration text; a new start timestamp refreshes running
        // state, play button and stop time.
        if (key == prefKeySleepTimerDuration) {
            updateSleepTimer(this, checkDurationChanges = true)
        } else if (key == prefKeySleepTimerStartTs) {
            updateSleepTimer(this, checkRunningStateAndUpdateUI = true)
        } else if (key == prefKeyAlarm || key == prefKeyAlarmDays || key == prefKeyAlarmTime || key == prefKeyAlarmRadio) {
            if (key == prefKeyAlarm) {
                // If the enabled toggle changes, also switch state of RadioPreference
                val preferenceKeySwitch = getString(R.string.pref_key_alarm_custom_widget)
                val preferenceKeyRadio = getString(R.string.pref_key_alarm_radio)
                val alarmPreference = findPreference<AlarmPreference?>(preferenceKeySwitch)
                if (alarmPreference != null) {
                    val radioPreference = findPreference<Preference?>(preferenceKeyRadio)
                    if (radioPreference != null) {
                        val isEnabledNew = alarmPreference.alarmEnabled
                        radioPreference.isEnabled = isEnabledNew
                    }
                }
            } else if (key == prefKeyAlarmTime) {
                val prefCustomWidget = findPreference<AlarmPreference?>(getString(R.string.pref_key_alarm_custom_widget))
                if (prefCustomWidget != null && prefCustomWidget.views != null) {
                    val prefs = prefCustomWidget.sharedPreferences
                    if (prefs != null) {
                        // A missing time falls back to "08:00"; the widget's time and button label
                        // change only while its views are bound.
                        val storedTime = prefs.getString(prefCustomWidget.context.getString(R.string.pref_key_alarm_time), "08:00")
                        val newTime =
                            if (storedTime == null) {
                                LocalTime.of(0, 0)
                            } else {
                                LocalTime.of(TimePreference.parseHour(storedTime), TimePreference.parseMinute(storedTime))
                            }
                        prefCustomWidget.alarmTime = newTime
                        prefCustomWidget.views?.timeButton?.text = prefCustomWidget.timeFormatter.format(newTime)
                    }
                }
            }

            // Runs for every alarm key; returning from this labelled block skips scheduling but
            // still reaches the tracking below.
            run the_alarm@{
                val context = requireContext()
                // Requires the alarm widget to be on this screen; if findPreference returns null,
                // the !! throws NullPointerException.
                val prefCustomWidget = findPreference<AlarmPreference>(getString(R.string.pref_key_alarm_custom_widget))!!
                if (prefCustomWidget.alarmEnabled) {
                    // Granted only when notifications are enabled and, from API level S, exact
                    // alarms may be scheduled; below S the short-circuit never calls
                    // canScheduleExactAlarms, which does not exist there.
                    var allPermissionsGranted = false
                    // check notification permission and permission for exact alarm
                    if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        allPermissionsGranted = (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) || alarmManager.canScheduleExactAlarms()
                    }
                    // Missing permission turns the widget off and saves that before asking; the
                    // dialog is skipped once state is saved, since showing a fragment then throws
                    // IllegalStateException.
                    if (!allPermissionsGranted) {
                        val views = prefCustomWidget.views
                        if (views != null) {
                            prefCustomWidget.alarmEnabled = false
                            views.alarmSwitch.isChecked = false
                            prefCustomWidget.setViewsEnabled(false)
                            prefCustomWidget.savePreferences()
                        }
                        if (childFragmentManager.isStateSaved) {
                            return@the_alarm
                        }

                        // A later ALARM_PERMISSIONS_SUCCESS broadcast turns the widget's flag back
                        // on through contentReceiver.
                        AlarmPermissionDialogFragment().show(childFragmentManager, PERMISSION_DIALOG_TAG)
                        return@the_alarm
                    }
                }

                val analytics = analyticsLazy.value
                // This update runs on a background dispatcher in GlobalScope, so it is not
                // cancelled when the fragment goes away.
                GlobalScope.launch(Dispatchers.Default) {
                    AlarmScheduler.updateAlarm(context, analytics)
                }

                // Get current alarm values
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                val time = prefs.getString(context.getString(R.string.pref_key_alarm_time), null)
                val daysOfWeek = prefs.getStringSet(context.getString(R.string.pref_key_alarm_days), null)
                val enabled = prefs.getBoolean(context.getString(R.string.pref_key_alarm), false)
                // Runs even when enabled is false, passing the stored days and time; it is skipped
                // only when time or days were never stored.
                if (time != null && daysOfWeek != null) {
                    AlarmScheduler.updateAlarm(
                        context,
                        daysOfWeek,
                        TimePreference.parseHour(time),
                        TimePreference.parseMinute(time),
                        enabled,
                    )
                }
            }

            // Tracking
            if (key == prefKeyAlarm && sharedPreferences.getBoolean(prefKeyAlarm, false)) {
                val analytics = analyticsLazy.value
                Timber.a.a("usedAlarm()")
                TaskUtils.logEvent(null, "V2_USED_ALARM", analytics.tracker)
            }
        } else if (key == getString(R.string.pref_key_eq)) {
            BroadcastHelper.sendEvent(
                requireContext(),
                "com.garlano.mytuner.events.PREF_EQUALIZER_PRESET_CHANGED",
            )
        } else if (key == getString(R.string.pref_key_night_mode)) {
            y.I(requireContext())
        }
    }

    override fun onStart() {
        super.onStart()
        criteoController.o()
        // Registers the two actions contentReceiver handles; both are dropped again in onStop.
        BroadcastHelper.registerActions(
            requireContext(),
            contentReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.ui.events.ALARM_PERMISSIONS_SUCCESS",
        )
        billingLazy.value.addListener(billingListener)
        // Registering here and unregistering in onStop limits change callbacks to the started
        // state.
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        // Unregistered first, so no preference callback arrives while the other listeners are
        // being removed.
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
        criteoController.r()
        BroadcastHelper.unregisterReceiver(requireContext(), contentReceiver)
        billingLazy.value.removeListener(billingListener)
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(R.color.v_best_color_background)

        requireArguments().getInt(ARG_PREFERENCES_RES, 0)

        val controller = w(requireContext())
        // The fragment is passed wrapped in a WeakReference, so the controller does not keep it
        // reachable.
        val callback = WeakCallback(WeakReference(this), 8)
        controller.h_3 = callback
        controller.i(callback)
        // Assigned last, after the callback is installed, fulfilling the lateinit that onStart and
        // onStop rely on.
        criteoController = controller
    }

    companion object {
        /**
         * Argument key carrying the XML resource id to inflate.
         */
        private const val ARG_PREFERENCES_RES = "ARG_PREFERENCES_RES"
        /**
         * Key of the category removed when it ends up empty.
         */
        private const val KEY_MISC_CATEGORY = "misc_category"
        /**
         * Fragment tag for the alarm permission dialog in the child manager.
         */
        private const val PERMISSION_DIALOG_TAG = "ALARM_PERMISSIONS"

        /**
         * Depth-first walk: every flagged preference at any depth is reset and redrawn. Example: a
         * category holding two flagged items is checked itself, then both items are refreshed.
         */
        fun refreshPreferenceGroup(preferenceGroup: PreferenceGroup) {
            val preferenceCount = preferenceGroup.preferenceCount
            for (i in 0 until preferenceCount) {
                val preference = preferenceGroup.getPreference(i)

                // Clears the flag and refreshes the preference
                if (preference.C) {
                    preference.C = false
                    preference.notifyChanged()
                }

                // Optionally recursively call us
                if (preference is PreferenceGroup) {
                    refreshPreferenceGroup(preference)
                }
            }
        }

        /**
         * Each flag selects one part of the work, and both false does nothing. Work happens only
         * when the sleep-timer widget exists, its binding is set and it has shared preferences.
         */
        fun updateSleepTimer(
            fragment: PreferencesFragment,
            checkDurationChanges: Boolean = false,
            checkRunningStateAndUpdateUI: Boolean = false,
        ) {
            val sleepTimerPreference = fragment.findPreference<SleepTimerPreference>(fragment.getString(R.string.pref_key_sleep_timer_custom_widget))
            if (sleepTimerPreference != null) {
                // Holds the preference's Context, used only to resolve the key strings.
                val sharedPrefs = sleepTimerPreference.context

                if (checkDurationChanges) {
                    val prefsView = sleepTimerPreference.binding
                    if (prefsView != null) {
                        val prefs = sleepTimerPreference.sharedPreferences
                        if (prefs != null) {
                            // A missing duration defaults to 15 minutes.
                            val durationMinutes = prefs.getInt(sharedPrefs.getString(R.string.pref_key_sleep_timer_duration), 15)
                            sleepTimerPreference.durationMinutes = durationMinutes
                            sleepTimerPreference.updateDurationText()
                        }
                    }
                }

                if (checkRunningStateAndUpdateUI) {
                    val prefsView = sleepTimerPreference.binding
                    if (prefsView != null) {
                        val prefs = sleepTimerPreference.sharedPreferences
                        if (prefs != null) {
                            val startTimestamp = prefs.getLong(sharedPrefs.getString(R.string.pref_key_sleep_timer_started_timestamp), 0)
                            sleepTimerPreference.startedTimestamp = startTimestamp
                            // A timestamp of 0, also the default when unset, means stopped; any
                            // positive value means running.
                            sleepTimerPreference.isRunning = startTimestamp > 0
                            sleepTimerPreference.updatePlayPauseButton()
                            sleepTimerPreference.updateStoppingAt()
                        }
                    }
                }
            }
        }

        /**
         * Builds a snapshot of the home tabs, runs PlayablesFetcher over it and returns the first
         * Radio of the result, or null when the list is empty.
         */
        suspend fun getFirstCountry(fragment: PreferencesFragment): Radio? {
            val playableSnapshot =
                PlayableSnapshot(
                    MyApplication.instance.homeTabs,
                    com.google.firebase.platforminfo.c(LocationUseCase, 12),
                )
            return (E.l(
                PlayablesFetcher(playableSnapshot, 1, null),
            ) as List<Radio>).firstOrNull()
        }
    }
}
