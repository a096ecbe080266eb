/*
 * Fixed singleton event; its target string is "menu_referral_tap", no properties initially.
 */
package com.melvania.driver.utility.tracking

object MenuReferralEvent : TrackingEvent("menu_referral_tap")
