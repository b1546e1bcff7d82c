// Stand-in for the Helpshift support SDK, not served here: it keeps the last arguments of each
// call and draws nothing.
package com.helpshift

import android.app.Activity
import android.app.Application

object Helpshift {

    /** The last arguments of each call, by the call's name. */
    val calls = mutableMapOf<String, List<Any>>()

    private fun keep(call: String, vararg arguments: Any) {
        calls[call] = arguments.toList()
    }

    /** Refuses, with IllegalArgumentException, a domain that is not a bare host name. */
    fun install(application: Application, platformId: String, domain: String, config: Map<String, Any>) {
        require(Regex("[\\w-]+(\\.[\\w-]+)*").matches(domain)) { "not a bare host name: $domain" }
        keep("install", application, platformId, domain, config)
    }

    /** False unless installed and the user id is non-blank. */
    fun login(userData: Map<String, String>): Boolean {
        if ("install" !in calls || userData["userId"].isNullOrBlank()) return false
        keep("login", userData)
        return true
    }

    fun setLanguage(language: String) = keep("setLanguage", language)

    fun showConversation(activity: Activity, config: Map<String, Any>) = keep("showConversation", activity, config)

    fun showFAQs(activity: Activity, config: Map<String, Any>) = keep("showFAQs", activity, config)
}
