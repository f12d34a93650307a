/*
 * Connects ForGetActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each view by id and casts it to the field's type. For the three clickable
 * views, it also installs a listener that forwards to target.onClick. unbind undoes all of this;
 * the target and the three clicked views are held between the two calls, and a second unbind
 * throws.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.mbxiaoyaxiao.R;

public class ForGetActivity_ViewBinding implements Unbinder {
  private ForGetActivity target;

  private View finishClickView;

  private View getcodeClickView;

  private View getpwdClickView;

  public ForGetActivity_ViewBinding(ForGetActivity target) {
    // With no source view given, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ForGetActivity_ViewBinding(final ForGetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    // One lookup serves both the field and the listener; castView checks that the view really is
    // an ImageView.
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishClickView = view;
    // All three listeners call the same target.onClick, which tells the buttons apart by view id;
    // DebouncingOnClickListener hands each tap on to doClick.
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
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getpwd, "field 'getpwd' and method 'onClick'");
    target.getpwd = Utils.castView(view, R.id.getpwd, "field 'getpwd'", TextView.class);
    getpwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForGetActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.search = null;
    target.title = null;
    target.phoneEdit = null;
    target.pwd1Edit = null;
    target.pwd2Edit = null;
    target.codeEdit = null;
    target.getcode = null;
    target.getpwd = null;

    // Removing each listener drops the reference that its anonymous class holds to the activity.
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    getcodeClickView.setOnClickListener(null);
    getcodeClickView = null;
    getpwdClickView.setOnClickListener(null);
    getpwdClickView = null;
  }
}
