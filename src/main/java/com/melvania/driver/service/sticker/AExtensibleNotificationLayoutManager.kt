/*
 * Shows a draggable floating sticker made of two inflated layouts, a bubble and a side text panel,
 * and adds both to the window at construction. The base class's drag callbacks hide the text when
 * a drag starts and move the bubble freely while it lasts. On release they snap the bubble to the
 * nearer screen edge, clamp its height and lay the text out beside it. Clicking the text, or a
 * click reported through onNotificationClicked, removes both views and runs onClickAction, which
 * by default opens MapActivity in a fresh task.
 */
package com.melvania.driver.service.sticker

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.melvania.driver.R
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.utility.Utils
import com.torvelix.logging.error
import kotlin.math.max
import kotlin.math.min

abstract class AExtensibleNotificationLayoutManager(
        context: Context,
        rootWindow: WindowManager,
        mainLayoutId: Int,
        mainContentId: Int,
        sideLayoutId: Int,
        sideContentId: Int
) : ANotificationLayoutManager(context, rootWindow) {
    // Bubble coordinates
    private var mainViewCurrentY = (Utils.getScreenHeight(rootWindow) * 0.2f).toInt()

    // Bubble gravity
    private var isOnLeft = true

    // Dimensions
    private var defaultPaddingPx = Utils.dpToPx(context.resources, 10f).toInt()
    /**
     * Used as the side text's padding on the bubble's side so the text clears the bubble.
     */
    private val containerSize = context.resources.getDimensionPixelOffset(R.dimen.notification_size)

    // Views
    protected val mainContainer: RelativeLayout
    private val sideContainer: RelativeLayout
    private val mainContent: View
    protected val sideContent: TextView

    // Window
    private var windowHeight = 0
    private var windowWidth = 0
    /**
     * Set by onNotificationClicked and not cleared in this class; while true, hideTxt tears the
     * whole sticker down instead of only hiding the text.
     */
    private var handlingClick = false

    init {
        val inflater = LayoutInflater.from(context)

        mainContainer = inflater.inflate(mainLayoutId, null) as RelativeLayout
        sideContainer = inflater.inflate(sideLayoutId, null) as RelativeLayout

        mainContent = mainContainer.findViewById<View>(mainContentId)
        sideContent = sideContainer.findViewById<TextView>(sideContentId)

        addViewToWindow()

        // Clicking the text goes straight to the click action without setting handlingClick.
        sideContent.setOnClickListener { view ->
            hideTxt()
            mainContent.visibility = View.INVISIBLE
            removeAllViews()
            onClickAction()
        }
        // Only the bubble gets the touch listener, so only the bubble can be dragged or clicked
        // through the base class callbacks.
        initTouchListener(mainContainer)
        showTxt()
    }

    private fun addTextViewContainer() {
        sideContainer.setVisibility(View.VISIBLE)
        sideContent.setVisibility(View.VISIBLE)
    }

    private fun addViewToWindow() {
        addViewToWindowManagerWithGravity(sideContainer, Gravity.TOP or currentGravity(), mainViewCurrentY + defaultPaddingPx)
        // The negative x tucks the bubble partly past the left edge, the same position a left-side
        // snap gives.
        addViewToWindowManagerWithCoordinates(mainContainer, -defaultPaddingPx, mainViewCurrentY)
    }

    private fun checkScreenDimensions() {
        // Both sizes are read on the first drag release and then cached; the height leaves out the
        // status bar so the bubble is clamped to the usable area.
        if (windowWidth == 0)
            windowWidth = Utils.getScreenWidth(rootWindow)

        if (windowHeight == 0)
            windowHeight = Utils.getScreenHeight(rootWindow) - Utils.getStatusBarHeight(context)
    }

    private fun currentGravity(): Int {
        return if (isOnLeft)
            Gravity.START
        else
            Gravity.END
    }

    private fun inverseGravity(): Int {
        return if (isOnLeft)
            Gravity.END
        else
            Gravity.START
    }

    private fun removeAllViews() {
        removeViewFromWindowManager(sideContainer)
        removeViewFromWindowManager(mainContainer)
    }

    private fun removeTextViewContainer() {
        sideContainer.visibility = View.GONE
        sideContent.visibility = View.GONE
    }

    private fun showTxt() {
        addTextViewContainer()

        if (isOnLeft) {
            updateSideContentPosition()
        } else {
            updateSideContentPosition()
        }
    }

    protected open fun onClickAction() {
        val intent = Intent(context.applicationContext, MapActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        context.startActivity(intent)
    }

    private fun updateImgPosition(x: Float, y: Float) {
        // Snaps by the centre line: with a 1080 px window and a 120 px bubble the threshold is
        // 480, so x = 500 goes right and x becomes 1080 - 120 + padding.
        isOnLeft = x < (windowWidth - mainContainer.width) / 2
        val params = mainContainer.layoutParams as WindowManager.LayoutParams

        // Keeps the bubble on screen vertically: with a usable height of 1900 and a 120 px bubble,
        // y = 1850 becomes 1780 and y = -40 becomes 0.
        params.y = max(0f, min(y, windowHeight - mainContainer.height.toFloat())).toInt()
        params.x = if (isOnLeft) {
            -defaultPaddingPx
        } else {
            windowWidth - mainContainer.width + defaultPaddingPx
        }

        mainViewCurrentY = params.y

        rootWindow.updateViewLayout(mainContainer, params)
    }

    private fun updateSideContentPosition() {
        // Twice the top padding on the far side, the container size on the side next to the bubble
        var paddingLeft = sideContent.paddingTop * 2
        var paddingRight = sideContent.paddingTop * 2
        // With a top padding of 8 px and the bubble on the left, the left padding becomes
        // containerSize and the right padding 16.
        if (isOnLeft) {
            paddingLeft = containerSize
        } else {
            paddingRight = containerSize
        }
        sideContent.setPadding(paddingLeft, sideContent.paddingTop, paddingRight, sideContent.paddingBottom)
        sideContent.gravity = inverseGravity()
    }

    private fun updateTxtPosition() {
        // Skips the layout update when the panel is hidden or not attached, since isShown needs
        // the view and all its ancestors visible and in a window.
        if (!sideContainer.isShown) {
            return
        }

        val params = sideContainer.layoutParams as WindowManager.LayoutParams

        params.gravity = Gravity.TOP or currentGravity()
        params.y = mainViewCurrentY + defaultPaddingPx

        rootWindow.updateViewLayout(sideContainer, params)
    }

    override fun onNotificationClicked() {
        handlingClick = true
        hideTxt()
    }

    /**
     * Moves the bubble to the raw drag position with no clamping or snapping; a failed layout
     * update, such as for a view no longer in the window, is logged instead of thrown.
     */
    override fun onNotificationMove(x: Float, y: Float) {
        val params = mainContainer.layoutParams as WindowManager.LayoutParams
        params.x = x.toInt()
        params.y = y.toInt()
        try {
            rootWindow.updateViewLayout(mainContainer, params)
        } catch (e: IllegalArgumentException) {
            error(e) { "Could not update view" }
        }
    }

    override fun onNotificationStartMoving() {
        hideTxt()
    }

    /**
     * Order matters: sizes must be cached before the snap uses them, and the snap must set
     * isOnLeft and mainViewCurrentY before the text is placed and padded.
     */
    override fun onNotificationStopMoving(x: Float, y: Float) {
        checkScreenDimensions()

        updateImgPosition(x, y)

        showTxt()
        updateTxtPosition()
        updateSideContentPosition()
    }

    private fun hideTxt() {
        // After a click the whole sticker is removed and the click action runs; otherwise only the side text is hidden
        if (handlingClick) {
            mainContent.visibility = View.INVISIBLE
            removeAllViews()
            onClickAction()
        } else if (isOnLeft) {
            removeTextViewContainer()
        } else {
            removeTextViewContainer()
        }
    }

    /**
     * Only removes the views; unlike a click, no action runs.
     */
    override fun destroyView() {
        removeAllViews()
    }

    companion object
}
