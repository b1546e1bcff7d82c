/*
 * Supplies the app's two billing client wrappers to Dagger, each built from the same analytics
 * engines and ttclid storage that Dagger resolves from other bindings.
 */
package com.norvavex.bronline.launcher.di

import android.app.Application
import com.norvavex.bronline.analytics.AnalyticEngineAdjust
import com.norvavex.bronline.analytics.AnalyticEngineComposite
import com.norvavex.bronline.analytics.AnalyticEngineYandexAppMetrica
import com.norvavex.bronline.analytics.AnalyticsTtclidStorageProvider
import com.norvavex.bronline.game.core.utils.payment.BillingClientWrapper
import com.norvavex.bronline.game.core.utils.payment.rustore.RustoreBillingClientWrapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BillingModule {

    @Provides
    @Singleton
    fun provideBillingClientWrapper(
        application: Application,
        appMetricaEngine: AnalyticEngineYandexAppMetrica,
        ttclidStorage: AnalyticsTtclidStorageProvider,
        adjustEngine: AnalyticEngineAdjust,
        analyticEngineComposite: AnalyticEngineComposite
    ): BillingClientWrapper {
        return BillingClientWrapper(
            application,
            appMetricaEngine,
            ttclidStorage,
            adjustEngine,
            analyticEngineComposite
        )
    }

    /**
     * Takes the same analytics inputs as the wrapper above but no Application, because this
     * constructor accepts none; it is also shared as a single instance.
     */
    @Provides
    @Singleton
    fun provideRustoreBillingClientWrapper(
        appMetricaEngine: AnalyticEngineYandexAppMetrica,
        ttclidStorage: AnalyticsTtclidStorageProvider,
        adjustEngine: AnalyticEngineAdjust,
        analyticEngineComposite: AnalyticEngineComposite
    ): RustoreBillingClientWrapper {
        return RustoreBillingClientWrapper(
            appMetricaEngine,
            ttclidStorage,
            adjustEngine,
            analyticEngineComposite
        )
    }
}
