/*
 * Action that GetEarning emits on Success, holding the repository's EarningResponse as its only
 * field.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.features.earning.data.EarningResponse
import com.torvelix.nucleus.InternalAction

data class GetEarningSuccess(val earningResponse: EarningResponse) : InternalAction
