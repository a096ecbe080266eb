/*
 * A map tile provider that also accepts the surge to draw.
 */
package com.melvania.driver.module.drive.map

import com.melvania.driver.core.model.Surge
import com.google.android.gms.maps.model.TileProvider

interface SurgeTileProvider : TileProvider {

    fun setSurge(surge: Surge)

}
