/*
 * Observer sinks for view actions and for integer top and bottom padding values.
 */
package com.melvania.driver.features.offer.presentation

import com.torvelix.nucleus.ExternalAction as ViewAction
import io.reactivex.Observer

interface In {
    val viewActions: Observer<ViewAction>
    val topPadding: Observer<Int>
    val bottomPadding: Observer<Int>
}
