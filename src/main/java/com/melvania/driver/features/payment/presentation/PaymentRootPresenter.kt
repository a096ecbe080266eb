/*
 * Maps the interactor's payment state into the root payment screen's outputs. It also hands the
 * interactor the subject that carries view actions.
 */
package com.melvania.driver.features.payment.presentation

import com.melvania.driver.core.model.PriceTag
import com.melvania.driver.features.offer.domain.RequestState
import com.melvania.driver.features.payment.domain.PaymentInteractor
import com.torvelix.swipr.Presenter
import com.torvelix.nucleus.ExternalAction
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PaymentRootPresenter(interactor: PaymentInteractor) :
    Presenter(), RootIn, RootOut {

    override val confirmationDialog = interactor.state
        .map { it.paymentState is RequestState.Confirm }

    override val displayPriceDetailBtn = interactor.state
        .map { it.explanations.isNotEmpty() }

    override val displayDiscount = interactor.state
        .map { it.discountAmount != null }

    /**
     * Filtering comes first, so states without a discount emit nothing here and the last shown
     * amount is kept.
     */
    override val discountAmount: Observable<PriceTag> = interactor.state
        .filter { it.discountAmount != null }
        .map { it.discountAmount }

    override val clientPrice = interactor.state
        .map { it.clientPrice }

    override val viewActions = PublishSubject.create<ExternalAction>()

    /**
     * This is true for Loading and also for any Success, so the spinner stays up after the request
     * succeeds.
     */
    override val isLoading = interactor.state
        .map {
            it.paymentState == RequestState.Loading || it.paymentState is RequestState.Success<*>
        }

    /**
     * The interactor receives the same subject the view observes, so actions it pushes reach
     * viewActions.
     */
    init {
        interactor.setViewActions(viewActions)
    }
}
