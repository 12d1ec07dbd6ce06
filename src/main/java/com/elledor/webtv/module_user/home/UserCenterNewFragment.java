/*
 * Shows the "mine" page in two layouts, chosen by login state. When logged in it shows the
 * profile, level badge, coin count and sign-in tip; otherwise it shows a prompt. refreshUser
 * drives the page: it runs on the first data load, each time the tab becomes visible and on each
 * login event from the bus. When logged in, it fills the page from the stored config and asks
 * UserCenterPresenter for the profile and sign info and to sign in. The presenter's answers arrive
 * through the UserCenterView callbacks, which return early while their target view is null and
 * write the fetched name and avatar back to the config. onClick routes each entry, sending users
 * who are not logged in to log in.
 */
package com.elledor.webtv.module_user.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowUserInfoBean;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.util.LoginUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The "mine" tab of the home screen: the logged-in user's profile, level, coins and the entries
 * to the user's pages, or the log-in and register buttons.
 */
public class UserCenterNewFragment extends BaseFragment implements UserCenterContract.UserCenterView {
    public ImageButton messageBtn;
    public RoundedImageView headIcon;
    public TextView nickname;
    public TextView introduction;
    public ImageView userLevel;
    public TextView userTips;
    public LinearLayout tipLayout;
    public TextView coinNum;
    public ImageButton editBtn;
    public RelativeLayout loginOffLayout;
    public RelativeLayout loginOnLayout;

    private HomeActivityInterface activityInterface;
    private UserCenterPresenter presenter;
    /**
     * Login state from the last check. onClick uses it to gate entries without asking again, so it
     * can lag behind until the next refreshUser.
     */
    private boolean login;

