/*
 * Forwards auth-flow events to tracking, analytics and bug-reporting services. On successful login
 * it first tags the services with the current session id and driver profile, then sends the login
 * event; registration intent and reset go only to the tracking manager, and a failed login reports
 * nothing.
 */
package com.melvania.driver.utility.analyze

import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.utility.ConcatUtils
import com.melvania.driver.utility.reporting.BugReporterManager
import com.melvania.driver.utility.reporting.FabricUtils
import com.melvania.driver.utility.reporting.FeatureAnalyticsManager
import com.melvania.driver.utility.tracking.BecomeDriverEvent
import com.melvania.driver.utility.tracking.LogInEvent
import com.melvania.driver.utility.tracking.TrackingManager

class DataCollectorImpl(private val analyticsManager: FeatureAnalyticsManager,
                        private val bugReporterManager: BugReporterManager,
                        private val trackingManager: TrackingManager) : DataCollector {

    /**
     * Each step runs only when SessionManager holds that value, so a missing session id or profile
     * skips its part without error.
     */
    private fun identifyUser() {
        val profile = SessionManager.profile
        val identifier = SessionManager.sessionId
        identifier?.let {
            analyticsManager.setUserId(it)
            analyticsManager.setUserProperty("cp_user_id", it)
            FabricUtils.identifyUser(it)
        }
        profile?.let {
            bugReporterManager.setUserData(ConcatUtils.buildDriverName(it),it.email)
        }
    }

    override fun resetIdentifiedUser() {
        trackingManager.reset()
    }

    override fun userWantRegister() {
        trackingManager.event(BecomeDriverEvent)
    }

    override fun userLogInSucceed() {
        identifyUser()
        trackingManager.event(LogInEvent)
    }

    override fun userLogInFailed() {}
}
