/*
 * Builds a vertical settings row from XML attributes: a radio button with an optional title and
 * summary. The constructor reads the attributes first, inflates a fixed layout into this view and
 * binds its views. It then shows the title and summary only when a string resource was supplied,
 * and sets the radio button's starting state. When the divider flag is true, a thin line is
 * appended below everything else. After construction, setChecked is the only member that changes
 * the button's state.
 */
package com.melvania.driver.module.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
public class RadioButtonPreferenceView extends LinearLayout {

    // VARIABLES ----------------------------------------------------------------------------------

    @BindView(R.id.radio_button_preference_selector)
    RadioButton selectorView;
    @BindView(R.id.radio_button_preference_summary)
    TextView summaryView;
    @BindView(R.id.radio_button_preference_title)
    TextView titleView;

    /**
     * -1 means "not supplied": getResourceId keeps this default when the attribute is absent, and
     * the matching view is then hidden.
     */
    @StringRes
    private int summary = -1;
    @StringRes
    private int title = -1;

    /**
     * Holds only the initial state read from XML. setChecked changes the radio button but leaves
     * this field as it was.
     */
    private boolean checked = false;
    private boolean dividerVisible = true;

    // CONTRUCTOR ---------------------------------------------------------------------------------

    public RadioButtonPreferenceView(Context context) {
        this(context, null);
    }

    public RadioButtonPreferenceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioButtonPreferenceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical orientation makes the divider added at the end sit below the inflated content
        // rather than beside it.
        setOrientation(LinearLayout.VERTICAL);

        // Manage initial values
        recoverStyleableInformation(attrs);

        // Inflation must come after the attributes are read and before binding, because bind looks
        // up the inflated children by id.
        LayoutInflater.from(context).inflate(R.layout.layout_radio_button_preference, this);
        ButterKnife.bind(this);

        // Init view
        // ---------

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

        // Init state
        selectorView.setChecked(checked);

        // Add dvider view under all
        if (dividerVisible) {
            // Create divider
            View dividerView = new View(context);
            LinearLayout.LayoutParams dividerLayoutParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) Utils.INSTANCE.dpToPx(getResources(), 1)
            );
            // The margin is on the left only, so the line is indented at its start and reaches the
            // right edge. The int casts drop any fraction from dpToPx.
            dividerLayoutParam.setMargins((int) Utils.INSTANCE.dpToPx(getResources(), 20), 0, 0, 0);
            dividerView.setLayoutParams(dividerLayoutParam);
            dividerView.setBackgroundResource(R.drawable.bg_divider);
            // Apply
            addView(dividerView);
        }
    }

    // PRIVATE ------------------------------------------------------------------------------------

    private void recoverStyleableInformation(@Nullable AttributeSet attrs) {
        // With null attrs, the fields keep their defaults: no title, no summary, unchecked, and a
        // divider shown.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PreferenceView);
            title = typedArray.getResourceId(R.styleable.PreferenceView_preferenceTitle, title);
            summary = typedArray.getResourceId(R.styleable.PreferenceView_preferenceSummary, summary);
            dividerVisible = typedArray.getBoolean(R.styleable.PreferenceView_dividerVisible, dividerVisible);
            typedArray.recycle();

            // isChecked comes from this view's own styleable set, read after the shared
            // PreferenceView set has been recycled.
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RadioButtonPreferenceView);
            checked = typedArray.getBoolean(R.styleable.RadioButtonPreferenceView_isChecked, checked);
            typedArray.recycle();
        }
    }

    // PUBLIC -------------------------------------------------------------------------------------

    public void setChecked(boolean isChecked) {
        // Updates only this row's radio button and does not uncheck any other row.
        selectorView.setChecked(isChecked);
    }
}
