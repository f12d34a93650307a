/*
 * Wires WxinfoFragment's views from a root view and later releases them. change and close become
 * TextViews whose debounced clicks call target.onClick, while wxAcount and username become
 * EditTexts. unbind sets all four fields to null and detaches both listeners.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class WxinfoFragment_ViewBinding implements Unbinder {
  private WxinfoFragment target;

  private View changeClickView;

  private View closeClickView;

  public WxinfoFragment_ViewBinding(final WxinfoFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the change field and its click listener, so the view is kept in
    // changeClickView for unbind.
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", TextView.class);
    changeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // close is handled like change, and both clicks reach the same onClick, which has to tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxAcount = Utils.findRequiredViewAsType(source, R.id.wx_acount, "field 'wxAcount'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
  }

  @Override
  public void unbind() {
    WxinfoFragment target = this.target;
    // Throwing here marks a repeated unbind; target is cleared before the fields, so the check
    // sees any earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change = null;
    target.close = null;
    target.wxAcount = null;
    target.username = null;

    // Without this step, the view would keep a listener that refers to the fragment after unbind.
    changeClickView.setOnClickListener(null);
    changeClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
