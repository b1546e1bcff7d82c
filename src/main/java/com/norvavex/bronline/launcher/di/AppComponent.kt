/*
 * Singleton Dagger graph built from the App given to Factory.create. AppModule adds Application
 * and HelpshiftConfig, and BillingModule adds the billing wrappers. App.onCreate creates the graph
 * and requests helpshiftManager at once.
 */
package com.norvavex.bronline.launcher.di

import com.norvavex.bronline.game.core.utils.payment.BillingClientWrapper
import com.norvavex.bronline.game.core.utils.payment.rustore.RustoreBillingClientWrapper
import com.norvavex.bronline.launcher.App
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, BillingModule::class])
interface AppComponent {

    fun helpshiftManager(): HelpshiftManager

    fun billingClientWrapper(): BillingClientWrapper

    fun rustoreBillingClientWrapper(): RustoreBillingClientWrapper

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance app: App): AppComponent
    }
}
