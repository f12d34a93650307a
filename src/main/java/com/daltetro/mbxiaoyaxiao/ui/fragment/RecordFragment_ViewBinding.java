/*
 * Binds RecordFragment's views from a layout into its fields and routes taps on four views to four
 * handlers, then undoes all of it in unbind. The constructor fills each field by id in layout
 * order and, for the to_get views, also sets a debounced listener that calls onClick, onClick1,
 * onClick2 or onClick3. The four click views are kept in this object so unbind can detach their
 * listeners later. unbind may run only once per binding: it clears target first and throws on any
 * later call.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RecordFragment target;

  /**
   * Kept so unbind can remove the listener set on the to_get view; the other three ClickView
   * fields play the same role for to_get1 to to_get3.
   */
  private View toGetClickView;

  private View toGet1ClickView;

  private View toGet2ClickView;

  private View toGet3ClickView;

  /**
   * Each lookup throws if source has no view with that id or the view is not of the requested
   * type; the quoted description names the field or method in that error.
   */
  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    View view;
    // The view is looked up once as a plain View, then cast for the field and reused for the
    // listener, so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.to_get, "field 'toGet' and method 'onClick'");
    target.toGet = Utils.castView(view, R.id.to_get, "field 'toGet'", TextView.class);
    toGetClickView = view;
    // DebouncingOnClickListener ignores taps that arrive before its re-enable task has run, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // Same pattern as to_get: the buttons map by position, so to_get1 calls onClick1, to_get2
    // calls onClick2 and to_get3 calls onClick3.
    view = Utils.findRequiredView(source, R.id.to_get1, "field 'toGet1' and method 'onClick1'");
    target.toGet1 = Utils.castView(view, R.id.to_get1, "field 'toGet1'", TextView.class);
    toGet1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
    target.top1 = Utils.findRequiredViewAsType(source, R.id.top1, "field 'top1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_get2, "field 'toGet2' and method 'onClick2'");
    target.toGet2 = Utils.castView(view, R.id.to_get2, "field 'toGet2'", TextView.class);
    toGet2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2();
      }
    });
    target.top2 = Utils.findRequiredViewAsType(source, R.id.top2, "field 'top2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_get3, "field 'toGet3' and method 'onClick3'");
    target.toGet3 = Utils.castView(view, R.id.to_get3, "field 'toGet3'", TextView.class);
    toGet3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick3();
      }
    });
    target.top3 = Utils.findRequiredViewAsType(source, R.id.top3, "field 'top3'", TextView.class);
    // refresh and adContainer get no listeners, so unbind only needs to null them.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'adContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before anything else, so a repeated call throws instead of clearing
    // fields that are already cleared.
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the layout's views.
    target.num = null;
    target.text = null;
    target.toGet = null;
    target.top = null;
    target.num1 = null;
    target.text1 = null;
    target.toGet1 = null;
    target.top1 = null;
    target.num2 = null;
    target.text2 = null;
    target.toGet2 = null;
    target.top2 = null;
    target.num3 = null;
    target.text3 = null;
    target.toGet3 = null;
    target.top3 = null;
    target.refresh = null;
    target.adContainer = null;

    // The views hold the anonymous listeners, and those capture target, so each listener is
    // removed to stop taps calling into the fragment after unbind.
    toGetClickView.setOnClickListener(null);
    toGetClickView = null;
    toGet1ClickView.setOnClickListener(null);
    toGet1ClickView = null;
    toGet2ClickView.setOnClickListener(null);
    toGet2ClickView = null;
    toGet3ClickView.setOnClickListener(null);
    toGet3ClickView = null;
  }
}
