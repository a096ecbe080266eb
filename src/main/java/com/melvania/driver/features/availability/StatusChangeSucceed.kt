/*
 * Internal result of a successful switch; the reducer then forces a quick driver state update.
 */
package com.melvania.driver.features.availability

import com.torvelix.nucleus.InternalAction as ActionResult

object StatusChangeSucceed : ActionResult
