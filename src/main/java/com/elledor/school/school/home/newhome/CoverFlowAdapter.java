/*
 * Binds a list of vlog entries to cover-image items in a RecyclerView and reports taps by adapter
 * position. The list is supplied through setVlogs and the click listener through a constructor or
 * setListener; until a list is set the adapter shows no items.
 */
package com.elledor.school.school.home.newhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.school.R;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;

import java.util.List;

public class CoverFlowAdapter extends RecyclerView.Adapter<CoverFlowAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference only; after setVlogs replaces it, the RecyclerView must be notified
     * separately before it redraws.
     */
    private List<SchoolVlogBean> vlogs;
    private onItemClick listener;

    public CoverFlowAdapter(Context context) {
        this.context = context;
    }

    public CoverFlowAdapter(Context context, onItemClick listener) {
        this.context = context;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
        }
    }

    public interface onItemClick {
        void onItemSelected(int position);
    }

    /**
     * The click listener captures the bound position, so lint's warning about stale positions is
     * suppressed; a tap reports the position the holder had when it was last bound.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The same default drawable is shown while the logo loads and when it fails to load.
        Glide.with(context).load(vlogs.get(position).getLogo()).apply(new RequestOptions()
                .error(R.drawable.cover_large_default)
                .placeholder(R.drawable.cover_large_default)).into(viewHolder.cover);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_school_new_home_vlog, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setVlogs(List<SchoolVlogBean> vlogs) {
        this.vlogs = vlogs;
    }

    public void setListener(onItemClick listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return vlogs == null ? 0 : vlogs.size();
    }
}
