// Stand-in for androidx.activity's ComponentActivity (served only as an AAR): an Activity whose
// lifecycle ends the real lifecycleScope.
package androidx.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class ComponentActivity : Activity(), LifecycleOwner {

    override val lifecycle = LifecycleRegistry(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Never reaches STARTED or RESUMED, unlike androidx's ComponentActivity.
        lifecycle.currentState = Lifecycle.State.CREATED
    }

    override fun onDestroy() {
        lifecycle.currentState = Lifecycle.State.DESTROYED
        super.onDestroy()
    }
}
