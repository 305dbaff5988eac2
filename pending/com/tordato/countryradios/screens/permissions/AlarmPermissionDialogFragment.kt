/*
 * Shows a frameless dialog that walks the user through granting notification and exact-alarm
 * permissions, then broadcasts success and closes itself. The button calls
 * checkAndRequestPermissions, which stops at the first missing grant and either requests
 * POST_NOTIFICATIONS or opens the exact-alarm settings screen. Because settings screens hand
 * control back to the app, onResume rechecks both grants and ends the flow once they hold.
 */
package com.tordato.countryradios.screens.permissions

import android.Manifest
import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.network.c
import com.android.billingclient.ktx.a_2
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.tordato.radios.ve.R

class AlarmPermissionDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertion in onViewCreated
     * relies on onCreateView having run first.
     */
    var binding: c? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SettingsDayNightDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestWindowFeature must be called before content is set, so the title bar is removed
        // here, ahead of onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(
            R.layout.dialog_request_alarm_permissions,
            container,
            false
        )
        // Binds the inflated layout, failing on the first missing child view
        var missingId = R.id.alarm_cta
        // missingId is advanced just before each check, so the exception names the first absent
        // view; a layout without description reports that ID's resource name.
        val alarmCta: Button? = a_2.o(R.id.alarm_cta, rootView)
        if (alarmCta != null) {
            missingId = R.id.description
            if (a_2.o<TextView>(R.id.description, rootView) != null) {
                missingId = R.id.screen_title
                if (a_2.o<TextView>(R.id.screen_title, rootView) != null) {
                    val layout = rootView as ConstraintLayout
                    binding = c(layout, alarmCta)
                    return layout
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Clears the binding so it cannot be reached after the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The request code is not compared; on Android 13+, any result that contains
        // POST_NOTIFICATIONS is handled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val index = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
            if (index != -1) {
                // A grant re-runs the check so the exact-alarm step can follow; a denial opens the
                // app details settings page so notifications can be enabled by hand.
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    checkAndRequestPermissions()
                } else {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // Both grants must hold: notifications must be enabled and, on Android 12+, exact alarms
        // allowed. Below 12, exact alarms count as granted.
        val arePermissionsGranted = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) alarmManager.canScheduleExactAlarms() else true
        } else {
            false
        }

        if (arePermissionsGranted) {
            BroadcastHelper.sendEvent(requireContext(), "com.garlano.ui.events.ALARM_PERMISSIONS_SUCCESS")
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.c_3 as Button).setOnClickListener { checkAndRequestPermissions() }
    }

    /**
     * Each call advances at most one step. Notifications are checked first (Android 13+ only),
     * then exact alarms (Android 12+), and the next step arrives through
     * onRequestPermissionsResult or onResume.
     */
    fun checkAndRequestPermissions() {
        val context = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val arePermissionsGranted = NotificationManagerCompat.from(context).areNotificationsEnabled()
            if (!arePermissionsGranted) {
                // The fragment's own requestPermissions routes the result back to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 291)
                return
            }
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                requireActivity().startActivity(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:com.tordato.radios.ve"))
                )
                return
            }
        }

        // Reached only when every required grant already holds, matching the success path in
        // onResume.
        BroadcastHelper.sendEvent(requireContext(), "com.garlano.ui.events.ALARM_PERMISSIONS_SUCCESS")
        dismiss()
    }
}
