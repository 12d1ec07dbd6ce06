/*
 * Fills the micro_item_short_video_play page for each ShortVideoBean and carries play state
 * through rebinds. Each holder records the bean id it last bound. onBindViewHolder combines that
 * id with the play icon's visibility to separate a paused rebind of the same video from a holder
 * reused for another one. From that it decides whether the cover shows, whether the icon shows and
 * whether progress restarts at 0. Bean ids serve as stable ids, so a data change rebinds existing
 * holders instead of replacing them.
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
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-screen page per short video: the video, its cover until the first frame, the title,
 * and the like / comment / share buttons, whose taps go to the OnItemChildClickListener. A tap on
 * the video pauses or resumes it.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private Context context;
    private List<ShortVideoBean> data = new ArrayList<>();
    private OnItemChildClickListener<ShortVideoBean> onItemChildClickListener;

    public VideoAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        // Rebinding after a data change keeps each page's holder, so a playing video goes on.
        setHasStableIds(true);
    }

    /**
     * Accepts null as an empty list; notifyDataSetChanged then rebinds every page.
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

    @Override
    public long getItemId(int position) {
        // Each bean's id keys its holder, so ids are expected to be unique within the list.
        return data.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.micro_item_short_video_play, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, int position) {
        ShortVideoBean bean = data.get(position);
        // The same id plus a visible play icon means the user paused this video and the bind is
        // only a refresh. Example: a holder last bound to id 7 with the icon showing gets id 7
        // again, so paused is true and nothing resets. If it is bound to id 8 instead, paused is
        // false. Unless its view is playing, the cover returns, the icon hides and progress goes
        // to 0.
        boolean paused = holder.boundId == bean.getId() && holder.playIcon.getVisibility() == View.VISIBLE;
        holder.boundId = bean.getId();
        // Counting a paused video as playing keeps the cover hidden over it.
        boolean playing = holder.videoView.isPlaying() || paused;
        holder.coverView.setVisibility(playing ? View.INVISIBLE : View.VISIBLE);
        holder.playIcon.setVisibility(paused ? View.VISIBLE : View.GONE);
        if (!playing) {
            holder.progressBar.setProgress(0);
        }
        Glide.with(context).load(bean.getLogo())
                .apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default))
                .into(holder.coverView);
        holder.title.setText(bean.getTitle());
        // Counts are shown in full, not shortened.
        holder.likeNum.setText(bean.getThumbsCount() + "");
        // The like icon sits left of the count and always starts in its off state.
        holder.likeNum.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.short_video_play_like_off_icon), null, null, null);
        holder.commentNum.setText(bean.getCommentNumber() + "");

        View.OnClickListener childClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up on each tap rather than captured at bind, so moves
                // after binding are followed. A tap while the position is NO_POSITION is ignored.
                int pos = holder.getAdapterPosition();
                if (onItemChildClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemChildClickListener.onItemChildClick(v, data.get(pos), pos);
                }
            }
        };
        // The comment icon, the comment count, the share count and the like count share one
        // listener; the receiver tells them apart by the view passed in.
        holder.comment.setOnClickListener(childClick);
        holder.commentNum.setOnClickListener(childClick);
        holder.shareNum.setOnClickListener(childClick);
        holder.likeNum.setOnClickListener(childClick);
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing shows the play icon. That icon is also what makes the next tap resume,
                // and what onBindViewHolder reads to keep the paused state.
                if (holder.videoView.isPlaying()) {
                    holder.videoView.pause();
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else if (holder.playIcon.getVisibility() == View.VISIBLE) {
                    holder.playIcon.setVisibility(View.GONE);
                    holder.videoView.start();
                }
            }
        });
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ListVideoView videoView;
        public ImageView coverView;
        public ImageView playIcon;
        public ProgressBar progressBar;
        public TextView title;
        public TextView likeNum;
        public ImageView comment;
        public TextView commentNum;
        public TextView shareNum;
        /**
         * Compared on the next bind to tell a refresh of the same bean from reuse for a different
         * one.
         */
        private long boundId = RecyclerView.NO_ID;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            coverView = itemView.findViewById(R.id.cover);
            playIcon = itemView.findViewById(R.id.play_icon);
            progressBar = itemView.findViewById(R.id.progress_bar);
            title = itemView.findViewById(R.id.title);
            likeNum = itemView.findViewById(R.id.like_num);
            comment = itemView.findViewById(R.id.comment);
            commentNum = itemView.findViewById(R.id.comment_num);
            shareNum = itemView.findViewById(R.id.forword_num);
        }
    }
}
