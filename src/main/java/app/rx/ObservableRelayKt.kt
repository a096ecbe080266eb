package app.rx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Only onNext reaches the observer. Errors and completion stop the relay without being passed on.
 */
fun <O> Observable<out O>.relay(observer: Observer<O>): Disposable {
    return subscribe(
        { observer.onNext(it) },
        NoOpErrorConsumer,
        NoOpAction
    )
}
