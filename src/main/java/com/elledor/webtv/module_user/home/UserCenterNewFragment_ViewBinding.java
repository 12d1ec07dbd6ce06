/*
 * Wires the views of a UserCenterNewFragment layout to that fragment and strips them off again.
 * The constructor looks up each required id under source, stores eleven of the views in the
 * fragment's fields, and gives twenty-four clickable views a DebouncingOnClickListener that
 * forwards every click to the single target.onClick(v). Each clickable view is also kept in a
 * private field here, so unbind can detach its listener even when the fragment has no field for
 * it. The binding must be built on the UI thread against an inflated layout and unbound exactly
 * once; a second unbind throws.
 */
package com.elledor.webtv.module_user.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.module_user.R;

public class UserCenterNewFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until unbind sets it to
   * null.
   */
  private UserCenterNewFragment target;

  /**
   * Each of these view fields exists so that unbind can reach the view and clear its listener; for
   * views such as withdraw or fans, which have no fragment field, this is the only reference held.
   */
  private View viewMessageBtn;

  private View viewIntroduction;

  private View viewUserLevel;

  private View viewTipLayout;

  private View viewEditBtn;

  private View viewWithdraw;

  private View viewCoinExchange;

  private View viewWallet;

  private View viewAddress;

  private View viewScoreRuleLayout;

  private View viewCoinRuleLayout;

  private View viewHome;

  private View viewExchange;

  private View viewFollow;

  private View viewCollect;

  private View viewRecommend;

  private View viewSetting;

  private View viewRegisterBtn;

  private View viewLoginBtn;

  private View viewDouyinBtn;

  private View viewWeiboBtn;

  private View viewKuaishouBtn;

  private View viewToutiaoBtn;

  private View viewFans;

  /**
   * Binding happens in declaration order, and any missing id or wrong view type throws from Utils.
   * Views bound before the failure keep their fields and listeners, and no binding object is
   * returned to unbind them.
   */
  @UiThread
  public UserCenterNewFragment_ViewBinding(final UserCenterNewFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is absent. It names both
    // the field and the method, because this view is used for both.
    view = Utils.findRequiredView(source, R.id.message_btn, "field 'messageBtn' and method 'onClick'");
    // castView checks that the found view is an ImageButton before the assignment, so a layout
    // change to another widget type fails here instead of at first use.
    target.messageBtn = Utils.castView(view, R.id.message_btn, "field 'messageBtn'", ImageButton.class);
    viewMessageBtn = view;
    // The anonymous listener captures the final target parameter, not this.target. It therefore
    // keeps the fragment reachable from the view until unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clicks share one handler, so target.onClick must tell the views apart by v, for
        // example by id.
        target.onClick(v);
      }
    });
    // Display-only view: findRequiredViewAsType does the lookup and the type cast in one call, and
    // no listener or private reference is kept.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.introduction, "field 'introduction' and method 'onClick'");
    target.introduction = Utils.castView(view, R.id.introduction, "field 'introduction'", TextView.class);
    viewIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_level, "field 'userLevel' and method 'onClick'");
    target.userLevel = Utils.castView(view, R.id.user_level, "field 'userLevel'", ImageView.class);
    viewUserLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userTips = Utils.findRequiredViewAsType(source, R.id.user_tips, "field 'userTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_layout, "field 'tipLayout' and method 'onClick'");
    // tipLayout is both stored in the fragment as a LinearLayout and clickable, so it follows the
    // same three steps as messageBtn.
    target.tipLayout = Utils.castView(view, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    viewTipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_num, "field 'coinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' and method 'onClick'");
    target.editBtn = Utils.castView(view, R.id.edit_btn, "field 'editBtn'", ImageButton.class);
    viewEditBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two layouts loginOffLayout and loginOnLayout are only stored for the fragment to use,
    // with no click handling.
    target.loginOffLayout = Utils.findRequiredViewAsType(source, R.id.login_off_layout, "field 'loginOffLayout'", RelativeLayout.class);
    target.loginOnLayout = Utils.findRequiredViewAsType(source, R.id.login_on_layout, "field 'loginOnLayout'", RelativeLayout.class);
    // From here on the views are click-only. The description mentions just the method, nothing is
    // written into the fragment, and viewWithdraw is the sole holder of the reference.
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onClick'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_exchange, "method 'onClick'");
    viewCoinExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_rule_layout, "method 'onClick'");
    viewScoreRuleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_rule_layout, "method 'onClick'");
    viewCoinRuleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onClick'");
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "method 'onClick'");
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend, "method 'onClick'");
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    viewRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four buttons follow the same click-only pattern as the views above, each ending up in
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.douyin_btn, "method 'onClick'");
    viewDouyinBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_btn, "method 'onClick'");
    viewWeiboBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou_btn, "method 'onClick'");
    viewKuaishouBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toutiao_btn, "method 'onClick'");
    viewToutiaoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // fans is bound last, so a missing fans id throws only after every earlier view already has
    // its listener attached.
    view = Utils.findRequiredView(source, R.id.fans, "method 'onClick'");
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterNewFragment target = this.target;
    // Calling unbind a second time lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are touched, which marks the binding as spent even if
    // a later line throws.
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer points at a destroyed view tree.
    // Only the eleven views written in the constructor appear here.
    target.messageBtn = null;
    target.headIcon = null;
    target.nickname = null;
    target.introduction = null;
    target.userLevel = null;
    target.userTips = null;
    target.tipLayout = null;
    target.coinNum = null;
    target.editBtn = null;
    target.loginOffLayout = null;
    target.loginOnLayout = null;

    // Replacing each listener with null breaks the link from the view back to the captured
    // fragment. The private field is then dropped so this object no longer holds the view.
    viewMessageBtn.setOnClickListener(null);
    viewMessageBtn = null;
    viewIntroduction.setOnClickListener(null);
    viewIntroduction = null;
    viewUserLevel.setOnClickListener(null);
    viewUserLevel = null;
    viewTipLayout.setOnClickListener(null);
    viewTipLayout = null;
    viewEditBtn.setOnClickListener(null);
    viewEditBtn = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewCoinExchange.setOnClickListener(null);
    viewCoinExchange = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewScoreRuleLayout.setOnClickListener(null);
    viewScoreRuleLayout = null;
    viewCoinRuleLayout.setOnClickListener(null);
    viewCoinRuleLayout = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewDouyinBtn.setOnClickListener(null);
    viewDouyinBtn = null;
    viewWeiboBtn.setOnClickListener(null);
    viewWeiboBtn = null;
    viewKuaishouBtn.setOnClickListener(null);
    viewKuaishouBtn = null;
    viewToutiaoBtn.setOnClickListener(null);
    viewToutiaoBtn = null;
    // fans is the last of the twenty-four listeners and the last view reference to be cleared.
    viewFans.setOnClickListener(null);
    viewFans = null;
  }
}
