package com.melvania.driver.features.address.domain

import com.torvelix.nucleus.Action

/**
 * Marker for actions the search address view sends to the store.
 */
interface SearchAddressViewAction : Action
