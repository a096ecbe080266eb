/*
 * Failure reasons for acknowledging a notification, with only one catch-all case.
 */
package com.melvania.driver.features.notifications

sealed class AckError {
    object Unknown: AckError()
}
