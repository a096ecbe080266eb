package com.melvania.driver.core.manager

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View
import com.melvania.driver.App
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.Backend
import com.melvania.driver.core.aliceOnlineAtCityHall
import com.melvania.driver.next
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneRunner::class)
class SoundTest {

    /** The app's player of [sound], built from its raw resource when the app started. */
    private fun player(sound: SoundManager.Sound): MediaPlayer {
        val players = MediaPlayerSoundManager::class.java.getDeclaredField("players").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (players.get(App.instance.appComponent.soundManager) as Map<SoundManager.Sound, MediaPlayer>)[sound]!!
    }

    @Test
    fun anOfferRingsLoudUntilTheDriverAnswers() {
        val audio = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0) // the driver keeps the phone quiet
        // Every sound the app names has its player.
        SoundManager.Sound.values().forEach { player(it) }
        // Her move to the new platform is under way, so no migration onboarding opens over the map.
        Backend.post("control/migration", """{"driver":"alice@example.com","status":"started"}""")
        val map = aliceOnlineAtCityHall()

        Backend.post("control/ride_request", """{"driver":"alice@example.com","from":"driver","to":"p-museum"}""")
        val offer = next(map, 20000)
        waitUntil { offer.findViewById<View>(R.id.accept_ride)?.isShown == true }
        waitUntil { player(SoundManager.Sound.OFFER).isPlaying }
        assertTrue(player(SoundManager.Sound.OFFER).isLooping)
        // The offer rings at full volume (max_volume_rate_chaufmat: 100 %).
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        offer.findViewById<View>(R.id.accept_ride).performClick()
        waitUntil { !player(SoundManager.Sound.OFFER).isPlaying }
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
