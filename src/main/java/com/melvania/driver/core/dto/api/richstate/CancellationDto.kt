/*
 * Carries a cancellation reason key and optional fee from the API and turns them into
 * RideCancelData.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.dto.api.PriceTagDto
import com.melvania.driver.core.dto.api.toPriceTag
import com.melvania.driver.core.model.RideCancelData
import com.google.gson.annotations.SerializedName

data class CancellationDto(
    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("fees")
    val fees: PriceTagDto? = null
) {

    /**
     * A null fee gives false and a null price tag; otherwise the flag follows notZero().
     */
    fun toModel(): RideCancelData =
        RideCancelData(RideCancelData.Reason.getReasonByKey(reason), fees?.notZero() ?: false, fees?.toPriceTag())
}
