// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a bar chart view that holds its data and draws plain bars, axes and labels; a tap selects a bar and shows the marker over it.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.components.AxisBase;

/**
 * The y range is the left axis' fixed bounds, or else 0 to the data's maximum. Zoom and pinch are
 * not offered, so their switches are only kept. Values are written over the bars only while
 * there are fewer entries than the max visible value count.
 */
public class BarChart extends View {

    private static final int GRID_LINES = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private IMarker marker;
    private BarData data;
    private Highlight highlighted;
    private float extraTopOffset;
    private float extraBottomOffset;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private int maxVisibleValueCount = 100;
    private float phaseY = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // region settings

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** Extra space above the bars, in dp. */
    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    /** Extra space below the bars, in dp. */
    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** Whether dragging across the bars moves the selection (a tap always selects). */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    // endregion

    // region data

    public BarData getData() {
        return data;
    }

    /** Replaces the data and drops the selection; call invalidate() to redraw. */
    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
    }

    /** Grows the bars from the bottom to their height over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // endregion

    // region drawing

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (BarDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /** The data's x and y ranges: {minX, maxX, minY, maxY}, y following the left axis' fixed bounds. */
    private float[] ranges() {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        float minY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (axisLeft.isAxisMinCustom()) minY = axisLeft.getAxisMinimum();
        if (axisLeft.isAxisMaxCustom()) maxY = axisLeft.getAxisMaximum();
        // No headroom is added above maxY, unlike MPAndroidChart, whose y axis by default leaves
        // ten percent of the range as space above the highest value.
        if (maxY <= minY) maxY = minY + 1f;
        float half = data.getBarWidth() / 2f;
        return new float[] {minX - half, maxX + half, minY, maxY};
    }

    private boolean drawsXLabels() {
        return xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
    }

    /** The plot area {left, top, right, bottom} in pixels. */
    private float[] content() {
        paint.setTextSize(dp(xAxis.getTextSize()));
        float labelHeight = drawsXLabels() ? paint.getFontSpacing() : 0f;
        boolean bottomLabels = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        return new float[] {
                getPaddingLeft(),
                getPaddingTop() + dp(extraTopOffset) + (bottomLabels ? 0f : labelHeight),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - dp(extraBottomOffset) - (bottomLabels ? labelHeight : 0f)};
    }

    /**
     * The legend, the description and the right axis are kept but never drawn here, while
     * MPAndroidChart draws all three by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            return;
        }
        float[] range = ranges();
        float[] area = content();
        float scaleX = (area[2] - area[0]) / (range[1] - range[0]);
        float scaleY = (area[3] - area[1]) / (range[3] - range[2]);
        float base = area[3] - (Math.max(range[2], 0f) - range[2]) * scaleY;

        paint.setStrokeWidth(dp(1f));
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            // Five equal divisions give six lines in the left axis' text colour, and no y labels
            // are written; MPAndroidChart places its grid lines at computed label values, in a
            // separate grid colour, and writes those labels.
            for (int i = 0; i <= GRID_LINES; i++) {
                float y = area[3] - (area[3] - area[1]) * i / GRID_LINES;
                canvas.drawLine(area[0], y, area[2], y, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            canvas.drawLine(area[0], area[1], area[0], area[3], paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && range[2] < 0f && range[3] > 0f) {
            paint.setColor(axisLeft.getTextColor());
            canvas.drawLine(area[0], base, area[2], base, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getTextColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? area[3] : area[1];
            canvas.drawLine(area[0], y, area[2], y, paint);
        }

        int entryCount = 0;
        for (BarDataSet set : data.getDataSets()) {
            entryCount += set.getEntryCount();
        }
        float half = data.getBarWidth() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                float left = area[0] + (entry.getX() - half - range[0]) * scaleX;
                float right = area[0] + (entry.getX() + half - range[0]) * scaleX;
                float top = base - entry.getY() * phaseY * scaleY;
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    canvas.drawLine((left + right) / 2f, area[1], (left + right) / 2f, area[3], paint);
                }
                // The value over each bar takes the left axis' formatter, colour and text size
                // here, where MPAndroidChart uses the data set's value formatter and value text
                // colour.
                if (entryCount < maxVisibleValueCount) {
                    paint.setColor(axisLeft.getTextColor());
                    paint.setTextSize(dp(axisLeft.getTextSize()));
                    canvas.drawText(label(axisLeft, entry.getY()), (left + right) / 2f, top - dp(2f), paint);
                }
                if (drawsXLabels()) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(dp(xAxis.getTextSize()));
                    float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                            ? area[3] - paint.ascent() : area[1] - paint.descent();
                    canvas.drawText(label(xAxis, entry.getX()), (left + right) / 2f, y, paint);
                }
            }
        }

        if (highlighted != null && marker != null) {
            BarEntry entry = entryAt(highlighted.getX(), highlighted.getDataSetIndex());
            if (entry != null) {
                marker.refreshContent(entry, highlighted);
                marker.draw(canvas, area[0] + (entry.getX() - range[0]) * scaleX, base - entry.getY() * phaseY * scaleY);
            }
        }
    }

    private static String label(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) {
            return formatter.getAxisLabel(value, axis);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    // endregion

    // region selection

    private BarEntry entryAt(float x, int dataSetIndex) {
        if (data == null || dataSetIndex >= data.getDataSets().size()) {
            return null;
        }
        for (BarEntry entry : data.getDataSets().get(dataSetIndex).getValues()) {
            if (entry.getX() == x) {
                return entry;
            }
        }
        return null;
    }

    /** The bar under the screen x, or null. */
    private Highlight highlightAt(float touchX) {
        if (!hasEntries()) {
            return null;
        }
        float[] range = ranges();
        float[] area = content();
        float x = range[0] + (touchX - area[0]) / ((area[2] - area[0]) / (range[1] - range[0]));
        float half = data.getBarWidth() / 2f;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            for (BarEntry entry : data.getDataSets().get(i).getValues()) {
                if (Math.abs(entry.getX() - x) <= half) {
                    return new Highlight(entry.getX(), entry.getY(), i);
                }
            }
        }
        return null;
    }

    private static boolean same(Highlight a, Highlight b) {
        return a != null && b != null && a.getX() == b.getX() && a.getDataSetIndex() == b.getDataSetIndex();
    }

    /** A tap selects the bar under it, or clears the selection when it hits the selected bar or no bar. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (highlightPerDragEnabled) {
                    Highlight under = highlightAt(event.getX());
                    if (under != null && !same(under, highlighted)) {
                        highlighted = under;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                Highlight tapped = highlightAt(event.getX());
                highlighted = same(tapped, highlighted) ? null : tapped;
                invalidate();
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // endregion
}
