/*
 * Wires ZfbinfoFragment's views from a root view and later releases them. The constructor binds
 * change and close as clickable TextViews that call target.onClick, plus zfbAcount and username as
 * EditTexts. unbind clears all of them and may be called only once.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class ZfbinfoFragment_ViewBinding implements Unbinder {
  private ZfbinfoFragment target;

  /**
   * Kept only so that unbind can reach the view and detach its listener.
   */
  private View changeClickView;

  private View closeClickView;

  public ZfbinfoFragment_ViewBinding(final ZfbinfoFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if source lacks this id or holds a view that is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", TextView.class);
    changeClickView = view;
    // Through the debounced listener, a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zfbAcount = Utils.findRequiredViewAsType(source, R.id.zfb_acount, "field 'zfbAcount'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
  }

  @Override
  public void unbind() {
    ZfbinfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, any further unbind throws IllegalStateException.
    this.target = null;

    target.change = null;
    target.close = null;
    target.zfbAcount = null;
    target.username = null;

    changeClickView.setOnClickListener(null);
    changeClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
