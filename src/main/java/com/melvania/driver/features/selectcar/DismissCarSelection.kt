/*
 * Singleton view action for dismissing the car selection screen.
 */
package com.melvania.driver.features.selectcar

object DismissCarSelection : SelectCarViewAction
