/*
 * Exposes the App as Application and gives the HelpshiftConfig that startup installs with.
 */
package com.norvavex.bronline.launcher.di

import android.app.Application
import com.norvavex.bronline.launcher.App
import dagger.Module
import dagger.Provides

@Module
class AppModule {

    @Provides
    fun provideApplication(app: App): Application = app

    /**
     * Unscoped, so every request builds a fresh HelpshiftConfig.
     */
    @Provides
    fun provideHelpshiftConfig() = HelpshiftConfig(
        enabled = true,
        domain = "launcher.helpshift.com",
        platformId = "launcher_platform",
        enableLogging = false,
    )
}
