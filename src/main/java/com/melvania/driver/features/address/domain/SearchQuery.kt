/*
 * View action that holds the raw text the user typed into the address search.
 */
package com.melvania.driver.features.address.domain

data class SearchQuery(val query: String) : SearchAddressViewAction
