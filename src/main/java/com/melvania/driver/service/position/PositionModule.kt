/*
 * Builds the position stack by hand: a Google Play services provider, then an interactor wrapping
 * whichever provider is passed in.
 */
package com.melvania.driver.service.position

import android.content.Context

import com.melvania.driver.service.position.provider.GooglePlayServicesPositionProvider
import com.melvania.driver.service.position.provider.PositionProvider

class PositionModule {

    internal fun provideGmsPositionProvider(context: Context): PositionProvider = GooglePlayServicesPositionProvider(context)

    internal fun providePositionInteractor(internalPositionProvider: PositionProvider): PositionInteractor = PositionInteractorImpl(internalPositionProvider)

}
