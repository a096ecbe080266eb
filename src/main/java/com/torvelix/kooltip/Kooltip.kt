/*
 * Custom FrameLayout tooltip that inflates a text bubble with a top and a bottom arrow, tints them
 * from styled attributes and positions itself next to an anchor view. show stores the anchor and
 * posts updatePosition, so the placement math runs once this view has been laid out and has a
 * width and height. updatePosition converts the anchor's screen position into the parent's
 * coordinates, keeps the bubble inside the visible frame horizontally and chooses above or below.
 * setPointerCenterX then slides the arrows under the anchor's center.
 */
package com.torvelix.kooltip

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kotlin.math.max

class Kooltip @JvmOverloads constructor(
		context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	enum class Placement {
		Top,
		Bottom,
		Default
	}

	private val bottomArrow: AppCompatImageView
	private val topArrow: AppCompatImageView
	private val textView: TextView
	private var anchorView: View? = null

	private val tooltipContainer: ConstraintLayout

	init {
		LayoutInflater.from(getContext()).inflate(R.layout.kooltip_view, this, true)

		bottomArrow = findViewById(R.id.kooltip_bottom_arrow)
		topArrow = findViewById(R.id.kooltip_top_arrow)
		textView = findViewById(R.id.kooltip_textview)
		tooltipContainer = findViewById(R.id.tooltip_container)

		// Values missing from attrs and defStyleAttr come from the KooltipLight style; the
		// TypedArray is recycled at the end of init.
		val a = context.obtainStyledAttributes(attrs, R.styleable.Kooltip, defStyleAttr, R.style.KooltipLight)

		val textColor = a.getColor(R.styleable.Kooltip_kooltipTextColor, ContextCompat.getColor(context, R.color.black))
		textView.setTextColor(textColor)

		val bgColor = a.getColor(R.styleable.Kooltip_kooltipBackgroundColor, ContextCompat.getColor(context, R.color.white))
		// MULTIPLY scales each drawable's colors by bgColor, so the bubble and both arrows share
		// one tint.
		textView.background.colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.MULTIPLY)
		topArrow.colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.MULTIPLY)
		bottomArrow.colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.MULTIPLY)
		// Elevation is applied from API 21; on older versions the views stay flat.
		if (Build.VERSION.SDK_INT >= 21) {
			val elevation = a.getDimension(R.styleable.Kooltip_kooltipElevation, context.resources.getDimension(R.dimen.kootlip_default_elevation))
			textView.elevation = elevation
			topArrow.elevation = elevation
			bottomArrow.elevation = elevation
		}
		textView.text = a.getString(R.styleable.Kooltip_kooltipText)

		a.recycle()
	}

	fun show(gravity : Placement, anchorView: View) {
		this.anchorView = anchorView
		// Posting defers the math to the message queue, after the pending layout, when width and
		// height are known.
		post {
			updatePosition(gravity)
		}
	}

	private fun updatePosition(gravity : Placement) {
		// Does nothing if show was never called.
		val anchorView = this.anchorView ?: return

		val popupPos = IntArray(2)
		anchorView.getLocationOnScreen(popupPos)

		// Get the visible display frame
		val displayFrame = Rect()
		anchorView.getWindowVisibleDisplayFrame(displayFrame)

		//get Kooltip parent view pos
		val parentPos = IntArray(2)
		(parent as View).getLocationOnScreen(parentPos)

		// Get the anchor view size
		val anchorWidth = anchorView.width
		val anchorHeight = anchorView.height

		// Calculate tooltip offset
		val xPos = popupPos[0] - parentPos[0] + anchorWidth / 2
		// xPos is the anchor's horizontal center and yPos its top edge, both in the parent's
		// coordinates.
		val yPos = popupPos[1] - parentPos[1]
		// Puts the bubble's bottom at the anchor's top; this goes negative when there is no room
		// above.
		val yPosUp = yPos - height
		val yPosDown = max(0, yPos + anchorHeight)
		val xPosLeft = max(0, xPos - width / 2)
		val xPosRight = width + xPosLeft
		// Pins the bubble to the frame's right edge. Example: xPos 500 and width 200 give xPosLeft
		// 400 and right 600, so a frame right of 540 moves it to 340.
		val xPosCorrectLeft = if (xPosRight > displayFrame.right) displayFrame.right - width else xPosLeft
		// x must be set before setPointerCenterX, which subtracts it to turn parent coordinates
		// into offsets inside this view.
		x = xPosCorrectLeft.toFloat()
		setPointerCenterX(xPos)

		// True means the tooltip goes below the anchor. Bottom always goes below and Top always
		// above; Default goes below only when yPosUp < 0.
		val anchorOnTop = ((gravity == Placement.Default && yPosUp < 0) || gravity == Placement.Bottom)
		topArrow.visibility   = if (anchorOnTop) View.VISIBLE else View.GONE
		bottomArrow.visibility = if (anchorOnTop) View.GONE else View.VISIBLE

		translationY = if (anchorOnTop) yPosDown.toFloat() else yPosUp.toFloat()
		translationX = xPosCorrectLeft.toFloat()

		tooltipContainer.visibility = View.VISIBLE
	}

	/**
	 * Example: xPos 500, x 340, arrow left 0 and width 20 give translationX 150, which centers the
	 * arrow on the anchor. Both arrows use topArrow's measured width.
	 */
	private fun setPointerCenterX(xPos: Int) {
		val viewSize = topArrow.measuredWidth
		val centerX = xPos.toFloat()
		val bottomX = centerX - bottomArrow.left - (viewSize / 2).toFloat()
		bottomArrow.translationX = bottomX - x
		topArrow.translationX = centerX - topArrow.left - (viewSize / 2).toFloat() - x
	}
}
