/*
 * Keeps at most one sticker on screen. For each incoming StickerType it either ignores the type,
 * updates the current surge sticker in place, or destroys the current sticker and builds a new
 * one, whose constructor adds its views to the window. The remembered type and the layout manager
 * are set and cleared together, so after clearLayoutManager the next update always builds a
 * sticker.
 */
package com.melvania.driver.service.sticker

import android.content.Context
import android.view.WindowManager
import com.melvania.driver.service.notification.SurgeFactor

/**
 * Shows the sticker matching the latest sticker type; a surge sticker replacing another
 * surge sticker of the same kind only updates the surge shown by the current layout manager.
 */
class StickerCoordinator(appContext: Context) {

    private val windowManager: WindowManager
    private val appContext: Context
    private var stickerView: ANotificationLayoutManager? = null
    private var currentSticker: StickerType? = null

    init {
        this.appContext = appContext
        windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Remove any existing notification layout manager
     */
    fun clearLayoutManager() {
        if (stickerView != null) {
            stickerView!!.destroyView()
            stickerView = null
            currentSticker = null
        }
    }

    fun updateStickerType(newSticker: StickerType) {
        if (newSticker.toSkip(currentSticker)) return

        // Faster update if only a surge badge is displayed
        if (currentSticker != null && newSticker.isSurgeType() && currentSticker?.isSurgeType() == true &&
            currentSticker?.javaClass == newSticker.javaClass) {
            this.currentSticker = newSticker
            when {
                newSticker is StickerType.SurgeAvailable -> (stickerView as SurgeNotificationLayoutManager).updateSurge(newSticker.surge)
                newSticker is StickerType.SurgeUnavailable -> (stickerView as SurgeNotificationLayoutManager).updateSurge(newSticker.surge)
                else -> Unit
            }
        } else {
            // The old sticker's views are removed before the new manager adds its own.
            clearLayoutManager()
            this.currentSticker = newSticker
            stickerView = when (newSticker) {
                is StickerType.Defaults -> DefaultNotificationLayoutManager(appContext, windowManager)
                is StickerType.SurgeAvailable -> AvailableSurgeNotificationLayoutManager(appContext, windowManager, newSticker.surge)
                is StickerType.SurgeUnavailable -> UnavailableSurgeNotificationLayoutManager(appContext, windowManager, newSticker.surge)
                is StickerType.Disconnected -> DisconnectedNotificationLayoutManager(appContext, windowManager)
                is StickerType.Unavailable -> UnavailableNotificationLayoutManager(appContext, windowManager)
            }
        }
    }

    sealed class StickerType(private val priority: Int) {
        fun isSurgeType() = this is SurgeAvailable || this is SurgeUnavailable
        open fun toSkip(type: StickerType?): Boolean {
            // With Disconnected (15) showing, Defaults (5) is skipped. Equality is identity for
            // the objects and the surge value for the data classes. With nothing showing, no type
            // is skipped.
            return if (type != null) priority < type.priority || this == type else this == type
        }

        object Defaults : StickerType(5)
        data class SurgeAvailable(val surge: SurgeFactor) : StickerType(5)
        data class SurgeUnavailable(val surge: SurgeFactor) : StickerType(5)
        object Unavailable : StickerType(5)

        /**
         * No type outranks Disconnected, and a second Disconnected is equal to it, so once shown
         * it stays until clearLayoutManager.
         */
        object Disconnected : StickerType(15)
    }

    companion object
}
