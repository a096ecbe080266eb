/*
 * Adds the idp_id (or the text "null" while unset) and an android platform tag to each log
 * record's extra map.
 */
package com.melvania.driver.supplier

import com.torvelix.logging.LogRecord
import logging.processor.LogProcessor

class UserInfoProcessor : LogProcessor {

    var idpId : String? = null

    override fun process(log: LogRecord): LogRecord {
        val userData = mapOf("idp_id" to (idpId ?: "null"), "platform" to "android")
        return log.copy(extra = log.extra?.plus(userData) ?: userData)
    }

    companion object Key

}
