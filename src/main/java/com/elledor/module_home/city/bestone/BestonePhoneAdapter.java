/*
 * Binds each phone entry to a row showing its name, its number and an optional address, and gives
 * the row's call button a dial action. Both the search results and the per-category list use it.
 */
package com.elledor.module_home.city.bestone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elledor.module_home.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of the phone directory; the call button opens the dialer with the number.
 */
public class BestonePhoneAdapter extends CommonAdapter<BestonePhoneBean> {

    public BestonePhoneAdapter(Context context, List<BestonePhoneBean> phones) {
        super(context, R.layout.home_item_bestone_phone, phones);
    }

    @Override
    public void convert(ViewHolder holder, BestonePhoneBean phone, int position) {
        holder.setText(R.id.title, phone.getName());
        holder.setText(R.id.phone, phone.getPhone());
        // A null address is shown as empty text, and the address view is hidden whenever the
        // address is null or empty.
        holder.setText(R.id.address, phone.getAddress() == null ? "" : phone.getAddress());
        holder.setVisible(R.id.address, !TextUtils.isEmpty(phone.getAddress()));
        holder.setOnClickListener(R.id.call_btn, v -> {
            // ACTION_DIAL only puts the number into the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getPhone()));
            // The new-task flag lets the start work when the adapter's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }
}
