package com.melvania.driver.utility.kotlinx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melvania.driver.R

import java.text.Normalizer

/**
 * A handy "navigate" function to call from an activity to open an other with an optional bundle.
 *
 * @param nextActivityClass class of the target activity: SomeActivity::class.java
 * @param bundle optional bundle to pass infos
 * @param clearTask whether to start a fresh task and finish the current activity
 */
fun Activity.navigate(
    nextActivityClass: Class<*>,
    bundle: Bundle? = null,
    clearTask: Boolean = false
) {
    val intent = Intent(this, nextActivityClass)

    // The current activity is finished after the new one starts.
    if (clearTask) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    bundle?.let { intent.putExtras(it) }

    this.startActivity(intent)
    // Must follow startActivity to take effect for this transition.
    this.overridePendingTransition(R.anim.activity_enter_right_to_left, R.anim.activity_exit_right_to_left);

    if (clearTask) {
        this.finish()
    }
}

@JvmName("navigateFrom")
fun navigate(activity: Activity, nextActivityClass: Class<*>, bundle: Bundle? = null, clearTask: Boolean = false) =
    activity.navigate(nextActivityClass, bundle, clearTask)

fun String.normalize(): String {
    // Example: "Été" becomes "ete". NFD splits accents into combining marks, which are non-ASCII
    // and removed. Lowercasing uses the default locale.
    return Normalizer.normalize(this.toLowerCase(), Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")
}

/**
 * Runs action with 0 up to this-1; zero or negative runs nothing.
 */
fun Int.times(action: (Int) -> Unit) {
    (0 until this).forEach { index ->
        action(index)
    }
}

/**
 * Returns GONE when condition is true, otherwise VISIBLE.
 */
fun Boolean.toVisibleIfFalse(): Int = if (this) View.GONE else View.VISIBLE

fun Boolean.toVisibleIfTrue(): Int = if (this) View.VISIBLE else View.GONE
