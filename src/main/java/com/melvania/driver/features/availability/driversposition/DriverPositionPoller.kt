/*
 * Polls driver positions once at start and then every 60 seconds, delivering grouped results to
 * onFetched on the main thread. The timer subscription and each fetch subscription share one
 * CompositeDisposable, so stop cancels both. Call start to begin polling; a Failure result calls
 * stop, which also runs onStop.
 */
package com.melvania.driver.features.availability.driversposition

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.auth.SessionManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class DriverPositionPoller(
    private val driverPositionRepository: DriverPositionRepository,
    val onFetched: (Map<DriverCategory, List<DriverPosition>>) -> Unit,
    private val onStop: () -> Unit,
) {
    private val disposable = CompositeDisposable()

    private fun pollDriversPosition() {
        // When there is no session, an empty string is passed to the repository.
        val sessionId = SessionManager.sessionId
        // This value is used as the id that is excluded from the grouped result.
        driverPositionRepository.getDriversPositions(sessionId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is Result.Success -> onFetched(result.value)
                    is Result.Failure -> stop()
                }
            }
            .addTo(disposable)
    }

    fun start() {
        // Interval's first tick comes only after 60 seconds, so startWith triggers an immediate
        // first poll.
        Observable.interval(60, TimeUnit.SECONDS)
            .startWith(1L)
            .subscribe { pollDriversPosition() }
            .addTo(disposable)
    }

    /**
     * Any failed fetch ends polling. The container is cleared, not disposed, so a later start
     * polls again.
     */
    fun stop() {
        disposable.clear()
        onStop()
    }
}
