/*
 * Registers a ConsentChangeListener, built from the app and 2, on the app's consent manager.
 */
package com.garlano.ituner

suspend fun consentInitCoroutine(app : MyApplication) {
    app.consentManager.addListener(ConsentChangeListener(app, 2))
}
