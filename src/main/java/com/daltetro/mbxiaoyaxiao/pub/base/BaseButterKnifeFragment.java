package com.daltetro.mbxiaoyaxiao.pub.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A lazy fragment whose content view is bound with ButterKnife as soon as it is set, so the
 * annotated fields and clicks are ready right after setContentView in onCreateLazy.
 */
public class BaseButterKnifeFragment extends BaseFragment {

    private Unbinder unbinder;

    @Override
    public void setContentView(int layoutId) {
        // Calling setContentView again drops the earlier bindings before new ones are made.
        unbind();
        super.setContentView(layoutId);
        // getContentView() must return the layout just set, since ButterKnife looks the ids up in
        // it.
        unbinder = ButterKnife.bind(this, getContentView());
    }

    /**
     * Unbinds after the base class has run onDestroyLazy, so a subclass's onDestroyLazy can still
     * use its bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbind();
    }

    private void unbind() {
        // Guards against a second unbind, which throws IllegalStateException in the binding
        // classes.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
