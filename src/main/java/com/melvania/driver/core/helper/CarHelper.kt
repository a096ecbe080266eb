/*
 * Converts API car records into Car models: map gives null when the record has no id, and
 * mapCarList runs map on each entry and keeps only the non-null results, in input order.
 */
package com.melvania.driver.core.helper

import com.melvania.driver.core.dto.api.CarEntity
import com.melvania.driver.core.model.Car

object CarHelper {
    fun map(entity: CarEntity): Car? {
        return entity.id?.let {
            Car(
                it,
                entity.plate,
                entity.model,
                entity.brand,
                entity.thumbnail,
                entity.capacity,
                entity.carType
            )
        }
    }

    fun mapCarList(entities: List<CarEntity>): List<Car> {
        val list = mutableListOf<Car>()
        entities.forEach {
            // A null id gives null here, so that entity is left out instead of failing the whole
            // list.
            map(it)?.let { car ->
                list.add(car)
            }
        }
        return list
    }
}
