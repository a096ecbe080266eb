/*
 * View action for a blank query, which clears the query and results.
 */
package com.melvania.driver.features.address.domain

object EmptySearch : SearchAddressViewAction
