/*
 * Shows one car post: its title, creation time, content, disclaimer and an image carousel.
 * initData puts the loading mask into its loading state and asks FSCarDetailPresenter to fetch the
 * post for topicId. The presenter answers through showDetail or showError, and the mask's reload
 * button repeats the same fetch. topicId is filled from the launch intent by the generated
 * injector, so it must be set before initData runs.
 */
package com.elledor.webtv.module_circle.circle.car.detail;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.circle.CircleCarDetailBean;
import com.elledor.webtv.commonlib.entity.circle.CircleCarDetailPicBean;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;

@Route(path = "/circle/fsCarDetail")
public class FSCarDetailActivity extends BaseActivity implements FSCarDetailContract.FSCarDetailView {


    @BindView(R2.id.banner)
    public XBanner xBanner;

    @BindView(R2.id.title2)
    public TextView title;

    @BindView(R2.id.date)
    public TextView date;

    @BindView(R2.id.content)
    public TextView content;

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    @BindView(R2.id.tips)
    public TextView tips;

    private FSCarDetailPresenter presenter;

    @Override
    public void showDetail(CircleCarDetailBean bean) {
        // Switching to Success reveals the content. The button text is reset so that a later error
        // shows the retry label rather than the loading text that onReload sets.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试～");
        title.setText(bean.getTitle());
        date.setText(bean.getGmtCreate());
        content.setText(bean.getContent());
        tips.setText(bean.getDisclaimer());
        // Each picture in the list becomes one banner page, inflated from
        // circle_item_fs_car_detail.
        xBanner.setBannerData(R.layout.circle_item_fs_car_detail, bean.getPicList());
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @SuppressLint("SetTextI18n")
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView cover = view.findViewById(R.id.cover);
                Glide.with(FSCarDetailActivity.this)
                        .load(((CircleCarDetailPicBean) model).getImage())
                        .placeholder(R.drawable.cover_normal_default) //加载中默认显示图片
                        .error(R.drawable.cover_normal_default)  //加载失败默认显示图片
                        .into(cover);
                TextView indicator = view.findViewById(R.id.indicator);
                // The indicator counts from one: with three pictures, position 0 shows "1/3" and
                // position 2 shows "3/3".
                indicator.setText((position + 1) + "/" + bean.getPicList().size());

            }
        });
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_fs_car_detail;
    }

    @Override
    public void showError(String str) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试～");
        loadMask.setErrorText(str);
    }


    /**
     * Stays 0 unless the launch intent carries a "topicId" int extra.
     */
    @Autowired(name = "topicId")
    public int topicId;

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);
        // The reload handler in setListener uses this presenter, so it works only once initData
        // has run.
        presenter = new FSCarDetailPresenter(this);
        presenter.loadDetail(topicId);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows the loading text while the repeated request is in flight;
                // showDetail or showError then restores the retry text.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDetail(topicId);
            }
        });
    }

    @OnClick(R2.id.back_btn)
    public void onClick() {
        finish();
    }
}
