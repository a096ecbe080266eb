/*
 * Sets up the Instabug SDK when an instance is built and acts as the app's active bug reporter.
 * The init block has to finish before report or setUserData runs, since both call the SDK it
 * configures. initBugReporterButton shows the given view and routes its clicks to report, which
 * opens the new-bug flow. setUserData passes the name and mail to Instabug as the user's identity.
 */
package com.melvania.driver.utility.reporting

import android.view.View

import com.melvania.driver.App
import com.instabug.bug.BugReporting
import com.instabug.bug.PromptOption
import com.instabug.bug.invocation.InvocationMode
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.InstabugColorTheme
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.ui.onboarding.WelcomeMessage

class InstabugReporterManager(private val app: App) : BugReporterManager() {

    init {
        // Shake is the only invocation event; crash reporting, user-step tracking, console and
        // Instabug logs and push notifications are all turned off.
        Instabug.Builder(app, "YOUR_INSTABUG_TOKEN")
                .setInvocationEvents(InstabugInvocationEvent.SHAKE)
                .setCrashReportingState(Feature.State.DISABLED)
                .setTrackingUserStepsState(Feature.State.DISABLED)
                .setCrashReportingState(Feature.State.DISABLED)
                .setConsoleLogState(Feature.State.DISABLED)
                .setInstabugLogState(Feature.State.DISABLED)
                .setPushNotificationState(Feature.State.DISABLED)
                .build()
        Instabug.setAttachmentTypesEnabled(true, true, true, false)
        Instabug.setColorTheme(InstabugColorTheme.InstabugColorThemeDark)
        Instabug.setDebugEnabled(false)
        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED)
        BugReporting.setInvocationOptions(8)
        // Only the bug prompt option is offered to the user.
        BugReporting.setPromptOptionsEnabled(PromptOption.BUG)
    }

    override fun initBugReporterButton(view: View?) {

        // With a null view both ?. calls are skipped, so no listener is attached.
        view?.visibility = View.VISIBLE
        view?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View?) {

                report()
            }
        })
    }

    fun report() {

        BugReporting.invoke(InvocationMode.NEW_BUG)
    }

    override fun setUserData(name: String, mail: String) {

        Instabug.identifyUser(name, mail)
    }
}
