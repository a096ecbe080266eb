/*
 * Contract for telling the backend which car the driver has selected.
 */
package com.melvania.driver.features.selectcar

import com.melvania.driver.core.api.Result
import io.reactivex.Single

interface SelectCarRepository {
    fun setSelectedCar(carId: String): Single<Result<Unit, SelectCarError>>
}
