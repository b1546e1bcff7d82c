// Stand-in for Firebase Installations, not served here: the id is a random UUID made once per
// process.
package com.google.firebase.installations

import java.util.UUID

object FirebaseInstallations {

    /**
     * Real getId() returns a Task.
     */
    val id: String = UUID.randomUUID().toString()

    @JvmStatic
    fun getInstance() = this
}
