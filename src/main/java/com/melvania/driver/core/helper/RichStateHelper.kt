/*
 * Turns a rich state DTO from the API into a RichState model. buildRichState first resolves the
 * top-level State. It then sets the server time, which must come before the rides are mapped
 * because waiting time is measured against it. After that it fills notifications, destination
 * settings, acceptance rate and migration. A forced migration flow in device preferences replaces
 * the migration with stored status and phase, falling back to server values and then to defaults.
 * A ParseException during mapping is logged and rethrown.
 */
package com.melvania.driver.core.helper

import com.torvelix.logging.error
import com.melvania.driver.core.dto.api.richstate.DestinationSettingsDto
import com.melvania.driver.core.dto.api.richstate.RideDto
import com.melvania.driver.core.dto.api.richstate.RichStateDto
import com.melvania.driver.core.dto.api.richstate.RidesDto
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.core.model.AddressUpdateDisabledReason
import com.melvania.driver.core.model.DestinationSettings
import com.melvania.driver.core.model.Migration
import com.melvania.driver.core.model.MigrationPhase
import com.melvania.driver.core.model.MigrationStatus
import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.model.RideState
import com.melvania.driver.core.model.State
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.features.notifications.toNotifications
import java.text.ParseException
import java.util.Calendar

object RichStateHelper {

    // Whole minutes elapsed between arrival and server time, truncated toward zero
    private fun buildWaitingTime(
        serverTime: Calendar?,
        arrivedAt: Calendar
    ): Int? = serverTime?.let { calendar ->
        val timeToArrived = calendar.timeInMillis - arrivedAt.timeInMillis
        // For example, a server time of 10:05:30 and an arrival at 10:03:00 differ by 150000 ms,
        // which gives 2 minutes. A null server time gives null.
        Math.floor((timeToArrived / (1000 * 60)).toDouble()).toInt()
    }

    /**
     * A RIDE whose next ride is an OFFER becomes RIDE_WITH_OFFER, and this check wins. Otherwise,
     * when the local payment flag is on, a RIDE whose current ride is COMPLETE with cash payment
     * enabled becomes PAYMENT. Any other case keeps the server state.
     */
    private fun getState(
        richStateDto: RichStateDto,
        configManager: ConfigManager
    ): State {
        val dtoStatus = State.getStateByKey(richStateDto.state)
        // The offer check reads the next ride's state, not the current ride's.
        val status = richStateDto.ride?.next?.state?.let { RideState.getStateByName(it) }
        val currentRide = richStateDto.ride?.current?.toModel()

        return when {
            dtoStatus == State.RIDE && status == RideState.OFFER -> State.RIDE_WITH_OFFER
            configManager.getBoolean("IS_PAYMENT_ENABLED_LOCAL") &&
                    dtoStatus == State.RIDE &&
                    currentRide?.state == RideState.COMPLETE &&
                    currentRide.isPaymentCashEnabled -> State.PAYMENT
            else -> dtoStatus
        }
    }

    /**
     * Sets waitingTime and arrivedBeforeBookingStart only when there is both a current ride and an
     * atStart time; otherwise both fields are left untouched.
     */
    private fun mapAtStartToState(richStateInstance: RichState, rideDto: RideDto?) {
        val currentRide = richStateInstance.currentRide
        currentRide?.let {
            val atStart = rideDto?.atStart?.let {
                val calendarInstance = Calendar.getInstance()
                calendarInstance.time = it
                calendarInstance
            }

            atStart?.let { arrivedAtTime ->

                if (currentRide.isBooking) {
                    // The clone keeps add from changing the ride's own bookingDate. A booking ride
                    // must have a bookingDate, or this throws. Example: a booking at 10:00 with a
                    // span of 600 gives a window start of 09:50, so a driver who arrived at 09:45
                    // is timed from 09:50.
                    val atStartDto = currentRide.bookingDate!!.clone() as Calendar
                    atStartDto.add(Calendar.SECOND, -currentRide.bookingSpan)

                    richStateInstance.waitingTime = buildWaitingTime(
                        richStateInstance.serverTime,
                        if (arrivedAtTime.before(atStartDto)) atStartDto else arrivedAtTime
                    )
                    richStateInstance.arrivedBeforeBookingStart = arrivedAtTime.before(atStartDto)
                } else {

                    // Rides that are not bookings count waiting from the arrival time itself.
                    richStateInstance.waitingTime = buildWaitingTime(
                        richStateInstance.serverTime,
                        arrivedAtTime
                    )
                    richStateInstance.arrivedBeforeBookingStart = false
                }
            }
        }
    }

