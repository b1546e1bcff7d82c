/*
 * Loads the native "game" library when the class is initialized, before any onCreate, then builds
 * the Dagger graph; reading component before onCreate throws UninitializedPropertyAccessException.
 */
package com.norvavex.bronline.launcher

import android.app.Application
import com.norvavex.bronline.launcher.di.AppComponent
import com.norvavex.bronline.launcher.di.DaggerAppComponent

class App : Application() {

    lateinit var component: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.factory().create(this)
        // Support starts with the app.
        component.helpshiftManager()
    }

    private companion object {
        init {
            System.loadLibrary("game")
        }
    }
}
