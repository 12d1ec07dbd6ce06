/*
 * Binds one ShortVideoBean per page into the qx item layout and keeps each page's playback state
 * across rebinds. Each holder remembers the id it last showed. onBindViewHolder combines that id
 * with the overlay icon's visibility to tell a paused rebind of the same video from a holder
 * reused for another video. From that it hides or shows the cover and resets the progress bar.
 * Bean ids serve as stable ids, so notifyDataSetChanged reuses holders. Click listeners are
 * attached again on every bind and look up the adapter position at tap time.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.player;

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
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The qx layout of the short-video pages: the buttons stand in a column with their icons above
 * the counts, shortened (1.2万). Taps on like, comment and share go to the
 * OnItemChildClickListener; a tap on the video pauses or resumes it.
 */
public class QXVideoAdapter extends RecyclerView.Adapter<QXVideoAdapter.VideoViewHolder> {
    private Context context;
    private List<ShortVideoBean> data = new ArrayList<>();
    private OnItemChildClickListener<ShortVideoBean> onItemChildClickListener;

    public QXVideoAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        // Rebinding after a data change keeps each page's holder, so a playing video goes on.
        setHasStableIds(true);
    }

    /**
     * A null list empties the adapter, and every page is rebound after each call.
     */
    public void setData(List<ShortVideoBean> list) {
        // Callers pass their own list back after changing it, so copy before clearing.
        List<ShortVideoBean> copy = list == null ? new ArrayList<ShortVideoBean>() : new ArrayList<>(list);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    public ShortVideoBean getItem(int position) {
        return data.get(position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<ShortVideoBean> listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * Holders are matched to items by this id, so beans need distinct ids for a paused state to
     * stay with its own video.
     */
    @Override
    public long getItemId(int position) {
        return data.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.micro_item_qx_short_video_play, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, int position) {
        ShortVideoBean bean = data.get(position);
        // A holder rebound to the same bean with its overlay showing was paused by a tap on the
        // video, so that state is kept. Example: a holder showed id 42, the user paused it, then
        // setData runs. The ids match and the overlay is visible, so paused is true, the cover
        // stays hidden and progress is kept. Had the holder been reused for id 43, paused would be
        // false.
        boolean paused = holder.boundId == bean.getId() && holder.overlayIcon.getVisibility() == View.VISIBLE;
        holder.boundId = bean.getId();
        // A paused video still counts as on screen, so its cover is not laid back over it.
        boolean playing = holder.videoView.isPlaying() || paused;
        holder.cover.setVisibility(playing ? View.INVISIBLE : View.VISIBLE);
        holder.overlayIcon.setVisibility(paused ? View.VISIBLE : View.GONE);
        if (!playing) {
            holder.progressBar.setProgress(0);
        }
        Glide.with(context).load(bean.getLogo())
                .apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default))
                .into(holder.cover);
        holder.title.setText(bean.getTitle());
        holder.likeText.setText(StringUtils.formatCount(bean.getThumbsCount()));
        // The like icon goes above the count and is reset to its off state on every bind.
        holder.likeText.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(context, R.drawable.micro_video_like_off), null, null);
        holder.commentText.setText(StringUtils.formatCount(bean.getCommentNumber()));

        View.OnClickListener childClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so the listener gets the item the holder shows
                // now. A tap while the position is NO_POSITION, during removal or pending data, is
                // dropped.
                int pos = holder.getAdapterPosition();
                if (onItemChildClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemChildClickListener.onItemChildClick(v, data.get(pos), pos);
                }
            }
        };
        holder.commentText.setOnClickListener(childClick);
        holder.countText.setOnClickListener(childClick);
        holder.likeText.setOnClickListener(childClick);
        // A tap on a video that is neither playing nor showing the overlay, such as one not yet
        // started, does nothing.
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.videoView.isPlaying()) {
                    holder.videoView.pause();
                    holder.overlayIcon.setVisibility(View.VISIBLE);
                } else if (holder.overlayIcon.getVisibility() == View.VISIBLE) {
                    holder.overlayIcon.setVisibility(View.GONE);
                    holder.videoView.start();
                }
            }
        });
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ListVideoView videoView;
        public ImageView cover;
        public ImageView overlayIcon;
        public ProgressBar progressBar;
        public TextView title;
        public TextView likeText;
        public TextView commentText;
        public TextView countText;
        /**
         * The last bean id bound here. It starts as NO_ID so that a fresh holder is read as
         * showing a new video.
         */
        private long boundId = RecyclerView.NO_ID;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            cover = itemView.findViewById(R.id.cover);
            overlayIcon = itemView.findViewById(R.id.play_icon);
            progressBar = itemView.findViewById(R.id.progress_bar);
            title = itemView.findViewById(R.id.title);
            likeText = itemView.findViewById(R.id.like_num);
            commentText = itemView.findViewById(R.id.comment_num);
            countText = itemView.findViewById(R.id.forward_num);
        }
    }
}
