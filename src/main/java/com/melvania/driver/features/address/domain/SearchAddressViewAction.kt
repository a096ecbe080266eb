package com.melvania.driver.features.address.domain

import mvi.store.core.Action

/**
 * Marker for actions the search address view sends to the store.
 */
interface SearchAddressViewAction : Action
