package com.melvania.driver.service.notification

import java.text.DecimalFormat

/**
 * Surge factor as shown to the driver: 1.5 gives "x1.5", 2.0 gives "x2.0", 1.25 gives "x1.25".
 */
fun Double.toFormattedSurge(): String = "x" + DecimalFormat("0.0#").format(this)
