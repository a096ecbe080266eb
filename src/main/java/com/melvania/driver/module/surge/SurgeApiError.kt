package com.melvania.driver.module.surge

/**
 * All possible errors linked to the surge API
 */
sealed class SurgeApiError {
    // only unknown errors are handled
    object Unknown : SurgeApiError()
}
