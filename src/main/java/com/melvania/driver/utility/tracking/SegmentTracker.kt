/*
 * Implements Tracker on the Segment Analytics library. Construction installs a process-wide
 * singleton client, and every method then fetches that client through Analytics.with(context). The
 * event and identify methods copy plain maps into Segment Properties or Traits before sending
 * them. When EnvManager.backend is non-null, requests are routed through BackendConnectionFactory.
 */
package com.melvania.driver.utility.tracking

import android.content.Context

import com.melvania.driver.R
import com.melvania.driver.config.EnvManager
import com.melvania.driver.features.auth.SessionManager

import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.Properties
import com.segment.analytics.Traits

import java.net.HttpURLConnection

class SegmentTracker(private val context: Context) : Tracker {

    /**
     * Build this once, before any other method is called, because every method reads the singleton
     * that this block installs.
     */
    init {
        // initialize analytics upon creation
        Analytics.setSingletonInstance(
            Analytics.Builder(context, context.getString(R.string.segment))
                .logLevel(Analytics.LogLevel.NONE)
                .apply { EnvManager.backend?.let { connectionFactory(BackendConnectionFactory(it)) } }
                .build()
        )
    }

    override fun event(event: String, properties: Map<String, Any>) {
        val props = Properties()
        // Copies entries into a fresh Properties; the caller's map is only read.
        props.putAll(properties)
        Analytics.with(context).track(event, props)
    }

    override fun identify(traits: Map<String, Any>) {
        val newTraits = Traits()
        newTraits.putAll(traits)
        // The user id is read from SessionManager.sessionId at call time, not when the tracker is
        // constructed.
        Analytics.with(context).identify(SessionManager.sessionId, newTraits, null)
    }

    override fun reset() {
        Analytics.with(context).reset()
    }

    override fun screen(category: String?, name: String) {
        Analytics.with(context).screen(category, name)
    }
}

/**
 * Sends Segment's requests (settings, batch uploads) to the backend on this machine, same paths:
 * https://api.segment.io/v1/import goes to <backend>v1/import.
 */
private class BackendConnectionFactory(private val backend: String) : ConnectionFactory() {
    override fun openConnection(url: String): HttpURLConnection =
        super.openConnection(backend + url.substringAfter("://").substringAfter('/'))
}
