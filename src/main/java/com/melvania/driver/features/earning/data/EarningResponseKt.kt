/*
 * Extension functions that turn Gson models into earnings domain types. Metadata lists are mapped
 * one element at a time. A ride's statistics become an EarningRide, with prices, addresses and the
 * commission taken out.
 */
@file:JvmName("EarningResponseKt")

package com.melvania.driver.features.earning.data

import java.util.Calendar

fun OverviewMetadata.toEarningMetadata(): EarningMetadata = EarningMetadata(this.title, this.subtitle)
fun List<OverviewMetadata>.toEarningMetadata(): List<EarningMetadata> = this.map { it.toEarningMetadata() }

/**
 * Takes the first flag whose key is commission, and gives null when there is no such flag or its
 * value is null.
 */
fun List<RideFlags>.getCommission(): Double? = this.find { it.key == "commission" }?.value?.toDouble()

fun RideStatistics.toEarningRide(): EarningRide {
    val price = this.priceDetails.toPrice()

    return EarningRide(
        id = this.id,
        date = Calendar.getInstance().apply { timeInMillis = date.time },
        pickup = EarningAddress(this.pickupAddress.coordinates, this.pickupAddress.toString()),
        dropOff = this.dropoffAddress?.let { EarningAddress(it.coordinates, it.toString()) },
        finalPrice = price.price,
        startingPrice = price.startPrice,
        currency = this.price.currency,
        billingLines = price.billLines,
        commission = this.flags.getCommission()
    )
}
