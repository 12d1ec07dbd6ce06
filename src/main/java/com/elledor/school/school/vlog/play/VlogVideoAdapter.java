/*
 * Feeds a RecyclerView with one page per vlog from a list the adapter owns. setData replaces that
 * list and refreshes every page. onBindViewHolder resets each recycled page to its loading state,
 * loads the cover and author pictures with Glide, and fills in the text and counters. Clicks on
 * the like, comment and share views look up the holder's position at click time and pass it, with
 * the bean, to the one OnItemChildClickListener if one is set. The holder also exposes the video
 * view, which binding leaves untouched.
 */
package com.elledor.school.school.vlog.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.school.R;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.ListVideoView;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.OnItemChildClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-screen page per vlog: video, cover shown until the first frame, author, text, tag and
 * the like / comment / share buttons, which are reported to the OnItemChildClickListener.
 */
public class VlogVideoAdapter extends RecyclerView.Adapter<VlogVideoAdapter.VideoViewHolder> {
    private Context context;
    private RecyclerView recyclerView;
    /**
     * setData only refills this list and never replaces it, so getItem and the click handlers
     * always read the same instance.
     */
    private List<SchoolVlogBean> data = new ArrayList<>();
    private OnItemChildClickListener<SchoolVlogBean> onItemChildClickListener;

    public VlogVideoAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * A null list empties the adapter rather than failing.
     */
    public void setData(List<SchoolVlogBean> list) {
        // The caller may pass its own list back after changing it, so copy before clearing.
        List<SchoolVlogBean> copy = list == null ? new ArrayList<SchoolVlogBean>() : new ArrayList<>(list);
        data.clear();
        data.addAll(copy);
        // This rebinds every visible page, so no per-item change or animation is reported.
        notifyDataSetChanged();
    }

    public SchoolVlogBean getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1; callers must check it
        // against getItemCount.
        return data.get(position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<SchoolVlogBean> listener) {
        this.onItemChildClickListener = listener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_school_vlog_play, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, int position) {
        final SchoolVlogBean bean = data.get(position);
        // Holders are recycled, so the cover, loading view and progress are reset on every bind;
        // otherwise a page could show the previous vlog's playback state.
        holder.thumbView.setVisibility(View.VISIBLE);
        holder.loadingView.setVisibility(View.VISIBLE);
        holder.progressBar.setProgress(0);
        // The default cover is used both as placeholder and on error, so the thumb is never left
        // blank while the logo loads or if it fails.
        Glide.with(context).load(bean.getLogo())
                .apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default))
                .into(holder.thumbView);
        // Without an author, the name and avatar are cleared explicitly, because a recycled holder
        // may still show another vlog's author.
        if (bean.getAuthor() != null) {
            holder.nickName.setText("@" + bean.getAuthor().getNickName());
            Glide.with(context).load(bean.getAuthor().getLogo())
                    .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default))
                    .into(holder.headIcon);
        } else {
            holder.nickName.setText("");
            holder.headIcon.setImageResource(R.drawable.comment_head_default);
        }
        holder.content.setText(bean.getInfo());
        if (bean.getTag() != null) {
            holder.tagName.setVisibility(View.VISIBLE);
            holder.tagName.setText("#" + bean.getTag().getName());
        } else {
            holder.tagName.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the count into text; an int passed to setText
        // would be read as a string resource id instead.
        holder.likeText.setText("" + bean.getLikeCount());
        // The like icon sits in the top drawable slot, above the count, and switches with isLike
        // on each bind.
        holder.likeText.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context,
                bean.isLike() ? R.drawable.short_video_play_like_on_icon : R.drawable.short_video_play_like_off_icon), null, null);
        holder.shareText.setText("" + bean.getShareCount());

        // One listener serves both comment and share; the receiver tells them apart by the view
        // passed in.
        View.OnClickListener childClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, because items
                // can move after binding; NO_POSITION during a layout change drops the click.
                int pos = holder.getAdapterPosition();
                if (onItemChildClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemChildClickListener.onItemChildClick(v, data.get(pos), pos);
                }
            }
        };
        holder.commentText.setOnClickListener(childClick);
        holder.shareText.setOnClickListener(childClick);
        holder.likeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like goes through onItemChildCheckedChange instead of onItemChildClick. The
                // adapter never flips isLike itself, so the icon changes only after the bean is
                // updated and the page is rebound.
                int pos = holder.getAdapterPosition();
                if (onItemChildClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // reports the current state: true means the user is unliking
                    onItemChildClickListener.onItemChildCheckedChange(v, data.get(pos), pos, data.get(pos).isLike());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds every view of one page, each looked up once when the holder is created, so binding
     * does not repeat findViewById.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ListVideoView videoView;
        public ImageView thumbView;
        public View loadingView;
        public ProgressBar progressBar;
        public RoundedImageView headIcon;
        public TextView nickName;
        public TextView content;
        public TextView tagName;
        public TextView likeText;
        public TextView commentText;
        public TextView shareText;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_player);
            thumbView = itemView.findViewById(R.id.videoCover);
            loadingView = itemView.findViewById(R.id.loading_view);
            progressBar = itemView.findViewById(R.id.progress_bar);
            headIcon = itemView.findViewById(R.id.head_icon);
            nickName = itemView.findViewById(R.id.nickName);
            content = itemView.findViewById(R.id.content);
            tagName = itemView.findViewById(R.id.tagName);
            // The ids differ from the field names here: likeText is likeNum, commentText is
            // comment_num and shareText is follow_num.
            likeText = itemView.findViewById(R.id.likeNum);
            commentText = itemView.findViewById(R.id.comment_num);
            shareText = itemView.findViewById(R.id.follow_num);
        }
    }
}
