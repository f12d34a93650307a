/*
 * Connects ShowGameDialog to its layout by looking up four views by id and storing them in the
 * dialog's fields. It gives close and tuichu click handlers that both call the same onClick(), so
 * the dialog cannot tell them apart. unbind clears the fields and click listeners and may run only
 * once; a second call throws.
 */
package com.daltetro.mbxiaoyaxiao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class ShowGameDialog_ViewBinding implements Unbinder {
  private ShowGameDialog target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View closeClickView;

  private View tuichuClickView;

  public ShowGameDialog_ViewBinding(ShowGameDialog target) {
    // Searches the dialog window's decor view, so the content must already be set; a missing id or
    // a view of another type throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShowGameDialog_ViewBinding(final ShowGameDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    // The debouncing listener ignores further clicks, on any such listener, until the main thread
    // has run its posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.seavd = Utils.findRequiredViewAsType(source, R.id.seavd, "field 'seavd'", ImageView.class);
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
  }

  @Override
  public void unbind() {
    ShowGameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.seavd = null;
    target.tuichu = null;
    target.main = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
    tuichuClickView.setOnClickListener(null);
    tuichuClickView = null;
  }
}
