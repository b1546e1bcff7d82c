/*
 * Crashlytics error reporting and a Context extension for the saved server id.
 */
package com.norvavex.bronline.game.core.utils

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvavex.bronline.game.core.preferences.Preferences

fun crashlyticsRecordNewException(message: String) {
    FirebaseCrashlytics.getInstance().recordException(Exception(message))
}

/**
 * Gives -1 when "server_id" was never saved.
 */
fun Context.getServerId(): Int = Preferences.getInteger(this, "server_id", -1)
