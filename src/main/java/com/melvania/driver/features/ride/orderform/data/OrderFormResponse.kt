/*
 * Gson model of the form reply, reading the HTML from the "html" key.
 */
package com.melvania.driver.features.ride.orderform.data

import com.google.gson.annotations.SerializedName

internal data class OrderFormResponse(
    @SerializedName("html")
    val htmlContent: String = ""
)
