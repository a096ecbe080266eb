/*
 * Lists the reasons why updating an address can be disabled.
 */
package com.melvania.driver.core.model

enum class AddressUpdateDisabledReason {
    IN_AIRPORT,
    NOT_AVAILABLE
}
