/*
 * Input contract of the ride detail screen; it declares no inputs.
 */
package com.melvania.driver.features.earning.presentation

interface RideDetailIn
