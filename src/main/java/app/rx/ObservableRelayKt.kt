/*
 * Forwards only the items of an Observable to an Observer; errors and completion go to no-op
 * handlers and never reach the observer.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

fun <O> Observable<out O>.relay(observer: Observer<O>): Disposable {
    return subscribe(
        { observer.onNext(it) },
        NoOpErrorConsumer,
        NoOpAction
    )
}

@JvmName("relayObservable")
fun <O> relay(observable: Observable<out O>, observer: Observer<O>): Disposable = observable.relay(observer)

infix fun <O> Observable<out O>.relayTo(observer: Observer<O>): Disposable = relay(observer)
