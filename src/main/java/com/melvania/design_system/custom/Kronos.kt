/*
 * Draws a rounded-rectangle progress frame with a centred headline near the top and a centred
 * caption near the bottom. Sizes, paints and the corner size come from XML attributes, with
 * dimension and colour resources as fallbacks. onSizeChanged rebuilds the outline path and its
 * PathMeasure. onDraw traces a fraction of that outline over the static border, and onMeasure
 * widens the view to fit the caption. setContent stores new values and triggers a redraw, plus a
 * new layout when the caption changes.
 */
package com.melvania.design_system.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.melvania.design_system.R

class Kronos @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // View size
    private val kronosHeight: Int
    /**
     * Minimum width and fixed height; onMeasure enforces them with EXACTLY specs.
     */
    private val kronosWidth: Int

    // Elements paint
    private val mainContentPaint: Paint = TextPaint()
    private val subContentPaint: Paint = TextPaint()

    // Bg round rect
    private val staticPaint = Paint()
    private val filledPathPaint = Paint()
    private val path = Path()

    // Paint above round rect
    private val dynamicPaint = Paint()
    /**
     * Read as a percentage of the outline length, so 100 covers the whole frame.
     */
    private var progress = 0f

    /**
     * Collects segments from pathMeasure across draws; setContent replaces it with an empty path
     * only when progress goes down.
     */
    private var progressPath = Path()
    /**
     * Has zero length until the first onSizeChanged, so any draw before that traces no progress.
     */
    private var pathMeasure = PathMeasure()
    /**
     * Scratch rect reused by onDraw for text bounds, so drawing allocates nothing.
     */
    private val annotatorBounds = Rect()
    private var mainContent = ""
    private var subContent = ""

    private val mainTextSize: Float
    private val subTextSize: Float
    private val mainContentMarginTop: Float
    private val subContentMarginBottom: Float
    private val horizontalPadding: Float
    private val strokeSize: Float

    /**
     * Sets the width and height of each corner oval in onSizeChanged, so it acts as the corner
     * diameter in pixels.
     */
    private var roundAngleOffset: Float

    init {
        val attrsArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.Kronos, defStyleAttr, R.style.Kronos)
        kronosHeight =
            attrsArray.getDimensionPixelSize(
                R.styleable.Kronos_kronos_height,
                resources.getDimensionPixelSize(R.dimen.ride_waiting_kronos_height)
            )
        kronosWidth =
            attrsArray.getDimensionPixelSize(
                R.styleable.Kronos_kronos_width,
                resources.getDimensionPixelSize(R.dimen.ride_waiting_kronos_width)
            )

        mainTextSize =
            attrsArray.getDimensionPixelSize(
                R.styleable.Kronos_main_content_text_size,
                resources.getDimensionPixelSize(R.dimen.kronos_main_content_text_size)
            ).toFloat()
        subTextSize =
            attrsArray.getDimensionPixelSize(
                R.styleable.Kronos_sub_content_text_size,
                resources.getDimensionPixelSize(R.dimen.kronos_sub_content_text_size)
            ).toFloat()
        mainContentMarginTop =
            attrsArray.getDimensionPixelSize(
                R.styleable.Kronos_main_content_margin_top,
                resources.getDimensionPixelSize(R.dimen.kronos_main_content_margin_top)
            ).toFloat()
        subContentMarginBottom =
            attrsArray.getDimensionPixelSize(
                R.styleable.Kronos_sub_content_margin_bottom,
                resources.getDimensionPixelSize(R.dimen.kronos_sub_content_margin_bottom)
            ).toFloat()
        horizontalPadding =
            attrsArray.getDimensionPixelSize(
                R.styleable.Kronos_sub_content_margin_bottom,
                resources.getDimensionPixelSize(R.dimen.ride_waiting_kronos_padding)
            ).toFloat()
        strokeSize =
            attrsArray.getDimensionPixelSize(
                R.styleable.Kronos_stroke_size,
                resources.getDimensionPixelSize(R.dimen.kronos_stroke_size)
            ).toFloat()

        val typedValue = TypedValue()
        resources.getValue(R.dimen.kronos_round_angle_offset, typedValue, true)
        roundAngleOffset = attrsArray.getFloat(R.styleable.Kronos_round_angle_offset, typedValue.float)

        // The paints need strokeSize and the text sizes, so they are set up only after those
        // fields are assigned.
        applyAttributes(attrsArray)
    }

    private fun applyAttributes(attrsArray: TypedArray) {
        staticPaint.apply {
            color = attrsArray.getColor(R.styleable.Kronos_static_paint, ResourcesCompat.getColor(resources, R.color.mint, null))
            strokeWidth = strokeSize
            // Stroke-only border drawn over the fill; setContent replaces its colour on every
            // call.
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        dynamicPaint.apply {
            color = attrsArray.getColor(R.styleable.Kronos_dynamic_paint, ResourcesCompat.getColor(resources, R.color.grey, null))
            strokeWidth = strokeSize
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        filledPathPaint.apply {
            color = attrsArray.getColor(R.styleable.Kronos_filled_path_paint, ResourcesCompat.getColor(resources, R.color.dark_blue, null))
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        mainContentPaint.apply {
            color = attrsArray.getColor(R.styleable.Kronos_main_content_paint, ResourcesCompat.getColor(resources, R.color.white_solid, null))
            typeface = Typeface.DEFAULT_BOLD
            textSize = mainTextSize
        }
        subContentPaint.apply {
            color = attrsArray.getColor(R.styleable.Kronos_sub_content_paint, ResourcesCompat.getColor(resources, R.color.grey, null))
            typeface = Typeface.DEFAULT
            textSize = subTextSize
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawPath(path, filledPathPaint)
        canvas?.drawPath(path, staticPaint)

        // Example: an outline length of 400 px with progress 25 gives the segment 0 to 100 px, a
        // quarter of the frame clockwise from the top middle. getSegment appends to progressPath
        // rather than replacing it.
        pathMeasure.getSegment(0f, (pathMeasure.length * progress) / 100f, progressPath, true)
        canvas?.drawPath(progressPath, dynamicPaint)

        val mainContentWidth = mainContentPaint.measureText(mainContent)
        // Centres the text horizontally: a width of 200 and a text width of 80 put the start at
        // 60.
        val mainContentStartX = (width.toFloat() - mainContentWidth) / 2f
        mainContentPaint.getTextBounds(mainContent, 0, mainContent.length, annotatorBounds)
        // Puts the baseline at the top margin plus the glyph height, so the top of the glyphs sits
        // about mainContentMarginTop below the view's top.
        canvas?.drawText(mainContent, mainContentStartX, mainContentMarginTop + annotatorBounds.height(), mainContentPaint)

        val subContentWidth = subContentPaint.measureText(subContent)
        val subContentStartX = (width.toFloat() - subContentWidth) / 2f
        subContentPaint.getTextBounds(subContent, 0, subContent.length, annotatorBounds)
        // Fixes the baseline above the bottom edge by the margin; descenders extend below it.
        canvas?.drawText(subContent, subContentStartX, height - subContentMarginBottom, subContentPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the incoming measure specs. With kronosWidth 120 and padding 20, a 150 px
        // caption gives 170, while a 90 px caption gives 110, so 120 is kept.
        val requiredContentWidth = subContentPaint.measureText(subContent) + horizontalPadding
        val finalWidth = if (requiredContentWidth >= kronosWidth) requiredContentWidth.toInt() else kronosWidth
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(kronosHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Starts at the top middle and runs clockwise. Each arcTo joins from the current point
        // with a straight line, which forms the straight edges between the corners. Every
        // coordinate is inset by strokeSize so the stroke stays inside the view.
        path.reset()
        // Top middle part
        path.moveTo(w / 2f, strokeSize)
        // Top right round corner
        path.arcTo(RectF(w - roundAngleOffset - strokeSize, strokeSize, w - strokeSize, roundAngleOffset + strokeSize), -90f, 90f)
        // Right border
        path.arcTo(
            RectF(
                w - roundAngleOffset - strokeSize,
                h - roundAngleOffset - strokeSize,
                w - strokeSize,
                h - strokeSize
            ),
            0f,
            90f)
        // Bottom border
        path.arcTo(
            RectF(
                strokeSize,
                h - roundAngleOffset - strokeSize,
                roundAngleOffset + strokeSize,
                h - strokeSize),
            90f,
            90f
        )

        // To left border
        path.arcTo(
            RectF(
                strokeSize,
                strokeSize,
                roundAngleOffset + strokeSize,
                roundAngleOffset + strokeSize
            ),
            180f,
            90f
        )

        // To top middle, close path
        path.close()
        // The close() above already adds the closing segment, so the measured length covers the
        // full loop back to the top middle.
        pathMeasure = PathMeasure(path, false)
    }

    /**
     * @param progress Advancement in percent
     * @param mainContent Text puts on main content
     * @param subContent Text puts on sub content
     * @param colorId Color of the round rect border (static)
     */
    fun setContent(progress: Float, mainContent: String, subContent: String, @ColorRes colorId: Int) {
        // A lower progress needs an empty path because getSegment only appends, so the longer
        // segment drawn earlier would otherwise stay visible.
        if (progress < this.progress) progressPath = Path()
        staticPaint.color = ResourcesCompat.getColor(resources, colorId, null)
        this.progress = progress
        this.mainContent = mainContent
        // The width follows the sub text, so a new one needs a new measure.
        if (subContent != this.subContent) requestLayout()
        this.subContent = subContent
        // Redraws with the new values; a new layout happens only through the requestLayout above.
        invalidate()
    }
}
