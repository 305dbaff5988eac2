/*
 * Shows an untitled dialog, sized to 90% of the screen, that loads the URL given under
 * ARG_WEBVIEW_URL in a WebView, with a progress bar and a close button that dismisses it.
 * onCreateView stores the three views in a ComponentHolder held in binding. onViewCreated reads
 * them back by position to start the load, and onDestroy stops the WebView and clears binding.
 */
package com.tordato.countryradios.screens.survey

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.android.billingclient.ktx.a_2
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.garlano.ituner.preference.SwitchingWebViewClient
import com.tordato.radios.ve.R

class SurveyDialogFragment : DialogFragment() {
    /**
     * Null until onCreateView succeeds and again after onDestroy; first is the close button,
     * second the progress bar and third the WebView.
     */
    var binding: ComponentHolder? = null

    /**
     * Copies the window's current attributes so that only width and height change, then sets both
     * to 90% of the display's pixel size; a 1080 x 2340 display gives 972 x 2106, with any
     * fraction cut off by toInt.
     */
    fun resizeDialog(dlg: Dialog) {
        val dm: DisplayMetrics = DisplayMetrics()
        val wm: WindowManager = requireActivity().getWindowManager()
        val win: Window = dlg.getWindow()
        wm.getDefaultDisplay().getMetrics(dm)

        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(win.getAttributes())
        layoutParams.width = (dm.widthPixels * 0.9f).toInt() // Width is 90% of the screen width
        layoutParams.height = (dm.heightPixels * 0.9f).toInt() // Height is 90% of the screen height
        win.setAttributes(layoutParams)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        //disable title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog.getWindow()
        window?.setBackgroundDrawable(ColorDrawable(0))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        resizeDialog(dialog)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_remote_survey, null, false)
        // id of the view checked last, reported if it is missing
        var missingId = R.id.close_button
        val closeButton = a_2.o(R.id.close_button, view) as ImageButton?
        if (closeButton != null) {
            missingId = R.id.progress_bar
            val progressBar = a_2.o(R.id.progress_bar, view) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.webview
                val webView = a_2.o(R.id.webview, view) as WebView?
                if (webView != null) {
                    val layout = view as ConstraintLayout
                    val holder = ComponentHolder()
                    holder.first = closeButton
                    holder.second = progressBar
                    holder.third = webView
                    binding = holder
                    return layout
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the view that was not
        // found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Stops any page load still in progress before the reference to the WebView is dropped.
        binding?.let { binding ->
            (binding.third as WebView?)?.stopLoading()
        }

        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        resizeDialog(requireDialog())

        // Relies on onCreateView having stored the holder; it returns a view only after setting
        // binding, so the !! holds here.
        val binding = this.binding!!
        val webView = binding.third as WebView
        webView.settings.javaScriptEnabled = true
        (binding.second as ProgressBar).visibility = View.VISIBLE

        // requireArguments throws if the fragment was created without arguments.
        webView.loadUrl(requireArguments().getString("ARG_WEBVIEW_URL"))
        webView.webViewClient = SwitchingWebViewClient(binding, 1)

        (binding.first as ImageButton).setOnClickListener { v: View? -> dismiss() }
    }
}
