/*
 * Connects WebActivity to its layout by storing the web view, finish, search and title in the
 * activity's fields. Clicks on finish are routed to the activity's onClick(). unbind clears all
 * four fields and the listener, and it throws if called a second time.
 */
package com.daltetro.mbxiaoyaxiao.pub.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View finishClickView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Searches the window's decor view, so it must run after setContentView; each id is required,
    // and a wrong type throws.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.finish = null;
    target.search = null;
    target.title = null;

    // Removing the listener means the view no longer holds a reference to the activity through it.
    finishClickView.setOnClickListener(null);
    finishClickView = null;
  }
}
