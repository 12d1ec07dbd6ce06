/*
 * Opens the city page at "/home/city". The router-injected title goes in the title bar, or a fixed
 * default when it is empty, and the back button finishes the activity. A CityFragment made with
 * flag true is added to fragment_container only when that container holds none yet.
 */
package com.elledor.module_home.city;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.module_home.R;
import com.elledor.webtv.basiclib.base.BaseActivity;

/**
 * The city page on its own screen: a title bar over CityFragment, which leaves the status bar to
 * this activity.
 */
@Route(path = "/home/city")
public class CityActivity extends BaseActivity {

    @Autowired(name = "title")
    public String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so title is already filled for anything the base
        // class runs during onCreate.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_city;
    }

    @Override
    public void initView() {
        ImageView backBtn = findViewById(R.id.back_btn);
        TextView titleView = findViewById(R.id.title);
        titleView.setText(TextUtils.isEmpty(title) ? "城事" : title);
        backBtn.setOnClickListener(v -> finish());
        // After recreation the restored fragment is still in the container, so this check keeps a
        // second one from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, CityFragment.newInstanceWithFlag(true))
                    .commit();
        }
    }
}
