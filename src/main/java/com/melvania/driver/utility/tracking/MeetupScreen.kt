package com.melvania.driver.utility.tracking

/**
 * Tracked when the meetup screen is loaded after the user had tapped
 * on the 'Navigate to client' button
 */
object MeetupScreen : TrackingScreen("meetup_screen")
