/*
 * Detects when a user starts touching a view and when touching has settled. A touch listener on
 * the target reports ACTION_DOWN to the registered listeners at once. Up, cancel, hover-exit and
 * outside events restart a single 3.5-second timer; if that timer fires, the listeners get
 * onTouchPostStop on the UI thread. An AtomicBoolean guards the swapping and cancelling of the
 * timer, which happens both from touch events and from timer threads.
 */
package com.melvania.driver.module.drive.map.provider;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class MapTouchHandler {

    /**
     * Fields
     */
    private AtomicBoolean isTouchHandling = new AtomicBoolean(false);
    private Activity activity;
    /**
     * At most one pending timer is held; each touch end replaces it.
     */
    private Timer touchEndTimer;
    private View target;
    private ArrayList<ITouchListener> touchListeners;

    /**
     * Constructor
     */
    public MapTouchHandler(Activity activity, View target) {
        this.activity = activity;
        this.target = target;

        this.touchListeners = new ArrayList<>();

        initTouchListener();
    }

    /**
     * Cancel touch end timer
     */
    private void cancelTouchEndTimer() {
        // If another call is already inside the guarded section, the compareAndSet fails and the
        // cancel is skipped rather than waited for.
        if (isTouchHandling.compareAndSet(false, true)) {
            if (touchEndTimer != null) {
                // Cancelling drops the scheduled task and ends the timer's thread, so an earlier
                // touch end cannot fire late.
                touchEndTimer.cancel();
                touchEndTimer = null;
            }
            this.isTouchHandling.set(false);
        }
    }

    /**
     * Initiate touch listener
     */
    private void initTouchListener() {
        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking removes the pointer-index bits; ACTION_POINTER_UP stays distinct and
                // falls to default, so lifting one finger of several does not start the timer.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_EXIT:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_OUTSIDE:
                        MapTouchHandler.this.launchTouchEndTimer();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        MapTouchHandler.this.notifyEventsListenersOnTouchStart();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view still handles its own
                // pans and zooms.
                return false;
            }
        });
    }

    /**
     * Launch the touch end timer, used to detect the end of user touches
     */
    private void launchTouchEndTimer() {
        // Cancel the old timer if exists
        cancelTouchEndTimer();

        if (isTouchHandling.compareAndSet(false, true)) {
            this.touchEndTimer = new Timer();
            // Each touch end restarts the countdown: lifting at 0 s and again at 2 s fires the
            // callback at 5.5 s.
            this.touchEndTimer.schedule(new TouchEndTimerTask(), 3500);
            isTouchHandling.set(false);
        }
    }

    /**
     * Register a touch listener
     */
    public void addTouchListener(ITouchListener listener) {
        this.touchListeners.add(listener);
    }

    /**
     * Notify listeners on touch post stop
     */
    public void notifyEventsListenersOnTouchPostStop() {
        for (ITouchListener listener : this.touchListeners) {
            listener.onTouchPostStop();
        }
    }

    /**
     * Notify listeners on touch start
     */
    public void notifyEventsListenersOnTouchStart() {
        for (ITouchListener listener : this.touchListeners) {
            listener.onTouchStart();
        }
    }

    /**
     * Remove a touch listener
     */
    public void removeTouchListener(ITouchListener listener) {
        this.touchListeners.remove(listener);
    }

    private class TouchEndTimerTask extends TimerTask {

        @Override
        public void run() {
            // When no listeners are registered at firing time, nothing is posted to the UI thread.
            if (activity != null && !touchListeners.isEmpty()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread, so listeners may touch views directly.
                        notifyEventsListenersOnTouchPostStop();
                    }
                });
            }
        }
    }

    public interface ITouchListener {

        void onTouchPostStop();

        void onTouchStart();
    }
}
