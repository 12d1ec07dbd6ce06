/*
 * Shows a user's fan level screen, made of a header and a three-column grid of all site levels.
 * The header shows the user's total score and a badge and background for the current level.
 * initData injects the userName route argument, shows loading and starts an encrypted POST built
 * the same way as the follow-list request. On success, bindLevelInfo fills the header and the
 * levels list, which the adapter created in initView renders. A grid cell shows the plain icon
 * when the user's level reaches that entry's lvNo, and the g-suffixed icon otherwise. Only levels
 * 1 to 7 have artwork, so other values leave the image unset.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter.level;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 粉丝等级
 */
@Route(path = "/circle/follow_user_level", extras = 1)
public class FSUserLevelActivity extends BaseActivity {

    /**
     * ARouter.getInstance().inject fills this from the "userName" route extra in initData. It
     * selects whose level is fetched and which title is shown.
     */
    @Autowired(name = "userName")
    public String userName;

    @BindView(R2.id.user_score)
    public TextView mUserScore;
    @BindView(R2.id.level_top_bg)
    public RelativeLayout mTopBg;
    @BindView(R2.id.user_level_icon)
    public ImageView mUserLevelIcon;
    @BindView(R2.id.user_level_list)
    public RecyclerView mUserLevelList;
    @BindView(R2.id.title)
    public TextView mTitle;

