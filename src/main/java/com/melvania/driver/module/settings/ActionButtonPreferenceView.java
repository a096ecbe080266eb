/*
 * Builds a settings row from XML attributes. The constructor chain reads the title, summary,
 * action-button text and divider flag, inflates a fixed layout into this view and binds its three
 * text views. It then shows each text view only when its string resource was supplied. An absent
 * attribute leaves its field at -1, which hides the matching view instead of giving it empty text.
 * When the divider flag is true, a thin full-width view is appended after the inflated content as
 * the last child.
 */
package com.melvania.driver.module.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvania.driver.R;
import com.melvania.driver.utility.Utils;

/**
 * A Settings view
 */
public class ActionButtonPreferenceView extends LinearLayout {

    // VARIABLES ----------------------------------------------------------------------------------

    @BindView(R.id.action_button_action)
    TextView actionView;
    @BindView(R.id.action_button_summary)
    TextView summaryView;
    @BindView(R.id.action_button_title)
    TextView titleView;

    /**
     * -1 means "not supplied": getResourceId returns this default when the attribute is absent,
     * and the constructor then hides the matching view.
     */
    @StringRes
    private int summary = -1;
    @StringRes
    private int title = -1;
    @StringRes
    private int action = -1;

    /**
     * Defaults to true, so the row shows its divider unless the XML sets dividerVisible to false.
     */
    private boolean dividerVisible = true;

    // CONTRUCTOR ---------------------------------------------------------------------------------

    public ActionButtonPreferenceView(Context context) {
        this(context, null);
    }

    public ActionButtonPreferenceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionButtonPreferenceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the checks below, since they read the fields it fills. With null attrs,
        // as from the one-argument constructor, every field keeps its default: no texts and a
        // divider.
        recoverStyleableInformation(attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_action_button_preference, this);
        // Binding looks up the inflated children by id, so it has to follow inflate. After it, the
        // three TextView fields are set.
        ButterKnife.bind(this);

        // Set summary
        if (summary != -1) {
            summaryView.setVisibility(VISIBLE);
            summaryView.setText(summary);
        } else {
            summaryView.setVisibility(GONE);
        }

        // Set title
        if (title != -1) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(GONE);
        }

        // Set action button
        if (action != -1) {
            actionView.setVisibility(VISIBLE);
            actionView.setText(action);
        } else {
            actionView.setVisibility(GONE);
        }

        // Add dvider view at bottom
        if (dividerVisible) {
            // Create divider
            View dividerView = new View(context);
            LinearLayout.LayoutParams dividerLayoutParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) Utils.INSTANCE.dpToPx(getResources(), 1)
            );
            // The margin is on the left only, so the line is indented at its start but still
            // reaches the right edge. The int casts drop any fraction returned by dpToPx.
            dividerLayoutParam.setMargins((int) Utils.INSTANCE.dpToPx(getResources(), 20), 0, 0, 0);
            dividerView.setLayoutParams(dividerLayoutParam);
            dividerView.setBackgroundResource(R.drawable.bg_divider);
            // Apply
            addView(dividerView);
        }
    }

    private void recoverStyleableInformation(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Two styleable sets are read in turn: the shared PreferenceView set for title,
            // summary and divider, then this view's own set for the action text. Each TypedArray
            // is recycled as soon as its values are copied out.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PreferenceView);
            title = typedArray.getResourceId(R.styleable.PreferenceView_preferenceTitle, title);
            summary = typedArray.getResourceId(R.styleable.PreferenceView_preferenceSummary, summary);
            dividerVisible = typedArray.getBoolean(R.styleable.PreferenceView_dividerVisible, dividerVisible);
            typedArray.recycle();

            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ActionButtonPreferenceView);
            action = typedArray.getResourceId(R.styleable.ActionButtonPreferenceView_actionButtonText, action);
            typedArray.recycle();
        }
    }
}
