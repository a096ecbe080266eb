/*
 * Singleton tracking event named Display Meetup Points, with no properties.
 */
package com.melvania.driver.utility.tracking

object DisplayMeetingPointsEvent : TrackingEvent("Display Meetup Points")
