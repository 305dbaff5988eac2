/*
 * Packs many unrelated small actions into one no-argument function object: the number given at
 * construction picks the branch, and the two stored values are cast to whatever that branch needs.
 * Many branches undo an earlier registration, such as a BLE scan, broadcast receiver, location,
 * network or telephony callback, text watcher or settings listener. Others hand work to
 * coroutines, dismiss a dialog at most once, or reconcile a stored data-collection consent flag.
 * The two secondary constructors fix the branch to 3 or 2 and drop one argument.
 */
package androidx.datastore.preferences

import android.app.Activity
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.telephony.CellLocation
import android.telephony.TelephonyManager
import android.util.Log
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.l
import androidx.fragment.app.o
import androidx.lifecycle.X
import androidx.navigation.h
import androidx.navigation.j
import androidx.preference.v
import com.garlano.android.fragment.FragmentCallback
import com.garlano.coreprovider.billing.MultiRoleHandler
import com.garlano.ituner.AutoCloseInterstitialMonitor
import com.garlano.ituner.media.service2.PlaybackPresenter
import com.garlano.ituner.media.service2.RandomStationCoroutine
import com.garlano.ituner.ui.view.listeners.ChannelTextWatcher
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.Station2
import com.garlano.mytunerlib.network.NetworkMonitor
import com.garlano.mytunerlib.network.telephony.CellInfoListener
import com.garlano.mytunerlib.features.events.SettingsListener
import com.garlano.mytunerlib.player.context.events.TelephonyCallbackAdapter
import com.garlano.mytunerlib.location.LocationListenerAdapter
import com.garlano.mytunerlib.location.LocationProvider
import com.garlano.mytunerlib.location.LocationResultHandler
import com.garlano.mytunerlib.data.PlaybackEvent
import com.garlano.mytunerlib.model.scan.ActionReceiver
import com.garlano.mytunerlib.model.scan.BleScanCallback
import com.garlano.mytunerlib.billing.SettingsStore
import com.garlano.player.playlist.parser.ServiceStarter
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.fragments.SearchResultsFullFragment
import com.tordato.countryradios.screens.buypremium.BuyPremiumFragment
import com.tordato.countryradios.screens.datacollection.DataCollectionWarningDialog
import com.tordato.countryradios.screens.favoritesrecents.FavoriteDeleteSnackbarCoroutine
import com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment
import com.tordato.countryradios.screens.favoritesrecents.RecentsDeleteUndoSuspend
import com.tordato.countryradios.screens.favoritesrecents.RecentsFragment
import com.tordato.countryradios.screens.favoritesrecents.RecommendedDeleteUndoSuspend
import com.tordato.countryradios.screens.favoritesrecents.RecommendedFragment
import com.tordato.countryradios.screens.main.FavoritePodcastSaver
import com.tordato.countryradios.screens.main.FavoriteRadioSaver
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.main.PodcastDeeplinkInfo
import com.tordato.countryradios.screens.main.RadioDeeplinkInfo
import com.tordato.countryradios.screens.regions.detail.RegionSessionResolver
import com.tordato.opensignal.OpenSignalConsent
import com.welnevo.sdk.data.telephony.TelephonyPhoneStateListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.g
import kotlin.text.t
import kotlinx.coroutines.E
import kotlinx.coroutines.P
import org.json.JSONObject

/**
 * Runs one of several small callbacks, selected by [switchId], on the two captured values.
 */
