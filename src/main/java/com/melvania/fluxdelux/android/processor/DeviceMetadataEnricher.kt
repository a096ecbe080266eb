package com.melvania.fluxdelux.android.processor

import android.os.Build

import com.torvelix.logging.LogRecord
import logging.processor.LogProcessor

/**
 * [LogProcessor] which enriched the log with useful metadata.
 */
class DeviceMetadataEnricher : LogProcessor {

	/**
	 * Add the metadata.
	 *
	 * @param log The log as entry.
	 *
	 * @return The log record with additional metadata.
	 */
	override fun process(log: LogRecord): LogRecord {
		val metadata = mapOf("device" to Build.MODEL, "os_version" to Build.VERSION.RELEASE)
		// Same-named keys already in extra are overwritten; a null extra becomes just these two
		// entries.
		return log.copy(extra = log.extra?.plus(metadata) ?: metadata)
	}

}
