/*
 * Sticker shown while disconnected: it uses the disconnected bubble and side layouts and overrides
 * the click action to open LoginActivity instead of MapActivity.
 */
package com.melvania.driver.service.sticker

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.melvania.driver.R
import com.melvania.driver.features.auth.LoginActivity

class DisconnectedNotificationLayoutManager(context: Context, rootWindow: WindowManager)
    : AExtensibleNotificationLayoutManager(context, rootWindow, R.layout.item_notification_disconnected, R.id.chuck_face, R.layout.item_notification_disconnected_side, R.id.side_content) {

    override fun onClickAction() {
        // Start new activity
        val intent = Intent(context.applicationContext, LoginActivity::class.java)

        // Needed to start an activity from a non-activity context; unlike the default action, the
        // existing task is not cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent)
    }
}