class b(
    val switchId: Int,
    val first: Any?,
    val second: Any?
) :
    Function0<Any?> {

    /**
     * Chooses branch 3 and stores the navigator first and the fragment second; entry is not kept.
     */
    constructor(fragment: Fragment, entry: h, navigator: j) : this(3, navigator, fragment)

    /**
     * Chooses branch 2 and stores the navigator and entry; flag is not kept.
     */
    constructor(navigator: j, entry: h, flag: Boolean) : this(2, navigator, entry)

    /**
     * Each branch casts first and second to its own types, so a value of the wrong type throws
     * ClassCastException here. Branches 0 and 10 return a value; every other branch returns Unit.
     */
    override fun invoke(): Any? = when (switchId) {
        0 -> {
            // The file name is built from the ".preferences_pb" suffix and the b property of
            // second, then resolved against the context.
            val fileName = g.f(".preferences_pb", (second as c).b)
            ServiceStarter.dataStoreFile(first as Context, fileName)
        }

        1 -> {
            // The message is logged only when verbose logging is enabled for the "FragmentManager"
            // tag.
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "Animating to start")
            }
            // The effect supplies both the receiver f and the argument q, and is passed with the
            // container to build the l that goes alongside them.
            val effect = first as o
            effect.f.d(effect.q, l(effect, second as ViewGroup))
            Unit
        }

        2 -> {
            (first as j).e(second as h)
            Unit
        }

        3 -> {
            val navigator = first as j
            // Each entry in the navigator's current value list is handed to navigator.b, one at a
            // time; with an empty list nothing happens.
            for (entry in navigator.f.b.value as Iterable<h>) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry " + entry + " due to fragment " +
                            (second as Fragment) + " viewmodel being cleared"
                    )
                }
                navigator.b(entry)
            }
            Unit
        }

        4 -> {
            val tracker = (first as androidx.work.impl.constraints.controllers.d).a
            val listener = second as androidx.work.impl.constraints.controllers.b
            // Removal and the emptiness check share the tracker's lock, so they are decided
            // together.
            synchronized(tracker.c_3) {
                // tracker.d() runs only when this listener was present and was the last one.
                // Removing an absent listener, or one of several, does nothing more.
                if (tracker.d_3.remove(listener) && tracker.d_3.isEmpty()) {
                    tracker.d()
                }
            }
            Unit
        }

        5 -> {
            val activity = first as Activity
            // An activity that is already finishing or destroyed is left alone and the flag stays
            // as it was.
            if (!activity.isFinishing && !activity.isDestroyed) {
                (second as AutoCloseInterstitialMonitor).closeRequested.set(true)
                activity.finish()
            }
            Unit
        }

        6 -> {
            val presenter = first as PlaybackPresenter
            val radio = second as Radio
            // The suggestion is dropped if the presenter has moved on to another playable since
            // this action was created.
            if (presenter.currentPlayable == radio) {
                E.A(presenter, null, 0, RandomStationCoroutine(presenter, radio, null), 3)
            } else {
                timber.log.d.a.k("User already selected another playable, ignoring suggested radio")
            }
            Unit
        }

        7 -> {
            (first as EditText).removeTextChangedListener(second as ChannelTextWatcher)
            Unit
        }

        8 -> {
            first as Ref.IntRef
            // getInt throws JSONException if "schedule_delay" is missing or not a number, leaving
            // the IntRef unchanged.
            first.element = (second as JSONObject).getInt("schedule_delay")
            Unit
        }

        9 -> {
            androidx.localbroadcastmanager.content.c.a((first as Context).getApplicationContext())
                .c(second as Intent)
            Unit
        }

        10 -> {
            // The resolved session wins. If it is null, the event's session is used, and a null
            // event gives null.
            RegionSessionResolver.resolve(first as String) ?: (second as PlaybackEvent?)?.session
        }

        11 -> {
            (first as BluetoothLeScanner?)?.stopScan(second as BleScanCallback)
            Unit
        }

        12 -> {
            // The context comes from the c_3 field of first.
            val context = (first as com.google.firebase.crashlytics.internal.persistence.b).c_3 as Context
            val receiver = second as ActionReceiver
            // The receiver may already have been unregistered
            try {
                context.unregisterReceiver(receiver)
            } catch (e: IllegalStateException) {
            } catch (e: IllegalArgumentException) {
            }
            Unit
        }

        13 -> {
            ((first as LocationProvider).locationServices.locationManager as LocationManager?)
                ?.removeUpdates(second as LocationListenerAdapter)
            Unit
        }

        14 -> {
            (first as LocationProvider).locationClient.removeLocationUpdates(second as LocationResultHandler)
            Unit
        }

        15 -> {
            (first as SettingsStore).listeners.remove(second as SettingsListener)
            Unit
        }

        16 -> {
            (first as NetworkMonitor).connectivity.connectivityManager?.unregisterNetworkCallback(
                (second as androidx.core.provider.d).f as androidx.work.impl.constraints.trackers.g
            )
            Unit
        }

        17 -> {
            val telephonyManager =
                ((first as com.criteo.publisher.csm.w).b_3 as androidx.work.impl.model.c).d_3 as TelephonyManager?
            telephonyManager?.unregisterTelephonyCallback(second as TelephonyCallbackAdapter)
            Unit
        }

        18 -> {
            val telephonyManager =
                ((first as com.criteo.publisher.csm.w).b_3 as androidx.work.impl.model.c).d_3 as TelephonyManager?
            telephonyManager?.listen(second as CellInfoListener, 0)
            Unit
        }

        19 -> {
            val consentManager = (second as CountryRadiosApplication).consentManager
            val consentStatus = consentManager.getConsentInformation().consentStatus
            // The status must be 1, 2 or 3; 0 and any other value skip the whole branch.
            if (consentStatus != 0 && (consentStatus == 1 || consentStatus == 2 || consentStatus == 3)) {
                val tcfConsentEnabled = consentManager.isTcfConsentEnabled()
                val application = first as CountryRadiosApplication
                if (tcfConsentEnabled) {
                    val dataCollectionConsent = OpenSignalConsent.getDataCollectionConsent(application)
                    // The combined test passes only when the stored consent is exactly false. Null
                    // or true leave it untouched.
                    if ((if (dataCollectionConsent == null) false else dataCollectionConsent != true) &&
                        dataCollectionConsent == false
                    ) {
                        val vendorConsents = application.getSharedPreferences(v.b(application), 0)
                            .getString("IABTCF_VendorConsents", null)
                        // A missing or blank IABTCF_VendorConsents string counts as not consented,
                        // with no lookup for vendor 1263.
                        val vendorConsented = if (vendorConsents != null && !t.I(vendorConsents)) {
                            ServiceStarter.hasVendorConsent(1263, vendorConsents)
                        } else {
                            false
                        }
                        // Every required purpose must be in the granted set.
                        val containsAll = ServiceStarter.getGrantedPurposes(application)
                            .containsAll(OpenSignalConsent.requiredPurposes)
                        // Consent becomes true only when the vendor check and the purpose check
                        // both pass. For example, vendor consent with one required purpose missing
                        // writes false again.
                        OpenSignalConsent.setDataCollectionConsent(
                            application,
                            if (!vendorConsented || !containsAll) false else true
                        )
                    }
                } else if (application.getSharedPreferences(v.b(application), 0)
                        .getBoolean("pref_tops_menu_dialog_displayed", false) &&
                    OpenSignalConsent.getDataCollectionConsent(application) != null
                ) {
                    val sharedPreferences = application.getSharedPreferences(v.b(application), 0)
                    // A missing personalized-ads preference counts as true, so consent is then set
                    // to true.
                    if (sharedPreferences?.getBoolean("pref_other_consent_personalized_ads", true) ?: true) {
                        OpenSignalConsent.setDataCollectionConsent(application, true)
                    }
                }
            }
            Unit
        }

        20 -> {
            val savedState = first as Bundle?
            val fragment = second as SearchResultsFullFragment
            // A restored fragment calls p on the object l.f returns. Only a fresh one starts the
            // initial search.
            if (savedState != null) {
                com.facebook.appevents.iap.l.f(fragment).p()
            } else {
                SearchResultsFullFragment.startInitialSearch(fragment)
            }
            Unit
        }

        21 -> {
            // getAndSet(false) lets only the first call that sees true dismiss. Later calls
            // sharing the flag do nothing.
            if ((first as AtomicBoolean).getAndSet(false)) {
                (second as BuyPremiumFragment).dismiss()
            }
            Unit
        }

        22 -> {
            // Same once-only guard as the premium dialog branch.
            if ((first as AtomicBoolean).getAndSet(false)) {
                (second as DataCollectionWarningDialog).dismiss()
            }
            Unit
        }

        23 -> {
            val callback = first as com.android.billingclient.api.c
            // The owner must be a FavoritesFragment, or the cast throws.
            val fragment = callback.c_3 as FavoritesFragment
            E.A(
                X.f(fragment), null, 0,
                FavoriteDeleteSnackbarCoroutine(fragment, second as Station2, callback, null), 3
            )
            Unit
        }

        24 -> {
            val callback = first as FragmentCallback
            // The owner must be a RecentsFragment, or the cast throws.
            val fragment = callback.owner as RecentsFragment
            E.A(
                X.f(fragment), null, 0,
                RecentsDeleteUndoSuspend(fragment, second as Station2, callback, null), 3
            )
            Unit
        }

        25 -> {
            val handler = first as MultiRoleHandler
            // The owner must be a RecommendedFragment, or the cast throws.
            val fragment = handler.owner as RecommendedFragment
            E.A(
                X.f(fragment), null, 0,
                RecommendedDeleteUndoSuspend(fragment, second as Station2, handler, null), 3
            )
            Unit
        }

        26 -> {
            val viewModel = (first as MainActivity).provideViewModel()
            // Unlike the fragment branches, this passes P.b and 2 to E.A, along with the
            // activity's view model.
            E.A(X.h(viewModel), P.b, 0, FavoriteRadioSaver(viewModel, second as RadioDeeplinkInfo, null), 2)
            Unit
        }

        27 -> {
            val viewModel = (first as MainActivity).provideViewModel()
            // Mirrors the radio branch, but with a podcast deeplink.
            E.A(X.h(viewModel), P.b, 0, FavoritePodcastSaver(viewModel, second as PodcastDeeplinkInfo, null), 2)
            Unit
        }

        28 -> {
            (first as TelephonyPhoneStateListener).g(second as List<*>)
            Unit
        }

        else -> {
            (first as TelephonyPhoneStateListener).b(second as CellLocation)
            // Every id not matched above, including negatives and values over 28, lands here and
            // needs second to be a CellLocation.
            Unit
        }
    }
}
