/*
 * Rx helpers that bind streams to views, pair each item with the one before it, and share a
 * replayed stream.
 */
package com.melvania.driver.utility.rx

import androidx.annotation.CheckResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

@CheckResult
infix fun <T> Observable<T>.bindToView(onNext: (T) -> Unit) : Disposable {

    // Consecutive equal items are dropped and onNext runs on the main thread; keep the Disposable
    // to unsubscribe.
    return distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {

        onNext.invoke(it)
    })
}

@CheckResult
@JvmName("bindObservableToView")
fun <T> bindToView(observable: Observable<T>, onNext: (T) -> Unit) : Disposable = observable.bindToView(onNext)

fun <T> Observable<T>.pairWithPrevious(value: T) : Observable<Pair<T,T>> {

    // With seed 0 and items 1, 2 the output is (0,0), (0,1), (1,2), so the seed pair always comes
    // first.
    return this.scan(Pair(value, value)) { previousPair, next -> Pair(previousPair.second, next) }
}

fun <T> Observable<T>.shareReplay(bufferSize: Int) : Observable<T> {

    // autoConnect(0) subscribes upstream at once, even with no subscribers, and late subscribers
    // receive the last bufferSize items.
    return this.replay(bufferSize).autoConnect(0)
}
