/*
 * Surge sticker for the available state: passes the available-surge layout and the given surge
 * factor to SurgeNotificationLayoutManager and adds nothing of its own.
 */
package com.melvania.driver.service.sticker

import android.content.Context
import android.view.WindowManager
import com.melvania.driver.R
import com.melvania.driver.service.notification.SurgeFactor

class AvailableSurgeNotificationLayoutManager(
        context: Context,
        rootWindow: WindowManager,
        surge: SurgeFactor
) : SurgeNotificationLayoutManager(
        context,
        rootWindow,
        R.layout.item_notification_surge_available,
        surge
)