    // 等级数据集合
    private List<FollowUserLevelBean.SiteLvListBean> levels = new ArrayList<>();
    // 等级数据
    private FollowUserLevelBean levelBean;
    // 适配器
    private CommonAdapter<FollowUserLevelBean.SiteLvListBean> levelAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_user_level;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Injection must run before loadLevelInfo and the title check, because both read userName.
        ARouter.getInstance().inject(this);
        showLoading();
        loadLevelInfo();
        // Comparing with the logged-in user's name chooses between the "my level" and "their
        // level" titles.
        if (userName.equals(CommonUtils.getInstance().getUserName())) {
            mTitle.setText("我的等级");
        } else {
            mTitle.setText("Ta的等级");
        }
    }

    // 返回按钮点击事件
    @OnClick(R2.id.back_btn)
    public void btnClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is used here, because the request is made directly in loadLevelInfo.
        return null;
    }

    // 初始化等级列表RecyclerView
    @Override
    public void initView() {
        // Three cells per row, so seven levels, for example, fill rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mUserLevelList.setLayoutManager(manager);

        // The adapter is given the levels field, which bindLevelInfo fills later before notifying
        // the adapter.
        levelAdapter = new CommonAdapter<FollowUserLevelBean.SiteLvListBean>(this, R.layout.circle_item_follow_user_level, levels) {
            @Override
            public void convert(ViewHolder holder, FollowUserLevelBean.SiteLvListBean siteLvListBean, int position) {
                holder.setText(R.id.level_name, siteLvListBean.getName());
                // The score is shown as a lower threshold, so a score of 100 reads "经验值：>100".
                holder.setText(R.id.level_score, "经验值：>" + siteLvListBean.getScore());
                // Each case sets the plain icon when userLv is at least the cell's lvNo, and the
                // g-suffixed icon otherwise. For example, userLv 3 lights lvNo 1 to 3 and leaves 4
                // to 7 on the g variant. levelBean is assigned before the list gets any items, so
                // it is already set whenever a cell is bound.
                switch (siteLvListBean.getLvNo()) {
                    case 1:
                        if (levelBean.getUserLv() >= 1) {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_1);
                        } else {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_g1);
                        }
                        break;
                    case 2:
                        if (levelBean.getUserLv() >= 2) {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_2);
                        } else {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_g2);
                        }
                        break;
                    case 3:
                        if (levelBean.getUserLv() >= 3) {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_3);
                        } else {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_g3);
                        }
                        break;
                    case 4:
                        if (levelBean.getUserLv() >= 4) {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_4);
                        } else {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_g4);
                        }
                        break;
                    case 5:
                        if (levelBean.getUserLv() >= 5) {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_5);
                        } else {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_g5);
                        }
                        break;
                    case 6:
                        if (levelBean.getUserLv() >= 6) {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_6);
                        } else {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_g6);
                        }
                        break;
                    case 7:
                        if (levelBean.getUserLv() >= 7) {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_7);
                        } else {
                            holder.setImageResource(R.id.follow_user_level, R.drawable.icon_follow_level_g7);
                        }
                        break;
                }
            }
        };

        mUserLevelList.setAdapter(levelAdapter);
    }

    // 获取等级请求
    private void loadLevelInfo() {
        // The format yyyyMMddHHmmssSSS yields 17 digits (4+2+2+2+2+2+3), and this one value feeds
        // both the key and the URL.
        String mTimeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String method = "userLvInfo";
        String mSalt = "XX" + mTimeStamp + "XXXXX";
        String url = CircleUrl.uploadUrl + "?" + "timestamp=" + mTimeStamp;

        // The plaintext joins siteId, method and username with ampersands, and is encrypted under
        // the per-request key before upload.
        String open = DESedeUtil.encrypt(mSalt
                , "siteId=" + CommonUtils.getInstance().getSiteId() + "&" +
                        "method=" + method + "&" +
                        "username=" + userName);

        PostRequest postRequest = (PostRequest) EasyHttp.post(url)
                .upString(open)
                .setEncrypt(true)
                .setEncryptKey(mSalt);

        postRequest.execute(new SimpleCallBack<FollowUserLevelBean>() {
            @Override
            public void onError(ApiException e) {
                // Loading is dismissed on both paths. On failure the grid stays empty and only a
                // toast appears.
                dismissLoading();
                showToast("获取等级失败");
            }

            @Override
            public void onSuccess(FollowUserLevelBean data) {
                bindLevelInfo(data);
            }
        });
    }

    // 绑定等级数据到界面
    private void bindLevelInfo(FollowUserLevelBean data) {
        dismissLoading();

        // This must happen before notifyDataSetChanged, because convert reads levelBean for every
        // cell.
        levelBean = data;
        mUserScore.setText("当前经验值：" + data.getTotalScore());
        // Items are appended to whatever the list already holds, and initData triggers the only
        // load.
        levels.addAll(data.getSiteLvList());
        levelAdapter.notifyDataSetChanged();

        // The header background and badge follow userLv, and a value outside 1 to 7 leaves the
        // layout's defaults in place.
        switch (data.getUserLv()) {
            case 1:
                mTopBg.setBackgroundResource(R.drawable.icon_follow_level_bg1);
                mUserLevelIcon.setImageResource(R.drawable.icon_follow_level_1);
                break;
            case 2:
                mTopBg.setBackgroundResource(R.drawable.icon_follow_level_bg2);
                mUserLevelIcon.setImageResource(R.drawable.icon_follow_level_2);
                break;
            case 3:
                mTopBg.setBackgroundResource(R.drawable.icon_follow_level_bg3);
                mUserLevelIcon.setImageResource(R.drawable.icon_follow_level_3);
                break;
            case 4:
                mTopBg.setBackgroundResource(R.drawable.icon_follow_level_bg4);
                mUserLevelIcon.setImageResource(R.drawable.icon_follow_level_4);
                break;
            case 5:
                mTopBg.setBackgroundResource(R.drawable.icon_follow_level_bg5);
                mUserLevelIcon.setImageResource(R.drawable.icon_follow_level_5);
                break;
            case 6:
                mTopBg.setBackgroundResource(R.drawable.icon_follow_level_bg6);
                mUserLevelIcon.setImageResource(R.drawable.icon_follow_level_6);
                break;
            case 7:
                mTopBg.setBackgroundResource(R.drawable.icon_follow_level_bg7);
                mUserLevelIcon.setImageResource(R.drawable.icon_follow_level_7);
                break;
        }
    }
}
