/*
 * Hosts a bottom sheet: it inflates a backdrop and a content container, routes other children into
 * the container, and slides the container in or out by swapping two ConstraintSets captured at
 * construction. show() and hide() fade the backdrop and, on a posted message, apply one of the
 * sets under a 300 ms transition; hide() reports the end through onDismissed.
 */
package com.melvania.design_system.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.melvania.design_system.R
import com.melvania.design_system.binding.onEndOrCanceled

class BottomModalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Lets users of this class know if interactions are available
    private var interactionsAvailable = true

    /**
     * Shared by every show(); hide() builds its own transition so the end listener it adds never
     * fires after a show().
     */
    private val transition: AutoTransition = AutoTransition().apply { setDuration(300) }
    private val touchOutside: View
    private val container: ConstraintLayout
    private val hiddenConstraints: ConstraintSet
    private val visibleConstraints: ConstraintSet

    var onDismissed: () -> Any = {}
    var onCloseRequested: () -> Any = {}

    /**
     * False sets the backdrop GONE and unclickable, and makes show() and hide() skip the fade; the
     * backdrop's click handler checks it too.
     */
    var shimerOnBackground: Boolean = true
        set(value) {
            touchOutside.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
            touchOutside.isClickable = value
            field = value
        }

    init {
        inflate(context, R.layout.layout_bottom_modal_layout, this)
        touchOutside = findViewById(R.id.bottom_modal_touch_outside)
        container = findViewById(R.id.bottom_modal_container)

        // Id 0 is the parent: the hidden set puts the container's top at the parent's bottom,
        // below the screen, while the visible set pins its bottom there. Both copy the constraints
        // as inflated, so layout changes made later are not in them.
        hiddenConstraints = ConstraintSet().apply {
            clone(this@BottomModalLayout)
            clear(R.id.bottom_modal_container, ConstraintSet.BOTTOM)
            connect(R.id.bottom_modal_container, ConstraintSet.TOP, 0, ConstraintSet.BOTTOM)
        }
        visibleConstraints = ConstraintSet().apply {
            clone(this@BottomModalLayout)
            clear(R.id.bottom_modal_container, ConstraintSet.TOP)
            connect(R.id.bottom_modal_container, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        }

        // A tap only requests closing; hiding is left to whatever onCloseRequested does.
        touchOutside.setOnClickListener {
            if (isInteractionsAvailable() && shimerOnBackground) {
                onCloseRequested()
            }
        }
    }

    /**
     * The two inflated ids go to this layout itself; any other child, including ones declared
     * under this view in XML, goes into the container with the same index and params.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if ((child?.id == R.id.bottom_modal_touch_outside) || child?.id == R.id.bottom_modal_container) {
            super.addView(child, index, params)
        } else {
            container.addView(child, index, params)
        }
    }

    fun setContentView(view: View) {
        container.addView(view)
    }

    fun setInteractionsAvailable(interactionsAvailable: Boolean) {
        this.interactionsAvailable = interactionsAvailable
    }

    fun hide() {
        if (!interactionsAvailable) return
        if (shimerOnBackground) {
            touchOutside.animate()
                .alpha(0f)
                .setDuration(300)
                .start()
        }
        post {
            val transitionSet = AutoTransition().apply { setDuration(300) }
            transitionSet.onEndOrCanceled { onDismissed() }
            // The backdrop is already being faded by animate(), so it is kept out of the slide;
            // onDismissed runs even if the slide is canceled.
            transitionSet.excludeTarget(touchOutside, true)
            TransitionManager.beginDelayedTransition(this, transitionSet)
            hiddenConstraints.applyTo(this)
        }
    }

    fun isInteractionsAvailable(): Boolean {
        return interactionsAvailable
    }

    fun show() {
        if (shimerOnBackground) {
            touchOutside.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        }
        post {
            TransitionManager.beginDelayedTransition(this, transition)
            visibleConstraints.applyTo(this)
        }
    }
}
