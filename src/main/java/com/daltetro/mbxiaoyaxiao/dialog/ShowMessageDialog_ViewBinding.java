/*
 * Connects ShowMessageDialog to its layout by storing close, main and content in the dialog's
 * fields. It makes close and tuichu both call the same onClick(), and tuichu is needed only for
 * its click, so it gets no field. unbind clears the fields and listeners and throws if called
 * twice.
 */
package com.daltetro.mbxiaoyaxiao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class ShowMessageDialog_ViewBinding implements Unbinder {
  private ShowMessageDialog target;

  /**
   * The clicked views are kept apart from the fields so that unbind can remove their listeners.
   */
  private View closeClickView;

  private View tuichuClickView;

  public ShowMessageDialog_ViewBinding(ShowMessageDialog target) {
    // Searches the dialog's decor view, so the content must already be set; every id looked up is
    // required, and a wrong view type throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShowMessageDialog_ViewBinding(final ShowMessageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuichu, "method 'onClick'");
    tuichuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.main = null;
    target.content = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
    tuichuClickView.setOnClickListener(null);
    tuichuClickView = null;
  }
}
