/*
 * Lets the driver turn destination mode on and off, and reports each step as a stream of states.
 * Every present destination setting from the driver state manager is pushed into `destination` and
 * `settings`. Public calls push UI events into subjects, and `setDestinationState` and
 * `unsetDestinationState` merge those events into state streams. Each API call emits Loading, then
 * waits up to 15 seconds for the next destination that driver state reports after a forced quick
 * update. Those state streams must be subscribed before events are pushed, because PublishSubjects
 * drop values that arrive with no subscriber.
 */
package com.melvania.driver.module.drive

import com.torvelix.logging.info
import com.melvania.core.optional.Optional
import com.melvania.driver.core.api.ApiException
import com.melvania.driver.core.api.Result
import com.melvania.driver.core.dto.api.DestinationDto
import com.melvania.driver.core.model.DestinationSettings
import com.melvania.driver.features.address.data.PlaceDetailDto
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.service.driver_state.DriverStateManager
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class DestinationModeManager constructor(
  session: SessionManager,
  private val destinationModeApi: DestinationModeApi,
  private val driverStateManager: DriverStateManager
) {

  /**
   * Carries only present settings, so `take(1)` on it resolves only when driver state reports a
   * destination, and `get()` on its values cannot hit an empty Optional.
   */
  private val destination = PublishSubject.create<Optional<DestinationSettings>>()
  /**
   * Holds the latest settings for synchronous reads through `value`, which stays null until the
   * first present destination arrives.
   */
  val settings: BehaviorSubject<DestinationSettings> = BehaviorSubject.create<DestinationSettings>()
  private val setDestination = PublishSubject.create<PlaceDetailDto>()
  private val setDestinationSearchingClick = PublishSubject.create<Unit>()
  private val setDestinationSearching = PublishSubject.create<SetDestinationState.Searching>()
  private val unsetDestination = PublishSubject.create<Unit>()
  private val unsetDestinationConfirmation = PublishSubject.create<UnsetDestinationState.Confirmation>()

  init {
    // Forwards present destination settings into both settings and destination
    driverStateManager.destinationMode
        .distinctUntilChanged()
        .filter(Predicate<Optional<DestinationSettings>> { it.isPresent() })
        .doOnNext(Consumer<Optional<DestinationSettings>> { settings.onNext(it.get()) })
        .subscribe(destination)
  }

  /**
   * If `settings` has not emitted yet, `withLatestFrom` drops the click. Otherwise `cancelUseLife`
   * true asks for Confirmation and false goes straight to Searching.
   */
  private val setDestinationSearchingConfirmation: Observable<SetDestinationState> =
      setDestinationSearchingClick.withLatestFrom(
              settings,
              BiFunction<Unit, DestinationSettings, Boolean> { _, settings -> settings.cancelUseLife })
          .map { willUseLife ->
            if (willUseLife) SetDestinationState.Confirmation else SetDestinationState.Searching
          }

  /**
   * `share` runs the merged upstream once for all subscribers, so each submitted place triggers
   * one POST, not one per subscriber.
   */
  val setDestinationState: Observable<SetDestinationState> =
      Observable.merge(
          setDestinationSearchingConfirmation,
          setDestinationSearching,
          setDestination.flatMap(
              Function { place ->
                Observable.create(
                        ObservableOnSubscribe<SetDestinationState> { emitter ->
                          emitter.onNext(SetDestinationState.Loading)
                          // Loading is emitted before the request, so the UI shows progress at
                          // once.
                          destinationModeApi
                              .postDriverHome(DestinationDto(place.url))
                              .concatMap(
                                  Function {
                                    // The quick update is forced on subscription to `destination`,
                                    // so its result cannot arrive before anyone is listening. If
                                    // nothing arrives within 15 seconds, the timeout error becomes
                                    // Error(Unknown).
                                    destination
                                        .take(1)
                                        .timeout(15, TimeUnit.SECONDS)
                                        .doOnSubscribe(Consumer { driverStateManager.forceQuickUpdate() })
                                  })
                              .subscribeOn(Schedulers.io())
                              .subscribe(
                                  Consumer {
                                    info(
                                        mapOf(
                                            "destination_address" to (it.get().address ?: "no address set"),
                                            "remaining_uses" to it.get().remainingUses
                                        )
                                    ) { "Destination Mode enabled" }
                                    // The inner observable completes after its one result, which
                                    // lets `flatMap` release it.
                                    emitter.onNext(SetDestinationState.Success(it.get()))
                                    emitter.onComplete()
                                  }, Consumer { error ->
                                info(error) { "Unable to activate Destination Mode" }
                                // Failures are turned into an Error state followed by completion,
                                // so the shared stream outlives a failed attempt.
                                emitter.onNext(SetDestinationState.Error(mapError(error)))
                                emitter.onComplete()
                              })
                        })
              }))
          .share()

  /**
   * Confirmation requests pass through unchanged. Confirmed unset events each start one disable
   * routine.
   */
  val unsetDestinationState: Observable<UnsetDestinationState> =
      Observable.merge(unsetDestinationConfirmation, unsetDestination.flatMap(Function {
        disableDestinationModeRoutine()
      })).share()

  private fun disableDestinationModeRoutine() = Observable.create(
      ObservableOnSubscribe<UnsetDestinationState> { emitter ->
        emitter.onNext(UnsetDestinationState.Loading)
        // Mirrors the set flow: delete, force an update, then wait for the next reported
        // destination.
        destinationModeApi.deleteDriverHome()
            .concatMap(Function {
              destination.take(1)
                  .timeout(15, TimeUnit.SECONDS)
                  .doOnSubscribe(Consumer { driverStateManager.forceQuickUpdate() })
            })
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer {
                  // `remainingUses` comes from the settings that driver state reports after the
                  // delete.
                  info(mapOf("remaining_uses" to it.get().remainingUses)) { "Destination Mode disabled" }
                  emitter.onNext(UnsetDestinationState.Success)
                  emitter.onComplete()
                }, Consumer { error ->
              info(error) { "Unable to disable Destination Mode" }
              emitter.onNext(UnsetDestinationState.Error(mapError(error)))
              emitter.onComplete()
            })
      })

  private fun mapError(error: Throwable): DestinationModeError =
      when (error) {
        is ApiException -> mapApiException(error)
        else -> DestinationModeError.Unknown
      }

  /**
   * For QUOTA_REACHED with current settings of 3 used out of 3, the result is QuotaReached(3, 3).
   * Before any settings exist, it is QuotaReached(0, 0).
   */
  private fun mapApiException(error: ApiException) = when (error.error.code) {
    "QUOTA_REACHED" -> DestinationModeError.QuotaReached(settings.value?.currentUses
        ?: 0, settings.value?.maxUses ?: 0)
    "PEAK_TIME" -> DestinationModeError.PeakTime
    "DESTINATION_REFUSED" -> DestinationModeError.DestinationRefused
    else -> DestinationModeError.Unknown
  }

  /**
   * Both the config flag and a present destination are required. `replay(1).refCount()` hands the
   * last value to late subscribers while at least one subscriber stays connected.
   */
  val enabled: Observable<Boolean> =
      driverStateManager.destinationMode
          .map { session.safeConfig.showDestinationModeIcon && it.isPresent() }
          .startWith(false)
          .replay(1)
          .refCount()

  val remainingLives: Observable<Int> =
      settings.map { settings -> settings.remainingUses }
          .share()

  /**
   * The starting false sits upstream of a plain `share`, so only the first subscriber sees it.
   * Later subscribers wait for the next driver state emission.
   */
  val activated: Observable<Boolean> =
      driverStateManager.destinationMode
          .map { it.isPresent() && it.get().address != null }
          .startWith(false)
          .share()

  /**
   * Completion of the API call becomes Success(Unit), and any error becomes a mapped Failure
   * instead of an error signal.
   */
  fun isDestinationAllowed(): Single<Result<Unit, DestinationModeError>> =
      destinationModeApi.isDestinationAllowed()
          .toSingle(Callable<Result<Unit, DestinationModeError>> { Result.Success(Unit) })
          .onErrorReturn(Function<Throwable, Result<Unit, DestinationModeError>> { error ->
            Result.Failure(mapError(error))
          })
          .subscribeOn(Schedulers.io())

  fun searchDestinationClicked() = setDestinationSearchingClick.onNext(Unit)

  fun setNewDestination(destination: PlaceDetailDto) = setDestination.onNext(destination)

  fun setNewDestinationConfirmationConfirmed() =
      setDestinationSearching.onNext(SetDestinationState.Searching)

  /**
   * Enabled settings need a confirmation first. With no settings yet, or with the mode off,
   * disabling starts immediately.
   */
  fun unsetDestination() =
      if (settings.value?.modeEnabled == true) unsetDestinationConfirmation.onNext(UnsetDestinationState.Confirmation)
      else unsetDestination.onNext(Unit)

  fun unsetDestinationConfirmation() =
      unsetDestination.onNext(Unit)
}
