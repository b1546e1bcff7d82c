/*
 * Holds the same analytics singletons as BillingClientWrapper, but no Application. It also lacks
 * an @Inject constructor, so rustoreBillingClientWrapper gets it from BillingModule, and AppTest
 * expects one shared instance.
 */
package com.norvavex.bronline.game.core.utils.payment.rustore

import com.norvavex.bronline.analytics.AnalyticEngineAdjust
import com.norvavex.bronline.analytics.AnalyticEngineComposite
import com.norvavex.bronline.analytics.AnalyticEngineYandexAppMetrica
import com.norvavex.bronline.analytics.AnalyticsTtclidStorageProvider

class RustoreBillingClientWrapper(
    private val appMetricaEngine: AnalyticEngineYandexAppMetrica,
    private val ttclidStorage: AnalyticsTtclidStorageProvider,
    private val adjustEngine: AnalyticEngineAdjust,
    private val analyticEngineComposite: AnalyticEngineComposite
)
