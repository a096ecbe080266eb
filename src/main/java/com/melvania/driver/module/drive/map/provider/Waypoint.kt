package com.melvania.driver.module.drive.map.provider

/**
 * A stop on the route that GoogleMapNavigator keeps; nothing reads its list yet.
 */
class Waypoint
