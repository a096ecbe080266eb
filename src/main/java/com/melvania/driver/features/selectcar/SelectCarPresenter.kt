/*
 * Turns the interactor's state stream into view-ready streams, and turns view input into actions
 * for the interactor. Each output is a map over interactor.state: dialog visibility, loading flag,
 * localized error text and the flattened list of titles and cars. Query and confirmation input
 * arrives on RootIn subjects and is rewrapped as SelectCarViewAction values on viewActions. The
 * init block then hands viewActions to the interactor, and subscriptions are held in the
 * Presenter's disposables.
 */
package com.melvania.driver.features.selectcar

import com.melvania.core.optional.Optional
import com.melvania.driver.R
import com.melvania.driver.core.model.Car
import com.torvelix.swipr.Presenter
import com.torvelix.translations.LocalizedText
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class SelectCarPresenter(interactor: SelectCarInteractor) : Presenter(), RootIn, RootOut {
    override val viewActions: PublishSubject<SelectCarViewAction> = PublishSubject.create()

    /**
     * True only when a car is selected and the request is in Confirm; the car is passed along even
     * when the flag is false.
     */
    override val confirmationDialog: Observable<Pair<Boolean, Car?>> = interactor.state.map {
        Pair(it.selectedCar != null &&
                it.requestState is SelectCarRequestState.Confirm, it.selectedCar)
    }

    override val isLoading: Observable<Boolean> = interactor.state.map {
        it.requestState is SelectCarRequestState.Loading
    }

    /**
     * Any non-Failure state yields an empty Optional, which clears the message; three internal
     * errors share the generic text.
     */
    override val errorSnackbar: Observable<Optional<LocalizedText.StringText>> = interactor.state.map {
        when (it.requestState) {
            is SelectCarRequestState.Failure ->
                when (it.requestState.error) {
                    SelectCarError.NOT_FOUND -> Optional.of(LocalizedText.StringText(R.string.select_car_error_not_found))
                    SelectCarError.ALREADY_TAKEN -> Optional.of(LocalizedText.StringText(R.string.select_car_error_already_taken))
                    SelectCarError.UNAUTHORIZED -> Optional.of(LocalizedText.StringText(R.string.select_car_error_unauthorized))
                    SelectCarError.UNKNOWN,
                    SelectCarError.NO_SESSION_ID,
                    SelectCarError.CAR_WITHOUT_ID -> Optional.of(LocalizedText.StringText(R.string.select_car_error_unknown))
                }

            else -> Optional.empty()
        }
    }

    /**
     * With a last used car and two cars the list is: title, last car, title, car, car; without a
     * last used car the first two items are absent.
     */
    override val carItems: Observable<List<SelectCarItem>> = interactor.state.map {
        mutableListOf<SelectCarItem>().apply {
            // Last used car
            if (it.lastUsedCar != null) {
                add(TitleItem(LocalizedText.StringText(R.string.select_car_last_used_car)))
                add(CarItem(it.lastUsedCar))
            }

            add(TitleItem(LocalizedText.StringText(R.string.select_car_all_cars)))

            // Cars list
            it.cars.forEach { car ->
                add(CarItem(car))
            }
        }
    }

    // Actions
    //region RootIn
    override val queryAction: PublishSubject<String> = PublishSubject.create()
    override val confirmCarSelectionAction: PublishSubject<String> = PublishSubject.create()
    //endregion RootIn

    init {
        queryAction.subscribe {
            viewActions.onNext(FilterCarsList(it))
        }.addTo(disposables)

        confirmCarSelectionAction.subscribe {
            viewActions.onNext(SelectCar(it))
        }.addTo(disposables)

        interactor.setViewActions(viewActions)
    }
}
