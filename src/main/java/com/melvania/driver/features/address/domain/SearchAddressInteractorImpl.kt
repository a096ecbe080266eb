/*
 * Drives the address search screen through a state store. Three input subjects become view
 * actions: debounced queries, cancel clicks and selected place URLs. The reducer turns each action
 * into a new state and a command. The commands produce the internal actions that the reducer also
 * handles. A search fills the results. Picking a place shows Loading, and once its details arrive
 * they are pushed to newLocation and the screen closes.
 */
package com.melvania.driver.features.address.domain

import com.melvania.driver.core.model.Location
import com.melvania.driver.features.address.data.AddressRepository
import com.melvania.driver.service.position.PositionInteractor

import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.Store as StateStore
import com.torvelix.nucleus.ExternalAction as ViewAction

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SearchAddressInteractorImpl(
    private val positionInteractor: PositionInteractor,
    private val addressRepository: AddressRepository,
    private val onInteractionEnded: () -> Any,
    private val scheduler: Scheduler,
    private val newLocation: Observer<Location>
) : SearchAddressInteractor {

    // Input
    override val inputQuery: PublishSubject<String> = PublishSubject.create()
    override val cancelClick: PublishSubject<Unit> = PublishSubject.create()
    override val selectedAddress: PublishSubject<String> = PublishSubject.create()

    private val state: Observable<SearchAddressState>
    private val nucleus: StateStore<SearchAddressState>
    private val action: Observable<ViewAction>
    private val reducer: (StateStore<SearchAddressState>, Pair<SearchAddressState, Command>, Action) -> Pair<SearchAddressState, Command>

    init {
        // There are two separate whens: the first updates the state and the second picks the next
        // command. An action that neither matches, such as DoNothing, returns the previous state
        // and the previous command. CloseMe changes only the command, while RequestPlaceDetails
        // and DisplayPlaceDetails change both.
        reducer = { _, (previousState, previousCommand), action ->
            var newState = previousState
            var newCommand: Command = previousCommand
            when (action) {
                is SearchAddressSucceeded -> newState = previousState.copy(results = action.results)
                is SearchAddressFailed -> newState = previousState.copy(results = emptyList())
                is EmptySearch -> newState = previousState.copy(query = "", results = emptyList())
                is SearchQuery -> newState = previousState.copy(query = action.query)
                is RequestPlaceDetails -> newState =
                    previousState.copy(requestState = SearchAddressRequestState.Loading)
                is DisplayPlaceDetails -> newState =
                    previousState.copy(requestState = SearchAddressRequestState.Success)
                is RequestPlaceDetailsError -> newState =
                    previousState.copy(requestState = SearchAddressRequestState.Failure)
            }

            when (action) {
                is SearchQuery -> newCommand =
                    SearchAddressCommand(addressRepository, positionInteractor, action.query)
                is CloseMe -> newCommand = CloseMeCommand(onInteractionEnded, scheduler)
                is RequestPlaceDetails -> newCommand =
                    GetPlaceDetailsCommand(addressRepository, action.placeUrl)
                is DisplayPlaceDetails -> {
                    // This side effect runs inside the reducer, so the location reaches the
                    // observer before the close command is even returned.
                    newLocation.onNext(action.placeInformation)
                    newCommand = CloseMeCommand(onInteractionEnded, scheduler)
                }
            }

            newState to newCommand
        }

        // The debounce uses the injected scheduler, so only a query left unchanged for 400 ms
        // becomes an action. For example, typing "a", "ab", "abc" quickly yields one
        // SearchQuery("abc").
        action = Observable.mergeArray(
            inputQuery.debounce(400L, TimeUnit.MILLISECONDS, scheduler).map {
                // Blank input such as "  " becomes EmptySearch, which clears the query and results
                // and creates no new command.
                if (it.isBlank()) EmptySearch else SearchQuery(it)
            },
            cancelClick.map { CloseMe },
            selectedAddress.map { RequestPlaceDetails(it) })

        nucleus = StateStore(
            initialState = SearchAddressState("", emptyList(), SearchAddressRequestState.Success),
            actionSource = action,
            reducer = reducer
        )

        state = nucleus.state
    }

    override fun getState(): Observable<SearchAddressState> = state

    override fun clear() = nucleus.clear()

    companion object

}
