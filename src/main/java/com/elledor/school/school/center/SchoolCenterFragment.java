/*
 * Shows the user centre: login state, nickname, avatar, like and work counts, plus a two-page
 * pager of Vlog and activity lists. initData wires a SchoolCenterPresenter and requests the home
 * page when a cached username exists; results arrive through the SchoolCenterView callbacks. The
 * username field is the login flag every click path checks, and a null centerBean means no home
 * page is loaded, which turns a nickname or avatar tap into a retry. Login changes arrive over the
 * event bus, registered in initData and unregistered in onDestroy.
 */
package com.elledor.school.school.center;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.SchoolHomeActivity;
import com.elledor.school.school.center.activity.SchoolCenterActFragment;
import com.elledor.school.school.center.vlog.SchoolCenterVlogFragment;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.school.SchoolCenterBean;
import com.elledor.webtv.commonlib.entity.school.SchoolCertificateBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolCenterFragment extends BaseFragment implements SchoolCenterContract.SchoolCenterView {

    @BindView(R2.id.titleLayout)
    public RelativeLayout titleLayout;

    @BindView(R2.id.reporter_tag)
    public TextView reporterTag;

    @BindView(R2.id.likeNum)
    public TextView likeNum;

    @BindView(R2.id.workNum)
    public TextView workNum;

    @BindView(R2.id.nickName)
    public TextView nickName;

    @BindView(R2.id.head_icon)
    public RoundedImageView headIcon;

    @BindView(R2.id.tabLayout)
    public SlidingTabLayout tabLayout;

    @BindView(R2.id.viewPager)
    public ViewPager viewPager;


    private SchoolCenterPresenter presenter;
    /**
     * Empty when logged out; set from the cached user name in initData or on a login event.
     */
    private String username;

    public static SchoolCenterFragment newInstance() {
        return new SchoolCenterFragment();
    }

    /**
     * Last loaded home-page data, or null before the first success and after any load error.
     */
    private SchoolCenterBean centerBean;


    @Override
    public void initData() {
        // Registering here pairs with unregistering in onDestroy; getMessage receives login events
        // only in between.
        BusFactory.getBus().register(this);

        presenter = new SchoolCenterPresenter(this);

        //初始化数据
        username = "";
        // Defaults shown until a home-page load succeeds: zero likes, zero works and a
        // tap-to-login label.
        likeNum.setText("0次点赞");
        workNum.setText("0个作品");
        nickName.setText("点击登录");
        headIcon.setImageResource(R.drawable.comment_head_default);

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("校园Vlog");
        titles.add("我的活动");

        fragments.add(SchoolCenterVlogFragment.newInstance());
        fragments.add(SchoolCenterActFragment.newInstance());

        viewPager.setAdapter(new Adapter(getChildFragmentManager(), fragments, titles));
        // A limit equal to the page count, here 2, keeps both child fragments alive when switching
        // pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab layout is bound after the adapter is set, since its tab titles come from
        // getPageTitle.
        tabLayout.setViewPager(viewPager);

        //获取本地缓存用户数据
        username = CommonUtils.getInstance().getUserName();
        // No cached user name: hide the counts and offer login instead of requesting data.
        if (StringUtils.isEmpty(username)) {
            //未登录
            likeNum.setVisibility(View.GONE);
            workNum.setVisibility(View.GONE);
            nickName.setText("点击登录");
            headIcon.setImageResource(R.drawable.comment_head_default);
        } else {
            //已登录
            presenter.loadHomePage(username);
        }

    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_center, null);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoadError(String message) {
        // Clearing centerBean and showing a retry label makes the next nickname or avatar tap
        // reload; see onClick.
        dismissLoading();
        centerBean = null;
        showToast(message, ToastUtils.TYPE_NORMAL);
        nickName.setText("点击重试");
    }

    public void refreshData() {
        // Does nothing while logged out, so callers can invoke it without checking login state.
        if (StringUtils.isNotEmpty(username)) {
            presenter.loadHomePage(username);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showCenterInfo(SchoolCenterBean bean) {
        dismissLoading();

        this.likeNum.setVisibility(View.VISIBLE);
        this.workNum.setVisibility(View.VISIBLE);
        this.centerBean = bean;
        // Expects bean.getUser() to be non-null; the model filters only a null bean, not a missing
        // user.
        nickName.setText(bean.getUser().getNickName());

        // Glide shows the default head while loading and if the logo fails to load.
        Glide.with(this).load(bean.getUser().getLogo())
                .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default))
                .into(headIcon);

        likeNum.setText(bean.getLikeCount() + "次点赞");
        workNum.setText(bean.getVlogCount() + "个作品");
    }

    @Override
    public void showCertificate(SchoolCertificateBean bean) {
        // Opens the certificate screen with the reporter card passed as the serializable extra
        // named bean.
        ARouter.getInstance()
                .build("/school/center_certificate")
                .withSerializable("bean", bean)
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        // A login event reloads data for the newly cached user; a logout resets the header to the
        // same logged-out defaults as initData.
        if (message != null) {
            if (message.isLogin()) {
                //登陆成功
                username = CommonUtils.getInstance().getUserName();
                presenter.loadHomePage(username);
            } else {
                //未登录
                username = "";
                likeNum.setVisibility(View.GONE);
                workNum.setVisibility(View.GONE);
                nickName.setText("点击登录");
                headIcon.setImageResource(R.drawable.comment_head_default);
            }
        }
    }



    @OnClick({R2.id.reporter_tag,R2.id.nickName,R2.id.head_icon,R2.id.back_btn})
    public void onClick(View v) {
        int id = v.getId();
        // The reporter tag opens login when logged out, otherwise requests the reporter card,
        // whose result opens the certificate screen.
        if (id == R.id.reporter_tag) {
            if (StringUtils.isEmpty(username)) {
                //未登录状态，先登录
                RouterManager.navigateToLogin(getActivity(), 0);
            } else {
                //已登录状态，请求认证卡片
                presenter.loadReporterCard(username);
            }
        } else if (id == R.id.nickName || id == R.id.head_icon) {
            if (StringUtils.isEmpty(username)) {
                //点击登录
                RouterManager.navigateToLogin(getActivity(), 0);
            } else {
                //点击重试
                if (centerBean == null) {
                    presenter.loadHomePage(username);
                    showLoading("获取中...");
                }
            }
        } else if (id == R.id.back_btn) {
            // Back closes the host only when it is SchoolHomeActivity; under any other host the
            // tap is ignored.
            if (getActivity() instanceof SchoolHomeActivity) {
                ((SchoolHomeActivity) getActivity()).exit();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }

    @Override
    public void onFirstUserVisible() {}

    @Override
    public void onUserVisible() {}

    @Override
    public void onUserInvisible() {}


    /**
     * Serves the given fragments and titles by position; both lists need the same length, since
     * getCount uses only the fragment list.
     */
    public static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public Adapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