    /**
     * Null settings give null. The address is kept only while the destination feature is enabled.
     */
    private fun mapDestinationSettings(settings: DestinationSettingsDto?) = settings?.let {
        DestinationSettings(
            it.isEnabled,
            if (it.isEnabled) it.address else null,
            it.isCancelUseLife,
            it.maxUses,
            it.remainingUses,
            it.isAddressUpdateEnabled,
            mapReason(it.addressUpdateDisabledReason)
        )
    }

    /**
     * A null or unknown reason string maps to null.
     */
    private fun mapReason(reason: String?): AddressUpdateDisabledReason? {
        return when (reason) {
            "in_airport" -> AddressUpdateDisabledReason.IN_AIRPORT
            "not_available" -> AddressUpdateDisabledReason.NOT_AVAILABLE
            else -> null
        }
    }

    private fun mapRidesDtoToRichState(richState: RichState, rides: RidesDto?) {
        val currentRide = rides?.current
        val nextRide = rides?.next
        val previousRide = rides?.previous

        richState.currentRide = currentRide?.toModel()
        richState.nextRide = nextRide?.toModel()
        richState.previousRide = previousRide?.toModel()

        // This must run after currentRide is assigned above, because mapAtStartToState reads
        // richState.currentRide.
        mapAtStartToState(richState, currentRide)
        richState.meetUpEta = currentRide?.meetUp?.eta?.toInt()
        // Gives null when there is no current ride or it has no deprecated block.
        richState.waitingSettings = WaitingSettingsHelper.buildWaitingSteps(currentRide?.deprecated)
    }

    fun buildRichState(
        richStateDto: RichStateDto,
        configManager: ConfigManager,
        devicePreferencesManager: DevicePreferencesManager
    ): RichState {

        // getState runs outside the try, so a ParseException from it is thrown without this log.
        val richState = RichState(getState(richStateDto, configManager))
        try {
            richState.serverTime = richStateDto.time?.let {
                val calendarInstance = Calendar.getInstance()
                calendarInstance.time = it.server
                calendarInstance
            }
            mapRidesDtoToRichState(richState, richStateDto.ride)
            richState.notifications = richStateDto.deprecated?.notifications?.toNotifications()
            richState.destinationSettings = richStateDto.destinationSettings?.let { settings -> mapDestinationSettings(settings) }
            richState.rideAcceptanceRate = richStateDto.profile?.rideAcceptanceRate
            richState.migration = richStateDto.migration?.toModel()

            if (devicePreferencesManager.isMigrationFlowForced) {
                // Precedence is the stored preference, then the server value, then INITIALIAZED or
                // SOFT. So a forced flow produces a migration even when the server sent none.
                val status = devicePreferencesManager.getMigrationStatus() ?: richState.migration?.status ?: MigrationStatus.INITIALIAZED
                val phase = devicePreferencesManager.getMigrationPhase() ?: richState.migration?.phase ?: MigrationPhase.SOFT

                richState.migration = Migration(status, phase)
            }
        } catch (e: ParseException) {
            error(e) { "Could not parse Rich State: ${e.message}" }
            // Rethrowing keeps the failure visible to the caller after the log.
            throw e
        }

        return richState
    }
}
