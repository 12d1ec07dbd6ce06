/*
 * Shows the points task center: a seven-column grid of daily sign-in coins, a sign-in button whose
 * label decides what a tap does, and the reward amount for each task. initData creates the
 * presenter and then builds the views, and building them asks the presenter to load data for the
 * current user. The presenter answers through the TaskCenterView callbacks, chiefly showTaskInfo,
 * which fills signedCoins and signDays for the grid adapter to read when it draws. A successful
 * sign-in arrives in showSignDialog, which reloads the data and opens a reward dialog. Login
 * events on the bus also trigger a reload, so the registration made in setupViews is undone in
 * onDestroy.
 */
package com.elledor.cloud.webtv.module_integral.taskcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_integral.R;
import com.elledor.cloud.webtv.module_integral.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.SignBean;
import com.elledor.webtv.commonlib.entity.intergral.TaskCenterBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the router under this path, so callers can open the screen by path string
 * instead of by class.
 */
@Route(path = "/inter/taskCenter")
public class TaskCenterActivity extends BaseActivity implements TaskCenterContract.TaskCenterView {

    @BindView(R2.id.taskcenter_title)
    public TextView taskcenterTitle;
    @BindView(R2.id.taskcenter_toolbar)
    public Toolbar taskcenterToolbar;
    @BindView(R2.id.taskcenter_tip_rule)
    public TextView taskcenterTipRule;
    @BindView(R2.id.taskcenter_signed_btn)
    public Button taskcenterSignedBtn;
    @BindView(R2.id.taskcenter_continuous_day)
    public TextView taskcenterContinuousDay;
    @BindView(R2.id.taskcenter_signed_recyclerview)
    public RecyclerView taskcenterSignedRecyclerview;
    @BindView(R2.id.taskcenter_head_layout)
    public ConstraintLayout taskcenterHeadLayout;
    @BindView(R2.id.taskcenter_divider_line)
    public View taskcenterDividerLine;
    @BindView(R2.id.taskcenter_tip_title)
    public TextView taskcenterTipTitle;
    @BindView(R2.id.taskcenter_divider_line2)
    public View taskcenterDividerLine2;
    @BindView(R2.id.taskcenter_read_reward)
    public TextView taskcenterReadReward;
    @BindView(R2.id.taskcenter_read_tip_message)
    public TextView taskcenterReadTipMessage;
    @BindView(R2.id.taskcenter_live_reward)
    public TextView taskcenterLiveReward;
    @BindView(R2.id.taskcenter_live_tip_message)
    public TextView taskcenterLiveTipMessage;
    @BindView(R2.id.taskcenter_comment_reward)
    public TextView taskcenterCommentReward;
    @BindView(R2.id.taskcenter_comment_tip_message)
    public TextView taskcenterCommentTipMessage;
    @BindView(R2.id.root_layout)
    public LinearLayout rootLayout;
    @BindView(R2.id.taskcenter_sign_reward)
    public TextView taskcenterSignReward;
    @BindView(R2.id.taskcenter_publish_comment_total)
    public TextView taskcenterPublishCommentTotal;
    @BindView(R2.id.taskcenter_publish_comment_everytime)
    public TextView taskcenterPublishCommentEverytime;
    @BindView(R2.id.taskcenter_publish_everytime)
    public TextView taskcenterPublishEverytime;
    @BindView(R2.id.taskcenter_publish_total)
    public TextView taskcenterPublishTotal;
    /**
     * Grid adapter bound to signedCoins; it reads signDays each time a cell is drawn, so both must
     * be updated before notifyDataSetChanged.
     */
    private CommonAdapter adapter;
    /**
     * Coin amount for each sign-in day, as display strings. It starts with seven placeholder
     * entries, and showTaskInfo refills this same list instance, which the adapter keeps using.
     */
    private List<String> signedCoins = new ArrayList<>();
    /**
     * Number of consecutive days signed. Grid positions below it are drawn as signed, so a value
     * of 3 gives the first three cells the success background.
     */
    private int signDays = 0;
    private TaskCenterPresenter presenter;
    /**
     * Holds eight texts, and couponIcons holds nine icons; showSignDialog draws indices with
     * nextInt(8) and nextInt(9), so those bounds must change with the array lengths.
     */
    private String[] couponTexts;
    private int[] couponIcons;
    /**
     * Refreshed from CommonUtils at setup and on each login event; showTaskInfo tests it for
     * emptiness to choose between the sign-in label and the not-logged-in label.
     */
    private String userId;

