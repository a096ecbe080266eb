package com.melvania.driver.module.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvania.driver.App;
import com.melvania.driver.utility.tracking.TrackingManager;

/**
 * Base of the fragments shown over the home screen. It inflates the layout the subclass names,
 * binds its ButterKnife views, keeps the hosting BaseActivity while attached, and runs init() on
 * every resume once checkBeforeInit() allows it.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The hosting activity, set on attach and cleared on detach.
     */
    protected BaseActivity activity;

    protected TrackingManager trackingManager =
        App.Companion.getInstance().getAppComponent().getTrackingManager();

    @Nullable private Unbinder unbinder;

    @LayoutRes protected abstract int getLayoutResourceId();

    /**
     * Runs on each resume, after the view exists and checkBeforeInit() returned true.
     */
    protected void init() {}

    /**
     * @return false to skip init().
     */
    protected boolean checkBeforeInit() {
        return true;
    }

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onResume() {
        super.onResume();
        if (checkBeforeInit()) {
            init();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
