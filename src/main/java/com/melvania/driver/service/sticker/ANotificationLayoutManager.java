/*
 * Base class for views floated over other apps through a WindowManager. It adds and removes views,
 * remembering which ones it attached so that none is added twice or removed while unattached. It
 * also turns touches on one chosen view into drag and click callbacks for subclasses.
 * initTouchListener must run before any touch arrives, because onTouch reads that view's layout
 * params. Each dragged position is the view's layout position at finger-down plus the finger's
 * movement since then.
 */
package com.melvania.driver.service.sticker;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.torvelix.logging.LoggerKt;

import java.util.ArrayList;

public abstract class ANotificationLayoutManager implements View.OnTouchListener {

    /**
     * startX and startY hold the finger position in raw screen coordinates at the last
     * ACTION_DOWN; startTX and startTY hold the view's layout x and y at that same moment.
     */
    private float startX, startTX;
    private float startY, startTY;
    private long lastDownDate = System.currentTimeMillis();

    protected WindowManager rootWindow;
    protected Context context;

    /**
     * Views currently attached through this class; a view refused for lack of permission is never
     * added here.
     */
    private ArrayList<View> addedViews;

    private View view;

    public ANotificationLayoutManager(Context context, WindowManager rootWindow) {
        this.context = context;
        this.rootWindow = rootWindow;
        this.addedViews = new ArrayList<>();
    }

    public abstract void destroyView();

    private void addViewToWindowManager(View view, WindowManager.LayoutParams params) {
        if (!addedViews.contains(view)) {
            drawOverlayWindow(view, params);
        }
    }

    /**
     * A touch counts as a click when both axes moved under 5 pixels after truncation to int and
     * less than 150 ms passed since finger-down. For example, down at x 100.7 and up at 104.2
     * gives a delta of 4, which passes.
     */
    private boolean checkClick(float x, float y) {
        int delta_x = (int) x - (int) startX;
        int delta_y = (int) y - (int) startY;

        if ((Math.abs(delta_x) < 5) && (java.lang.Math.abs(delta_y) < 5)) {

            if ((System.currentTimeMillis() - this.lastDownDate) < 150) {
                this.onNotificationClicked();
                return true;
            }
        }
        return false;
    }

    /**
     * The view is not focusable, so key input stays with the windows behind it.
     * TYPE_APPLICATION_OVERLAY replaces TYPE_PHONE from Android 8.0 on, where it is required for
     * app overlays.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        // set the layout parameters of the view_sticker
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return params;
    }

    @TargetApi(23)
    private void drawOverlayWindow(View view, WindowManager.LayoutParams params) {
        // Without overlay permission on Android 6.0 and later, the view is only logged; it is
        // neither attached nor tracked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            LoggerKt.info("Draw overlay permission disabled");
        } else {
            this.addedViews.add(view);
            this.rootWindow.addView(view, params);
        }
    }

    /**
     * Add sticker at the given coordinates
     */
    protected final void addViewToWindowManagerWithCoordinates(View view, int x, int y) {
        WindowManager.LayoutParams params = this.createLayoutParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        // add the view_sticker to the window
        this.addViewToWindowManager(view, params);
    }

    /**
     * x stays at its default of 0, so only y offsets the view from the gravity edge.
     */
    protected final void addViewToWindowManagerWithGravity(View view, int gravity, int y) {
        WindowManager.LayoutParams params = this.createLayoutParams();
        params.gravity = gravity;
        params.y = y;
        this.addViewToWindowManager(view, params);
    }

    protected final void initTouchListener(View view) {
        this.view = view;
        this.view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action;

        action = event.getAction();
        // Masking removes the pointer-index bits; secondary-pointer events match no case and are
        // ignored.
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.view.getLayoutParams();
                this.startX = event.getRawX();
                this.startY = event.getRawY();
                this.startTX = params.x;
                this.startTY = params.y;
                this.lastDownDate = System.currentTimeMillis();
                onNotificationStartMoving();
                break;

            case MotionEvent.ACTION_UP:
                // A release that is not a click reports the final position. For example, startTX
                // 50 with raw x moving from 300 to 340 gives 90.
                if (!checkClick(event.getRawX(), event.getRawY())) {
                    onNotificationStopMoving(this.startTX + (event.getRawX() - this.startX),
                            this.startTY + (event.getRawY() - this.startY));
                }
                break;

            case MotionEvent.ACTION_MOVE:
                onNotificationMove(this.startTX + (event.getRawX() - this.startX),
                        this.startTY + (event.getRawY() - this.startY));
                break;
        }
        // Returning true consumes the gesture, so this listener keeps receiving its move and up
        // events.
        return true;
    }

    /**
     * Remove view
     */
    protected final void removeViewFromWindowManager(View view) {
        // may already have been removed
        if (view != null && addedViews.contains(view)) {
            // The list and the window are updated together. Views that were never attached are
            // skipped, since removeView rejects a view not attached to the window manager.
            this.addedViews.remove(view);
            this.rootWindow.removeView(view);
        }
    }

    /**
     * Runs on every finger-down, even when the gesture later proves to be a click.
     */
    protected abstract void onNotificationStartMoving();

    protected abstract void onNotificationMove(float x, float y);

    protected abstract void onNotificationStopMoving(float x, float y);

    protected abstract void onNotificationClicked();

}
