/*
 * Checks Gson decoding of FeatureFlags from JSON, once with four keys and once from an empty
 * object.
 */
package com.norvavex.bronline.game.model.remote.response.updateManager

import com.google.gson.Gson
import com.norvavex.bronline.game.core.FeatureFlagFlavorValue
import com.norvavex.bronline.game.core.FeatureFlagWithABTest
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureFlagsTest {

    @Test
    fun presentKeysSetTheirFieldsAndMissingKeysKeepDefaults() {
        // ab_test keeps only the "site" entry; "other" matches no field of FeatureFlagFlavorValue
        // and is ignored.
        val json = """{"download_timeout": 5, "is_enabled_recovery": true, "ab_test": {"site": 2, "other": 3},
            "next_slot_downloading": {"name": "b"}}"""
        val expected = FeatureFlags(downloadTimeout = 5, isEnabledRecovery = true, abTest = FeatureFlagFlavorValue(2),
            nextSlotDownloading = FeatureFlagWithABTest("b"))
        assertEquals(expected, Gson().fromJson(json, FeatureFlags::class.java))
        // An empty object must equal FeatureFlags() built with its defaults.
        assertEquals(FeatureFlags(), Gson().fromJson("{}", FeatureFlags::class.java))
    }
}
