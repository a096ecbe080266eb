/*
 * Converts a ride-context surge DTO into a SurgeZone by copying only the dynamic factor and text,
 * so the zone's id and polygon stay unset.
 */
package com.melvania.driver.core.helper;

import com.melvania.driver.core.dto.api.richstate.RideContextSurgeDto;
import com.melvania.driver.core.model.SurgeZone;

public class SurgeHelper {
    public static SurgeZone buildSurgeZoneFromContextSurge(RideContextSurgeDto contextSurge) {
        // A null DTO yields null rather than an empty zone, so callers must null-check the result.
        if (contextSurge == null) {
            return null;
        }
        SurgeZone surgeZone = new SurgeZone();
        surgeZone.setFactor(contextSurge.getDynamicSurgeFactor());
        surgeZone.setLabel(contextSurge.getDynamicSurgeText());
        return surgeZone;
    }
}
