/*
 * Base bug reporter whose open methods do nothing unless a subclass overrides them.
 */
package com.melvania.driver.utility.reporting

import android.view.View

open class BugReporterManager {

    open fun initBugReporterButton(view: View?) {}
    open fun setUserData(name: String, mail: String) {}
}
