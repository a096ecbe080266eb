package com.melvania.driver.features.availability

import app.lib.store.ActionResult

/**
 * Sent when a switch cannot run, errors, or the server answers Error. The status then becomes
 * Error.
 */
object StatusChangeFailed : ActionResult
