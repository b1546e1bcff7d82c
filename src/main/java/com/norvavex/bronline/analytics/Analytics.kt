/*
 * Four empty singletons Dagger builds without arguments; both billing client wrappers hold them as
 * constructor parameters.
 */
package com.norvavex.bronline.analytics

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticEngineAdjust @Inject constructor()

@Singleton
class AnalyticEngineYandexAppMetrica @Inject constructor()

@Singleton
class AnalyticEngineComposite @Inject constructor()

@Singleton
class AnalyticsTtclidStorageProvider @Inject constructor()
