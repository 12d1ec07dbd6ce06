/*
 * Renders a home-feed row of recommended users as a three-column grid, where each cell shows an
 * avatar, a VIP badge, a follower count and a follow toggle. On every bind, convert builds a new
 * inner adapter over the bean's recommendation list and stores the adapter and the list in fields
 * shared by all rows. Every tap first runs a login check, and a logged-out user is sent to the
 * login route. A logged-in user then follows or unfollows through an encrypted POST, opens the
 * hot-author list, or opens the tapped user's page. The circle service injected in the constructor
 * supplies messages for result codes other than 200.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ItemFollow implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;
    /**
     * Recommendation list of the row bound most recently; each convert call replaces it, so it
     * does not belong to any single row.
     */
    private List<FollowHomeUserBean.RecommendListBean> recList;
    /**
     * Inner grid adapter from the most recent bind; each convert call replaces it.
     */
    private CommonAdapter<FollowHomeUserBean.RecommendListBean> adapter;
    /**
     * Filled by the router injection in the constructor; read only when a follow or unfollow reply
     * carries a code other than 200, to turn that code into a message.
     */
    @Autowired(name = "/circles/services")
    public CircleService circleService;

    public ItemFollow(Context context) {
        this.context = context;
        // Injection runs here, before any bind, because the follow and unfollow reply handlers
        // dereference circleService.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_newslist_rec;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean globalNewsBean, int position) {
        RecyclerView followRec = holder.getView(R.id.circle_follow_rec);
        recList = globalNewsBean.getRecList();
        // A new three-column layout manager and adapter are set on every bind, so a recycled view
        // never keeps the previous row's grid.
        followRec.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new CommonAdapter<FollowHomeUserBean.RecommendListBean>(context, R.layout.follow_item_circle_follow, recList) {

            @Override
            public void convert(ViewHolder holder, FollowHomeUserBean.RecommendListBean bean, int position) {
                RoundedImageView headIcon = holder.getView(R.id.head_icon);
                TextView nickName = holder.getView(R.id.nickName);
                TextView followBtn = holder.getView(R.id.follow_btn);
                // The avatar loads with a radius-5 rounded transform, and the default head image
                // shows while loading and when loading fails.
                Glide.with(context)
                        .load(bean.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default)
                                .transform(new GlideRoundTransform(5)))
                        .into(headIcon);
                // Visibility is set in both branches so a recycled cell that last showed a VIP
                // user doesn't keep the badge.
                if (bean.isVipUser()) {
                    holder.setVisible(R.id.follow_user_level, true);
                } else {
                    holder.setVisible(R.id.follow_user_level, false);
                }
                nickName.setText(bean.getNickName());
                // The follower count is prepended to a fixed phrase, so a count of 12 gives
                // "12人正在关注Ta".
                holder.setText(R.id.follow_count, bean.getFollowCount() + "人正在关注Ta");
                // Both branches set the text, color, left drawable and background, so the button
                // matches the bean's follow flag even on a recycled cell.
                if (bean.isFollow()) {
                    followBtn.setText("已关注");
                    followBtn.setTextColor(ContextCompat.getColor(context, R.color.follow_btn_bg));
                    followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.circle_follow_user_pre), null, null, null);
                    followBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_follow_user_item_pre_bg));
                } else {
                    followBtn.setText("关注Ta");
                    followBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
                    followBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_follow_user_item_bg));
                    followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.circle_follow_user), null, null, null);
                }
                // bean.isFollow() is read only after the login check returns, so the request
                // follows the flag as it stands at tap time.
                followBtn.setOnClickListener(v -> {
                    /***************检查用户登录状态*******************/
                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onResult(boolean isLogin) {
                            if (isLogin) {
                                if (!bean.isFollow()) {/*已取消关注，点击后进行关注*/
                                    // One millisecond-precision timestamp goes into both the query
                                    // string and the key, where it sits between a fixed prefix and
                                    // suffix.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                                    String timestamp = sdf.format(new Date());
                                    String key = "XX" + timestamp + "XXXXX";
                                    String url = CommonUtils.getInstance().getFollowUrl() + "?timestamp=" + timestamp;
                                    String userName = CommonUtils.getInstance().getUserName();
                                    // The body is a form-style string naming the site,
                                    // method=follow, the current user and the target user; it is
                                    // encrypted with the per-request key before upload, and the
                                    // same key is passed to EasyHttp with setEncrypt(true).
                                    String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=follow&username=" + userName + "&dstUsername=" + bean.getUsername();
                                    EasyHttp.post(url)
                                            .upString(DESedeUtil.encrypt(key, params))
                                            .setEncrypt(true)
                                            .setEncryptKey(key)
                                            .execute(new SimpleCallBack<String>() {

                                                @Override
                                                public void onError(ApiException e) {
                                                    // On a network error only a toast appears; the bean
                                                    // keeps its flag and the button keeps its look.
                                                    Toast.makeText(context, "网络异常，关注失败！", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onSuccess(String s) {
                                                    // The reply is parsed as ApiResult. Only code 200
                                                    // sets the local flag and calls notifyItemChanged,
                                                    // which reruns convert for this cell and restyles
                                                    // the button.
                                                    ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                                                    if (apiResult.getCode() == 200) {
                                                        bean.setFollow(true);
                                                        notifyItemChanged(position);
                                                    } else {
                                                        // Any other code is turned into a message by the
                                                        // injected circle service.
                                                        Toast.makeText(context, circleService.getCircleMsgUtils(apiResult.getCode()), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                } else {/*选中添加，点击后取消关注*/
                                    // Already-followed branch: the request has the same shape as
                                    // the follow branch but uses method=unfollow, and on 200 it
                                    // clears the flag.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                                    String timestamp = sdf.format(new Date());
                                    String key = "XX" + timestamp + "XXXXX";
                                    String url = CommonUtils.getInstance().getFollowUrl() + "?timestamp=" + timestamp;
                                    String userName = CommonUtils.getInstance().getUserName();
                                    String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=unfollow&username=" + userName + "&dstUsername=" + bean.getUsername();
                                    EasyHttp.post(url)
                                            .upString(DESedeUtil.encrypt(key, params))
                                            .setEncrypt(true)
                                            .setEncryptKey(key)
                                            .execute(new SimpleCallBack<String>() {
                                                @Override
                                                public void onError(ApiException e) {
                                                    // On failure the flag stays true and the button
                                                    // keeps its followed look.
                                                    Toast.makeText(context, "取关失败！", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onSuccess(String s) {
                                                    ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                                                    if (apiResult.getCode() == 200) {
                                                        bean.setFollow(false);
                                                        notifyItemChanged(position);
                                                    } else {
                                                        Toast.makeText(context, circleService.getCircleMsgUtils(apiResult.getCode()), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });

                                }
                            } else {
                                // Logged-out users are sent to the login route and no request is
                                // sent.
                                RouterManager.navigateToLogin(context, 0);
                            }
                        }

                        // Login-check errors are ignored, so in that case the tap does nothing.
                        @Override
                        public void onError(String msg) {

                        }
                    });
                });
            }
        };
        // The listeners below are attached to the new adapter after it is set; they still run
        // before any click can arrive.
        followRec.setAdapter(adapter);
        // The more button opens the hot-author list, but only for a logged-in user.
        holder.setOnClickListener(R.id.more_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /***************检查用户登录状态*******************/
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            /*进入热门作者界面*/
                            RouterManager.navigate("/circle/follow_hot_user_list");
                        } else {
                            RouterManager.navigateToLogin(context, 0);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        });
        // Tapping a grid cell opens that user's page, passing the user name as "dstusername".
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                /***************检查用户登录状态*******************/
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            Bundle bundle = new Bundle();
                            // Reads through the globalNewsBean captured by this bind rather than
                            // the shared recList field, so the user comes from the row this
                            // listener belongs to.
                            bundle.putString("dstusername", globalNewsBean.getRecList().get(position).getUsername());
                            RouterManager.navigate("/circle/follow_user", bundle);
                        } else {
                            RouterManager.navigateToLogin(context, 0);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Only feed items of type "23" use this delegate.
        return "23".equals(item.getType());
    }
}
