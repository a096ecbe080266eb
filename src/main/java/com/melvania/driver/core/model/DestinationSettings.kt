/*
 * Holds destination-mode flags, an optional address and use counts.
 */
package com.melvania.driver.core.model

data class DestinationSettings(
    val modeEnabled: Boolean,
    val address: String?,
    val cancelUseLife: Boolean,
    val maxUses: Int,
    val remainingUses: Int,
    val addressUpdateEnabled: Boolean = true,
    val updateDisabledReason: AddressUpdateDisabledReason? = null,
) {
    /**
     * Recomputed on each read; for example, maxUses 5 and remainingUses 2 give 3.
     */
    val currentUses get() = maxUses - remainingUses
}
