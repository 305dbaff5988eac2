/*
 * Shows a consent screen, records the user's yes or no answer through ConsentManager2, then
 * closes. In onCreate the layout is inflated and the title is set to the lazily built message from
 * notGdprConfig. Every case-insensitive "ExampleApp" in the message texts, the link and both
 * buttons is then replaced by that same message. The yes and no buttons store true or false and
 * finish the activity, and the link hands off to notGdprConfig.openUrl.
 */
package com.garlano.coreprovider.ads.notgdpr

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garlano.coreprovider.consent.ConsentManager2
import com.garlano.coreprovider.ads.databinding.ActivityNotGdprConsentBinding
import java.util.regex.Pattern

class NotGdprConsentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotGdprConsentBinding
    /**
     * Assigned in onCreate; the safe calls in the button listeners skip saving while it is null.
     */
    private var consentManager: ConsentManager2? = null

    /**
     * Computed once, at first use in onCreate after super.onCreate, then reused for the title and
     * every text replacement.
     */
    private val message: String by lazy {
        notGdprConfig.message(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotGdprConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = message

        consentManager = ConsentManager2.getInstance()

        binding.tvMessageLink.setOnClickListener {
            notGdprConfig.openUrl(this)
        }
        // Both buttons close the screen right after storing the answer, so with a null
        // consentManager the screen still closes without saving.
        binding.btnConsentYes.setOnClickListener {
            consentManager?.setConsentValue(true)
            finish()
        }
        binding.btnConsentNo.setOnClickListener {
            consentManager?.setConsentValue(false)
            finish()
        }
        binding.crConsentLayout.visibility = View.INVISIBLE
        binding.pbConsentLoading.visibility = View.VISIBLE

        // Case folding also covers non-ASCII letters, so "exampleapp" or "EXAMPLEAPP" in a label
        // is replaced as well.
        val cleanTextPattern = Pattern.compile("ExampleApp", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        // Each view's text from the inflated layout is the input, so only the layout strings are
        // rewritten, once per creation.
        binding.tvMessageFirst.text = cleanTextPattern.matcher(binding.tvMessageFirst.text).replaceAll(message)
        binding.tvMessageSecond.text = cleanTextPattern.matcher(binding.tvMessageSecond.text).replaceAll(message)
        binding.tvMessageThird.text = cleanTextPattern.matcher(binding.tvMessageThird.text).replaceAll(message)
        binding.tvMessageLink.text = cleanTextPattern.matcher(binding.tvMessageLink.text).replaceAll(message)
        binding.btnConsentNo.text = cleanTextPattern.matcher(binding.btnConsentNo.text).replaceAll(message)
        binding.btnConsentYes.text = cleanTextPattern.matcher(binding.btnConsentYes.text).replaceAll(message)

        binding.pbConsentLoading.visibility = View.INVISIBLE
        binding.crConsentLayout.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
