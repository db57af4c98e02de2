package com.garvitor.live.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the tab and list pages: binds the layout of getLayoutId() into binding (also under the
 * other names the pages use), then runs the set-up hooks in order (initArguments, readArguments,
 * initParams, onPrepare, initView, initViews, onViewCreated, initData, loadData). The page
 * receives the app's String events on onMessageEvent while its view lives.
 * <p>
 * A page is shown while it is resumed, not hidden, its pager's current page (user-visible hint)
 * and its parent page is shown. When it becomes shown, onResumeFragment runs: the first time also
 * lazyLoad, onLazyLoad and onFirstShow, then every time onVisible, onFragmentVisible,
 * onFragmentResume, onShow and refreshOnResume. When it stops being shown, onPauseFragment runs
 * onInvisible, onFragmentInvisible, onFragmentPause, onFragmentPaused and onHide. A parent page
 * passes the change on to its child pages.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B binding;
    /** The same binding, for pages that keep a header binding of their own in binding. */
    protected B viewBinding;
    protected B mDataBind;
    protected B mBinding;
    protected View rootView;
    protected View mRootView;
    protected Context context;
    protected Context mContext;
    protected FragmentActivity activity;
    /** The page is hidden by a fragment transaction (onHiddenChanged). */
    protected boolean hidden;

    private boolean userVisible;
    private boolean firstShown;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewBinding = binding;
        mDataBind = binding;
        mBinding = binding;
        rootView = binding.getRoot();
        mRootView = rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        readArguments();
        initParams();
        onPrepare();
        initView(view);
        initViews(view);
        onViewCreated(view);
        initData();
        loadData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        onRelease();
        onViewDestroyed();
    }

    protected void initArguments() {
    }

    protected void readArguments() {
    }

    protected void initParams() {
    }

    protected void onPrepare() {
    }

    protected void initView(View view) {
    }

    protected void initViews(View view) {
    }

    protected void onViewCreated(View view) {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void onRelease() {
    }

    protected void onViewDestroyed() {
    }

    /** String events posted on the app's EventBus; pages override it to react. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }

    protected boolean hasCameraPermission() {
        return mContext != null && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the camera; the answer comes to onRequestPermissionsResult with requestCode. */
    protected void requestCameraPermission(int requestCode) {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    // ----- shown / not shown

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    /** A page of a hidden parent (another home tab shows) is hidden too, whatever its own pager says. */
    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint() && (getParentFragment() == null || getParentFragment().getUserVisibleHint());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        updateVisibility();
    }

    private void updateVisibility() {
        Fragment parent = getParentFragment();
        boolean parentShown = parent == null || (parent instanceof BaseFragment
                ? ((BaseFragment<?>) parent).userVisible : parent.getUserVisibleHint() && !parent.isHidden());
        boolean shown = binding != null && isResumed() && getUserVisibleHint() && !isHidden() && parentShown;
        if (shown == userVisible) {
            return;
        }
        if (shown) {
            onResumeFragment();
        } else {
            onPauseFragment();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment) {
                ((BaseFragment<?>) child).updateVisibility();
            }
        }
    }

    /** The page is shown now; a parent page may call it for its current child page too. */
    protected void onResumeFragment() {
        if (userVisible) {
            return;
        }
        userVisible = true;
        if (!firstShown) {
            firstShown = true;
            lazyLoad();
            onLazyLoad();
            onFirstShow();
        }
        onVisible();
        onFragmentVisible();
        onFragmentResume();
        onShow();
        refreshOnResume();
    }

    /** The page is no longer shown; a parent page may call it for its current child page too. */
    protected void onPauseFragment() {
        if (!userVisible) {
            return;
        }
        userVisible = false;
        onInvisible();
        onFragmentInvisible();
        onFragmentPause();
        onFragmentPaused();
        onHide();
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    protected void lazyLoad() {
    }

    protected void onLazyLoad() {
    }

    protected void onFirstShow() {
    }

    protected void onVisible() {
    }

    protected void onFragmentVisible() {
    }

    protected void onFragmentResume() {
    }

    protected void onShow() {
    }

    protected void refreshOnResume() {
    }

    protected void onInvisible() {
    }

    protected void onFragmentInvisible() {
    }

    protected void onFragmentPause() {
    }

    protected void onFragmentPaused() {
    }

    protected void onHide() {
    }

    // ----- context under the names the pages use

    public Context getHostContext() {
        return context;
    }

    public Context getAttachedContext() {
        return context;
    }

    public Context getFragmentContext() {
        return context;
    }
}
