/*
 * Connects RadioButtonPreferenceView's two TextView fields and its RadioButton field to children
 * of the source view, and clears all three on unbind.
 */
package com.melvania.driver.module.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvania.driver.R;

public class RadioButtonPreferenceView_ViewBinding implements Unbinder {
  private RadioButtonPreferenceView target;

  @UiThread
  public RadioButtonPreferenceView_ViewBinding(RadioButtonPreferenceView target, View source) {
    this.target = target;

    target.summaryView = Utils.findRequiredViewAsType(source, R.id.radio_button_preference_summary, "field 'summaryView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.radio_button_preference_title, "field 'titleView'", TextView.class);
    // The selector must be a RadioButton. A missing id or a different view type fails the lookup
    // with an exception that names selectorView.
    target.selectorView = Utils.findRequiredViewAsType(source, R.id.radio_button_preference_selector, "field 'selectorView'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioButtonPreferenceView target = this.target;
    // Clearing target on the first unbind makes a repeated call throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summaryView = null;
    target.titleView = null;
    target.selectorView = null;
  }
}
