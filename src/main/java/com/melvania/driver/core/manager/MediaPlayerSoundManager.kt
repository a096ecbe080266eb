/*
 * Plays the app's sounds on the music stream, using one MediaPlayer per sound that is built once
 * at construction. Each play first stops whatever is playing. When the sound demands it, play then
 * raises the stream volume to a share of the maximum before starting the chosen player. stop,
 * stopAll and the completion of a one-shot sound pause or finish the sound and restore the volume
 * held in savedStreamAlarmVolume. That single field is shared by all players, so the volume
 * restored is whichever one was saved last.
 */
package com.melvania.driver.core.manager

import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaPlayer
import com.torvelix.logging.error
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.max

class MediaPlayerSoundManager(private val audioManager: AudioManager,
                              private val resources: Resources) : SoundManager {

    /**
     * Music-stream volume to restore after a sound; overwritten for each player built at
     * construction and by every forced-volume play.
     */
    private var savedStreamAlarmVolume = 0
    private var players = HashMap<SoundManager.Sound, MediaPlayer>()

    init {
        // A sound whose resource can't be opened gets no player, so play and stop ignore it.
        enumValues<SoundManager.Sound>().forEach { sound ->
            prepareMediaPlayer(sound)?.let { players.put(sound, it) }
        }
    }

    private fun prepareForRing(maxVolumePercentage: Int, shouldForceVolumeLevel: Boolean) {
        stopAll()
        if (shouldForceVolumeLevel) {
            // Saved before raising. With a maximum of 15 and a percentage of 70, ceil(10.5) gives
            // 11, so the stream goes to 11 unless it is already higher.
            savedStreamAlarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Set the predefined volume only if it's greater than the current one
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    max(savedStreamAlarmVolume,
                            ceil(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                                    * maxVolumePercentage.toFloat() / 100).toInt()), 0)
        }
    }

    private fun prepareMediaPlayer(sound: SoundManager.Sound): MediaPlayer? {
        savedStreamAlarmVolume = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)).toInt()

        try {
            val resourceFileDescriptor = resources.openRawResourceFd(sound.resource)

            val mediaPlayer = MediaPlayer().apply {
                setDataSource(resourceFileDescriptor.fileDescriptor,
                        resourceFileDescriptor.startOffset,
                        resourceFileDescriptor.length)
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                isLooping = sound.isLoop
                prepareAsync()

                // Looping sounds never complete, so only one-shot sounds restore the saved volume
                // from this listener.
                if (!sound.isLoop) {
                    setOnCompletionListener {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedStreamAlarmVolume, 0)
                    }
                }
            }
            resourceFileDescriptor.close()

            return mediaPlayer
        } catch (e: IOException) {
            // Logs and falls through to return null, so the sound is left out of players.
            error(e, "${sound.name} does not exist")
        }
        return null
    }

    override fun play(sound: SoundManager.Sound) {
        // The integer resource is read as a percentage of the stream's maximum volume.
        prepareForRing(resources.getInteger(sound.volumeResource), sound.shouldForceVolume)
        players[sound]?.let {
            if (!it.isPlaying) {
                it.start()
            }
        }
    }

    /**
     * Only a playing player is paused, rewound and has the volume restored; an idle one is left
     * untouched.
     */
    override fun stop(sound: SoundManager.Sound) {
        players[sound]?.let {
            if (it.isPlaying) {
                it.pause()
                it.seekTo(0)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedStreamAlarmVolume, 0)
            }
        }
    }

    /**
     * play calls this before every sound, so a play through this manager stops any sound already
     * playing before it starts its own.
     */
    fun stopAll() {
        players.values.forEach {
            if (it.isPlaying) {
                it.pause()
                it.seekTo(0)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedStreamAlarmVolume, 0)
            }
        }
    }
}
