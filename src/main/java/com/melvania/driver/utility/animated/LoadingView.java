/*
 * Shows a fixed-size loading indicator: a RelativeLayout that inflates its child layout into
 * itself and starts two spin animations on two of its children. All three constructors call
 * setupView, so the animations start as soon as the view is created. onMeasure then gives each
 * side an exact size, using a 32 dp default unless the parent sets a limit or an exact size.
 */
package com.melvania.driver.utility.animated;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.melvania.driver.R;
import com.melvania.driver.utility.Utils;

public class LoadingView extends RelativeLayout {

    public LoadingView(Context context) {
        super(context);
        setupView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The default is 32 dp converted to pixels through Utils, so its pixel value depends on
        // the screen density.
        int defaultSize = (int) Utils.INSTANCE.dpToPx(getResources(), 32);
        int height = 0;
        int width = 0;

        // Height and width are worked out separately. EXACTLY keeps the parent's size, AT_MOST
        // caps the default, and an unspecified mode uses the default. For example, if the default
        // came to 64 px, an AT_MOST limit of 20 px gives 20 and a limit of 100 px gives 64.
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(defaultSize, heightSize);
        } else {
            //Be whatever you want
            height = defaultSize;
        }

        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(defaultSize, widthSize);
        } else {
            //Be whatever you want
            width = defaultSize;
        }

        //MUST CALL THIS
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Because attachToRoot is true, the inflated children are added straight into this layout,
     * which findViewById then searches. If the inflated layout lacks either id, findViewById
     * returns null and the startAnimation call after it throws.
     */
    void setupView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131427549, this, true);

        //Start Animation
        View loadingSpin = findViewById(R.id.animated_loading_spin);

        Animation loadingSpinAnim = AnimationUtils.loadAnimation(context, R.anim.view_loading_spin);
        loadingSpin.startAnimation(loadingSpinAnim);

        View intenseSpin = findViewById(R.id.animated_loading_spin_intense);

        Animation intenseSpinAnim = AnimationUtils.loadAnimation(context, R.anim.view_loading_spin_intense);
        intenseSpin.startAnimation(intenseSpinAnim);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }
}
