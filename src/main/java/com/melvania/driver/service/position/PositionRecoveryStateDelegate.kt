/*
 * Turns the provider's fix stream into a signal state published through positionRecoveryState.
 * providerStarted sets seeking, subscribes to positions and arms timers; each fix moves the state
 * to good or low, while expiring timers push error states. providerStopped disposes everything and
 * returns to GPS_OFF. Timer callbacks run on RxJava's computation scheduler, so states may be
 * emitted off the caller's thread.
 */
package com.melvania.driver.service.position

import com.melvania.driver.service.position.provider.PositionProvider

import com.torvelix.logging.info

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

internal class PositionRecoveryStateDelegate(private val provider: PositionProvider) {

    private var maxDelaywithoutPositionDisposable: Disposable? = null
    private var maxLowGpsDisposable: Disposable? = null
    private var maxSeekingDisposable: Disposable? = null
    private var positionsDisposable: Disposable? = null

    /**
     * BehaviorSubject replays the latest state to new subscribers and lets the fix handler read it
     * through value; it holds GPS_OFF before any start.
     */
    val positionRecoveryState = BehaviorSubject.createDefault(GPS_OFF)

    fun providerStarted() {
        info { "Start position update: seeking GPS" }
        positionRecoveryState.onNext(STATE_SEEKING_GPS)
        positionsDisposable = provider
                .positions()
                .subscribe { gpsCoordinates ->
                    maxDelaywithoutPositionDisposable?.dispose()
                    // Restarted on every fix, so FULL_ERROR comes only after 180 seconds with no
                    // fix at all, e.g. a last fix at t=10 s fires it at t=190 s.
                    maxDelaywithoutPositionDisposable = Observable
                            .timer(MAX_DELAY_WITHOUT_POSITION, TimeUnit.SECONDS)
                            .subscribe {
                                info { "Max delay without position reached" }
                                positionRecoveryState.onNext(STATE_FULL_ERROR)
                            }
                    // A fix counts as good only with accuracy above 0 and at most 100, so 0 or 150
                    // takes the low branch; a good fix cancels the low and seeking timers and also
                    // leaves FULL_ERROR.
                    if (gpsCoordinates.accuracy > 0 && gpsCoordinates.accuracy <= 100) {
                        maxLowGpsDisposable?.dispose()
                        maxSeekingDisposable?.dispose()
                        positionRecoveryState.onNext(STATE_GPS_GOOD)
                    } else {
                        // check if current state isn't final GPS_LOST, in this case, wait for user action
                        when (positionRecoveryState.value) {
                            // Once in FULL_ERROR, low fixes keep the state there; only a good fix
                            // moves it out.
                            STATE_FULL_ERROR -> info { "Current State is GPS_LOST and accuracy isn't good, wait for user action" }
                            else -> {
                                info { "Location has low accuracy" }
                                positionRecoveryState.onNext(STATE_LOW_GPS)
                                // Armed only if no low timer is running, so repeated low fixes do
                                // not push its 120-second deadline back.
                                if (maxLowGpsDisposable == null || maxLowGpsDisposable != null && maxLowGpsDisposable!!.isDisposed) {
                                    // start max delay without accuracy
                                    maxLowGpsDisposable = Observable
                                            .timer(MAX_LOW_GPS, TimeUnit.SECONDS)
                                            .subscribe {
                                                info { "Max delay of low accuracy reached" }
                                                positionRecoveryState.onNext(STATE_FULL_ERROR)
                                            }
                                }
                            }
                        }
                    }
                }

        // Low fixes do not cancel this timer, so SEEKING_GPS_TOO_LONG is sent 120 seconds after
        // start unless a good fix arrives first.
        if (maxSeekingDisposable == null || maxSeekingDisposable != null && maxSeekingDisposable!!.isDisposed) {
            // start max seeking gps
            maxSeekingDisposable = Observable
                    .timer(MAX_SEEKING_GPS, TimeUnit.SECONDS)
                    .subscribe {
                        info { "Max delay seeking GPS reached" }
                        positionRecoveryState.onNext(STATE_SEEKING_GPS_TOO_LONG)
                    }
        }
    }

    fun providerStopped() {
        info { "Stop position update: GPS off" }
        // All subscriptions are disposed before GPS_OFF is sent, so no timer fires after the stop.
        positionsDisposable?.dispose()
        maxLowGpsDisposable?.dispose()
        maxSeekingDisposable?.dispose()
        maxDelaywithoutPositionDisposable?.dispose()
        positionRecoveryState.onNext(GPS_OFF)
    }

    companion object {

        private const val MAX_DELAY_WITHOUT_POSITION = 3 * 60L

        private const val MAX_LOW_GPS = 2 * 60L

        private const val MAX_SEEKING_GPS = 2 * 60L

        /**
         * State used when position updates are stopped
         */
        const val GPS_OFF = 6

        /**
         * Initial state when service is started or activated
         */
        const val STATE_SEEKING_GPS = 3

        /**
         * Everything is fine :D
         */
        const val STATE_GPS_GOOD = 1

        /**
         * The GPS signal accuracy isn't good
         */
        const val STATE_LOW_GPS = 4

        /**
         * GPS is lost
         */
        const val STATE_FULL_ERROR = 2

        /**
         * Final state when entering [.STATE_SEEKING_GPS] without any new valid position for two minutes
         */
        const val STATE_SEEKING_GPS_TOO_LONG = 5
    }
}
