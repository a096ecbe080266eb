/*
 * Exposes offer state as a stream and takes view actions. The coordinator clears it on release.
 */
package com.melvania.driver.features.offer.domain

import com.torvelix.nucleus.ExternalAction as ViewAction
import io.reactivex.Observable

interface OfferInteractor {
    val state: Observable<OfferState>

    fun setViewActions(viewActions: Observable<ViewAction>)

    fun clear()
}
