package com.melvania.driver.features.earning.presentation

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvania.driver.R

/**
 * Decorates the giving [RecyclerView] by making its headers sticky
 */
class StickyHeaderDecorator(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {
    /**
     * Set by setHeaderHeight on every draw pass and read by getChildInContact, so it must be
     * refreshed before contact is checked.
     */
    private var stickyHeaderHeight = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With no children laid out there is nothing to offset.
        if (parent.getChildAt(0) == null) return

        val elementPosition = parent.getChildAdapterPosition(view)
        // Headers never get the extra bottom gap.
        if (listener.isHeader(elementPosition)) return

        // Only the last ride of a section gets a bottom gap, separating it from the next section.
        if (listener.isLastRideItemInSection(elementPosition)) {
            outRect.bottom = view.context.resources.getDimensionPixelSize(R.dimen.ride_item_bottom_offset)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // An empty list draws no header.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child that is leaving the adapter has no position, so no header can be found for it.
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        // A fresh header view is inflated and bound on every draw pass.
        val header = getHeaderViewForItem(headerPosition, parent)
        // Must run before header.bottom is read: an unmeasured, unlaid header has bottom 0.
        setHeaderHeight(parent, header)

        val childInContact = getChildInContact(parent, header.bottom, headerPosition)

        // When the next header reaches the sticky header's bottom edge, the sticky header is
        // pushed up instead of drawn in place.
        if (childInContact != null && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveAndDrawHeader(canvas, header, childInContact)
            return
        }

        drawHeader(canvas, header)
    }

    private fun getHeaderViewForItem(headerPosition: Int, parent: RecyclerView): View {
        val headerView = LayoutInflater.from(parent.context).inflate(R.layout.row_item_earning_header, parent, false)
        listener.bindHeaderData(headerView, headerPosition)
        return headerView
    }

    private fun setHeaderHeight(parent: ViewGroup, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.getLayoutParams().width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.getLayoutParams().height)
        header.measure(childWidth, childHeight)
        stickyHeaderHeight = header.measuredHeight
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    /**
     * Returns the first child whose span covers contactPoint (top <= point < bottom), or null.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int, headerPosition: Int): View? {
        var childInContact: View? = null

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            var nextHeaderElevation = 0
            if (headerPosition != i && listener.isHeader(parent.getChildAdapterPosition(child))) {
                // Evens out a header child whose height differs from the sticky one, e.g. sticky
                // 120 px and child 100 px give +20.
                nextHeaderElevation = stickyHeaderHeight - child.height
            }

            // The adjustment applies only to children starting below the top edge.
            val childBottomPosition = if (child.top > 0) {
                child.bottom + nextHeaderElevation
            } else {
                child.bottom
            }
            if (childBottomPosition > contactPoint && child.top <= contactPoint) {
                childInContact = child
                break
            }
        }

        return childInContact
    }

    private fun moveAndDrawHeader(canvas: Canvas, header: View, childInContact: View) {
        canvas.save()
        // Places the header's bottom at the child's top, e.g. top 40 and height 100 translate by
        // -60, pushing it partly off screen.
        canvas.translate(0f, (childInContact.top - header.height).toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    private fun drawHeader(canvas: Canvas, header: View) {
        canvas.save()
        canvas.translate(0f, 0f)
        header.draw(canvas)
        canvas.restore()
    }

    interface StickyHeaderInterface {
        /**
         * This method gets called by [StickyHeaderDecorator] to fetch the position of the header item in the adapter
         * that is used for (represents) item at specified position.

         * @param itemPosition int.
         * *
         * @return int. position of the header item in the adapter.
         */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        /**
         * This method gets called by [StickyHeaderDecorator] to setup the header View.

         * @param header         View. Header to set the data on.
         * *
         * @param headerPosition int. Position of the header item in the adapter.
         */
        fun bindHeaderData(header: View, headerPosition: Int)

        /**
         * This method gets called by [StickyHeaderDecorator] to verify whether the represents a header.

         * @param itemPosition int
         * *
         * @return true, if item at the specified position is a header item. False otherwise.
         */
        fun isHeader(itemPosition: Int): Boolean

        /**
         * This method gets called by [StickyHeaderDecorator] to verify whether the item is the last ride of its section.

         * @param itemPosition int
         * *
         * @return true, if item at the specified position is the last ride item of its section. False otherwise.
         */
        fun isLastRideItemInSection(itemPosition: Int): Boolean
    }
}
