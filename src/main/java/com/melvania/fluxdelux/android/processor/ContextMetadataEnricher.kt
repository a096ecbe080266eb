package com.melvania.fluxdelux.android.processor

import android.content.Context

import com.torvelix.logging.LogRecord
import logging.processor.LogProcessor

/**
 * [LogProcessor] which enriched the log with useful metadata.
 *
 * @param context A context.
 */
class ContextMetadataEnricher(private val context: Context) : LogProcessor {

    /**
     * Add the metadata.
     *
     * @param log The log as entry.
     *
     * @return The log record with additional metadata.
     */
    override fun process(log: LogRecord): LogRecord {
        val applicationLabelRes = context.applicationInfo.labelRes
        // Package info is looked up again for every record.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        val metadata = mapOf(
                "app_version" to packageInfo.versionName,
                "version_code" to packageInfo.versionCode,
                "app_name" to if (applicationLabelRes == 0) {
                    // A labelRes of 0 means there is no string resource, so the literal label is
                    // used.
                    context.applicationInfo.nonLocalizedLabel.toString()
                } else {
                    context.getString(applicationLabelRes)
                }
        )

        // On key clashes the metadata replaces existing extra entries; a null extra becomes just
        // the metadata.
        return log.copy(extra = log.extra?.plus(metadata) ?: metadata)
    }

}
