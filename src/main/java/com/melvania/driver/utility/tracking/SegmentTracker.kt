package com.melvania.driver.utility.tracking

import android.content.Context

import com.melvania.driver.R
import com.melvania.driver.features.auth.SessionManager

import e.e.a.a
import e.e.a.m
import e.e.a.q

class SegmentTracker(private val context: Context) : Tracker {

    /**
     * Runs per instance, so each new SegmentTracker repeats this setup.
     */
    init {
        // initialize analytics upon creation
        a.a(
            a.k_2(context, context.getString(R.string.segment))
                .a(a.l.NONE)
                .a()
        )
    }

    override fun event(event: String, properties: Map<String, Any>) {
        val props = m()
        // Copies entries into a fresh m; the caller's map is only read.
        props.putAll(properties)
        a.b(context).a(event, props)
    }

    override fun identify(traits: Map<String, Any>) {
        val newTraits = q()
        newTraits.putAll(traits)
        // SessionManager.sessionId is read on each call, not at construction.
        a.b(context).a(SessionManager.sessionId, newTraits, null)
    }

    override fun reset() {
        a.b(context).d()
    }

    override fun screen(category: String?, name: String) {
        a.b(context).a(category, name)
    }
}
