/*
 * Routed screen at "/home/default" that shows a title passed as a route argument and hosts a
 * single TestFragment in fragment_container. onCreate injects the route arguments before the base
 * class runs its setup, so title is already filled in by then. setupViews then sets the title
 * text, makes the back button finish the activity, and adds the fragment. It adds the fragment
 * only if the container is still empty.
 */
package com.elledor.module_home.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_home.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

@Route(path = "/home/default")
public class DefaultActivity extends BaseActivity {
    /**
     * Filled by ARouter injection from the "title" route extra; it stays null if the caller did
     * not pass one.
     */
    @Autowired(name = "title")
    public String title;

    @BindView(3054)
    public ImageView backBtn;
    @BindView(3758)
    public TextView mTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate so the injected title exists when the base class starts
        // building the screen.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_default;
    }

    @Override
    public void initView() {
        setupViews();
    }

    private void setupViews() {
        mTitle.setText(title);
        backBtn.setOnClickListener(this::onBackClick);

        FragmentManager fm = getSupportFragmentManager();
        // After a recreation such as a rotation, the fragment manager restores the earlier
        // fragment, so adding another would stack two copies in the container.
        if (fm.findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // A new fragment is created only when fragment_container holds none yet.
        TestFragment testFragment = new TestFragment();
        ft.add(R.id.fragment_container, testFragment);
        ft.commit();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {

    }
}
