/*
 * Shows short toasts with a custom layout in two styles, error and info, from either a string
 * resource or a plain string. The resource overloads resolve the text and delegate to the string
 * overloads, which all go through buildToast.
 */
package com.melvania.driver.utility

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.melvania.driver.R

object Toaster {

    @SuppressLint("InflateParams")
    @SuppressWarnings("WrongViewCast")
    private fun buildToast(context: Context, @LayoutRes layoutRes: Int, message: String): Toast {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Inflated with no parent, so the root's layout parameters from XML are not applied.
        val toastView = inflater.inflate(layoutRes, null)
        // Each layout passed in must contain a TextView with id toast_text, or this lookup fails.
        val tv: TextView = toastView.findViewById(R.id.toast_text)
        tv.text = message
        val toast = Toast(context)
        toast.apply {
            // Anchored at the bottom, offset 100 pixels upward.
            setGravity(Gravity.BOTTOM, 0, 100)
            duration = Toast.LENGTH_SHORT
            view = toastView
        }
        return toast
    }

    fun error(context: Context, @StringRes messageRes: Int) {
        error(context, context.getString(messageRes))
    }

    fun info(context: Context, @StringRes messageRes: Int) {
        info(context, context.getString(messageRes))
    }

    fun error(context: Context, message: String) {
        buildToast(context, R.layout.toast_error_layout, message).show()
    }

    fun info(context: Context, message: String) {
        buildToast(context, R.layout.toast_info_layout, message).show()
    }


}
