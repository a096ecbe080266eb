/*
 * Two weeks, each with a fixed Int value: CURRENT is 0 and PREVIOUS is 1.
 */
package com.melvania.driver.features.earning.domain

enum class WeekType(val value: Int) {
    CURRENT(0),
    PREVIOUS(1);
}
