package com.norvavex.bronline.game.core

import com.google.gson.annotations.SerializedName

/**
 * A flag value set for each app flavor; this build is the "site" flavor.
 */
data class FeatureFlagFlavorValue<T>(
    @SerializedName("site")
    val value: T
)
