package app.rx

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Disposes of connected Observable upon provided CompositeDisposable disposal
 */
fun <T> Observable<T>.shareReplay(compositeDisposable: CompositeDisposable, bufferSize: Int): Observable<T> =
    replay(bufferSize)
        .autoConnect(0) { compositeDisposable.addAll(it) }
