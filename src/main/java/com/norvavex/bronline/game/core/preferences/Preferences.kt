/*
 * Typed reads from the private "game_preferences" file, opened through the given Context on each
 * call.
 */
package com.norvavex.bronline.game.core.preferences

import android.content.Context

object Preferences {

    private fun preferences(context: Context) = context.getSharedPreferences("game_preferences", Context.MODE_PRIVATE)

    /**
     * A missing key gives [default], "" unless one is given.
     */
    fun getString(context: Context, key: String, default: String = ""): String =
        preferences(context).getString(key, default) ?: default

    /**
     * A missing key gives default; a non-int value under the key makes getInt throw
     * ClassCastException.
     */
    fun getInteger(context: Context, key: String, default: Int): Int = preferences(context).getInt(key, default)
}
