package com.melvania.driver.core.dto.api

import com.melvania.driver.core.model.AppConfiguration
import com.melvania.driver.core.model.MigrationConfig
import com.melvania.driver.core.model.StepConfig

import i.t

/**
 * A null entity yields AppConfiguration() with its own defaults. Otherwise each missing flag
 * becomes false, except the cancel-by-rider and acceptance-rate flags, which default to true.
 */
fun AppConfigurationEntity?.toAppConfiguration(): AppConfiguration =
    if (this == null) {
        AppConfiguration()
    } else {
        AppConfiguration(
            showReferral = showReferral ?: false,
            showPurchaseOrder = showPurchaseOrder ?: false,
            isRideRefuseHideable = isRideRefuseHideable ?: false,
            showDestinationModeIcon = showDestinationModeIcon ?: false,
            // Unparseable or missing URLs fall back to the defaults
            mDealUrl = t.e(dealUrl ?: "") ?: AppConfiguration.DEAL_URL_DEFAULT_VALUE,
            mFaqUrl = t.e(faqUrl ?: "") ?: AppConfiguration.FAQ_URL_DEFAULT_VALUE,
            isCancelByRiderVisible = isCancelByRiderVisible ?: true,
            isAcceptanceRateVisible = isAcceptanceRateVisible ?: true,
            isDestinationDisplayed = displayDestinationAtOffer ?: false,
            isProductDisplayed = displayProductAtOffer ?: false,
            migrationConfig = toMigrationConfig()
        )
    }

/**
 * Missing URLs and step titles or descriptions become empty strings. The fourth argument is true
 * only when isGtcEnabled is explicitly false; a missing value gives false. Each of the three steps
 * carries a soft-phase and a hard-phase text.
 */
fun AppConfigurationEntity.toMigrationConfig(): MigrationConfig = MigrationConfig(
    freenowTermsAndConditionsURL ?: "",
    freenowPrivatePoliciesURL ?: "",
    freenowLandingURL ?: "",
    (isGtcEnabled != null && !isGtcEnabled),
    StepConfig(
        titleConfig = StepConfig.TitleConfig(step01SoftPhaseTitle ?: "", step01HardPhaseTitle ?: ""),
        descriptionConfig = StepConfig.DescriptionConfig(
            step01SoftPhaseDescription ?: "",
            step01HardPhaseDescription ?: ""
        )
    ),
    StepConfig(
        titleConfig = StepConfig.TitleConfig(step02SoftPhaseTitle ?: "", step02HardPhaseTitle ?: ""),
        descriptionConfig = StepConfig.DescriptionConfig(
            step02SoftPhaseDescription ?: "",
            step02HardPhaseDescription
                ?: ""
        )
    ),
    StepConfig(
        titleConfig = StepConfig.TitleConfig(step03SoftPhaseTitle ?: "", step03HardPhaseTitle ?: ""),
        descriptionConfig = StepConfig.DescriptionConfig(
            step03SoftPhaseDescription ?: "",
            step03HardPhaseDescription
                ?: ""
        )
    ),
)
