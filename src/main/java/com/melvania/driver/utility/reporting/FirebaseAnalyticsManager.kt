/*
 * Implements the analytics contract by passing each call straight to one FirebaseAnalytics
 * instance.
 */
package com.melvania.driver.utility.reporting

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsManager(context: Context) : FeatureAnalyticsManager {
    /**
     * Fetched once from the context at construction; both setters reuse it.
     */
    private val mAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun setUserId(id: String) {

        mAnalytics.setUserId(id)
    }

    override fun setUserProperty(name: String, value: String) {

        mAnalytics.setUserProperty(name, value)
    }

}
