/*
 * Binds LoginActivity's three annotated fields and routes three clicks to its @OnClick methods,
 * then undoes this in unbind. The checkets row is both stored in a field and given a listener that
 * calls the no-argument onClick. The two agreement links get listeners that call onAgreementClick
 * but have no field. Their views are kept here only so that unbind can remove the listeners.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View checketsClickView;

  private View yonghuxoClickView;

  private View yinsizhengceClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkets, "field 'checkets' and method 'onClick'");
    target.checkets = Utils.castView(view, R.id.checkets, "field 'checkets'", LinearLayout.class);
    checketsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.checket = Utils.findRequiredViewAsType(source, R.id.checket, "field 'checket'", CheckBox.class);
    // No cast is needed: the activity has no field for this link, only the click method.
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
    LoginActivity target = this.target;
    // target is already null after the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.checkets = null;
    target.checket = null;

    // Clearing each listener drops the reference that its anonymous class holds to the activity.
    checketsClickView.setOnClickListener(null);
    checketsClickView = null;
    yonghuxoClickView.setOnClickListener(null);
    yonghuxoClickView = null;
    yinsizhengceClickView.setOnClickListener(null);
    yinsizhengceClickView = null;
  }
}
