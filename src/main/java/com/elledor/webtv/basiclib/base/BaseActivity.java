package com.elledor.webtv.basiclib.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen template: onCreate sets getLayoutId's layout, binds the views, calls initImmersionBar,
 * createPresenter, initView, initData and setListener in that order. It also tells InputListeners
 * when the soft keyboard opens or closes.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnLayoutChangeListener {

    /** Told when the soft keyboard shows or hides; a listener overrides the side it needs. */
    public interface InputListener {
        default void onInputShow() {
        }

        default void onInputHide() {
        }
    }

    protected BaseIViewPresenter presenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private final List<InputListener> inputListeners = new ArrayList<>();
    private boolean inputShown;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private final List<WebView> webViews = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the screen's @Autowired fields from the route's extras before the hooks read them.
        ARouter.getInstance().inject(this);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        initImmersionBar(ImmersionBar.with(this));
        presenter = createPresenter();
        initView();
        initData();
        setListener();
        watchKeyboard();
    }

    public abstract int getLayoutId();

    /** The screen's presenter, or null when it keeps its own. */
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setListener() {
    }

    /** Styles the status bar; by default the light bar of setDefaultImmersionBar. */
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    /** White status bar with dark text, content below it. */
    public void setDefaultImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** type is one of ToastUtils' TYPE_ constants. */
    public void showToast(String message, int type) {
        ToastUtils.showToast(this, message, type);
    }

    public void showLoading() {
        showLoading(null);
    }

    /** Shows a modal loading dialog; message null shows the spinner alone. */
    public void showLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(this).setCancelable(false);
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

    public void hideSoftInput() {
        View focus = getCurrentFocus();
        hideSoftInput(focus != null ? focus.getWindowToken() : getWindow().getDecorView().getWindowToken());
    }

    public void hideSoftInput(IBinder token) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && token != null) {
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void addInputListener(InputListener listener) {
        if (listener != null && !inputListeners.contains(listener)) {
            inputListeners.add(listener);
        }
    }

    public void removeInputListener(InputListener listener) {
        inputListeners.remove(listener);
    }

    /** The screen's WebView follows the screen: paused and resumed with it, destroyed with it. */
    public void registerWebView(WebView webView) {
        if (webView != null && !webViews.contains(webView)) {
            webViews.add(webView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (WebView webView : webViews) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        for (WebView webView : webViews) {
            webView.onPause();
        }
        super.onPause();
    }

    /** A screen that watches one of its views' layout (addOnLayoutChangeListener(this)) checks the keyboard then too. */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (keyboardWatcher != null) {
            keyboardWatcher.onGlobalLayout();
        }
    }

    /** The keyboard counts as shown when it covers more than a quarter of the window. */
    private void watchKeyboard() {
        final View root = getWindow().getDecorView();
        keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getHeight();
                boolean shown = height > 0 && height - visible.bottom > height / 4;
                if (shown != inputShown) {
                    inputShown = shown;
                    for (InputListener listener : new ArrayList<>(inputListeners)) {
                        if (shown) {
                            listener.onInputShow();
                        } else {
                            listener.onInputHide();
                        }
                    }
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    /** Answers to MPermissionUtils.requestPermissions reach their listener from here. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (keyboardWatcher != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        }
        for (WebView webView : webViews) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        webViews.clear();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected Activity getActivity() {
        return this;
    }
}
