/*
 * An edit text that shows a clear icon in its right compound drawable slot while it is focused and
 * non-empty, and empties the field when that area is tapped. It also shows error messages in a
 * popup bubble anchored under the field instead of the platform error display. The view registers
 * itself as its own touch and focus listener, so listeners set from outside are stored and called
 * after its own handling. Error state lives in mError; the popup is built on the first showError
 * and reused, and a show requested before the view has a window is deferred until
 * onAttachedToWindow.
 */
package com.melvania.driver.utility.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.melvania.driver.R;
import com.melvania.driver.utility.Utils;

public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener {
    /**
     * Bounds are set once in init, because setCompoundDrawables draws a drawable at the bounds it
     * already has.
     */
    private Drawable clearIcon;

    /**
     * Listeners passed to the overridden setters land in these fields, because the superclass
     * slots are already held by this view; they are called after this view's own handling.
     */
    private OnFocusChangeListener externalFocusListener;
    private OnTouchListener externalTouchListener;

    /**
     * A popup whose content is a TextView; it swaps that view's background between the top and
     * bottom coachmark drawables to match whether the popup sits below or above its anchor.
     */
    private static class ErrorPopup extends PopupWindow {

        private TextView mView;
        /**
         * Starts false to match the coachmark_top background set in the constructor.
         */
        private boolean mAbove = false;

        ErrorPopup(TextView v, int width, int height) {
            super(v, width, height);
            mView = v;
            mView.setBackgroundResource(R.drawable.coachmark_top);
        }

        void fixDirection(boolean above) {
            mAbove = above;

            if (above) {
                mView.setBackgroundResource(R.drawable.coachmark_bottom);
            } else {
                mView.setBackgroundResource(R.drawable.coachmark_top);
            }
        }

        /**
         * A reposition can move the popup to the other side of the anchor, so the side is checked
         * again after super.update, and the background changes only when the side flipped.
         */
        @Override
        public void update(int x, int y, int w, int h, boolean force) {
            super.update(x, y, w, h, force);

            final boolean above = isAboveAnchor();
            if (above != mAbove) {
                fixDirection(above);
            }
        }
    }

    private ErrorPopup mPopup;
    /**
     * Set by showError when there is no window token yet, and cleared by onAttachedToWindow and
     * hideError.
     */
    private boolean mShowErrorAfterAttach;
    /**
     * Null means no error is set; any other value has already gone through
     * TextUtils.stringOrSpannedString in setError.
     */
    private CharSequence mError;

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        clearIcon = getResources().getDrawable(R.drawable.ic_delete_grey);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        setClearIconVisible(false);
        setCompoundDrawablePadding((int) Utils.INSTANCE.dpToPx(getResources(), 8));

        // The superclass setter is called directly, because this class's override would only store
        // the listener instead of registering it.
        super.setOnTouchListener(this);

        super.setOnFocusChangeListener(this);

        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the error, which also removes its icon and popup.
                if (mError != null) {
                    setError(null, null);
                }
                // Without this check, a setText on an unfocused field would show the clear icon
                // even though nothing can be tapped.
                if (isFocused()) {
                    setClearIconVisible(isNotEmpty(s));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    private static boolean isEmpty(CharSequence text) {
        return (text == null) || (text.length() == 0);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        externalFocusListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        externalTouchListener = l;
    }

    /**
     * When focused, a pending error takes priority over the clear icon. Losing focus hides the
     * popup but keeps mError and its icon, so the popup comes back on the next focus.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (mError != null) {
                showError();
            } else {
                setClearIconVisible(isNotEmpty(getText()));
            }
        } else {
            if (mError != null) {
                hideError();
            } else {
                setClearIconVisible(false);
            }
        }
        if (externalFocusListener != null) {
            externalFocusListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Slot 2 is the right drawable; this check passes for the error icon as well as the clear
        // icon, so both areas act the same.
        if (getCompoundDrawables()[2] != null) {
            // Example: width 300, paddingRight 16, icon 24 and drawable padding 8 px give a hit
            // for any x above 252.
            boolean tappedX = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()
                    - getCompoundDrawablePadding());
            if (tappedX) {
                // Every event in that area is consumed, so the touch does not reach the field, and
                // the text is cleared only on ACTION_UP. setText("") then runs onTextChanged,
                // which clears any error and hides the icon because the text is empty.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                return true;
            }
        }
        if (externalTouchListener != null) {
            return externalTouchListener.onTouch(view, event);
        }
        return false;
    }

    /**
     * Only the right slot is replaced, and whatever was there before, such as an error icon, is
     * overwritten.
     */
    void setClearIconVisible(boolean visible) {
        Drawable rightDrawable = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    /**
     * Convenience for {@link #setError(CharSequence, Drawable)}.
     */
    @Override
    public void setError(CharSequence error) {
        if (error == null) {
            setError(null, null);
        } else {
            // The icon gets its intrinsic size as bounds, because setCompoundDrawables does not
            // size drawables itself.
            Drawable errorDrawable = getContext().getResources().getDrawable(R.drawable.ic_error_accent);
            errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
            setError(error, errorDrawable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mShowErrorAfterAttach) {
            showError();
            mShowErrorAfterAttach = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The popup is dismissed while the view is off-window, but mError is kept.
        if (mError != null) {
            hideError();
        }
    }

    /**
     * The popup is kept for reuse, and the deferred flag is cleared so a later attach does not
     * bring it back.
     */
    private void hideError() {
        if (mPopup != null) {
            if (mPopup.isShowing()) {
                mPopup.dismiss();
            }
        }
        mShowErrorAfterAttach = false;
    }

    /**
     * Wraps the text at 240dp with a StaticLayout and sizes the popup to the widest line plus
     * horizontal padding, and to the layout height plus vertical padding. Example: lines of 180
     * and 120.4 px with 16 px padding on each side give a width of 32 + 180 = 212.
     */
    private void chooseSize(PopupWindow popup, CharSequence text, TextView tv) {
        final int paddingOffsets = tv.getPaddingLeft() + tv.getPaddingRight();
        final int verticalPaddingOffsets = tv.getPaddingTop() + tv.getPaddingBottom();

        final int maxWidth = (int) Utils.INSTANCE.dpToPx(getResources(),240f);

        final Layout layout = new StaticLayout(text, tv.getPaint(), maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
        float max = 0;

        for (int i = 0; i < layout.getLineCount(); i++) {
            max = Math.max(max, layout.getLineWidth(i));
        }

        popup.setWidth(paddingOffsets + (int) Math.ceil(max));
        popup.setHeight(verticalPaddingOffsets + layout.getHeight());

    }

    private void showError() {

        // A popup cannot be shown without a window token, so the request waits for attachment.
        if (getWindowToken() == null) {
            mShowErrorAfterAttach = true;
            return;
        }

        if (mPopup == null) {

            final TextView err = new TextView(getContext());
            err.setTextColor(Color.WHITE);
            err.setTextSize(12f);
            int offset = (int) Utils.INSTANCE.dpToPx(getResources(),8);
            err.setPadding(offset, offset, offset, offset);
            err.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            err.setText(mError);
            float density = getResources().getDisplayMetrics().density;
            // The 200x50dp size, rounded to the nearest pixel, only lasts until chooseSize below
            // overwrites it.
            mPopup = new ErrorPopup(err, (int) (200 * density + 0.5f), (int) (50 * density + 0.5f));
            mPopup.setFocusable(false);
            // A non-focusable popup leaves focus and the keyboard with the field.
            mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        }

        TextView tv = (TextView) mPopup.getContentView();
        // Sizing is redone on each show because the message may have changed since the popup was
        // built.
        chooseSize(mPopup, mError, tv);
        tv.setText(mError);

        // When there is not enough room below, showAsDropDown may place the popup above the field,
        // so the background is matched to the side actually used.
        mPopup.showAsDropDown(this, getErrorX(), getErrorY());
        mPopup.fixDirection(mPopup.isAboveAnchor());

    }

    /**
     * This uses the width that chooseSize has just set, so it must run after sizing.
     */
    private int getErrorX() {
        // Align the popup's right edge with the field's right edge
        return getWidth() - mPopup.getWidth();
    }

    /**
     * The negative offset moves the popup up by 16dp, so it overlaps the bottom edge of the field.
     */
    private int getErrorY() {
        return (int) -Utils.INSTANCE.dpToPx(getResources(),16);
    }

    /**
     * Sets the right-hand compound drawable of the TextView to the "error"
     * icon and sets an error message that will be displayed in a popup when
     * the TextView has focus.  The icon and error message will be reset to
     * null when the text changes.  If the error message is null, the icon
     * and error message will be cleared.
     */
    @Override
    public void setError(CharSequence error, Drawable icon) {
        // The message is copied into a String or SpannedString, so later changes to a caller's
        // mutable text do not change it; null stays null.
        error = TextUtils.stringOrSpannedString(error);

        mError = error;

        // The given icon, or null, takes the right slot and replaces a visible clear icon.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], icon, getCompoundDrawables()[3]);

        if (error == null) {
            if (mPopup != null) {
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }

                // The popup is dropped here, so the next error builds a new one.
                mPopup = null;
            }
        } else {
            // An unfocused field only stores the error; onFocusChange shows it on the next focus.
            if (isFocused()) {
                showError();
            }
        }
    }

    /**
     * Returns the error message that was set to be displayed with
     * {@link #setError}, or <code>null</code> if no error was set
     * or if it the error was cleared by the widget after user input.
     */
    @Override
    public CharSequence getError() {
        return mError;
    }

    /**
     * Sets the error message to be displayed from its resId, or clears it when resId is -1
     */
    public void setError(final @StringRes int error) {
        // -1 serves as the clear value because it is not passed to getString.
        if (error == -1) {
            setError((CharSequence) null);
        } else {
            final String message = getResources().getString(error);
            setError(message);
        }
    }

}
