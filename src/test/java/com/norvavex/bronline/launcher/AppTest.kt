/*
 * Runs App under Robolectric and checks startup, the shared billing clients and the support
 * manager. Before each test, player data is saved to the game preferences and a JNIActivity is
 * started as the game. Support checks read the last call arguments kept in Helpshift.calls and
 * poll them through awaitShown.
 */
package com.norvavex.bronline.launcher

import android.os.Looper.getMainLooper
import com.google.firebase.installations.FirebaseInstallations
import com.helpshift.Helpshift
import com.norvavex.bronline.game.core.JNIActivity
import com.norvavex.bronline.launcher.di.HelpshiftConfig
import com.norvavex.bronline.launcher.di.HelpshiftManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val manager by lazy { app.component.helpshiftManager() }
    /**
     * Mode 0 is MODE_PRIVATE, the same file that Preferences reads.
     */
    private val preferences = app.getSharedPreferences("game_preferences", 0)
    /**
     * setup() drives the activity through onCreate, so JNIActivity.getContext() returns this
     * instance.
     */
    private val game = Robolectric.buildActivity(JNIActivity::class.java).setup().get()

    /**
     * commit() writes synchronously, so every test body sees this data.
     */
    init {
        preferences.edit().putString("players_nick", "Neo").putInt("USER_ACCOUNT_ID", 42).putInt("server_id", 7)
            .putString("uiLanguage", "de").commit()
    }

    /**
     * server_id 7 is the saved preference; the Firebase id matches because the installations
     * object makes one id per process.
     */
    private fun metadata(entryPoint: String) = mapOf("customMetadata" to mapOf("app_flavor" to "site",
        "player_name" to "Neo", "server_id" to 7, "support_entry_point" to entryPoint,
        "firebase_id" to FirebaseInstallations.getInstance().id))

    /**
     * Waits for [screen] on the game, which opens once the Firebase id is back from the IO dispatcher.
     */
    private fun awaitShown(screen: String): Any {
        // Polls at most 400 rounds of a 5 ms sleep plus a looper idle, roughly two seconds, before
        // failing.
        for (i in 1..400) {
            // remove consumes the entry, so an older screen is not matched again; shown[0] must be
            // the game itself.
            val shown = Helpshift.calls.remove(screen)
            if (shown?.first() === game) return shown[1]
            Thread.sleep(5)
            shadowOf(getMainLooper()).idle()
        }
        throw AssertionError("$screen not shown on the game")
    }

    /** The start: Robolectric makes App from the manifest, then the game's activity starts. */
    @Test
    fun startsAppAndTheGame() {
        assertSame(game, JNIActivity.getContext())
    }

    @Test
    fun componentGivesOneInstanceOfEachBillingClient() {
        assertSame(app.component.billingClientWrapper(), app.component.billingClientWrapper())
        assertSame(app.component.rustoreBillingClientWrapper(), app.component.rustoreBillingClientWrapper())
    }

    @Test
    fun startInstallsHelpshiftWithTheShippedConfig() {
        val shipped = listOf(app, "launcher_platform", "launcher.helpshift.com", mapOf("enableLogging" to false))
        assertEquals(shipped, Helpshift.calls["install"])
        assertTrue(manager.isInitialized)
    }

    @Test
    fun disabledOrBlankHelpshiftConfigInstallsNothing() {
        // A disabled config, or a domain that is only whitespace, leaves the manager
        // uninitialized.
        assertFalse(HelpshiftManager(app, HelpshiftConfig(false, "a.com", "id", false)).isInitialized)
        assertFalse(HelpshiftManager(app, HelpshiftConfig(true, " ", "id", false)).isInitialized)
    }

    @Test
    fun refusedHelpshiftInstallIsRecordedAndTheManagerIsStillBuilt() {
        // A scheme and a slash fail install's host-name check; the exception is recorded once
        // through Crashlytics, yet isInitialized is true.
        assertTrue(HelpshiftManager(app, HelpshiftConfig(true, "https://a.com/", "id", false)).isInitialized)
        val recorded = ShadowLog.getLogsForTag("FirebaseCrashlytics").single().throwable.message!!
        assertTrue(recorded.startsWith("Helpshift.install() java.lang.IllegalArgumentException"))
    }

    /** A login that failed is tried again at the next open. */
    @Test
    fun showSupportLogsInAndOpensTheConversation() {
        // Without an install entry, login returns false, so the first open fails to log in;
        // install is restored before the second open.
        val install = Helpshift.calls.remove("install")!!
        Helpshift.calls.remove("login")
        manager.showSupport(game, "menu")
        Helpshift.calls["install"] = install
        manager.showSupport(game, "menu")
        assertEquals(metadata("menu"), awaitShown("showConversation"))
        // userId is the saved int 42 as text; the language comes from uiLanguage.
        assertEquals(listOf(mapOf("userId" to "42", "userName" to "Neo")), Helpshift.calls["login"])
        assertEquals(listOf("de"), Helpshift.calls["setLanguage"])
    }

    @Test
    fun showFAQsOpensTheFAQs() {
        manager.showFAQs(game, "settings")
        assertEquals(metadata("settings"), awaitShown("showFAQs"))
    }

    @Test
    fun nativeCallsOpenSupportAndFAQsOnTheRunningGame() {
        // No activity is passed; the screens must appear on the game that JNIActivity.getContext()
        // returns.
        manager.showSupport("in_game")
        assertEquals(metadata("in_game"), awaitShown("showConversation"))
        manager.showFAQs("pause")
        assertEquals(metadata("pause"), awaitShown("showFAQs"))
    }

    @Test
    fun defaultPlayerSetsNoLanguageAndAChangedNickLogsInAgain() {
        // With nothing saved, expect userId "-1", "Unknown Player" and no language call; an
        // earlier setLanguage entry is dropped first so it cannot satisfy the null check.
        preferences.edit().clear().commit()
        Helpshift.calls.remove("setLanguage")
        manager.showSupport(game, "menu")
        awaitShown("showConversation")
        assertEquals(listOf(mapOf("userId" to "-1", "userName" to "Unknown Player")), Helpshift.calls["login"])
        assertNull(Helpshift.calls["setLanguage"])

        // Changing only the nick must log in again with the same userId.
        preferences.edit().putString("players_nick", "Neo").commit()
        manager.showSupport(game, "menu")
        awaitShown("showConversation")
        assertEquals(listOf(mapOf("userId" to "-1", "userName" to "Neo")), Helpshift.calls["login"])
    }
}
