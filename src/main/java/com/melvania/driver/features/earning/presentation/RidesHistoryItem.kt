/*
 * Base for history list rows; type tells header rows apart from ride rows.
 */
package com.melvania.driver.features.earning.presentation

abstract class RidesHistoryItem(val type: Type) {
  enum class Type {
    HEADER, RIDE
  }
}
