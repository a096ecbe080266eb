/*
 * Input side of the payment screen: one observer receiving view actions.
 */
package com.melvania.driver.features.payment.presentation

import com.torvelix.nucleus.ExternalAction as ViewAction

import io.reactivex.Observer

interface RootIn {
    val viewActions: Observer<ViewAction>
}
