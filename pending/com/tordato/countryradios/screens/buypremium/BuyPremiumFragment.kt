/*
 * Shows the premium-purchase offer as a dialog with its own theme. onCreateView inflates the
 * layout, checks that each expected child view is present and keeps the ones needed later in a
 * NotGdprConsentBinding. If any child is missing, it throws with the resource name. onViewCreated
 * relies on that binding to wire the close, buy, privacy and terms clicks and to start observing
 * the view model's result. The view model and the billing manager are both created lazily on first
 * use.
 */
package com.tordato.countryradios.screens.buypremium

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.core.s
import androidx.datastore.preferences.b
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.j
import com.android.billingclient.ktx.a_2
import com.garlano.coreprovider.ads.databinding.NotGdprConsentBinding
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.ituner.ad.natives.NativeAdClickListener
import com.garlano.mytunerlib.ui.factory.ViewModelFactoryProducer
import com.tordato.countryradios.base.ui.ActionClickListener
import com.tordato.radios.ve.R
import java.util.concurrent.atomic.AtomicBoolean

class BuyPremiumFragment: DialogFragment() {

    /**
     * Set only by onCreateView; the binding!! reads in onViewCreated depend on it having returned
     * normally.
     */
    var binding: NotGdprConsentBinding? = null

    /**
     * Created on the first access of value through ViewModelFactoryProducer, and scoped to this
     * fragment by viewModels.
     */
    val viewModelLazy: Lazy<BuyPremiumViewModel> = viewModels(factoryProducer = ViewModelFactoryProducer(this, 2))
    /**
     * Kotlin's lazy runs BillingProviderLambda once on first access and caches the result,
     * including a null result.
     */
    val billingProviderLazy: Lazy<BillingManager?> = lazy(BillingProviderLambda)

    /**
     * DialogFragment passes this style to the dialog it creates, so the premium screen gets its
     * own dialog look.
     */
    override fun getTheme(): Int {
        return R.style.BuyPremiumDialogStyle
    }

