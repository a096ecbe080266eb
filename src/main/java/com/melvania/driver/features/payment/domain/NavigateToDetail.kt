package com.melvania.driver.features.payment.domain

import e.d.a.ViewAction

/**
 * Leaves the state unchanged and only runs NavigateToDetailCommand.
 */
object NavigateToDetail : ViewAction
