/*
 * Two drawer heights, DEFAULT and SMALL, carrying no other data.
 */
package com.melvania.driver.features.ride.ride.presentation

enum class RideDrawerHeight { DEFAULT, SMALL }
