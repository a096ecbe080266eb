/*
 * Lets a RichState stream pass items only when State changes.
 */
package com.melvania.driver.core.model

import io.reactivex.Observable

fun Observable<RichState>.distinctUntilStateChange(): Observable<RichState> =
        this.distinctUntilChanged { present, past -> present.state == past.state }
