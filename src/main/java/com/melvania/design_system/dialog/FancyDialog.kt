/*
 * A dialog with an optional title, description, two buttons, a dismiss icon and a stub for extra
 * content, all from one layout set in the constructor. Text setters can run before show because
 * views are found lazily on the dialog's content, and each setter also makes its view visible.
 * Cancel, dismiss and button listeners are stored as lambdas and wired to the platform only in
 * onCreate, which runs on first show. That step also reapplies the stored cancel flags and
 * stretches the window to full width.
 */
package com.melvania.design_system.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.torvelix.logging.info
import com.melvania.design_system.R
import com.melvania.design_system.binding.bindView

class FancyDialog(context: Context) : Dialog(context) {

    /**
     * Each view is looked up on first access; a missing id throws an IllegalStateException that
     * names the property.
     */
    private val title by bindView<TextView>(R.id.fancy_dialog_title)
    private val description by bindView<TextView>(R.id.fancy_dialog_description)
    private val primaryButton by bindView<Button>(R.id.fancy_dialog_primary_button)
    private val secondaryButton by bindView<Button>(R.id.fancy_dialog_secondary_button)
    private val dismissIcon by bindView<ImageView>(R.id.fancy_dialog_dismiss_icon)
    private val stub by bindView<ViewStub>(R.id.fancy_dialog_stub)

    /**
     * Actions start as no-op objects and are read when an event fires, so replacing one after show
     * still takes effect.
     */
    private var primaryAction: () -> Unit = DefaultPrimaryAction
    private var secondaryAction: () -> Unit = DefaultSecondaryAction
    private var dismissAction: () -> Unit = DefaultDismissAction
    private var cancelAction: () -> Unit = DefaultCancelAction

    /**
     * Mirrors of the flags set through the overrides below, read again in onCreate.
     */
    private var cancelable: Boolean = true
    private var canceledOnTouchOutside: Boolean = true

    /**
     * Content is set here, before any bindView read, so setters called before show can find their
     * views.
     */
    init {
        setContentView(R.layout.layout_fancy_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The super setters are used because this class's overrides only store lambdas; these
        // platform listeners forward to whichever action is current when cancel or dismiss
        // happens.
        super.setOnDismissListener { dismissAction() }
        super.setOnCancelListener { cancelAction() }
        // Back press and the dismiss icon follow the cancelable flag; outside touch needs both flags.
        setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside)
        // The line above also rewrites the outside-touch mirror: with cancelable false and outside
        // true, it is stored as false.
        setCancelable(cancelable)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
        // Button clicks only run the stored actions; nothing here dismisses the dialog after a
        // click.
        primaryButton.setOnClickListener { primaryAction() }
        secondaryButton.setOnClickListener { secondaryAction() }
        dismissIcon.apply {
            // The icon shows only for a cancelable dialog, and its click goes through cancel, so
            // the cancel action runs before dismissal.
            visibility = if (cancelable) View.VISIBLE else View.GONE
            setOnClickListener { cancel() }
        }
    }

    /**
     * Kept for onCreate, which applies the flag again when the dialog is first shown.
     */
    override fun setCancelable(flag: Boolean) {
        cancelable = flag
        super.setCancelable(flag)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        // The platform listener stays in place; the lambda holds the new listener, and a null
        // listener turns cancel into a no-op.
        cancelAction = { listener?.onCancel(this) }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissAction = { listener?.onDismiss(this) }
    }

    override fun setTitle(@StringRes titleId: Int) {
        title.visibility = View.VISIBLE
        title.setText(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        this.title.visibility = View.VISIBLE
        this.title.text = title
    }

    fun setDescription(description: String) {
        this.description.visibility = View.VISIBLE
        this.description.text = description
    }

    fun setDescription(@StringRes descriptionId: Int) {
        this.description.visibility = View.VISIBLE
        this.description.setText(descriptionId)
    }

    fun setPrimaryButtonText(@StringRes textId: Int) {
        primaryButton.visibility = View.VISIBLE
        primaryButton.setText(textId)
    }

    fun setSecondaryButtonText(@StringRes textId: Int) {
        secondaryButton.visibility = View.VISIBLE
        secondaryButton.setText(textId)
    }

    fun setPrimaryAction(action: () -> Unit) {
        primaryAction = action
    }

    fun setSecondaryAction(action: () -> Unit) {
        secondaryAction = action
    }

    fun inflateStub(@LayoutRes layout: Int) {
        // Only one call works, because an inflated stub leaves its parent and a second inflate
        // throws.
        stub.layoutResource = layout
        stub.inflate()
    }

    /**
     * A BadTokenException, raised when the owning window is gone, is logged and swallowed, so show
     * returns normally.
     */
    override fun show() {
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            info(e) {"Could not show dialog. Window was destroyed"}
        }
    }

    /**
     * Named no-op singletons used as the initial action values.
     */
    private object DefaultDismissAction : () -> Unit {
        override fun invoke() = Unit
    }

    private object DefaultPrimaryAction : () -> Unit {
        override fun invoke() = Unit
    }

    private object DefaultSecondaryAction : () -> Unit {
        override fun invoke() = Unit
    }

    private object DefaultCancelAction : () -> Unit {
        override fun invoke() = Unit
    }
}
