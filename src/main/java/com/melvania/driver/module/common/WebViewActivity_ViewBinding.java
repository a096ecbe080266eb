/*
 * Attaches WebViewActivity's WebView and Toolbar fields to views found in the source layout,
 * throwing if either id is missing or has another type. unbind clears both fields and the stored
 * target.
 */
package com.melvania.driver.module.common;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvania.driver.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", WebView.class);
    target.webViewToolbar = Utils.findRequiredViewAsType(source, R.id.webViewToolbar, "field 'webViewToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainer = null;
    target.webViewToolbar = null;
  }
}
