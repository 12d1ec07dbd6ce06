/*
 * Shows one showcase item in a popup: cover image, name, a single-select row of norm tags, and the
 * price and norm text of the chosen norm. The constructor's order matters: the layout must already
 * be inflated into contentView, then initViews looks up the child views, then bindData fills them.
 * bindData binds the first norm and preselects the first tag so they match. Each later tag click
 * rebinds the price and norm text through bindNorm. The cancel button closes the popup.
 */
package com.elledor.shop.shop.showcase;

import android.app.Activity;
import android.content.Context;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseBean;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseNormBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import razerdp.basepopup.BasePopupWindow;

public class ShopShowcasePopupView extends BasePopupWindow {
    /**
     * Root of the inflated popup layout; every view lookup in initViews searches inside it, so it
     * must be set before initViews runs.
     */
    private View contentView;
    private RoundedImageView coverView;
    private TextView titleView, normView, priceView;
    private TagFlowLayout tagLayout;
    private ImageButton cancelButton;

    /**
     * contentView is only assigned in onCreatePopupView(), so initViews() depends on onCreatePopupView() having run before it.
     * bindData() in turn needs the views that initViews() finds.
     */
    public ShopShowcasePopupView(Activity context, ShopShowcaseBean showcase){
        super(context);
        initViews();
        bindData(context, showcase);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with a null parent, so the root is not attached to any container here; the
        // popup returns it as its content.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.shop_popup_window_showcase, null);
        return contentView;
    }

    @Override
    public View initAnimaView() {
        // The view with id popup_anima is the one the show animation is applied to.
        return findViewById(R.id.popup_anima);
    }

    @Override
    public Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        // No view is returned here; closing goes through the cancel button wired in bindData.
        return null;
    }

    private void initViews(){
        titleView = contentView.findViewById(R.id.title);
        normView = contentView.findViewById(R.id.norm);
        priceView = contentView.findViewById(R.id.price);
        tagLayout = contentView.findViewById(R.id.tabLayout);
        cancelButton = contentView.findViewById(R.id.cancel_btn);
        coverView = contentView.findViewById(R.id.cover);
    }

    private void bindData(Context context, ShopShowcaseBean showcase){
        titleView.setText(showcase.getItemName());
        // The default cover drawable shows while the picture loads and stays if the load fails.
        Glide.with(context).load(showcase.getItemPic()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(coverView);

        // Requires a non-null, non-empty norm list; an empty list throws here. The first norm is
        // bound so the text matches the tag preselected further down.
        bindNorm(context, showcase.getNormList().get(0));

        // Limits the tag row to one selected tag at a time.
        tagLayout.setMaxSelectCount(1);
        tagLayout.setAdapter(new TagAdapter<ShopShowcaseNormBean>(showcase.getNormList()) {
            @Override
            public View getView(FlowLayout parent, int position, ShopShowcaseNormBean tab) {
                // The tag row is passed as the parent so the tag gets its layout params, but
                // attachToRoot is false because the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.shop_item_showcase_popup_tag,
                                tagLayout, false);
                tv.setText(tab.getText());
                return tv;
            }
        });
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The adapter was built on the same list, so the tapped position indexes the norm
                // whose price and text should now be shown.
                bindNorm(context, showcase.getNormList().get(position));
                return false;
            }
        });
        // Selects the tag at index 0, matching the norm bound earlier in bindData.
        tagLayout.getAdapter().setSelectedList(0);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void bindNorm(Context context, ShopShowcaseNormBean norm){
        SpanUtils priceUtils = new SpanUtils(context);
        // The price is built in three styled runs: "¥" and the false-flag part of
        // StringUtils.splitPrice use price_one, and the true-flag part between them uses
        // price_two.
        priceUtils.append("¥")
                .setSpans(new TextAppearanceSpan(context, R.style.shop_showcase_list_price_one))
                .append(StringUtils.splitPrice(norm.getPrice(), true))
                .setSpans(new TextAppearanceSpan(context, R.style.shop_showcase_list_price_two))
                .append(StringUtils.splitPrice(norm.getPrice(), false))
                .setSpans(new TextAppearanceSpan(context, R.style.shop_showcase_list_price_one));
        priceView.setText(priceUtils.create());
        normView.setText(norm.getText());
    }
}
