/*
 * Exposes the cancel confirmation screen's reactive streams: button state, dialog content, error
 * content and whether interaction is currently allowed.
 */
package com.melvania.driver.features.ride.cancel.domain

import com.melvania.design_system.button.CPButton

import io.reactivex.Observable

interface RideCancelConfirmationOutputs {
    val confirmationButtonState: Observable<CPButton.State>
    val confirmationContent: Observable<RideCancelConfirmationContent>
    val confirmationError: Observable<RideCancelErrorContent>
    val confirmationInteractionAvailable: Observable<Boolean>
}
