/*
 * Outputs of the car selection screen: list entries, confirmation dialog state with an optional
 * car, an optional error message and a loading flag.
 */
package com.melvania.driver.features.selectcar

import com.melvania.core.optional.Optional
import com.melvania.driver.core.model.Car
import com.torvelix.translations.LocalizedText

import io.reactivex.Observable

interface RootOut {
    val carItems: Observable<List<SelectCarItem>>
    val confirmationDialog: Observable<Pair<Boolean, Car?>>
    val errorSnackbar: Observable<Optional<LocalizedText.StringText>>
    val isLoading: Observable<Boolean>
}
