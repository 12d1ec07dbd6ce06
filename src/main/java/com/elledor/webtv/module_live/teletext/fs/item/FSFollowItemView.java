/*
 * Binds the type-1 entry of the teletext list, a horizontal RecyclerView of recommended users. On
 * each bind, convert makes a fresh FSFollowItemView to own a new FSFollowItemView$1 adapter. It
 * points both that instance's and this instance's list and adapter fields at the bean's list and
 * the new adapter. A row tap, after a login check, opens the user page with the username, or the
 * login screen. The static accessors let the adapter and response callbacks read the owner's
 * Context, list and adapter.
 */
package com.elledor.webtv.module_live.teletext.fs.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.live.LiveFSListBean;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FSFollowItemView implements ItemViewDelegate<LiveFSListBean> {

    private Context context;
    /**
     * Overwritten on each convert call, so it holds the most recently bound strip's adapter.
     */
    private CommonAdapter<FollowHomeUserBean.RecommendListBean> adapter;
    private List<FollowHomeUserBean.RecommendListBean> recommendList;
    /**
     * Set by the ARouter injection in the constructor; response callbacks use it to turn error
     * codes into toast text.
     */
    @Autowired(name = "/circles/services")
    public CircleService circleService;

    public FSFollowItemView(Context context) {
        this.context = context;
        // Every construction does this lookup, including the instance that convert makes on each
        // bind.
        ARouter.getInstance().inject(this);
    }

    // Accessors used by the adapter and callback classes
    public static Context getContext(FSFollowItemView view) {
        return view.context;
    }

    /**
     * Returned as a raw List, so callers cast each element to RecommendListBean.
     */
    public static List getRecommendList(FSFollowItemView view) {
        return view.recommendList;
    }

    public static CommonAdapter getAdapter(FSFollowItemView view) {
        return view.adapter;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_newslist_rec;
    }

    @Override
    public boolean isForViewType(LiveFSListBean item, int position) {
        // Only the type decides; the cover style is not consulted, unlike the type-0 delegates.
        return item.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, LiveFSListBean bean, int position) {
        RecyclerView rv = holder.getView(R.id.circle_follow_rec);
        // Each strip gets its own owner, so callbacks from this strip keep this strip's list and
        // adapter even after another row rebinds the outer fields.
        FSFollowItemView row = new FSFollowItemView(context);
        row.recommendList = recommendList = bean.getRecList();
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        row.adapter = adapter = new FSFollowItemView$1(row, context, R.layout.follow_item_circle_follow, recommendList);
        rv.setAdapter(adapter);
        // A row tap opens the user page, separate from the follow button, which the adapter
        // handles itself.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int p) {
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {

                    @Override
                    public void onResult(boolean b) {
                        if (b) {
                            Bundle bundle = new Bundle();
                            // The username is read from the bean's list at tap-time position p; a
                            // position outside the list throws.
                            bundle.putString("dstusername",
                                    bean.getRecList().get(p).getUsername());
                            RouterManager.navigate("/circle/follow_user", bundle);
                        } else {
                            RouterManager.navigateToLogin(context, 0);
                        }
                    }

                    @Override
                    public void onError(String e) {

                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int p) {

                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }
}