    /**
     * Returns the root view, or throws NullPointerException if any of the expected children is
     * absent from the inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment attaches the returned view to the container itself.
        val view = inflater.inflate(R.layout.cr_fragment_buy_premium, container, false)
        // missingId is moved to each ID just before its lookup, so when a lookup comes back null
        // the exception at the end names that resource.
        var missingId = R.id.btn_close
        // Each lookup is cast to a nullable view type, and a null result falls through every
        // enclosing if straight to the throw.
        val btnClose = a_2.o(R.id.btn_close, view) as ImageButton?
        if (btnClose != null) {
            missingId = R.id.btn_privacy_policy
            val btnPrivacyPolicy = a_2.o(R.id.btn_privacy_policy, view) as Button?
            if (btnPrivacyPolicy != null) {
                missingId = R.id.btn_terms_conditions
                val btnTermsConditions = a_2.o(R.id.btn_terms_conditions, view) as Button?
                if (btnTermsConditions != null) {
                    missingId = R.id.cv_buy_app
                    val cvBuyApp = a_2.o(R.id.cv_buy_app, view) as RelativeLayout?
                    if (cvBuyApp != null) {
                        missingId = R.id.fl_buy_app_background
                        val flBuyAppBackground = a_2.o(R.id.fl_buy_app_background, view) as ImageView?
                        if (flBuyAppBackground != null) {
                            missingId = R.id.fl_privacy_background
                            if ((a_2.o(R.id.fl_privacy_background, view) as LinearLayout?) != null) {
                                missingId = R.id.iv_app_icon
                                if ((a_2.o(R.id.iv_app_icon, view) as ImageView?) != null) {
                                    missingId = R.id.iv_price_background
                                    if ((a_2.o(R.id.iv_price_background, view) as ImageView?) != null) {
                                        missingId = R.id.iv_subtitle_background
                                        if ((a_2.o(R.id.iv_subtitle_background, view) as ImageView?) != null) {
                                            missingId = R.id.pb_loading
                                            val pbLoading = a_2.o(R.id.pb_loading, view) as ProgressBar?
                                            if (pbLoading != null) {
                                                missingId = R.id.price_strikethrough_effect
                                                val priceStrikethroughEffect = a_2.o(R.id.price_strikethrough_effect, view) as FrameLayout?
                                                if (priceStrikethroughEffect != null) {
                                                    missingId = R.id.tv_badge_limited_background
                                                    if ((a_2.o(R.id.tv_badge_limited_background, view) as TextView?) != null) {
                                                        missingId = R.id.tv_error_message
                                                        val tvErrorMessage = a_2.o(R.id.tv_error_message, view) as TextView?
                                                        if (tvErrorMessage != null) {
                                                            missingId = R.id.tv_formatted_price
                                                            val tvFormattedPrice = a_2.o(R.id.tv_formatted_price, view) as TextView?
                                                            if (tvFormattedPrice != null) {
                                                                missingId = R.id.tv_formatted_price_without_discount
                                                                val tvFormattedPriceWithoutDiscount = a_2.o(R.id.tv_formatted_price_without_discount, view) as TextView?
                                                                if (tvFormattedPriceWithoutDiscount != null) {
                                                                    missingId = R.id.tv_lorem_ipsum
                                                                    if ((a_2.o(R.id.tv_lorem_ipsum, view) as TextView?) != null) {
                                                                        missingId = R.id.tv_subtitle_premium
                                                                        if ((a_2.o(R.id.tv_subtitle_premium, view) as TextView?) != null) {
                                                                            missingId = R.id.tv_title_premium
                                                                            if ((a_2.o(R.id.tv_title_premium, view) as TextView?) != null) {
                                                                                missingId = R.id.tv_win_sound_equalizer
                                                                                if ((a_2.o(R.id.tv_win_sound_equalizer, view) as TextView?) != null) {
                                                                                    missingId = R.id.tv_win_without_visual_ads
                                                                                    if ((a_2.o(R.id.tv_win_without_visual_ads, view) as TextView?) != null) {
                                                                                        // Reached only when all twenty lookups succeed; the
                                                                                        // root itself must be a ConstraintLayout or this
                                                                                        // cast throws.
                                                                                        val root = view as ConstraintLayout
                                                                                        // Ten of the twenty views found are stored; the rest
                                                                                        // serve only as presence checks.
                                                                                        val newBinding = NotGdprConsentBinding()
                                                                                        newBinding.btnClose = btnClose
                                                                                        newBinding.btnPrivacyPolicy = btnPrivacyPolicy
                                                                                        newBinding.btnTermsConditions = btnTermsConditions
                                                                                        newBinding.cvBuyApp = cvBuyApp
                                                                                        newBinding.flBuyAppBackground = flBuyAppBackground
                                                                                        newBinding.pbLoading = pbLoading
                                                                                        newBinding.priceStrikethroughEffect = priceStrikethroughEffect
                                                                                        newBinding.tvErrorMessage = tvErrorMessage
                                                                                        newBinding.tvFormattedPrice = tvFormattedPrice
                                                                                        newBinding.tvFormattedPriceWithoutDiscount = tvFormattedPriceWithoutDiscount
                                                                                        // The field is assigned only after every view has
                                                                                        // been found, so a failed lookup leaves binding as
                                                                                        // it was.
                                                                                        binding = newBinding
                                                                                        return root
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Runs after onCreateView has returned, so binding is set by the time it is read here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // AtomicBoolean gives one mutable flag object, starting true, that can be shared by
        // everything holding it.
        val autoFinishSwitch = AtomicBoolean(true)

        // This one dispatcher instance, built from the shared flag and this fragment, is given to
        // both the close button's ActionClickListener and the buy card's NativeAdClickListener.
        val eventDispatcher = b(21, autoFinishSwitch, this)

        (binding!!.btnClose as ImageButton).setOnClickListener(ActionClickListener(eventDispatcher, 3))
        (binding!!.cvBuyApp as RelativeLayout).setOnClickListener(NativeAdClickListener(3, eventDispatcher, this))
        val privacyPolicyButton = binding!!.btnPrivacyPolicy as Button
        // Adding UNDERLINE_TEXT_FLAG with or keeps whatever paint flags the button already had.
        privacyPolicyButton.paintFlags = privacyPolicyButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The index passed with the fragment differs per button: 0 for privacy policy, 1 for terms
        // and conditions.
        privacyPolicyButton.setOnClickListener(BuyPremiumClickListener(this, 0))
        val termsConditionsButton = binding!!.btnTermsConditions as Button
        termsConditionsButton.paintFlags = termsConditionsButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        termsConditionsButton.setOnClickListener(BuyPremiumClickListener(this, 1))

        // Reading value here creates the view model if needed. Observing with viewLifecycleOwner
        // ties delivery to the view's lifecycle rather than the fragment's, so results stop
        // arriving once the view is destroyed.
        viewModelLazy.value.result.observe(viewLifecycleOwner, j(4, s(this, 20)))
    }
}
