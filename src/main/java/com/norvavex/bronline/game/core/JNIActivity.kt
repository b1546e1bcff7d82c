/*
 * Publishes each created JNIActivity through a static field, which getContext returns to code that
 * holds no reference to it.
 */
package com.norvavex.bronline.game.core

import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * The game's activity; the native side reaches the running one through [getContext].
 */
class JNIActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current = this
    }

    companion object {
        /**
         * The newest onCreate wins; before any onCreate, getContext throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var current: JNIActivity

        @JvmStatic
        fun getContext(): JNIActivity = current
    }
}
