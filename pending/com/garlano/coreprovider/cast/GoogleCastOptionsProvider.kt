/*
 * Supplies Cast framework options using a receiver application ID from a string resource. A blank
 * ID only logs a warning, and options are still built with it. No extra session providers are
 * offered.
 */
package com.garlano.coreprovider.cast

import android.content.Context
import com.tordato.radios.ve.R
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class GoogleCastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val receiverApplicationId = context.getString(R.string.chromecast_app_id)
        if (receiverApplicationId.isBlank()) {
            timber.log.d.a.k("Receiver application ID is not defined - casting will not work")
        }
        return CastOptions.Builder()
            .setReceiverApplicationId(receiverApplicationId)
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
