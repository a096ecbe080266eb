/*
 * Gson fills AppConfigurationEntity from snake_case JSON keys, and two extension functions turn it
 * into the domain AppConfiguration by giving every absent value a fixed default.
 * toAppConfiguration maps the display flags and the deal and FAQ URLs itself. It delegates the
 * rest to toMigrationConfig, which groups three URLs, the GTC flag and three StepConfig objects
 * into a MigrationConfig. Each StepConfig holds a soft-phase and a hard-phase text for both its
 * title and its description. Nothing here keeps state, so each conversion depends only on the
 * entity passed in.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName
import com.melvania.driver.core.model.AppConfiguration
import com.melvania.driver.core.model.MigrationConfig
import com.melvania.driver.core.model.StepConfig
import okhttp3.HttpUrl

/**
 * Every property is nullable because Gson leaves any absent JSON key as null whatever the Kotlin
 * type says, so both mappers must treat each field as possibly missing. Some property names differ
 * from their keys and from the domain names: show_order_form_menu becomes showPurchaseOrder and
 * then showOrderForm, and display_car_type_at_offer becomes displayProductAtOffer. The stepNN
 * fields carry the three migration steps, numbered 01 to 03.
 */
data class AppConfigurationEntity(
    @SerializedName("show_referral_menu") val showReferral: Boolean?,
    @SerializedName("show_order_form_menu") val showPurchaseOrder: Boolean?,
    @SerializedName("is_ride_refuse_hideable") val isRideRefuseHideable: Boolean?,
    @SerializedName("show_destination_mode_icon") val showDestinationModeIcon: Boolean?,
    @SerializedName("deal_url") val dealUrl: String?,
    @SerializedName("faq_url") val faqUrl: String?,
    @SerializedName("is_canceled_by_rider_button_visible") val isCancelByRiderVisible: Boolean?,
    @SerializedName("is_acceptance_rate_visible") val isAcceptanceRateVisible: Boolean?,
    @SerializedName("display_destination_at_offer") val displayDestinationAtOffer: Boolean?,
    @SerializedName("display_car_type_at_offer") val displayProductAtOffer: Boolean?,
    @SerializedName(value = "freenow_terms_and_conditions_url") val freenowTermsAndConditionsURL: String?,
    @SerializedName(value = "freenow_private_policies_url") val freenowPrivatePoliciesURL: String?,
    @SerializedName(value = "freenow_landing_url") val freenowLandingURL: String?,
    @SerializedName("step_01_soft_phase_title") val step01SoftPhaseTitle: String?,
    @SerializedName("step_01_hard_phase_title") val step01HardPhaseTitle: String?,
    @SerializedName("step_01_soft_phase_description") val step01SoftPhaseDescription: String?,
    @SerializedName("step_01_hard_phase_description") val step01HardPhaseDescription: String?,
    @SerializedName("step_02_soft_phase_title") val step02SoftPhaseTitle: String?,
    @SerializedName("step_02_hard_phase_title") val step02HardPhaseTitle: String?,
    @SerializedName("step_02_soft_phase_description") val step02SoftPhaseDescription: String?,
    @SerializedName("step_02_hard_phase_description") val step02HardPhaseDescription: String?,
    @SerializedName("step_03_soft_phase_title") val step03SoftPhaseTitle: String?,
    @SerializedName("step_03_hard_phase_title") val step03HardPhaseTitle: String?,
    @SerializedName("step_03_soft_phase_description") val step03SoftPhaseDescription: String?,
    @SerializedName("step_03_hard_phase_description") val step03HardPhaseDescription: String?,
    @SerializedName("is_gtc_enabled") val isGtcEnabled: Boolean?,
)

/**
 * A null entity yields AppConfiguration() with its own defaults. Otherwise each missing flag
 * becomes false, except the cancel-by-rider and acceptance-rate flags, which default to true.
 */
fun AppConfigurationEntity?.toAppConfiguration(): AppConfiguration =
    if (this == null) {
        // toMigrationConfig needs a non-null receiver, so it is not called on this branch, and
        // migrationConfig comes from AppConfiguration's own default.
        AppConfiguration()
    } else {
        // The URLs are turned into OkHttp HttpUrl values by HttpUrl.parse, which gives null for an
        // empty string or any text that is not a well-formed http or https URL. For example, an
        // empty dealUrl and a malformed one like "deal page" both end up as
        // DEAL_URL_DEFAULT_VALUE. migrationConfig is filled by calling toMigrationConfig on this
        // same entity, so the migration fields get the empty-string and GTC defaults described at
        // that function.
        AppConfiguration(
            showReferral = showReferral ?: false,
            showOrderForm = showPurchaseOrder ?: false,
            refuseRideHideable = isRideRefuseHideable ?: false,
            showDestinationModeIcon = showDestinationModeIcon ?: false,
            // Unparseable or missing URLs fall back to the defaults
            dealUrl = HttpUrl.parse(dealUrl ?: "") ?: AppConfiguration.DEAL_URL_DEFAULT_VALUE,
            faqUrl = HttpUrl.parse(faqUrl ?: "") ?: AppConfiguration.FAQ_URL_DEFAULT_VALUE,
            isCancelByRiderVisible = isCancelByRiderVisible ?: true,
            isAcceptanceRateVisible = isAcceptanceRateVisible ?: true,
            displayDestinationAtOffer = displayDestinationAtOffer ?: false,
            displayProductAtOffer = displayProductAtOffer ?: false,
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
        title = StepConfig.TitleConfig(step01SoftPhaseTitle ?: "", step01HardPhaseTitle ?: ""),
        description = StepConfig.DescriptionConfig(
            step01SoftPhaseDescription ?: "",
            step01HardPhaseDescription ?: ""
        )
    ),
    StepConfig(
        title = StepConfig.TitleConfig(step02SoftPhaseTitle ?: "", step02HardPhaseTitle ?: ""),
        description = StepConfig.DescriptionConfig(
            step02SoftPhaseDescription ?: "",
            step02HardPhaseDescription
                ?: ""
        )
    ),
    StepConfig(
        title = StepConfig.TitleConfig(step03SoftPhaseTitle ?: "", step03HardPhaseTitle ?: ""),
        description = StepConfig.DescriptionConfig(
            step03SoftPhaseDescription ?: "",
            step03HardPhaseDescription
                ?: ""
        )
    ),
)
