package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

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
