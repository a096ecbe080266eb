/*
 * Sealed error type for loading earnings; Unknown wraps the throwable that caused the failure.
 */
package com.melvania.driver.features.earning.data

sealed class EarningError {
    data class Unknown(val err: Throwable): EarningError()
}
