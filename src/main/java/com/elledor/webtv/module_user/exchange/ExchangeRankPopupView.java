/*
 * Shows a popup of four ranking lists: one row per list, each holding a horizontal strip of users.
 * The constructor creates a presenter and then runs initView(), which starts in the loading state
 * and requests the counts at once. showCount() rebuilds rankList in a fixed order, and showError()
 * switches to a retryable error state. A row's position alone picks its icons, count field and
 * colour, so the order set in showCount() and the switch cases in convert() must agree.
 */
package com.elledor.webtv.module_user.exchange;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.commonlib.entity.circle.FollowCountBean;
import com.elledor.webtv.commonlib.entity.circle.FollowCountIndexBean;
import com.elledor.webtv.commonlib.entity.circle.FollowUserInfoBean;
import com.elledor.webtv.module_user.R;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ExchangeRankPopupView extends BasePopupWindow implements ExchangeHomeContract.ExchangeHomeView {

    /**
     * Created before initView() runs, because initView ends by calling getCount() on it.
     */
    private ExchangeHomePresenter presenter;
    private View contentView;
    private LoadingLayout loadingLayout;
    private RecyclerView recyclerView;
    private ImageButton dismissButton;

    private CommonAdapter<FollowCountIndexBean> adapter;
    /**
     * Passed to the outer adapter by reference; showCount() refills it in place so the adapter
     * sees the new rows.
     */
    private List<FollowCountIndexBean> rankList = new ArrayList<>();



    /**
     * 构造
     *
     * @param context 上下文
     */
    public ExchangeRankPopupView(Activity context) {
        super(context);

        presenter = new ExchangeHomePresenter(ExchangeRankPopupView.this);
        initView(context);
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        // contentView is assigned only in onCreatePopupView(). These lookups need it already set by the time the
        // constructor reaches here.
        loadingLayout = contentView.findViewById(R.id.load_mask);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        dismissButton = contentView.findViewById(R.id.dismiss_btn);


        // 4: 加载中
        loadingLayout.setStatus(LoadingLayout.Loading);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new CommonAdapter<FollowCountIndexBean>(context, R.layout.item_exchange_home, rankList) {
            @Override
            public void convert(ViewHolder holder, FollowCountIndexBean bean, int position) {
                // Positions above 3 keep whatever images the recycled holder had; showCount() adds
                // exactly four rows.
                switch (position){
                    case 0:
                        holder.setImageResource(R.id.title,R.drawable.exchange_follow_title_icon);
                        holder.setImageResource(R.id.tag,R.drawable.exchange_follow_icon);
                        break;
                    case 1:
                        holder.setImageResource(R.id.title,R.drawable.exchange_comment_title_icon);
                        holder.setImageResource(R.id.tag,R.drawable.exchange_comment_icon);
                        break;
                    case 2:
                        holder.setImageResource(R.id.title,R.drawable.exchange_repeat_title_icon);
                        holder.setImageResource(R.id.tag,R.drawable.exchange_repeat_icon);
                        break;
                    case 3:
                        holder.setImageResource(R.id.title,R.drawable.exchange_scan_title_icon);
                        holder.setImageResource(R.id.tag,R.drawable.exchange_scan_icon);
                        break;
                }

                // 榜单类型由外层位置决定
                int rankType = position;
                RecyclerView _recyclerView = holder.getView(R.id.recycler_view);
                // 0: 横向
                _recyclerView.setLayoutManager(new LinearLayoutManager(context,0,false));
                // A new inner adapter is built on each bind and wrapped so that an empty user list
                // shows the empty layout. Inside it, position is the user's index in that list:
                // index 0 shows as "NO.1".
                EmptyWrapper emptyWrapper = new EmptyWrapper<>(new CommonAdapter<FollowUserInfoBean>(context, R.layout.item_exchange_item, bean.getBeanList()) {
                    @Override
                    public void convert(ViewHolder holder, FollowUserInfoBean bean, int position) {
                        holder.setText(R.id.name,"NO." + (position +1) + " " + bean.getUser().getNickName());

                        // rankType is the outer row, so row 2 shows each user's share count in the
                        // repeat colour.
                        switch (rankType){
                            case 0:
                                holder.setText(R.id.count,bean.getGoodViewCount()+"");
                                holder.setTextColorRes(R.id.count,R.color.exchange_follow_color);
                                break;
                            case 1:
                                holder.setText(R.id.count,bean.getPostCount()+"");
                                holder.setTextColorRes(R.id.count,R.color.exchange_comment_color);
                                break;
                            case 2:
                                holder.setText(R.id.count,bean.getShareCount()+"");
                                holder.setTextColorRes(R.id.count,R.color.exchange_repeat_color);
                                break;
                            case 3:
                                holder.setText(R.id.count,bean.getPageviewCount()+"");
                                holder.setTextColorRes(R.id.count,R.color.exchange_scan_color);
                                break;
                        }
                    }
                });

                emptyWrapper.setEmptyView(R.layout.layout_empty_exchange_rank);
                _recyclerView.setAdapter(emptyWrapper);
            }
        });

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload button reads as loading until showCount or showError sets its text
                // back.
                loadingLayout.setReloadButtonText("加载中...");
                presenter.getCount();
            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        presenter.getCount();
    }
    


    @Override
    public Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // This view from the inflated layout is given to the popup library as its click-to-dismiss
        // view.
        return contentView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View initAnimaView() {
        // Looked up on the popup itself rather than on contentView.
        return findViewById(R.id.popup_anima);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with no parent view; the returned root becomes the popup's content.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.exchange_rank_popup_view, null);
        return contentView;
    }



    @Override
    public void showError(String msg) {
        // 2: 出错
        loadingLayout.setStatus(LoadingLayout.Error);
        // Shows the model's failure message; pressing reload then calls getCount() again through
        // the reload listener.
        loadingLayout.setErrorText(msg);
        loadingLayout.setReloadButtonText("点击重试~");
    }

    @Override
    public void showCount(FollowCountBean countBean) {
        // 0: 成功
        loadingLayout.setStatus(LoadingLayout.Success);
        loadingLayout.setReloadButtonText("点击重试~");

        // Cleared first so a retry or a repeated result replaces the four rows instead of
        // appending four more.
        rankList.clear();
        // The order fixes each row's meaning: 0 good-view, 1 post count, 2 share sum, 3 page-view
        // sum. It matches the icons and count fields chosen by position in convert().
        rankList.add(new FollowCountIndexBean(countBean.getGoodViewTop()));
        rankList.add(new FollowCountIndexBean(countBean.getPostCountTop()));
        rankList.add(new FollowCountIndexBean(countBean.getShareSumTop()));
        rankList.add(new FollowCountIndexBean(countBean.getPageViewSumTop()));

        // A full refresh rebinds every row, and that also rebuilds each row's inner adapter.
        adapter.notifyDataSetChanged();
    }
}
