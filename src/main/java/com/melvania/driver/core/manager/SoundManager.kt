/*
 * Contract for playing and stopping a fixed set of app sounds. Each enum entry pairs a raw audio
 * resource with whether it loops, an integer resource giving its volume percentage, and whether
 * playback forces the volume up.
 */
package com.melvania.driver.core.manager

import androidx.annotation.IntegerRes
import androidx.annotation.RawRes
import com.melvania.driver.R

interface SoundManager {
    /**
     * Only OFFER and IN_RIDE_OFFER loop and force the volume; every other entry is one-shot and
     * leaves the volume alone.
     */
    enum class Sound(@RawRes val resource: Int, val isLoop: Boolean, @IntegerRes val volumeResource: Int, val shouldForceVolume: Boolean) {
        OFFER(R.raw.chaufmat_offer, true, R.integer.max_volume_rate_chaufmat, true),
        IN_RIDE_OFFER(R.raw.chaufmat_in_ride, true, R.integer.max_volume_rate_ride, true),
        SURGE(R.raw.chaufmat_surge, false, R.integer.max_volume_rate_ride, false),
        NOTIFICATION(R.raw.chaufmat_notification, false, R.integer.max_volume_rate_chaufmat, false),
        CANCEL(R.raw.chaufmat_cancel, false, R.integer.max_volume_rate_ride, false),
        RIDER_ONBOARD(R.raw.chaufmat_rider_onboard, false, R.integer.max_volume_rate_ride, false),
        END_RIDE(R.raw.chaufmat_end_ride, false, R.integer.max_volume_rate_ride, false),
        FRAUDSTER_ALERT(R.raw.chaufmat_fraudster_alert, false, R.integer.max_volume_rate_chaufmat, false)
    }

    fun play(sound: Sound)

    fun stop(sound: Sound)
}
