/*
 * Converts surge API DTOs into Surge models. toBusinessModel copies the three surge values as they
 * are, converts each cell in index order into a SurgeCell, and turns the grid's four corner fields
 * into bottom-left and top-right Coordinates. The class holds no state, so one instance can map
 * any number of responses.
 */
package com.melvania.driver.core.helper

import com.melvania.driver.core.dto.api.SurgeCellDto
import com.melvania.driver.core.dto.api.SurgeDto
import com.melvania.driver.core.dto.api.SurgeGridDto
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.Surge
import com.melvania.driver.core.model.SurgeCell
import com.melvania.driver.core.model.SurgeGrid

@Suppress("UNUSED")
class SurgeMapper {

    private fun convertCellToBusinessModel(dto: SurgeCellDto): SurgeCell {
        return SurgeCell(dto.id, dto.value, dto.coordinates)
    }

    private fun convertGridToBusinessModel(dto: SurgeGridDto): SurgeGrid {
        // Bottom-left comes first and top-right second. Swapping them would invert the grid
        // bounds.
        return SurgeGrid(
            Coordinates(dto.bottomLeftLatitude, dto.bottomLeftLongitude),
            Coordinates(dto.topRightLatitude, dto.topRightLongitude)
        )
    }

    fun toBusinessModel(surgeDto: SurgeDto): Surge {
        val maxSurge = surgeDto.maxSurgeValue
        val currentSurge = surgeDto.currentSurge
        val currentMaxSurge = surgeDto.maxSurgeCurrent
        // The list is sized to the cell count up front, and filling it by index keeps the DTO's
        // cell order.
        val cells = ArrayList<SurgeCell>(surgeDto.cells.size).apply {
            for (i in surgeDto.cells.indices) {
                add(convertCellToBusinessModel(surgeDto.cells[i]))
            }
        }
        val grid = convertGridToBusinessModel(surgeDto.grid)

        return Surge(maxSurge, currentSurge, currentMaxSurge, cells, grid)
    }
}
