/*
 * A lock-screen alarm screen that shows the title, subtitle and artwork of the item tied to
 * `alarmController.d_3`, or a welcome placeholder. `onCreate` looks up every required view by ID,
 * bundles them into `binding` and throws if any is missing. It then sets window flags, wires the
 * three buttons and creates the controller with a weakly held receiver. `onStart` refreshes the
 * content before calling `alarmController.o()`, and `onStop` calls `r()`.
 */
package com.garlano.ituner.application.activities

import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.o
import androidx.work.impl.model.e
import androidx.work.impl.x
import com.android.billingclient.ktx.a_2
import com.garlano.ituner.ui.view.RoundedCornersRelative
import com.tordato.picasso.transformations.BlurTransformation
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.w
import com.facebook.appevents.j
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

class AlarmActivity : o() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Both lateinit fields are assigned only in `onCreate`. Using them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: x
    private lateinit var alarmController: w

    private fun showPlaceholder() {
        (binding.j as TextView).text = getString(R.string.TRANS_WELCOME_COUNTRY_RADIOS, getString(R.string.app_name))
        (binding.i as TextView).text = ""
        (binding.g_3 as ImageView).setImageResource(R.drawable.mytuner_vec_placeholder_stations)
    }

    fun updateContent() {
        // A null value here, or a media item `j.j` cannot resolve, falls back to the placeholder.
        val data = alarmController.d_3 as e?
        if (data == null) {
            showPlaceholder()
        } else {
            val mediaItem = j.j(data.s())
            if (mediaItem == null) {
                showPlaceholder()
            } else {
                val metadata = mediaItem.metadata

                // Prefer the metadata artwork, then the playable's own image
                var imageUrl: String? = metadata?.imageUrl ?: ""
                if (imageUrl.isNullOrEmpty()) {
                    imageUrl = mediaItem.imageUrl
                    if (imageUrl.isNullOrEmpty()) {
                        imageUrl = null
                    }
                }

                // The subtitle falls back the same way but is not normalized; a null shows as ""
                // below.
                var subtitle: String? = metadata?.subtitle() ?: ""
                if (subtitle.isNullOrEmpty()) {
                    subtitle = mediaItem.subtitle
                }

                if (!imageUrl.isNullOrEmpty()) {
                    Picasso.get()
                        .load(imageUrl)
                        .into(binding.g_3 as ImageView)
                    // The same image is loaded a second time with a blur into the background view,
                    // sized from that view's current width and height.
                    Picasso.get()
                        .load(imageUrl)
                        .transform(
                            BlurTransformation(
                                (binding.h as ImageView).width,
                                (binding.h as ImageView).height
                            )
                        )
                        .into(binding.h as ImageView)
                } else {
                    (binding.g_3 as ImageView).setImageResource(R.drawable.mytuner_vec_placeholder_stations)
                }

                (binding.j as TextView).text = mediaItem.title ?: ""
                (binding.i as TextView).text = subtitle ?: ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Makes sure the window's decor view is created
            window.decorView
        } catch (ignored: Throwable) { }
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_alarm, null, false)
        // `missingId` always holds the ID currently being looked up. When a lookup returns null,
        // the exception below names that view.
        var missingId = R.id.btn_dismiss_alarm
        val dismissButton = a_2.o(R.id.btn_dismiss_alarm, view) as Button?
        if (dismissButton != null) {
            missingId = R.id.btn_keep_playing
            val keepPlayingButton = a_2.o(R.id.btn_keep_playing, view) as Button?
            if (keepPlayingButton != null) {
                missingId = R.id.btn_snooze_alarm
                val snoozeButton = a_2.o(R.id.btn_snooze_alarm, view) as Button?
                if (snoozeButton != null) {
                    missingId = R.id.iv_icon
                    val iconView = a_2.o(R.id.iv_icon, view) as ImageView?
                    if (iconView != null) {
                        missingId = R.id.iv_icon_wrapper
                        // The wrapper only has to exist and is not passed into the binding.
                        if ((a_2.o(R.id.iv_icon_wrapper, view) as RoundedCornersRelative?) != null) {
                            missingId = R.id.iv_sp_blurred_bg
                            val blurredBackgroundView = a_2.o(R.id.iv_sp_blurred_bg, view) as ImageView?
                            if (blurredBackgroundView != null) {
                                missingId = R.id.tv_subtitle
                                val subtitleView = a_2.o(R.id.tv_subtitle, view) as TextView?
                                if (subtitleView != null) {
                                    missingId = R.id.tv_title
                                    val titleView = a_2.o(R.id.tv_title, view) as TextView?
                                    if (titleView != null) {
                                        // The layout's root must be a `FrameLayout`, otherwise
                                        // this cast throws `ClassCastException`.
                                        val root = view as FrameLayout
                                        binding = x(
                                            root,
                                            dismissButton,
                                            keepPlayingButton,
                                            snoozeButton,
                                            iconView,
                                            blurredBackgroundView,
                                            subtitleView,
                                            titleView
                                        )
                                        setContentView(root)

                                        // These flags let the window show over the lock screen,
                                        // dismiss the keyguard, turn the screen on and keep it on.
                                        window.addFlags(
                                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                                                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                                                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                        )

                                        (binding.c as Button).setOnClickListener(AlarmButtonListener(this, 0))
                                        (binding.f as Button).setOnClickListener(AlarmButtonListener(this, 1))
                                        (binding.d as Button).setOnClickListener(AlarmButtonListener(this, 2))

                                        alarmController = w(this).apply {
                                            // The activity is held through a `WeakReference`, so
                                            // the receiver does not keep it from being collected.
                                            // The same receiver is stored in `h_3` and passed to
                                            // `i`.
                                            val receiver = AlarmReceiverWeakRef(WeakReference(this@AlarmActivity), 0)
                                            h_3 = receiver
                                            i(receiver)
                                        }
                                        // Success returns here. Any null lookup falls through to
                                        // the throw.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Content is refreshed each time the activity becomes visible, before `o()` runs.
        updateContent()
        alarmController.o()
    }

    override fun onStop() {
        super.onStop()
        // Paired with `o()` in `onStart`, so each start and stop calls the controller once.
        alarmController.r()
    }
}
