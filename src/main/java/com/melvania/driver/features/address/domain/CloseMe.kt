package com.melvania.driver.features.address.domain

// View interactions
object CloseMe : SearchAddressViewAction
