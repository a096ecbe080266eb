/*
 * Reporter variant that hides the report button; setUserData stays the inherited no-op.
 */
package com.melvania.driver.utility.reporting

import android.view.View

class EmptyReporterManager : BugReporterManager() {

    override fun initBugReporterButton(view: View?) {

        view?.visibility = View.GONE
    }
}
