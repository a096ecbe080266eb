package com.melvania.driver.utility.tracking

/**
 * Tracked when the cash screen is opened after having swiped the 'I receive the payment' button
 */
object CashScreen : TrackingScreen("cash_screen")
