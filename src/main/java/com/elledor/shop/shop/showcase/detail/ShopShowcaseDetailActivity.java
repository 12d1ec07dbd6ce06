/*
 * Detail page for one showcase item, opened by route with an item id. initView puts the loading
 * mask up, builds the presenter, configures the WebView and the horizontal norm list, and then
 * asks the presenter for the item. The presenter answers with showDetail or showError. showDetail
 * fills the title, shows the item's HTML description after processHtml rewrites its image layout,
 * and refills the norm list. The retry button requests the same id again. Sharing works only after
 * a successful load, because it reads the stored showcase.
 */
package com.elledor.shop.shop.showcase.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ScreenUtils;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseBean;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseNormBean;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

@Route(path = "/shop/showcase_detail")
public class ShopShowcaseDetailActivity extends BaseActivity implements ShopShowcaseDetailContract.ShopShowcaseDetailView{
    @BindView(R2.id.webView)
    public WebView webView;
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.normTitle)
    public TextView normTitle;
    @BindView(R2.id.normRecycler)
    public RecyclerView normRecycler;

    @Autowired(name = "itemId")
    public int itemId;

    private ShopShowcaseDetailPresenter presenter;
    /**
     * Stays null until showDetail runs, which is why the share branch checks it.
     */
    private ShopShowcaseBean showcase;
    private CommonAdapter<ShopShowcaseNormBean> normAdapter;
    /**
     * Backing list handed to normAdapter; showDetail clears and refills this same list so the
     * adapter keeps seeing it.
     */
    private List<ShopShowcaseNormBean> norms = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_showcase_detail;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void initView() {
        // The mask shows the loading state until showDetail or showError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopShowcaseDetailPresenter(this);
        configWebSettings();

        normRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Each row shows the norm text and a price built like the popup's: "¥" and the false-flag
        // part of splitPrice in price_three, with the true-flag part in price_four between them.
        normRecycler.setAdapter(normAdapter = new CommonAdapter<ShopShowcaseNormBean>(this, R.layout.shop_item_showcase_detail, norms) {
            @Override
            public void convert(ViewHolder holder, ShopShowcaseNormBean t, int position) {
                holder.setText(R.id.norm, t.getText());
                SpanUtils priceUtils = new SpanUtils(ShopShowcaseDetailActivity.this);
                priceUtils.append("¥")
                        .setSpans(new TextAppearanceSpan(ShopShowcaseDetailActivity.this, R.style.shop_showcase_price_three))
                        .append(StringUtils.splitPrice(t.getPrice(), true))
                        .setSpans(new TextAppearanceSpan(ShopShowcaseDetailActivity.this, R.style.shop_showcase_price_four))
                        .append(StringUtils.splitPrice(t.getPrice(), false))
                        .setSpans(new TextAppearanceSpan(ShopShowcaseDetailActivity.this, R.style.shop_showcase_price_three));
                ((TextView)holder.getView(R.id.price)).setText(priceUtils.create());
            }
        });

        // Issued last, after the presenter and adapter exist, because the result writes into both.
        presenter.loadDetail(itemId);
    }

    @Override
    public void showError(String message) {
        loadMask.setStatus(LoadingLayout.Error);
        // The button text is reset to the retry label because the reload listener switches it to a
        // loading label while a request runs.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(message);
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The label shows loading until the next showDetail or showError sets the retry
                // label back.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDetail(itemId);
            }
        });
    }

    @Override
    public void showDetail(ShopShowcaseBean showcase) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        this.showcase = showcase;
        title.setText(showcase.getItemName());
        // The description is rewritten so its images fit the screen before the WebView shows it.
        String desc = processHtml(showcase.getItemDesc());
        // A null base URL means the HTML is loaded with no page address of its own.
        webView.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null);
        webView.setWebViewClient(webClient);

        // Only a non-null, non-empty norm list shows the norm heading and replaces the rows.
        if(showcase.getNormList() != null && showcase.getNormList().size() > 0){
            normTitle.setVisibility(View.VISIBLE);
            norms.clear();
            norms.addAll(showcase.getNormList());
            normAdapter.notifyDataSetChanged();
        }else{
            normTitle.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.back_btn, R2.id.share_btn})
    public void onClick(View view) {
        int vId = view.getId();

        if (vId == R.id.back_btn) {
            finish();
        } else if (vId == R.id.share_btn) {
            if(showcase != null) {
                // The share board receives the item id as a string, plus its name, picture and
                // description.
                new MShareBoard(
                        ShopShowcaseDetailActivity.this,
                        showcase.getId() +"",
                        showcase.getItemName(),
                        showcase.getItemPic(),
                        showcase.getItemDesc(),
                        41,
                        false)
                        .showPopupWindow();
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    private void configWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is off, so the description renders as static HTML; images still load from the
        // network.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(false);
        // SINGLE_COLUMN together with wide view port off keeps the content at the WebView's width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // setMixedContentMode exists only from API 21, hence the version check before allowing
        // mixed content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private WebViewClient webClient = new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Both specs are UNSPECIFIED with size 0, so after the page finishes the WebView is
            // measured to the natural size of its content.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            // view的测量
            webView.measure(w, h);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links are handed to any app that handles ACTION_VIEW. Returning true
            // keeps the WebView from loading them itself. Any other scheme returns true, so the
            // WebView does not load it. The catch covers the case where no activity can take the
            // intent.
            if(url.startsWith("http:") || url.startsWith("https:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }else{
                return true;
            }
        }
    };

    private String processHtml(String sourceContent){
        // Jsoup.parse wraps the fragment in a full html/head/body document, which is what toString
        // returns at the end.
        Element document = Jsoup.parse(sourceContent);
        // Each paragraph holding an image is centred, and gets max-width set to the screen width
        // in pixels and height auto as plain attributes.
        for(Element image : document.select("p:has(img)")){
            image.attr("style", "text-align:center");
            image.attr("max-width",  ScreenUtils.getScreenWidth(this)+"px").attr("height", "auto");
        }

        // Every image is capped at the container width. For example, a 1200px wide image on a
        // 1080px screen is scaled down to fit, with its height kept in proportion.
        for(Element image : document.select("img")){
            image.attr("max-width", "100%").attr("height", "auto");
            // This replaces any inline style the source gave the image, not just the two
            // properties.
            image.attr("style", "max-width:100%;height:auto");
        }

        return  document.toString();
    }

    /**
     * Returns null because the presenter is built by hand in initView().
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
}
