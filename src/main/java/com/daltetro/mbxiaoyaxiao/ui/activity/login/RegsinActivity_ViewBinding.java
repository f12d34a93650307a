/*
 * Connects the registration screen's layout to RegsinActivity. The constructor looks up each
 * required view by id and stores it in the activity's matching field. For the tappable views it
 * also installs debounced click listeners that call the activity's handlers. unbind reverses this
 * once: it clears the fields and detaches every listener. The six ...ClickView fields exist only
 * so that unbind can reach the views that were given listeners.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class RegsinActivity_ViewBinding implements Unbinder {
  private RegsinActivity target;

  private View finishClickView;

  private View getcodeClickView;

  private View registerClickView;

  private View checketsClickView;

  private View yonghuxoClickView;

  private View yinsizhengceClickView;

  public RegsinActivity_ViewBinding(RegsinActivity target) {
    // With no root given, the lookup runs from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegsinActivity_ViewBinding(final RegsinActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method in the error raised when the id is missing
    // from the layout. The same view is then cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishClickView = view;
    // The debouncing listener ignores further taps until the main thread has moved past the first
    // one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.pwd1Edit = Utils.findRequiredViewAsType(source, R.id.pwd_1_edit, "field 'pwd1Edit'", EditText.class);
    target.pwd2Edit = Utils.findRequiredViewAsType(source, R.id.pwd_2_edit, "field 'pwd2Edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike finish and register, this view calls the no-argument onClick, so the tapped view
        // is not passed on.
        target.onClick();
      }
    });
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checket = Utils.findRequiredViewAsType(source, R.id.checket, "field 'checket'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkets, "field 'checkets' and method 'onClicks'");
    target.checkets = Utils.castView(view, R.id.checkets, "field 'checkets'", LinearLayout.class);
    checketsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The row around the checkbox calls onClicks, not onClick.
        target.onClicks();
      }
    });
    target.userEdit = Utils.findRequiredViewAsType(source, R.id.user_edit, "field 'userEdit'", EditText.class);
    target.invitationEdit = Utils.findRequiredViewAsType(source, R.id.invitation_edit, "field 'invitationEdit'", EditText.class);
    // The two agreement links get only a listener and no field. Both go to onAgreementClick, and
    // the view passed to it is the only thing that tells the two apart here.
    view = Utils.findRequiredView(source, R.id.yonghuxo, "method 'onAgreementClick'");
    yonghuxoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "method 'onAgreementClick'");
    yinsizhengceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegsinActivity target = this.target;
    // A second unbind fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.search = null;
    target.title = null;
    target.phoneEdit = null;
    target.pwd1Edit = null;
    target.pwd2Edit = null;
    target.getcode = null;
    target.codeEdit = null;
    target.register = null;
    target.checket = null;
    target.checkets = null;
    target.userEdit = null;
    target.invitationEdit = null;

    // Removing each listener drops its reference to the activity, so the views no longer reach it
    // after unbinding.
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    getcodeClickView.setOnClickListener(null);
    getcodeClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    checketsClickView.setOnClickListener(null);
    checketsClickView = null;
    yonghuxoClickView.setOnClickListener(null);
    yonghuxoClickView = null;
    yinsizhengceClickView.setOnClickListener(null);
    yinsizhengceClickView = null;
  }
}
