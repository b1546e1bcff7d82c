/*
 * Gson model holding one flag's "name" field from JSON.
 */
package com.norvavex.bronline.game.core

import com.google.gson.annotations.SerializedName

data class FeatureFlagWithABTest(
    @SerializedName("name")
    val name: String
)
