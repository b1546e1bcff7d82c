/*
 * Holds update-manager feature flags read from a JSON response; Gson maps each snake_case key onto
 * a property through its SerializedName annotation.
 */
package com.norvavex.bronline.game.model.remote.response.updateManager

import com.norvavex.bronline.game.core.FeatureFlagFlavorValue
import com.norvavex.bronline.game.core.FeatureFlagWithABTest
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call, and
 * keys missing from the JSON keep these defaults; each A/B-test flag is built with the same name
 * as its own JSON key.
 */
data class FeatureFlags(
    @SerializedName("type_download_resources_3")
    val typesDownloadResources: FeatureFlagFlavorValue<String> = FeatureFlagFlavorValue(""),
    @SerializedName("download_size_without_confirm")
    val downloadSizeWithoutConfirm: Int = 102400,
    @SerializedName("is_enabled_recovery")
    val isEnabledRecovery: Boolean = false,
    @SerializedName("is_enabled_check_resources")
    val isEnabledCheckResources: Boolean = false,
    @SerializedName("candidate_versions")
    val candidateVersions: FeatureFlagFlavorValue<Int> = FeatureFlagFlavorValue(0),
    @SerializedName("download_speed_limit")
    val downloadSpeedLimit: Int = 524_288,
    @SerializedName("download_timeout")
    val downloadTimeout: Int = 1_200_000,
    @SerializedName("connection_timeout")
    val connectionTimeout: Int = 15_000,
    @SerializedName("ab_test")
    val abTest: FeatureFlagFlavorValue<Int> = FeatureFlagFlavorValue(0),
    @SerializedName("next_slot_downloading")
    val nextSlotDownloading: FeatureFlagWithABTest = FeatureFlagWithABTest("next_slot_downloading"),
    @SerializedName("sending_of_cdn_metric")
    val sendingOfCDNMetric: FeatureFlagWithABTest = FeatureFlagWithABTest("sending_of_cdn_metric")
)