    public static UserCenterNewFragment newInstance(HomeActivityInterface activityInterface) {
        UserCenterNewFragment fragment = new UserCenterNewFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_fragment_center, container, false);
    }

    @Override
    public void initView() {
        presenter = new UserCenterPresenter(this);
        // Registered here and unregistered in onDestroyView, so login events arrive only while the
        // view exists.
        BusFactory.getBus().register(this);
    }

    @Override
    public void initData() {
        refreshUser();
    }

    @Override
    public void onUserVisible() {
        // Refreshes each time the tab comes back, so a login or logout made on another screen
        // shows up here.
        refreshUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        // Events that arrive while the views are null are ignored; the nickname field serves as
        // the check for all of them.
        if (message != null && nickname != null) {
            refreshUser();
        }
    }

    /**
     * Shows the stored profile at once, then asks the server for the current one.
     */
    private void refreshUser() {
        // The check is asynchronous, and the layouts switch in onResult. A failed check only shows
        // a toast and leaves the previous layout showing.
        LoginUtils.checkLogin(new LoginUtils.LoginCallBack() {
            @Override
            public void onResult(boolean isLogin) {
                login = isLogin;
                loginOnLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
                loginOffLayout.setVisibility(isLogin ? View.GONE : View.VISIBLE);
                if (isLogin) {
                    // The stored nickname and avatar show first, then the three requests fetch
                    // current values. showUserInfo later overwrites the name and avatar.
                    nickname.setText(CommonUtils.getInstance().getNickName());
                    showHead(CommonUtils.getInstance().getHeadicon());
                    presenter.loadUserInfo(CommonUtils.getInstance().getUserName());
                    presenter.loadSignInfo();
                    // The sign-in request is sent on every refresh while logged in, so on each
                    // return to the tab.
                    presenter.userSign();
                } else {
                    // When logged out, the coin count resets to 0 and the tip text is replaced.
                    coinNum.setText("0");
                    userTips.setText("登录后可查看更多内容");
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    private void showHead(String url) {
        // Glide.with(this) needs an attached fragment, so a callback after detach returns here
        // without loading.
        if (getContext() == null) {
            return;
        }
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default))
                .into(headIcon);
    }

    public void onClick(View v) {
        int id = v.getId();
        // Log-in, register and settings work without login and return early. The four buttons in
        // the last of those branches do nothing.
        if (id == R.id.login_btn) {
            RouterManager.navigateToLogin(getContext(), 0);
            return;
        } else if (id == R.id.register_btn) {
            RouterManager.navigate(getContext(), "/users/register");
            return;
        } else if (id == R.id.setting) {
            RouterManager.navigate(getContext(), "/users/setting");
            return;
        } else if (id == R.id.douyin_btn || id == R.id.weibo_btn || id == R.id.kuaishou_btn || id == R.id.toutiao_btn) {
            return;
        }
        // Every other entry needs a logged-in user.
        if (!login) {
            showToast("尚未登录或登录已失效！");
            RouterManager.navigateToLogin(getContext(), 0);
            return;
        }
        if (id == R.id.message_btn) {
            RouterManager.navigate(getContext(), "/home/newMessage");
        } else if (id == R.id.introduction) {
            Bundle bundle = new Bundle();
            // Passes the introduction text on screen, which may be the placeholder shown for an
            // empty introduction.
            bundle.putString("introduce", introduction.getText().toString());
            RouterManager.navigate("/users/followIntroduce", bundle);
        } else if (id == R.id.user_level) {
            Bundle bundle = new Bundle();
            bundle.putString("userName", CommonUtils.getInstance().getUserName());
            RouterManager.navigate(getContext(), bundle, "/circle/follow_user_level");
        } else if (id == R.id.tip_layout || id == R.id.coin_rule_layout) {
            RouterManager.navigate(getContext(), "/inter/taskCenter");
        } else if (id == R.id.edit_btn) {
            RouterManager.navigate(getContext(), "/users/userInfo");
        } else if (id == R.id.withdraw) {
            RouterManager.navigate(getContext(), "/inter/putforward");
        } else if (id == R.id.coin_exchange) {
            RouterManager.navigate(getContext(), "/inter/exchangeGold");
        } else if (id == R.id.wallet) {
            RouterManager.navigate(getContext(), "/inter/waller");
        } else if (id == R.id.address) {
            RouterManager.navigate(getContext(), "/users/shop_address_list");
        } else if (id == R.id.score_rule_layout) {
            RouterManager.navigate(getContext(), "/users/exchange_home");
        } else if (id == R.id.home) {
            RouterManager.navigate(getContext(), "/users/home");
        } else if (id == R.id.exchange) {
            RouterManager.navigate(getContext(), "/users/shop_order_mine");
        } else if (id == R.id.follow) {
            RouterManager.navigate(getContext(), "/circle/follow_user_list");
        } else if (id == R.id.collect) {
            RouterManager.navigate(getContext(), "/news/collect");
        } else if (id == R.id.recommend) {
            RouterManager.navigate(getContext(), "/users/shareHome");
        } else if (id == R.id.fans) {
            RouterManager.navigate(getContext(), "/users/fans");
        }
    }

    @Override
    public void showSignInfo(IntegralUserInfoBean msg) {
        if (msg == null || coinNum == null) {
            return;
        }
        coinNum.setText(String.valueOf(msg.getCoin()));
        // When signed in, the tip shows the number of consecutive days; otherwise it invites the
        // user to sign in.
        userTips.setText(msg.isSign() ? "已连续签到" + msg.getSignDays() + "天" : "今日还未签到，去签到领金币");
    }

    @Override
    public void showFollowUserInfo(FollowUserInfoBean msg) {
        if (msg == null || userLevel == null) {
            return;
        }
        userLevel.setVisibility(View.VISIBLE);
        // The level number sets the image's drawable level. For example, level 3 selects the item
        // whose range covers 3 in a level-list drawable.
        userLevel.setImageLevel(msg.getUserLv());
        userLevel.setContentDescription("Lv" + msg.getUserLv());
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        if (bean == null || nickname == null) {
            return;
        }
        nickname.setText(bean.getNickName());
        introduction.setText(StringUtils.isEmpty(bean.getIntroduction()) ? "这个人很懒，什么都没留下" : bean.getIntroduction());
        showHead(bean.getLogo());
        // A null name or logo is stored as an empty string, so null is not written. refreshUser
        // shows these stored values next time, before the server answers.
        CommonUtils.getInstance().setAppConfig("nickName", bean.getNickName() == null ? "" : bean.getNickName());
        CommonUtils.getInstance().setAppConfig("headicon", bean.getLogo() == null ? "" : bean.getLogo());
    }

    @Override
    public void showLuckDraw(List<LuckDrawAdvBean> list) {
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showSubmitSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void showUserInfoError(String msg) {
        showToast(msg);
    }

    @Override
    public void showSignInfoError(String msg) {
        // A sign info error shows its message in the tip line instead of in a toast.
        if (userTips != null) {
            userTips.setText(msg);
        }
    }

    @Override
    public void showExchangerRateError() {
    }

    @Override
    public void showExchangerRate(ExchangerRateBean bean) {
    }

    @Override
    public void showSignError() {
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, so no login event reaches a fragment whose views are gone.
        BusFactory.getBus().unregister(this);
        super.onDestroyView();
    }
}
