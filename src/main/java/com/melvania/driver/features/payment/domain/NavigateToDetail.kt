/*
 * View action that keeps the state and triggers the detail navigation command.
 */
package com.melvania.driver.features.payment.domain

import com.torvelix.nucleus.ExternalAction as ViewAction

object NavigateToDetail : ViewAction
