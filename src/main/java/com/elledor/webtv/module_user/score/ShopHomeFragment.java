/*
 * Shows the shop home: a header that depends on login state (avatar, nickname and score, or a
 * login prompt) above a two-column grid of shop items loaded page by page. ShopHomePresenter
 * delivers results through the ShopHomeView callbacks. Pull-to-refresh and the error mask's retry
 * reset paging to page 1, while load-more asks for the next page. Login changes and score refresh
 * requests arrive as event bus messages. The score text also serves as state: a failed score fetch
 * leaves the retry text, and only then does tapping the score fetch again.
 */
package com.elledor.webtv.module_user.score;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopHomeFragment extends BaseFragment implements ShopHomeContract.ShopHomeView {

  @Override
  public View createView(LayoutInflater inflater,
    @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_shop_home,container,false);
  }

  @BindView(R2.id.head_icon)
  public RoundedImageView headIcon;
  @BindView(R2.id.nickName)
  public TextView nickName;
  @BindView(R2.id.score)
  public TextView score;
  @BindView(R2.id.not_login_layout)
  public LinearLayout notLoginLayout;
  @BindView(R2.id.login_layout)
  public RelativeLayout loginLayout;
  @BindView(R2.id.recycler_view)
  public RecyclerView recyclerView;
  @BindView(R2.id.refresh)
  public SmartRefreshLayout refresh;
  @BindView(R2.id.load_mask)
  public LoadingLayout loadMask;
  private ShopHomePresenter presenter;
  private String headUrl;
  private String userName,userId;
  /**
   * The next page to request. It starts at 1 and rises only when a page arrives in showShopList,
   * so a failed load-more asks for the same page again. Example: after the first load and one
   * load-more, page is 3.
   */
  private int page = 1;
  /**
   * The adapter holds this list, so it is changed in place and then followed by
   * notifyDataSetChanged, never replaced.
   */
  private List<ShopListBean2> dataList = new ArrayList<>();
  private CommonAdapter<ShopListBean2> adapter;
  /**
   * The last score info received. It is null until a fetch succeeds and again after a failed one,
   * and item taps are refused while it is null.
   */
  private ShopUserInfoBean userInfo;

  /**
   * The flag is stored on the new instance before it is attached. initData reads it to choose the
   * header layout.
   */
  public static ShopHomeFragment newInstance(boolean login) {
    ShopHomeFragment fragment = new ShopHomeFragment();
    fragment.setLogin(login);
    return fragment;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void showUserInfo(ShopUserInfoBean info) {
    this.userInfo = info;
    // A null result marks a failed fetch. The score then shows the retry text that onViewClicked
    // checks before fetching again.
    if (info == null) {
      score.setText("重新获取");
    } else {
      score.setText(info.getAppScore() + "");
    }
  }

  @Override
  public void showShopList(List<ShopListBean2> list, boolean isLoadMore) {
    loadMask.setStatus(LoadingLayout.Success);
    loadMask.setReloadButtonText("点击重试~");
    // A refresh clears the old items only once the new page has arrived, so a failed refresh keeps
    // the current list.
    if (isLoadMore) {
      refresh.finishLoadMore();
    } else {
      refresh.finishRefresh();
      dataList.clear();
    }
    // After a refresh, page becomes 2, and each further load-more raises it by one.
    page ++;
    dataList.addAll(list);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showLoadError(String error, boolean isLoadMore) {
    loadMask.setReloadButtonText("点击重试~");
    if (isLoadMore) {
      refresh.finishLoadMore();
      // A failed load-more keeps the list on screen and shows a toast only when the device is
      // offline. Other load-more errors show nothing.
      if (!NetUtil.isNetworkConnected(getContext())) {
        showToast("网络异常，请检查您的网络！");
      }
    } else {
      refresh.finishRefresh();
      // A failed first load or refresh covers the list with the error mask. The image and text are
      // chosen in this order: offline first, then an error message containing the empty-content
      // marker, then any other error.
      loadMask.setStatus(LoadingLayout.Error);
      if (!NetUtil.isNetworkConnected(getContext())) {
        loadMask.setErrorImage(R.drawable.error_network);
        loadMask.setErrorText("网络异常，请检查您的网络！");
      } else if (error.contains("暂无")) {
        loadMask.setErrorImage(R.drawable.empty_content);
        loadMask.setErrorText(error);
      } else {
        loadMask.setErrorImage(R.drawable.error_content);
        loadMask.setErrorText(error);
      }
    }
  }

  @Override
  public void initData() {
    // The mask starts in the success state, and only errors from a first load or refresh change
    // it.
    loadMask.setStatus(LoadingLayout.Success);
    // Registered here and unregistered in onDestroy, so the two subscribe methods below receive
    // events from now until the fragment is destroyed.
    BusFactory.getBus().register(this);
    refresh.setRefreshHeader(new MaterialHeader(getContext()));
    refresh.setRefreshFooter(new ClassicsFooter(getContext()));
    refresh.setEnableLoadMore(true);
    // The presenter must exist before the loadScore and loadShopList calls below use it.
    presenter = new ShopHomePresenter(this);
    if (isLogin) {
      loginLayout.setVisibility(View.VISIBLE);
      notLoginLayout.setVisibility(View.GONE);
      // userId holds CommonUtils's user name, which is what loadScore receives. userName holds the
      // nickname shown on screen.
      userId = CommonUtils.getInstance().getUserName();
      headUrl = CommonUtils.getInstance().getHeadicon();
      userName = CommonUtils.getInstance().getNickName();
      Glide.with(this)
        .load(headUrl)
        .apply(new RequestOptions()
          .error(R.drawable.comment_head_default)
          .placeholder(R.drawable.comment_head_default))
        .into(headIcon);
      nickName.setText(userName);
      score.setText("获取中...");
      presenter.loadScore(userId);
    } else {
      loginLayout.setVisibility(View.GONE);
      notLoginLayout.setVisibility(View.VISIBLE);
    }
    // Two columns, with each cell filled by convert from the same dataList the adapter holds.
    GridLayoutManager lm = new GridLayoutManager(getContext(),2);
    recyclerView.setLayoutManager(lm);
    adapter = new CommonAdapter<ShopListBean2>(getContext(),R.layout.item_shop_home,dataList) {
      @Override
      protected void convert(ViewHolder holder, ShopListBean2 bean, int i) {
        ImageView view = holder.getView(R.id.cover);
        Glide.with(ShopHomeFragment.this)
          .load(bean.getItemPic())
          .apply(new RequestOptions()
            .placeholder(R.drawable.cover_normal_default)
            .error(R.drawable.cover_normal_default))
          .into(view);
        holder.setText(R.id.title, bean.getItemName());
        holder.setText(R.id.score, bean.getPrice());
        holder.setText(R.id.exchange_num, bean.getReceipt() + "人已兑换");
      }
    };
    recyclerView.setAdapter(adapter);
    // page is 1 here, so the first request asks for page "1".
    presenter.loadShopList("" + page);
  }

  @Override
  public void setListener() {
    // adapter is created in initData, so this needs initData to have run first.
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // Navigation needs the score info because it is passed on as "bean". Without it, the user
        // is asked to fetch the score first.
        if (userInfo != null) {
          // Item type 0 opens the shop_detail route and any other type opens shop_detail_old. Both
          // receive the item id.
          if (dataList.get(i).getItemType() == 0) {
            ARouter.getInstance().build("/users/shop_detail")
              .withInt("id",dataList.get(i).getId())
              .withSerializable("bean",userInfo)
              .navigation();
          } else {
            ARouter.getInstance().build("/users/shop_detail_old")
              .withInt("id",dataList.get(i).getId())
              .withSerializable("bean",userInfo)
              .navigation();
          }
        } else {
          showToast("融币异常，请先获取兑换融币！");
        }
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        return false;
      }
    });
    loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
      @Override
      public void onReload(View v) {
        loadMask.setReloadButtonText("加载中...");
        // Retry resets paging, then reloads the list and, when logged in, the score as well.
        page = 1;
        presenter.loadShopList(""+page);
        if (isLogin) {
          presenter.loadScore(userId);
        }
      }
    });
    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadShopList(""+page);
        if (isLogin) {
          presenter.loadScore(userId);
        }
      }
    });
    refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current page value, which is the page after the last one received.
        presenter.loadShopList(""+page);
      }
    });
  }

  /**
   * Sets the flag that initData and the retry and refresh listeners read. Login events can change
   * it later.
   */
  public void setLogin(boolean login) {
    isLogin = login;
  }

  @OnClick({R2.id.login_btn,R2.id.score})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.login_btn) {
      RouterManager.navigateToLogin(getContext(), 0);
    } else if (id == R.id.score) {
      // Fetches again only when the score shows the retry text left by a failed fetch. Taps while
      // loading or after success do nothing.
      if ("重新获取".equals(score.getText().toString())) {
        score.setText("获取中...");
        presenter.loadScore(userId);
      }
    }
  }

  /**
   * True while the logged-in header is shown. It is set through newInstance and by login events.
   */
  private boolean isLogin;

  @Override
  public void onUserVisible() {

  }

  @Override
  public void onUserInvisible() {

  }

  public void onStopVisible() {

  }

  public void onDestroyVisible() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters from the same bus that initData registered with.
    BusFactory.getBus().unregister(this);
  }

  /**
   * Runs on the main thread. A login event repeats initData's logged-in setup and fetches the
   * score. A logout swaps back to the login prompt without clearing the list or userInfo.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getEventMessage(Event.LoginMessage loginMessage){
    if (loginMessage != null) {
      if (loginMessage.isLogin()) {
        loginLayout.setVisibility(View.VISIBLE);
        notLoginLayout.setVisibility(View.GONE);
        userId = CommonUtils.getInstance().getUserName();
        headUrl = CommonUtils.getInstance().getHeadicon();
        userName = CommonUtils.getInstance().getNickName();
        Glide.with(this)
          .load(headUrl)
          .apply(new RequestOptions()
            .error(R.drawable.comment_head_default)
            .placeholder(R.drawable.comment_head_default))
          .into(headIcon);
        nickName.setText(userName);
        isLogin = true;
        score.setText("获取中...");
        presenter.loadScore(userId);
      } else {
        isLogin = false;
        loginLayout.setVisibility(View.GONE);
        notLoginLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void scoreRefresh(Event.ShopScoreRefresh refresh) {
    if (refresh != null) {
      // Re-reads the user id before fetching, and fetches the score whatever the login state is.
      userId = CommonUtils.getInstance().getUserName();
      presenter.loadScore(userId);
    }
  }
}
