package com.melvania.driver.features.ride.ride.domain

import com.melvania.driver.core.model.GpsCoordinates
import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.model.Ride
import com.melvania.driver.core.model.WaypointInstruction

/**
 * Snapshot of the ride screen. lastPosition, richState, nextRide and waypointInstruction are
 * nullable but have no default, so every construction must pass them.
 */
data class RideFlowState(
    val lastPosition: GpsCoordinates?,
    val rideFlowStep: RideFlowStep,
    val requestState: RideRequestState,
    val richState: RichState?,
    val isCallingRider: Boolean = false,
    val switchToVariableRideState: SwitchToVariableRideState = SwitchToVariableRideState(),
    val switchToVariableRideConfirmation: Boolean = false,
    val navigationButton: NavigationButtonState = NavigationButtonState(),
    val waitingTimeInfos: WaitingState,
    val variableRideDestination: Location? = null,
    val nextRide: Ride?,
    val waypointInstruction: WaypointInstruction?,
    val rideFlowTooltipDrawerSeen: Boolean = false
) {

    /**
     * Next waypoint of the rich state, or the variable ride destination when there is none.
     */
    val nextWaypoint get() = richState?.getNextWaypoint() ?: variableRideDestination

    data class SwitchToVariableRideState(
        val isOpened: Boolean = false
    )

    data class NavigationButtonState(
        val isVisible: Boolean = false,
        val isAutoOpenEnabled: Boolean = false,
        val location: Location? = null
    ) {
        companion object {
            /**
             * Steps in which navigation applies. WAITING is left out, so code checking this list
             * treats the waiting step as having no navigation.
             */
            val statesWithNavigation = listOf(
                RideFlowStep.MEETUP, RideFlowStep.RIDE
            )
        }
    }

}
