/*
 * Wraps a non-cancelable AlertDialog with a transparent background that shows a given layout as a
 * loading indicator, built once at construction and reused for every show and dismiss; toggle
 * picks between the two.
 */
package com.melvania.driver.utility.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import com.torvelix.logging.info

class LoadingDialog(context: Context,
                    @LayoutRes private val layout: Int) {

    private val dialog: AlertDialog

    fun show() {
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            info(e) { "Could not show loading dialog. Window was destroyed" }
        }

    }

    fun toggle(display: Boolean) {
        if (display) {
            show()
        } else {
            dismiss()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    init {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(layout)
        dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
