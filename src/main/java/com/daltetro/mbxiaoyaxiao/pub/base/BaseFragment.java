package com.daltetro.mbxiaoyaxiao.pub.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A lazy fragment. Its view is an empty container; the page's own content is built in
 * onCreateLazy, which runs once when the page is first shown: at once for a fragment added
 * directly, or when a ViewPager (FragmentStatePagerAdapter with the user-visible-hint behaviour)
 * selects the page. After that onResumeLazy/onPauseLazy follow the page being resumed and shown,
 * and onDestroyLazy runs when the view goes.
 */
public class BaseFragment extends Fragment {

    /**
     * Kept from onCreateView so setContentView can inflate into the container later.
     */
    private FrameLayout container;
    private View contentView;
    private LayoutInflater inflater;
    /**
     * Kept from onViewCreated because onCreateLazy may run later, when the page is selected, and
     * must get this view's bundle.
     */
    private Bundle savedInstanceState;

    /** The view (container) exists. */
    private boolean viewCreated = false;
    /** onCreateLazy ran for the current view. */
    private boolean isInit = false;
    /** onResumeLazy ran and onPauseLazy has not yet. */
    private boolean lazyResumed = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // The container is built in code, with no layout file; parent is not used, so nothing is
        // attached here.
        container = new FrameLayout(inflater.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        viewCreated = true;
        // getUserVisibleHint is true by default, so a fragment added directly starts at once and
        // only a pager page waits.
        if (isShownToUser()) {
            createLazy();
        }
    }

    /**
     * Called by FragmentStatePagerAdapter when the page is selected (true) or left (false). It may
     * come before the view exists; then the view creation starts the page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onShownChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before onCreateLazy has run there is nothing to resume; a page selected while not
        // resumed is resumed here later.
        if (isInit && isShownToUser()) {
            resumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseLazy does nothing unless onResumeLazy ran, so calling it on every pause cannot
        // pause twice.
        pauseLazy();
    }

    @Override
    public void onDestroyView() {
        // Pausing first keeps the order onPauseLazy, then onDestroyLazy.
        pauseLazy();
        if (isInit) {
            onDestroyLazy();
        }
        // Reset so a view built again, e.g. on return from the back stack, runs onCreateLazy
        // again.
        isInit = false;
        viewCreated = false;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        contentView = null;
        super.onDestroyView();
    }

    private boolean isShownToUser() {
        return getUserVisibleHint();
    }

    private void onShownChanged() {
        // A hint that arrives before the view is only recorded; onViewCreated reads it and starts
        // the page.
        if (!viewCreated) {
            return;
        }
        if (isShownToUser()) {
            if (!isInit) {
                createLazy();
            }
            if (isResumed()) {
                resumeLazy();
            }
        } else {
            pauseLazy();
        }
    }

    private void createLazy() {
        // Set before the call, so a visibility change from inside onCreateLazy does not start the
        // page a second time.
        isInit = true;
        onCreateLazy(savedInstanceState);
    }

    private void resumeLazy() {
        if (!lazyResumed) {
            lazyResumed = true;
            onResumeLazy();
        }
    }

    private void pauseLazy() {
        if (lazyResumed) {
            lazyResumed = false;
            onPauseLazy();
        }
    }

    /**
     * Runs once per view, the first time the page is shown; build the content here.
     */
    protected void onCreateLazy(Bundle savedInstanceState) {
    }

    /**
     * The page is resumed and shown.
     */
    protected void onResumeLazy() {
    }

    /**
     * The page is paused or no longer shown.
     */
    protected void onPauseLazy() {
    }

    /**
     * The view built in onCreateLazy is going away.
     */
    protected void onDestroyLazy() {
    }

    /**
     * Inflates the layout into the page's container, replacing any earlier content.
     */
    public void setContentView(int layoutId) {
        // Valid only while the view exists; container and content are null after onDestroyView.
        container.removeAllViews();
        contentView = inflater.inflate(layoutId, container, false);
        container.addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Searches the inflated content first, then the bare container, and gives null when there is
     * no view.
     */
    public <T extends View> T findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        if (container != null) {
            return container.findViewById(id);
        }
        return null;
    }

    /** Every page's host is a BaseActivity; its helpers serve the page. */
    private BaseActivity host() {
        // Only valid while attached to a BaseActivity: another host fails the cast, and a detached
        // page has no activity.
        return (BaseActivity) getActivity();
    }

    public void startActivity(Class<?> cls) {
        host().startActivity(cls);
    }

    public void showToast(String msg) {
        host().showToast(msg);
    }

    public void showLoadingDialog() {
        host().showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        host().dismissLoadingDialog();
    }
}
