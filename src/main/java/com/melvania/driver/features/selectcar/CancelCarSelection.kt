/*
 * Singleton view action for cancelling car selection; it carries no data.
 */
package com.melvania.driver.features.selectcar

object CancelCarSelection : SelectCarViewAction
