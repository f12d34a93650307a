/*
 * Connects ShowGamesuccessDialog to its layout by storing tuichu and main in the dialog's fields.
 * It makes tuichu and close both call the same onClick(), and close is looked up only for its
 * click, so no field holds it. unbind clears the fields and listeners once; a second call throws.
 */
package com.daltetro.mbxiaoyaxiao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class ShowGamesuccessDialog_ViewBinding implements Unbinder {
  private ShowGamesuccessDialog target;

  private View tuichuClickView;

  private View closeClickView;

  public ShowGamesuccessDialog_ViewBinding(ShowGamesuccessDialog target) {
    // Searches the dialog window's decor view, so the content must be set first; a missing id or a
    // mismatched type throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShowGamesuccessDialog_ViewBinding(final ShowGamesuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onClick'");
    target.tuichu = Utils.castView(view, R.id.tuichu, "field 'tuichu'", ImageView.class);
    tuichuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // The close view must exist in the layout even though only its click is used.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowGamesuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuichu = null;
    target.main = null;

    tuichuClickView.setOnClickListener(null);
    tuichuClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
