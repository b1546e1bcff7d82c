// Stand-in for Firebase Crashlytics, not served here: a recorded exception goes to the Android
// log under the tag FirebaseCrashlytics.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics {

    fun recordException(throwable: Throwable) {
        // Only logs; real Crashlytics queues a non-fatal report.
        Log.e("FirebaseCrashlytics", "recorded", throwable)
    }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseCrashlytics()
    }
}
