/*
 * Surge sticker for the unavailable state. It reuses the home surge layout but, on every animation
 * frame, shows the region maximum with one fixed text resource and never shows the zone factor.
 */
package com.melvania.driver.service.sticker

import android.content.Context
import android.view.WindowManager
import com.melvania.driver.R
import com.melvania.driver.service.notification.SurgeFactor

class UnavailableSurgeNotificationLayoutManager(
    context: Context, rootWindow: WindowManager,
    surge: SurgeFactor
) : SurgeNotificationLayoutManager(
    context,
    rootWindow,
    R.layout.notification_home_available_surge,
    surge
) {
    override fun animate(frame: Int) {
        updateContent(regionMaxSurgeFactor, 2131755556)
    }
}
