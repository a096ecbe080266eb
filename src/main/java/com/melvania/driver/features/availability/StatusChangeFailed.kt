/*
 * Internal result of a failed availability switch; the reducer then sets Error.
 */
package com.melvania.driver.features.availability

import com.torvelix.nucleus.InternalAction as ActionResult

object StatusChangeFailed : ActionResult
