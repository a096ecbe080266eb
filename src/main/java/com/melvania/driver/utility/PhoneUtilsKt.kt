/*
 * Starts a direct phone call from an activity and asks for CALL_PHONE first when the grant is
 * missing.
 */
package com.melvania.driver.utility

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.melvania.driver.utility.tracking.CallRiderEvent
import com.melvania.driver.utility.tracking.TrackingManager

fun AppCompatActivity.callPhone(phone: String, requestCode: Int, trackingManager: TrackingManager) {
    // Below API 23 the call goes straight through. Otherwise a missing grant triggers a permission
    // request tagged with requestCode, and no call is made on this invocation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), requestCode)
    } else {
        // The event is tracked only when the call intent is actually started.
        trackingManager.event(CallRiderEvent)
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
    }
}
