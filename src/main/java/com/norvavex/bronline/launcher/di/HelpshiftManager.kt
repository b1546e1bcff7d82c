package com.norvavex.bronline.launcher.di

import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.norvavex.bronline.analytics.AnalyticsFirebaseInstallationIdProvider
import com.norvavex.bronline.game.core.JNIActivity
import com.norvavex.bronline.game.core.preferences.Preferences
import com.norvavex.bronline.game.core.utils.crashlyticsRecordNewException
import com.norvavex.bronline.game.core.utils.getServerId
import com.norvavex.bronline.launcher.App
import com.helpshift.Helpshift
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class HelpshiftManager @Inject constructor(
    private val app: App,
    private val config: HelpshiftConfig,
) {
    @Inject
    lateinit var fbInstallationIdProvider: AnalyticsFirebaseInstallationIdProvider

    /**
     * Install is skipped unless Helpshift is enabled and both domain and platformId are non-blank.
     */
    private val canInstall: Boolean =
        config.enabled && config.domain.isNotBlank() && config.platformId.isNotBlank()

    var isInitialized: Boolean = false
        private set

    /**
     * Runs once when the singleton is built; without canInstall, isInitialized stays false and
     * nativeInit is not called.
     */
    init {
        if (canInstall) {
            install()
            nativeInit()
        }
    }

    private fun install() {
        val installConfig: MutableMap<String, Any> = mutableMapOf(
            "enableLogging" to config.enableLogging,
        )
        try {
            Helpshift.install(
                app,
                config.platformId,
                config.domain,
                installConfig,
            )
        } catch (e: Exception) {
            // An install failure goes to Crashlytics instead of being thrown, so building the
            // singleton still succeeds.
            crashlyticsRecordNewException("Helpshift.install() $e")
        }

        isInitialized = true
    }

    // ======================================================
    // Публичные методы для запуска саппорта/FAQ из Kotlin
    // ======================================================

    fun showSupport(activity: ComponentActivity, entryPoint: String) {
        // The coroutine is bound to the activity lifecycle, so login and the conversation screen
        // are cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch {
            if (!login()) return@launch // если ошибка авторизации в сапорт, не показываем сапорт

            // The language is read again before every open, so a changed uiLanguage shows up on
            // the next visit.
            applyLanguage()
            val metadata = getMetadata(entryPoint)
            Helpshift.showConversation(activity, mapOf("customMetadata" to metadata))
        }
    }

    fun showFAQs(activity: ComponentActivity, entryPoint: String) {
        activity.lifecycleScope.launch {
            if (!login()) return@launch

            applyLanguage()
            val metadata = getMetadata(entryPoint)
            Helpshift.showFAQs(activity, mapOf("customMetadata" to metadata))
        }
    }

    // ======================================================
    // Публичные методы для запуска саппорта/FAQ из C++/JNI
    // (Activity контекст берется через JNIActivity.getContext())
    // ======================================================

    @Keep
    fun showSupport(entryPoint: String) {
        showSupport(activity = JNIActivity.getContext(), entryPoint = entryPoint)
    }

    @Keep
    fun showFAQs(entryPoint: String) {
        showFAQs(activity = JNIActivity.getContext(), entryPoint = entryPoint)
    }

    // ======================================================
    // Внутренние методы менеджера
    // ======================================================

    /**
     * Метаданные обращения, передаваемые в Helpshift
     */
    private suspend fun getMetadata(entryPoint: String): Map<String, Any> {
        return buildMap<String, Any> {
            put("app_flavor", "site")
            put("player_name", getPlayerNick())
            put("server_id", app.getServerId()) // Чтобы понимать на каком сервере играет игрок
            put("support_entry_point", entryPoint)
            // идентификатор может отсутствовать, тогда не передаем его
            withContext(Dispatchers.IO) {
                fbInstallationIdProvider.fetchIdWithRetry()
            }?.let { put("firebase_id", it) }
        }
    }

    /**
     * Берем данные о игроке из настроек.
     * Для обовления данных, нужно обновлять их и в префах :) и при следующем входе в сапорт, данные обновятся
     */
    private fun getPlayerNick(): String = Preferences.getString(app, "players_nick", "Unknown Player")

    /**
     * With no stored account id, userId is sent as "-1".
     */
    private fun getPlayerId(): String = Preferences.getInteger(app, "USER_ACCOUNT_ID", -1).toString()

    /**
     * Берем язык из настроек, он проставится и в сапорте
     */
    private fun applyLanguage() {
        val language: String = Preferences.getString(app, "uiLanguage")
        if (language.isNotEmpty()) {
            Helpshift.setLanguage(language)
        }
    }

    private var lastUsedId: String? = null
    private var lastUsedNick: String? = null

    private fun login(): Boolean {
        val playerId = getPlayerId()
        val playerNick = getPlayerNick()
        // Helpshift.login runs only when the id or nick changed since the last successful call;
        // unchanged values skip it and count as a successful login.
        if (playerId == lastUsedId && playerNick == lastUsedNick) return true

        lastUsedId = playerId
        lastUsedNick = playerNick

        return Helpshift.login(
            mapOf(
                "userId" to playerId,
                "userName" to playerNick,
            )
        ).also { if (!it) lastUsedId = null }
    }

    private external fun nativeInit()
}
