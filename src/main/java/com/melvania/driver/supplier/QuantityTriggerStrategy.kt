/*
 * Fires the trigger after a set number of log records and restarts the count after each trigger or
 * reset. Example: with quantity 20, the 20th record calls trigger and the counter returns to 0. A
 * quantity of 0 or less fires on every record.
 */
package com.melvania.driver.supplier

import com.torvelix.logging.LogRecord
import app.log.trigger.TriggerStrategy

class QuantityTriggerStrategy(
    private val quantity: Long = 20
) : TriggerStrategy() {
    private var counter = 0

    override fun processLog(log: LogRecord) {
        counter++
        if (counter >= quantity) {
            trigger?.invoke()
            counter = 0
        }
    }

    override fun reset() {
        counter = 0
    }
}
