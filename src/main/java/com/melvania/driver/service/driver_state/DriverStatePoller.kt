/*
 * Polls the driver state on a timer that reschedules itself: each tick fetches the state using the
 * latest position and background flag, and each result sets the wait before the next tick. The
 * shared state stream serves outside subscribers and also the loop built in start(), which pushes
 * ticks back into timerTick. forceTimerTick and forceQuickUpdate shorten the wait, and stop() ends
 * the loop until start() runs again.
 */
package com.melvania.driver.service.driver_state

import com.melvania.core.optional.Optional
import com.melvania.driver.core.BackgroundState
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.RichState
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.getOrNull
import com.torvelix.logging.error
import com.torvelix.logging.info
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class DriverStatePoller(
    private val driverStateRepository: DriverStateRepository,
    backgroundState: Observable<BackgroundState>,
    positionInteractor: PositionInteractor,
    private val scheduler: Scheduler,
) {
    /**
     * Wait between polls in seconds; a successful result supplies its own delay through its state,
     * so SLOW waits 10 seconds.
     */
    enum class UpdateDelay(val seconds: Long) {
        VERY_FAST(1),
        FAST(2),
        NORMAL(5),
        SLOW(10),
        VERY_SLOW(15),
    }

    private val disposables = CompositeDisposable()

    val isStarted: Boolean
        get() = started

    /**
     * Fetch triggers, emitted only by the loop in start(), so no fetch happens before start().
     */
    private val timerTick = PublishSubject.create<Unit>()
    /**
     * As a PublishSubject this drops manual ticks sent while the loop is not subscribed.
     */
    private val forceTimerTick = PublishSubject.create<Unit>()

    private val locationStream = positionInteractor.positions
        // Map to optional
        .map { Optional.of(it) }
        .distinctUntilChanged()
        // Always have a null location first
        .startWith(Optional.empty())
        .observeOn(scheduler)

    /**
     * A tick waits until backgroundState has emitted too. share() lets the
     * scheduling below reuse each tick's request.
     */
    val state = Observables.combineLatest(
        // Number each tick so a new position or background state alone does not poll
        timerTick.scan(0L) { count, _ -> count + 1 }.skip(1),
        // Fetch state with last position
        Observables.combineLatest(locationStream.toObservable(), backgroundState),
    )
        .distinctUntilChanged { it.first }
        .map { it.second }
        .flatMap { driverStateRepository.driverState(it.first.getOrNull(), it.second == BackgroundState.BACKGROUND).toObservable() }
        .observeOn(scheduler)
        .share()

    var forceQuickUpdate: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                if (value) forceTimerTick()
            }
        }

    private var started: Boolean = false

    fun forceTimerTick() {
        forceTimerTick.onNext(Unit)
    }

    fun start() {
        info { "Start driver state polling" }

        // switchMap drops the pending timer when a new result arrives, so only the latest delay
        // counts: a failure waits 5 seconds and forceQuickUpdate waits 1 second.
        val timerTickSchedule = state.switchMap { result ->
            val duration = when {
                forceQuickUpdate -> UpdateDelay.VERY_FAST
                else -> when (result) {
                    is Result.Success -> result.value.state.delay
                    is Result.Failure -> UpdateDelay.NORMAL
                }
            }
            Observable.timer(duration.seconds, TimeUnit.SECONDS, scheduler).map {}
        }

        disposables += Observable.merge(timerTickSchedule, forceTimerTick)
            .observeOn(scheduler)
            .subscribe(
                { timerTick.onNext(Unit) },
                { error(it) { "Driver state polling as been closed" } },
                { info { "Driver state polling as been completed" } },
            )

        // Sent after subscribing so the tick is not lost; it starts the first fetch at once.
        forceTimerTick()
        started = true
    }

    fun stop() {
        info { "Stop driver state polling" }
        // clear() rather than dispose() keeps the container usable, so start() can subscribe
        // again.
        disposables.clear()
        started = false
    }

    companion object
}
