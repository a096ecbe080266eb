/*
 * Polls surge for the driver's position and car type. startPolling combines a one-minute interval
 * with changes of driver state and of the present car, and each combined emission pushes a tick
 * into timerSubject. surgeValue pairs every tick with the latest position, car and state, then
 * fetches surge only in the AVAILABLE and UNAVAILABLE states. stopPolling disposes the tick
 * source, so surgeValue goes quiet until polling restarts, while shareReplay still hands the last
 * value to late subscribers.
 */
package com.melvania.driver.module.surge

import androidx.annotation.VisibleForTesting
import com.melvania.core.optional.Optional as CoreOptional
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.Car
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.model.State
import com.melvania.driver.core.model.Surge
import com.melvania.driver.core.model.SurgeGrid
import com.melvania.driver.core.model.distinctUntilStateChange
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.rx.shareReplay
import com.torvelix.logging.info
import app.optional.Optional
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SurgeInteractorImpl(repository: SurgeRepository,
                          private val sessionManager: SessionManager,
                          positionInteractor: PositionInteractor,
                          private val driverStateManager: DriverStateManager,
                          private val scheduler: Scheduler) : SurgeInteractor {

    /**
     * A PublishSubject keeps nothing, so ticks sent while nobody subscribes to surgeValue are
     * lost.
     */
    private val timerSubject = PublishSubject.create<Unit>()

    override var started = false

    @VisibleForTesting
    private val disposables = CompositeDisposable()

    /**
     * Emitted for any state other than AVAILABLE and UNAVAILABLE, so observers see a zero surge
     * rather than no update.
     */
    internal val emptySurge = Surge(0.0, 0.0, 0.0, emptyList(), SurgeGrid(Coordinates(), Coordinates()))

    /**
     * withLatestFrom drops ticks until position, car and state have each emitted once; ticks with
     * an absent car are filtered out, which keeps the get() call below from running on an empty
     * car.
     */
    override val surgeValue: Observable<Optional<Surge>> = timerSubject
            .withLatestFrom(positionInteractor.positions.toObservable(), sessionManager.carSubject, driverStateManager.fullRichState)
            { _: Unit, coordinates: GpsCoordinates, car: CoreOptional<Car>, state: RichState -> Triple(coordinates, car, state.state) }
            .filter { it.second.isPresent() }
            .flatMapSingle { result: Triple<GpsCoordinates, CoreOptional<Car>, State> ->
                when (result.third) {
                    // With SurgeRepositoryImpl, failures arrive as Result.Failure and become an
                    // empty Optional through mapSurgeApiResult.
                    State.AVAILABLE, State.UNAVAILABLE -> repository
                            .fetchSurge(result.first.latitude, result.first.longitude, result.second.get().carType)
                            .map { apiResult -> mapSurgeApiResult(apiResult) }
                    else -> Single.just(Optional.of(emptySurge))
                }
            }.subscribeOn(scheduler)
            .shareReplay(1)

    private fun mapSurgeApiResult(result: Result<Surge, SurgeApiError>): Optional<Surge> = when (result) {
        is Result.Success -> Optional.of(result.value)
        is Result.Failure -> Optional.empty()
    }

    override fun startPolling() {
        info { "Start surge polling" }
        // combineLatest first emits once all three sources have a value, then again whenever any
        // of them emits. startWith(1) makes the first tick immediate instead of a minute later. A
        // new car or a state change, as distinctUntilStateChange reports it, adds an extra tick
        // between interval ticks.
        Observables
                .combineLatest(
                        Observable.interval(1, TimeUnit.MINUTES, scheduler).startWith(1),
                        driverStateManager.fullRichState.distinctUntilStateChange(),
                        sessionManager.carSubject.filter { it.isPresent() }.distinctUntilChanged())
                .map { Unit }
                .subscribeOn(scheduler)
                .subscribe {
                    timerSubject.onNext(Unit)
                }
                .also { it.addTo(disposables) }
        started = true
    }

    override fun stopPolling() {
        info { "Stop surge polling" }
        // clear disposes the tick subscription but leaves the container usable, so startPolling
        // can subscribe again later.
        disposables.clear()
        started = false
    }
}
