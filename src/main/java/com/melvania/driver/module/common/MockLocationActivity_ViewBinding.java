/*
 * Connects MockLocationActivity to its layout. The constructor finds the explanation TextView and
 * the confirmation button in the source view and routes button clicks to onClickConfirm. unbind
 * reverses both, so the views stop referring to the activity.
 */
package com.melvania.driver.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvania.driver.R;

public class MockLocationActivity_ViewBinding implements Unbinder {
  private MockLocationActivity target;

  private View confirmationButtonView;

  @UiThread
  public MockLocationActivity_ViewBinding(final MockLocationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, so the layout must contain one
    // with this id.
    target.accessSettingsExplanation = Utils.findRequiredViewAsType(source, R.id.accessSettingsExplanation, "field 'accessSettingsExplanation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmationButton, "method 'onClickConfirm'");
    confirmationButtonView = view;
    // Debouncing drops taps that arrive right after one already handled, so a rapid double tap
    // calls onClickConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MockLocationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accessSettingsExplanation = null;

    confirmationButtonView.setOnClickListener(null);
    confirmationButtonView = null;
  }
}
