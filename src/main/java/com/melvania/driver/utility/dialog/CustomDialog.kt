/*
 * Base for dialogs that inflate a fixed layout into a borderless full-width window and then let
 * the subclass populate it through fill. An optional sound, set with handle before show, plays
 * each time the dialog is shown if a SoundManager was given; notificationId is only stored and
 * exposed.
 */
package com.melvania.driver.utility.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.melvania.driver.R
import com.melvania.driver.core.manager.SoundManager

abstract class CustomDialog @JvmOverloads constructor(
        context: Context,
        private val layoutResource : Int,
        val notificationId : String,
        private val soundManager: SoundManager? = null
): Dialog(context){
    private var sound: SoundManager.Sound? = null

    fun handle(sound: SoundManager.Sound) {
        this.sound = sound
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since window features can't be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutResource)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                          ViewGroup.LayoutParams.WRAP_CONTENT)

        fill()
    }

    fun setContent(content: String) {
        findViewById<TextView>(R.id.dialog_text).text = content
    }

    override fun show() {
        super.show()
        sound?.let {
            soundManager?.play(it)
        }
    }

    protected abstract fun fill()
}
