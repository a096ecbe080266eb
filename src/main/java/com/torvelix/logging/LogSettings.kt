/*
 * Holds the configuration that Logger.configure fills through a receiver lambda; Logger folds each
 * record through processors in insertion order, then hands the result to each destination
 * accepting its level.
 */
package com.torvelix.logging

import logging.filter.LogFilter
import logging.processor.LogProcessor

class LogSettings {

    val enabled = false
    val tag = "FluxDelux"

    val processors = arrayListOf<LogProcessor>()
    val destinations = arrayListOf<LogFilter>()

    fun addDestination(destinationSupplier: () -> LogFilter) {
        destinationSupplier().apply {
            // contains compares with equals, so a filter equal to one already held is skipped and
            // each is logged to once.
            if (!destinations.contains(this)) {
                destinations.add(this)
            }
        }
    }

    fun addProcessor(processorSupplier: () -> LogProcessor) {
        processorSupplier().apply {
            if (!processors.contains(this)) {
                processors.add(this)
            }
        }
    }
}
