/*
 * Contract for the earning screen: a state stream, a source of view actions, and teardown.
 */
package com.melvania.driver.features.earning.domain

import io.reactivex.Observable
import com.torvelix.nucleus.ExternalAction as ViewAction

interface EarningInteractor {
    val state: Observable<EarningState>
    fun setViewActions(viewActions: Observable<ViewAction>)
    fun clear()
}
