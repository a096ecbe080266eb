package com.torvelix.nucleus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Holds a state that only the reducer changes. Each action, from [actionSource] or from a command
 * that ran, is reduced with the current state and command into the next ones; the next command is
 * run when it is not the current one. The store starts at construction, and [state] replays the
 * latest state to every subscriber; a state equal to the last one is not emitted again.
 */
open class Store<S : Any>(
    initialState: Observable<S>,
    actionSource: Observable<out Action>,
    reducer: Store<S>.(Pair<S, Command>, Action) -> Pair<S, Command>
) {

    constructor(
        initialState: S,
        actionSource: Observable<out Action>,
        reducer: Store<S>.(Pair<S, Command>, Action) -> Pair<S, Command>
    ) : this(Observable.just(initialState), actionSource, reducer)

    private val disposables = CompositeDisposable()
    private val commandActions = PublishSubject.create<Action>()
    private val states = BehaviorSubject.create<S>()

    val state: Observable<S> = states.hide()

    private var current: Pair<S, Command>? = null

    init {
        disposables.add(
            initialState.take(1)
                .flatMap { first ->
                    // Command results are listened to first, so a command run by the source's first, synchronous action is not lost.
                    Observable.merge(commandActions, actionSource)
                        .scan(Pair<S, Command>(first, NoCommand)) { acc, action -> this@Store.reducer(acc, action) }
                }
                .subscribe({ (newState, command) ->
                    val previous = current
                    current = newState to command
                    if (previous == null || newState != previous.first) states.onNext(newState)
                    if (previous != null && command !== previous.second && command !== NoCommand) {
                        val slot = SerialDisposable()
                        disposables.add(slot)
                        slot.set(command.execute().doFinally { disposables.delete(slot) }
                            .subscribe({ commandActions.onNext(it) }, states::onError))
                    }
                }, states::onError)
        )
    }

    fun state(): Observable<S> = state

    fun observe(): Observable<S> = state

    fun observeState(): Observable<S> = state

    fun stateObservable(): Observable<S> = state

    /**
     * Stops the store: no action is reduced and no command result is delivered any more.
     */
    fun clear() = disposables.clear()

    fun dispose() = clear()

    fun destroy() = clear()

    fun stop() = clear()
}
