/*
 * Hosts five bottom-navigation tabs, each a fragment created once in initView and afterwards
 * hidden or shown rather than replaced. The navigation listener, selectTab and showColumnTab all
 * route through showFragment by list index, so menuIds, the listener's id checks and the fragment
 * list order must stay aligned.
 */
package com.elledor.school.school;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.center.SchoolCenterFragment;
import com.elledor.school.school.column.SchoolColumnFragment;
import com.elledor.school.school.home.newhome.SchoolNewMainFragment;
import com.elledor.school.school.reporter.SchoolReporterFragment;
import com.elledor.school.school.vlog.SchoolVlogFragment;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
@Route(path = "/school/home")
public class SchoolHomeActivity extends BaseActivity {

    @BindView(R2.id.bottom_view)
    public BottomNavigationView bottomView;
    private List<Fragment> fragments;
    /**
     * Index into fragments of the tab now shown; it starts at 0, matching the first showFragment
     * call in initView.
     */
    private int currentIndex;

    /**
     * Menu item ids whose long presses are consumed in setListener; every id must exist in the
     * bottom menu, or findViewById returns null and setting the listener fails.
     */
    private final int[] menuIds = {
            R.id.home,
            R.id.reporter,
            R.id.column,
            R.id.vlog,
            R.id.user_center
    };

    public static void selectTab(SchoolHomeActivity activity,int index) {
        activity.showFragment(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_home;
    }

    @Override
    public void initView() {

        BottomNavigationViewHelper.setup(bottomView);

        //添加fragment
        fragments = new ArrayList<>();
        // List order fixes the tab indices 0 to 4 used by the navigation listener and by
        // showColumnTab.
        fragments.add(SchoolNewMainFragment.newInstance());
        fragments.add(SchoolReporterFragment.newInstance());
        fragments.add(SchoolColumnFragment.newInstance());
        fragments.add(SchoolVlogFragment.newInstance(true));
        fragments.add(SchoolCenterFragment.newInstance());
        //显示第一个fragment
        showFragment(0);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void setListener() {
        bottomView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.home) {
                    selectTab(SchoolHomeActivity.this,0);
                } else if (id == R.id.reporter) {
                    selectTab(SchoolHomeActivity.this,1);
                } else if (id == R.id.column) {
                    selectTab(SchoolHomeActivity.this,2);
                } else if (id == R.id.vlog) {
                    selectTab(SchoolHomeActivity.this,3);
                } else if (id == R.id.user_center) {
                    selectTab(SchoolHomeActivity.this,4);
                }
                // Returning true for every item, including unmatched ids, lets the bottom view
                // mark the tapped item as selected.
                return true;
            }
        });

        View bottomNavigationMenuView = bottomView.getChildAt(0);

        for (int id : menuIds){
            View v = bottomNavigationMenuView.findViewById(id);
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no default long-press handling
                    // runs on the item.
                    return  true;
                }
            });
        }
    }


    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * 显示fragment
     */
    private void showFragment(int index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(index);
        // The outgoing fragment is read before currentIndex changes; for example, moving from tab
        // 0 to tab 3 hides fragments[0] and shows fragments[3]. An index outside 0 to 4 throws
        // from List.get.
        Fragment current = fragments.get(currentIndex);
        currentIndex = index;
        fragmentTransaction.hide(current);

        // Each fragment is added to frameLayout only on its first display; later calls just toggle
        // visibility, so fragment state survives tab switches.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragmentTransaction.add(R.id.frameLayout, fragment);
        }

        fragmentTransaction.show(fragment);
        // Allowing state loss lets a switch commit after the activity has saved its state; such a
        // change is then not restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void exit() {
        finish();
    }

    public void showColumnTab() {
        showFragment(2);
    }
}
