/*
 * Injectable singleton that reads the Firebase installation id and retries a bounded number of
 * times.
 */
package com.norvavex.bronline.analytics

import com.google.firebase.installations.FirebaseInstallations
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsFirebaseInstallationIdProvider @Inject constructor() {

    /**
     * Asks Firebase Installations for this install's id up to three times; null when every try fails.
     */
    fun fetchIdWithRetry(): String? {
        repeat(3) {
            // The return exits fetchIdWithRetry on the first success; a thrown exception is caught
            // and the next try runs.
            runCatching { FirebaseInstallations.getInstance().id }.onSuccess { return it }
        }
        return null
    }
}
