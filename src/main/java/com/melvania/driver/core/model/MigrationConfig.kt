/*
 * Holds URLs, an auto-accept flag and settings for three steps.
 */
package com.melvania.driver.core.model

data class MigrationConfig(
    val freenowTermsAndConditionsURL: String = "",
    val freenowPrivatePoliciesURL: String = "",
    val freenowLandingURL: String = "https://www.rides.example/uk/drivers/partner-migration",
    val tacAutoAccept: Boolean = false,
    val firstStepConfig: StepConfig = StepConfig(),
    val secondStepConfig: StepConfig = StepConfig(),
    val thirdStepConfig: StepConfig = StepConfig(),
)
