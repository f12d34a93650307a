/*
 * Connects MineFragments to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's fields and attaches debouncing click listeners that call the
 * fragment's handlers; unbind reverses all of that. Views that only carry a handler are held in
 * this class's own fields so that unbind can detach their listeners. unbind may run once, and the
 * target reference marks whether the bindings still exist.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class MineFragments_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, so a second call throws.
   */
  private MineFragments target;

  /**
   * Each of these views holds a click listener that points back at the target, and the reference
   * is kept here so unbind can clear that listener.
   */
  private View userxiyiClick;
  private View yinsizhengceClick;
  private View loginOutClick;
  private View addwxClick;
  private View accountSecursClick;
  private View userInfoClick;
  private View tixianSqClick;
  private View getmoneyRecordClick;
  private View seetingClick;
  private View aboutClick;

  public MineFragments_ViewBinding(final MineFragments target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // string names the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.userxiyi, "field 'userxiyi' and method 'onClick'");
    target.userxiyi = Utils.castView(view, R.id.userxiyi, "field 'userxiyi'", TextView.class);
    userxiyiClick = view;
    // The debouncing listener ignores a click that arrives too soon after one it handled, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "field 'yinsizhengce' and method 'onClick'");
    target.yinsizhengce = Utils.castView(view, R.id.yinsizhengce, "field 'yinsizhengce'", TextView.class);
    yinsizhengceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onClick'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The sign-out view calls the no-argument onClick, not the one that switches on the view
        // id.
        target.onClick();
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.addwx, "field 'addwx' and method 'onClickwx'");
    target.addwx = Utils.castView(view, R.id.addwx, "field 'addwx'", TextView.class);
    addwxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The contact view calls onClickwx, which fetches the link or jumps depending on TYPE.
        target.onClickwx();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'adContainer'", ViewGroup.class);
    target.switchbutton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchbutton'", Switch.class);
    // These ids have no field in the fragment; they get only the listener, which routes to
    // onClick(View), and that method's switch picks the action by id.
    view = Utils.findRequiredView(source, R.id.account_securs, "method 'onClick'");
    accountSecursClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onClick'");
    userInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_sq, "method 'onClick'");
    tixianSqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getmoney_record, "method 'onClick'");
    getmoneyRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeting, "method 'onClick'");
    seetingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragments target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment does not keep references to views from a released
    // layout.
    target.head = null;
    target.username = null;
    target.jifen = null;
    target.userxiyi = null;
    target.yinsizhengce = null;
    target.loginOut = null;
    target.refresh = null;
    target.addwx = null;
    target.scrollView = null;
    target.adContainer = null;
    target.switchbutton = null;

    // Each listener is removed because it holds the target, and each reference is then dropped.
    userxiyiClick.setOnClickListener(null);
    userxiyiClick = null;
    yinsizhengceClick.setOnClickListener(null);
    yinsizhengceClick = null;
    loginOutClick.setOnClickListener(null);
    loginOutClick = null;
    addwxClick.setOnClickListener(null);
    addwxClick = null;
    accountSecursClick.setOnClickListener(null);
    accountSecursClick = null;
    userInfoClick.setOnClickListener(null);
    userInfoClick = null;
    tixianSqClick.setOnClickListener(null);
    tixianSqClick = null;
    getmoneyRecordClick.setOnClickListener(null);
    getmoneyRecordClick = null;
    seetingClick.setOnClickListener(null);
    seetingClick = null;
    aboutClick.setOnClickListener(null);
    aboutClick = null;
  }
}
