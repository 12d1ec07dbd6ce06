/*
 * Turns the fragment's lifecycle into setup hooks and merges three Android signals (resume state,
 * pager visibility hint, hidden state) into one shown/not-shown flag. viewReady blocks every
 * visibility check until the view's hooks have run. userVisible holds the last reported flag so
 * repeats are dropped, and the two first* flags pick the first-time hooks. Tearing down the view
 * resets viewReady and userVisible but keeps the first* flags.
 */
package com.elledor.webtv.basiclib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment template: onCreateView takes createView's view and binds it; then initImmersionBar,
 * createPresenter, initView, initData and setListener run. The visibility hooks follow the user's
 * view of the page (setUserVisibleHint in pagers, hidden state, resume/pause): onFirstUserVisible once, then
 * onUserVisible and onUserInvisible (onFirstUserInvisible the first time it is not shown).
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Kept past onDestroyView and released in onDestroy; a recreated view replaces it.
     */
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    /**
     * True from the end of onViewCreated until onDestroyView; no visibility change is reported
     * outside that window.
     */
    private boolean viewReady;
    /**
     * Not reset with the view, so a recreated view reports onUserVisible instead of
     * onFirstUserVisible.
     */
    private boolean firstVisible = true;
    private boolean firstInvisible = true;
    /**
     * The last flag handed to the hooks; null means none yet for the current view, so the next
     * check always fires.
     */
    private Boolean userVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createView may return null for a fragment without a view; binding is then skipped.
        View view = createView(inflater, container, savedInstanceState);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        createPresenter();
        initView();
        initData();
        setListener();
        // Set after the hooks so no visibility hook runs before initView and initData; the first
        // check then comes from onResume.
        viewReady = true;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Where the fragment makes its presenter, before initView. */
    public void createPresenter() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setListener() {
    }

    public void initImmersionBar() {
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onFirstUserInvisible() {
    }

    public void onUserInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports not shown directly rather than through updateVisibility, and only once the view
        // is ready.
        if (viewReady) {
            changeVisibility(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private void updateVisibility() {
        if (viewReady) {
            // Shown only when all three hold: a resumed pager page whose hint is false stays not
            // shown until it is swiped in.
            changeVisibility(isResumed() && getUserVisibleHint() && !isHidden());
        }
    }

    private void changeVisibility(boolean visible) {
        // Repeats are dropped: onResume followed by setUserVisibleHint(true) on a page already
        // shown reports it once.
        if (userVisible != null && userVisible == visible) {
            return;
        }
        userVisible = visible;
        // An off-screen pager page: onResume reports false and gives onFirstUserInvisible, swiping
        // to it gives onFirstUserVisible, and swiping away gives onUserInvisible.
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else if (firstInvisible) {
            firstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    public void showToast(String message) {
        // Skipped while the fragment is detached and has no context.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** type is one of ToastUtils' TYPE_ constants. */
    public void showToast(String message, int type) {
        ToastUtils.showToast(getContext(), message, type);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        if (getContext() == null) {
            return;
        }
        // One dialog per fragment, built on the first call; later calls only change its message.
        if (loadingDialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(getContext()).setCancelable(false);
            if (message != null) {
                builder.setMessage(message).setShowMessage(true);
            }
            loadingDialog = builder.create();
        } else {
            loadingDialog.setMessage(message);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Answers to MPermissionUtils.requestPermissions reach their listener from here. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        // userVisible set to null makes the next view report afresh.
        viewReady = false;
        userVisible = null;
        super.onDestroyView();
    }

    /**
     * The bound views stay until the fragment itself goes: a pager drops an off-screen page's
     * view while its requests may still answer into it.
     */
    @Override
    public void onDestroy() {
        // Set to null so the views are unbound only once.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
