/*
 * Shows one reporter activity's details and lets the signed-in user register for it. The screen
 * starts on a loading mask. It requests the detail through the presenter using the intent's actId
 * and the current username, then fills the text, cover and HTML body from the returned bean.
 * Tapping sign-up first checks login and then sends a request whose result comes back through
 * onSignResult. The screen registers on the event bus in initView and unregisters in onDestroy, so
 * a login event while it is open reloads the detail.
 */
package com.elledor.school.school.reporter.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.school.SchoolReporterActBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MJavascriptInterface;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

@Route(path = "/school/reporter_act_detail")
public class SchoolReporterActDetailActivity extends BaseActivity implements SchoolReporterActDetailContract.SchoolReporterActDetailView {

    @BindView(R2.id.cover)
    public RoundedImageView cover;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.address)
    public TextView address;
    @BindView(R2.id.date)
    public TextView date;
    @BindView(R2.id.webview)
    public WebView webview;
    @BindView(R2.id.sign_btn)
    public TextView signBtn;
    @BindView(R2.id.bottom_layout)
    public RelativeLayout bottomLayout;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    /**
     * Created in initView rather than through createPresenter, so it is null until initView runs.
     */
    private SchoolReporterActDetailPresenter presenter;
    /**
     * Re-read from CommonUtils before each request that follows a login, so requests carry the
     * current user.
     */
    private String username;
    /**
     * Comes from the "actId" intent extra, and is 0 when the extra is absent.
     */
    private int actId;
    /**
     * Last detail delivered by showDetail; initWebView and the sign-up request both read it.
     */
    private SchoolReporterActBean activityBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_reporter_act_detail;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns null because this screen builds its presenter itself in initView.
        return null;
    }

    @Override
    public void showError(String error) {
        // The error image is chosen in order: no network first, then any message containing "暂无",
        // then a generic error. For example, a null bean from the model sends "暂无任何内容！"; on a
        // working network that shows the empty-content image with that text.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        if (!NetUtil.isNetworkConnected(SchoolReporterActDetailActivity.this)) {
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

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        // The mask stays in the loading state until showDetail or showError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);

        // Registration lets getMessage receive login events; onDestroy removes it.
        BusFactory.getBus().register(this);

        actId = getIntent().getIntExtra("actId", 0);
        presenter = new SchoolReporterActDetailPresenter(this);
        username = CommonUtils.getInstance().getUserName();
        presenter.loadDetail(username, actId);
    }

    /**
     * Runs on the main thread, so it can trigger view updates. After a successful login it reloads
     * the detail under the new username so the registered state matches that user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessage) {
        if (loginMessage != null && loginMessage.isLogin()) {
            username = CommonUtils.getInstance().getUserName();
            presenter.loadDetail(username, actId);
        }
    }


    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // This loading text stays on the button until showDetail or showError sets it back
                // to the retry text.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDetail(username, actId);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetail(SchoolReporterActBean activityBean) {
        loadMask.setStatus(LoadingLayout.Success);

        loadMask.setReloadButtonText("点击重试~");
        this.activityBean = activityBean;
        title.setText(activityBean.getTitle());
        address.setText(this.activityBean.getAddress());

        // initWebView reads this.activityBean, so the assignment above has to come first.
        initWebView();

        // With an end date the text is start, a dash, then end; otherwise it is the start date
        // alone.
        if (StringUtils.isNotEmpty(this.activityBean.getEndDate())) {
            date.setText(this.activityBean.getStartDate() + "—" + this.activityBean.getEndDate());
        } else {
            date.setText(this.activityBean.getStartDate());
        }
        // The default cover appears while the image loads and replaces a logo that fails to load.
        Glide.with(this).load(this.activityBean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);


        // An ended activity wins over an already-registered one, and only when neither holds is
        // the button enabled.
        if (activityBean.isReportOver()) {
            signBtn.setEnabled(false);
            signBtn.setText("活动已结束");
        } else {
            if (activityBean.isReported()) {
                signBtn.setEnabled(false);
                signBtn.setText("活动已报名");
            } else {
                signBtn.setEnabled(true);
                signBtn.setText("立即报名");

            }
        }


    }

    @OnClick({R2.id.back_btn, R2.id.sign_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.sign_btn) {
            CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                @Override
                public void onError(String msg) {

                }

                @Override
                public void onResult(boolean isLogin) {
                    if (isLogin) {
                        // showLoading here is paired with dismissLoading in onSignResult. The
                        // request uses the bean's own id, not the intent's actId.
                        showLoading();
                        username = CommonUtils.getInstance().getUserName();
                        presenter.signUp(username, activityBean.getId());
                    } else {
                        showToast("尚未登录或登录已失效！");
                        // After the user logs in there, the login event reaches getMessage and
                        // reloads the detail.
                        RouterManager.navigateToLogin(SchoolReporterActDetailActivity.this, 0);
                    }
                }
            });
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(false);

        // Single-column layout with zoom off keeps the body fitted to the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //注意：在Android5.0以上，https下不能混入http内容
        }
        // The body is wrapped in a full document and has its images constrained before loading;
        // image URLs are taken from that same processed HTML.
        String htmlInfo = fixImageStyle(activityBean.getContent());
        webview.loadDataWithBaseURL(null, htmlInfo, "text/html", "utf-8", null);
        webview.addJavascriptInterface(new MJavascriptInterface(this, StringUtils.getImageUrls(htmlInfo)),
                "imagelistener");
        // Installing this client sends link taps to shouldOverrideUrlLoading instead of loading
        // them inside the view.
        webview.setWebViewClient(webViewClient);
    }

    /**
     * Wraps the fragment in a complete html/head/body document and sets every img's style to the
     * width cap, replacing any inline style it had. It returns the whole serialized document;
     * empty content gives a document with an empty body.
     */
    private String fixImageStyle(String content) {
        Element parse = Jsoup.parse(
                "<html><head></head>" + "<body>" + content + "</body></html>");
        Iterator<Element> img = parse.getElementsByTag("img").iterator();
        while (img.hasNext()) {
            img.next().attr("style",
                    "max-width:100% !important;max-height:auto !important");
        }
        return parse.toString();
    }


    private WebViewClient webViewClient = new WebViewClient() {

        @SuppressLint("NewApi")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //自适应屏幕
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View
                    .MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Schemes other than http and https are consumed and never loaded. Web links go to an
            // external viewer; if no app can take them, the exception is only printed. Returning
            // true keeps the WebView on the detail content.
            if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                return true;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    };

    @Override
    public void onSignResult(boolean isSuccess, String msg) {
        // The message is either the model's fixed success text or the exception message from a
        // failed request.
        dismissLoading();
        showToast(msg);
        if (isSuccess) {
            // On success the button takes the same disabled "registered" state that showDetail
            // gives a reported activity.
            signBtn.setEnabled(false);
            signBtn.setText("活动已报名");
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus no longer delivers events to this
        // closed screen.
        BusFactory.getBus().unregister(this);
    }
}