    /**
     * Returns no base presenter; the screen drives its own TaskCenterPresenter through the
     * presenter field.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.inter_activity_task_center;
    }

    @Override
    public void initData() {
        // The presenter must exist before setupViews runs, because setupViews ends by calling
        // loadTaskCenter on it.
        presenter = new TaskCenterPresenter(this);
        setupViews();
    }
    /**
     * Runs on the main thread, so it can touch views. It rereads the user name because a login
     * changes it, and reloads only when the event reports a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessage) {
        userId = CommonUtils.getInstance().getUserName();
        if (loginMessage != null && loginMessage.isLogin()) {
            presenter.loadTaskCenter(userId);
        }
    }
    @Override
    public void setListener() {

    }
    private void setupViews() {
        // Registration lets getMessage receive login events; it stays active until onDestroy.
        BusFactory.getBus().register(this);
        taskcenterTitle.setText("融币规则");
        // Makes the toolbar the action bar, so its home arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(taskcenterToolbar);
        couponTexts = new String[]{"这波优惠很有态度，立戳可领", "不用东奔西走，要优惠点我，应有尽有", "优惠人人有哦，你的券，到手了吗？", "天下是没有免费的午餐，但你可以去领张优惠券", "你优惠，我优惠，来了就优惠", "快来，看看你购物车里哪些宝贝还能省钱", "越用越省惊喜不断，沉迷优惠不可自拔", "爱团购，爱秒杀，更爱优惠劵"};
        couponIcons = new int[]{R.drawable.coupon_1_icon, R.drawable.coupon_2_icon, R.drawable.coupon_3_icon, R.drawable.coupon_4_icon, R.drawable.coupon_5_icon, R.drawable.coupon_6_icon, R.drawable.coupon_7_icon, R.drawable.coupon_8_icon, R.drawable.coupon_9_icon};
        // Seven columns give one cell per day of the sign-in cycle.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        taskcenterSignedRecyclerview.setLayoutManager(manager);
        // Placeholder coins keep the grid at seven cells until the first server response replaces
        // them.
        for (int i = 0; i < 7; i++) {
            signedCoins.add("15");
        }
        adapter = new CommonAdapter<String>(this, R.layout.inter_item_task_center, signedCoins) {
            @Override
            public void convert(ViewHolder holder, String s, int i) {
                TextView coin = holder.getView(R.id.taskcenter_coin);
                coin.setText(s);
                // Cells before signDays get the signed style; later cells get the unsigned style.
                if (i < signDays) {
                    coin.setBackgroundResource(R.drawable.taskcenter_signed_success);
                    coin.setTextColor(getResources().getColor(R.color.global_gray_lv2));
                } else {
                    coin.setBackgroundResource(R.drawable.taskcenter_signed_fail);
                    coin.setTextColor(getResources().getColor(R.color.white));
                }
            }
        };
        taskcenterSignedRecyclerview.setAdapter(adapter);
        // May be empty when nobody is logged in; showTaskInfo then shows the not-logged-in label.
        userId = CommonUtils.getInstance().getUserName();
        presenter.loadTaskCenter(userId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page key as onPause, so each page start has a matching end.
        ActionLogUtils.getInstance().onPageStart(this,"signInHome");
    }

    @Override
    public void onPause() {
        super.onPause();
        ActionLogUtils.getInstance().onPageEnd(this,"signInHome");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (android.R.id.home == id) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showToastMessage(String message) {
        Toasty.normal(this, message).show();
    }


    @Override
    public void showNetworkTip(String message) {
        // The action opens the system Wi-Fi settings, so the user can fix the connection from the
        // tip.
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).setAction("设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
            }
        }).show();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void showTaskInfo(TaskCenterBean taskCenterBean) {
        // A missing or non-numeric day count falls back to 0, which leaves every grid cell
        // unsigned.
        try {
            signDays = Integer.parseInt(taskCenterBean.getSignDays());
        } catch (Exception e) {
            signDays = 0;
        }
        boolean state = taskCenterBean.isSignIn();
        // Rebuilds the list from the server's coin list, so that array's length sets how many
        // cells the grid shows.
        signedCoins.clear();
        for (int i = 0; i < taskCenterBean.getCoinList().length; i++) {
            signedCoins.add(taskCenterBean.getCoinList()[i] + "");
        }
        adapter.notifyDataSetChanged();
        // Signed today: the button shows tomorrow's reward and the "on" background. onViewClicked
        // matches no case for this text, so taps do nothing.
        if (state) {
            SpanUtils utils = new SpanUtils(this)
                    .append("明日签到可获取")
                    .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_normal))
                    .append(taskCenterBean.getTomorrow() + "")
                    .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_special_two2))
                    .append("融币")
                    .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_normal));
            taskcenterSignedBtn.setText(utils.create());
            taskcenterSignedBtn.setBackgroundResource(R.drawable.taskcenter_signed_btn_bg_on);
        } else {
            // Not signed today: the label depends on login state. onViewClicked switches on these
            // exact strings, so any change here needs matching case labels there.
            if (StringUtils.isEmpty(userId)) {
                taskcenterSignedBtn.setBackgroundResource(R.drawable.taskcenter_signed_btn_bg_off);
                taskcenterSignedBtn.setText("未登录");
            } else {
                taskcenterSignedBtn.setText("签到");
                taskcenterSignedBtn.setBackgroundResource(R.drawable.taskcenter_signed_btn_bg_off);
            }

        }
        // Shows the raw day string from the bean, not the parsed signDays, so a non-numeric value
        // still appears as received.
        SpanUtils utils = new SpanUtils(this)
                .append("已连续签到")
                .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_normal))
                .append(taskCenterBean.getSignDays())
                .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_special_one))
                .append("天")
                .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_normal));
        taskcenterContinuousDay.setText(utils.create());
        // Signed today means today's coin is at index signDays - 1, so with 3 days coinList[2] is
        // shown. Otherwise the next sign-in is day signDays + 1, so 3 shows coinList[3].
        if (state) {
            taskcenterSignReward.setText("+" + taskCenterBean.getCoinList()[signDays - 1]);
        } else {
            taskcenterSignReward.setText("+" + taskCenterBean.getCoinList()[signDays]);
        }
        // Per-task reward amounts and limits all come from the bean's coin-limit object.
        taskcenterReadReward.setText("+" + taskCenterBean.getCoinLimit().getNews());
        taskcenterCommentReward.setText("+" + taskCenterBean.getCoinLimit().getComment());
        taskcenterLiveReward.setText("+" + taskCenterBean.getCoinLimit().getLive());
        taskcenterPublishEverytime.setText("+" + taskCenterBean.getCoinLimit().getFushunSocietyCoin());
        taskcenterPublishTotal.setText("+" + taskCenterBean.getCoinLimit().getFushunSocietyCoinLimit());
        taskcenterPublishCommentTotal.setText("+" + taskCenterBean.getCoinLimit().getFushunSocietyPostCoinLimit());
        taskcenterPublishCommentEverytime.setText("+" + taskCenterBean.getCoinLimit().getFushunSocietyPostCoin());

    }

    @Override
    public void showToast(String message) {
        Toasty.normal(this, message).show();
    }

    @OnClick(R2.id.taskcenter_signed_btn)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.taskcenter_signed_btn) {
            String strategy = taskcenterSignedBtn.getText().toString();
            // Chooses the action from the label that showTaskInfo last set, not from a stored
            // state flag.
            switch (strategy) {
                case "签到":
                    // Reads the user name fresh at click time rather than using the field.
                    String userId = CommonUtils.getInstance().getUserName();
                    presenter.signIn(userId);
                    break;
                case "未登录":
                    // After login, the login event reaches getMessage, which reloads the screen.
                    RouterManager.navigateToLogin(this, 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showSignDialog(SignBean signBean) {
        ActionLogUtils.getInstance().logAction("Signin");
        //刷新页面
        String userId = CommonUtils.getInstance().getUserName();
        // Reloads so the button and the grid show the new sign-in while the dialog is open.
        presenter.loadTaskCenter(userId);
        // Dialog uses 80% of the width and cannot be dismissed with back or an outside tap; only
        // dialog_cancel closes it. Its coupon text and icon are chosen at random, independently of
        // each other.
        new OtherDialog.Builder(this)
                .setContentView(R.layout.inter_dialog_tastcenter_layout)
                .setCancelButton(R.id.dialog_cancel)
                .setWidthRatio(0.8f).
                setText(R.id.dialog_coin_add, "+" + signBean.getCoin())
                .setText(R.id.dialog_ticket_content, couponTexts[new Random().nextInt(8)])
                .setImageResource(R.id.dialog_ticket_cover, couponIcons[new Random().nextInt(9)])
                .setCancelable(false)
                .setButton(R.id.dialog_ticket_commit, "去领券", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the coupon home by route path and logs the move from this page to
                        // that page.
                        RouterManager.navigate("/coupon/home");
                        ActionLogUtils.getInstance().logAction("flowScene","signInHome", "couponHome");
                    }
                })
                .show();
    }
}
