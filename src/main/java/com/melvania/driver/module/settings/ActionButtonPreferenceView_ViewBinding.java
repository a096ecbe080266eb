/*
 * Connects ActionButtonPreferenceView's three TextView fields to children of the given source
 * view, and clears them again on unbind.
 */
package com.melvania.driver.module.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvania.driver.R;

public class ActionButtonPreferenceView_ViewBinding implements Unbinder {
  private ActionButtonPreferenceView target;

  @UiThread
  public ActionButtonPreferenceView_ViewBinding(ActionButtonPreferenceView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView. The
    // quoted string names the field in that error message.
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.action_button_summary, "field 'summaryView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.action_button_title, "field 'titleView'", TextView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action_button_action, "field 'actionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionButtonPreferenceView target = this.target;
    // target is nulled by the first unbind, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summaryView = null;
    target.titleView = null;
    target.actionView = null;
  }
}
