package com.melvania.driver.service.sticker

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.melvania.driver.R
import com.melvania.driver.module.drive.MapActivity

class UnavailableNotificationLayoutManager(
    context: Context,
    rootWindow: WindowManager
) : AExtensibleNotificationLayoutManager(
    context,
    rootWindow,
    contentContainerId = R.layout.notification_abandoned,
    mainBackgroundResId = R.drawable.home_sticker_notification_abandoned_background_xml,
    sideTextResId = R.string.home_abandonned_notification_side_text,
    sideBackgroundResId = R.color.side_notification_surge_background_color
) {

    /**
     * Tapping this sticker opens the map screen.
     */
    override fun onClickAction() {
        val intentNotification = Intent(context.applicationContext, MapActivity::class.java)
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intentNotification)
    }
}
