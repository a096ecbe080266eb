/*
 * Marker type for the actions the address search view sends in as external actions.
 */
package com.melvania.driver.features.address.domain

import com.torvelix.nucleus.ExternalAction

interface SearchAddressViewAction : ExternalAction
