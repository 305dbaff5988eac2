/*
 * Shows a privacy and data-collection notice as a cancelable dialog. onCreateView inflates the
 * layout, checks each required view and keeps them in viewHolder. onViewCreated then fills the
 * subtitle and the HTML body, turns the body's links into spans that open in-app deep links
 * through MainActivity, and wires the close and continue buttons. However the dialog closes,
 * onDismiss starts the host's main task and its consent ads task. The host must implement
 * DataCollectionCallback to attach, and must be a MainActivity for dismissal and link clicks.
 */
package com.tordato.countryradios.screens.datacollection

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.t
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class DataCollectionWarningDialog : DialogFragment() {
    var hostListener: DataCollectionCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement
        // DataCollectionCallback.
        hostListener = context as DataCollectionCallback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar).apply {
            // Back presses and outside touches also dismiss the dialog, and that still runs
            // onDismiss.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_background)
        }
    }

    /**
     * Set only when onCreateView finds every required view. onViewCreated reads it, so it is not
     * touched unless the layout check has passed.
     */
    lateinit var viewHolder : t

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_data_collection_warning, container, false)
        // missingId always holds the ID being checked, so the exception names the first absent
        // view: with btn_continue missing, it reports btn_continue. The title is checked but not
        // stored.
        var missingId = R.id.app_icon
        if (com.android.billingclient.ktx.a_2.o(R.id.app_icon, view) as ImageView? != null) {
            missingId = R.id.btn_close
            val btnClose = com.android.billingclient.ktx.a_2.o(R.id.btn_close, view) as ImageButton?
            if (btnClose != null) {
                missingId = R.id.btn_continue
                val btnContinue = com.android.billingclient.ktx.a_2.o(R.id.btn_continue, view) as Button?
                if (btnContinue != null) {
                    missingId = R.id.message
                    val message = com.android.billingclient.ktx.a_2.o(R.id.message, view) as TextView?
                    if (message != null) {
                        missingId = R.id.subtitle
                        val subtitle = com.android.billingclient.ktx.a_2.o(R.id.subtitle, view) as TextView?
                        if (subtitle != null) {
                            missingId = R.id.title
                            if (com.android.billingclient.ktx.a_2.o(R.id.title, view) as TextView? != null) {
                                val root = view as RelativeLayout
                                viewHolder = t().apply {
                                    c_3 = btnClose
                                    b = btnContinue
                                    d_3 = message
                                    f = subtitle
                                }
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared so the fragment holds no reference to the host after detaching.
        hostListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val mainActivity = hostListener as MainActivity
        // Both coroutines run on GlobalScope, outside the fragment's lifecycle. The main task runs
        // on the default dispatcher and the consent ads task on IO, with no order between them.
        GlobalScope.launch { mainActivity.runMainTask(false) }
        GlobalScope.launch(Dispatchers.IO) { mainActivity.runConsentAdsTask() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewHolder) {
            val (protectCollectionLink, subtitle) =
                getString(R.string.TRANS_POPUP_PRIVACY_BODY, "app://PRIVACY_POLICY") to getString(R.string.TRANS_POPUP_PRIVACY_SUBTITLE)

            (f as TextView).text = subtitle
            (d_3 as TextView).run {
                text = HtmlCompat.fromHtml(protectCollectionLink, HtmlCompat.FROM_HTML_MODE_LEGACY)
                val deepLinkCallback: (String) -> Unit = { url ->
                    (requireActivity() as MainActivity).openDeepLink(url)
                }
                // Replace the plain URL spans so that link clicks are handled by the app.
                text = SpannableStringBuilder.valueOf(text).let { builder ->
                    builder.getSpans(0, builder.length, URLSpan::class.java).forEach {
                        // Each URLSpan gets a UrlClickSpan over the same start and end before
                        // being removed. getSpans returns an array, so the removals do not disturb
                        // this loop.
                        builder.setSpan(
                            UrlClickSpan(deepLinkCallback, it),
                            builder.getSpanStart(it),
                            builder.getSpanEnd(it),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,)
                        builder.removeSpan(it)
                    }; builder
                }
                // Without LinkMovementMethod the TextView would not dispatch taps to the click
                // spans.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }


            val showCloseButton = AtomicBoolean(true)
            fun accept(confirmed: Boolean) {
               

            dismiss()
        }

        // Close passes false and continue passes true to accept.
        with(viewHolder) {
                (c_3 as ImageButton).setOnClickListener { accept(false) }
                (b as Button).setOnClickListener { accept(true) }
        }
    }
}
