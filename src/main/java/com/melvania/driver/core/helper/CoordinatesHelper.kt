/*
 * Builds map and position models from app coordinates and Android Location fixes. Each
 * GpsCoordinates it builds carries debug data: a fresh random UUID, the fix time, and both the
 * platform provider name and the caller's internal provider label.
 */
package com.melvania.driver.core.helper

import android.location.Location
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.DebugPosition
import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.GpsProvider
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import java.util.UUID

object CoordinatesHelper {

    fun buildLatLng(coordinates: Coordinates): LatLng {
        return LatLng(coordinates.latitude, coordinates.longitude)
    }

    fun buildPosition(location: Location, internalProvider: String): GpsCoordinates {
        // Accuracy in metres and bearing in degrees are widened from Float to Double.
        // Location.time is milliseconds since the epoch, so Date takes it as it is.
        return GpsCoordinates(
            lat = location.latitude,
            lng = location.longitude,
            accuracy = location.accuracy.toDouble(),
            course = location.bearing.toDouble(),
            debugPosition = DebugPosition(
                id = UUID.randomUUID().toString(),
                date = Date(location.time),
                provider = GpsProvider(
                    location.provider,
                    internalProvider
                )
            )
        )
    }
}
