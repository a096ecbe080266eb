/*
 * Turns each emission of the interactor's payment state into the three detail outputs. Each
 * property is its own map over interactor.state, so each view subscription follows the same state
 * independently. The view only reads these streams and sends nothing back.
 */
package com.melvania.driver.features.payment.presentation

import com.melvania.driver.features.payment.domain.PaymentInteractor
import com.torvelix.swipr.Presenter

class PaymentDetailPresenter(interactor: PaymentInteractor) : Presenter(), DetailIn, DetailOut {

    override val explanations = interactor.state
        .map { it.explanations to it.startPrice }

    override val total = interactor.state
        .map { it.driverPrice }

    override val displayDiscountExplanation = interactor.state
        .map { it.discountAmount != null }
}
