package com.melvania.driver.features.availability

import app.lib.store.ActionResult

/**
 * Sent after an accepted switch; the reducer then requests another quick driver-state update.
 */
object StatusChangeSucceed : ActionResult
