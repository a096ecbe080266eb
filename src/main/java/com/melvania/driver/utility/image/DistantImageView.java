/*
 * An AppCompatImageView that can hold a fallback drawable, loaded from a resource id and kept in a
 * protected field that subclasses can read; the three constructors only pass their arguments to
 * the superclass.
 */
package com.melvania.driver.utility.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DistantImageView extends AppCompatImageView {

    protected Drawable defaultImage;

    public DistantImageView(Context context) {
        super(context);
    }

    public DistantImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DistantImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultImageResource(int resId) {
        // The drawable is resolved at call time, so an id that does not exist throws
        // Resources.NotFoundException here rather than later.
        this.defaultImage = getResources().getDrawable(resId);
    }

}
