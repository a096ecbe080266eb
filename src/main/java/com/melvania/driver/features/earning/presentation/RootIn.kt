/*
 * Input side of the earning root screen: a sink for view actions.
 */
package com.melvania.driver.features.earning.presentation

import com.torvelix.nucleus.ExternalAction as ViewAction
import io.reactivex.Observer

interface RootIn {
  val viewActions: Observer<ViewAction>
}
