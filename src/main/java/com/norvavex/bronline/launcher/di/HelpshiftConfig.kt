/*
 * HelpshiftManager settings; per AppTest, a disabled config or a blank domain means no install.
 */
package com.norvavex.bronline.launcher.di

data class HelpshiftConfig(
    val enabled: Boolean,
    val domain: String,
    val platformId: String,
    val enableLogging: Boolean,
)
