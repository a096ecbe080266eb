/*
 * Surge display states: area-wide or own-position value with a drop-down flag, or Gone to hide.
 */
package com.melvania.driver.service.notification

sealed class SurgeNotification {

    data class Surround(val value: Double, val dropDownStyle: Boolean) : SurgeNotification()
    data class MyPosition(val value: Double, val dropDownStyle: Boolean) : SurgeNotification()
    object Gone : SurgeNotification()
}
