/*
 * Keeps the photo list in data and shows it through an inner adapter on a three-column grid. The
 * adapter appends one add cell whenever data holds fewer than maxItemCount entries. An
 * ItemTouchHelper lets photo cells be dragged: each move reorders data, notifies the adapter and
 * reports the swap to the delegate. Cells are built in code as a FrameLayout holding an image and
 * a corner mark. Every tap is forwarded with the adapter position read at tap time. setData,
 * removeItem and setMaxItemCount each refresh the whole grid.
 */
package com.elledor.webtv.commonlib.utils.ninephotolayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elledor.webtv.commonlib.R;

import java.util.ArrayList;

/**
 * Editable grid of picked photos (paths or urls), three per row: each photo has a delete mark,
 * a "+" cell follows while fewer than the maximum are shown, and a long press drags a photo to
 * another place. Every tap goes to the Delegate; the layout itself only removes and reorders.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private static final int COLUMNS = 3;
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    /**
     * The same list object is returned by getData and handed to every Delegate callback.
     */
    private final ArrayList<String> data = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private Delegate delegate;
    /**
     * The default cap is nine photos; the add cell disappears once data reaches the cap.
     */
    private int maxItemCount = 9;

    public BGASortableNinePhotoLayout(@NonNull Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        // With nested scrolling off, an enclosing scrolling parent moves the grid instead of the
        // grid scrolling on its own.
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // The add cell reports no drag directions, so only photos can be picked up.
                return viewHolder.getItemViewType() == TYPE_PHOTO ? super.getDragDirs(recyclerView, viewHolder) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                // A drop onto the add cell is refused, which keeps the add cell last.
                if (to.getItemViewType() != TYPE_PHOTO) {
                    return false;
                }
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // Remove-then-insert moves a single photo: moving from 0 to 2 in [a, b, c] gives
                // [b, c, a].
                data.add(toPosition, data.remove(fromPosition));
                adapter.notifyItemMoved(fromPosition, toPosition);
                if (delegate != null) {
                    delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, data);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        // The grid is fully refreshed because the add cell may appear or vanish when the cap
        // changes.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a copy of the given list.
     */
    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void removeItem(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Example: with a cap of 9, four photos give five cells, and nine photos give nine
            // cells with no add cell.
            return data.size() < maxItemCount ? data.size() + 1 : data.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Any position past the last photo is the add cell.
            return position < data.size() ? TYPE_PHOTO : TYPE_ADD;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Once the parent has been measured, each cell's height is a third of the grid's width
            // (900 px gives 300 px), which makes the cells about square; before that, the height
            // wraps its content.
            int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / COLUMNS : ViewGroup.LayoutParams.WRAP_CONTENT;
            // Four dp converted to pixels, which is 12 on a density-3 screen; the delete mark is
            // six times that, or 24 dp.
            int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(parent.getContext());
            mark.setTextColor(Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            mark.setBackgroundColor(0x80000000);
            cell.addView(mark, new FrameLayout.LayoutParams(pad * 6, pad * 6, Gravity.TOP | Gravity.END));
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the
            // children are found later by their index.
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            // Child 0 is the image and child 1 is the mark, in the order onCreateViewHolder added
            // them.
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (getItemViewType(position) == TYPE_ADD) {
                // A recycled photo cell can come back as the add cell, so its picture is cleared
                // and its mark is hidden.
                image.setImageDrawable(null);
                image.setBackgroundColor(0xFFF2F2F2);
                mark.setVisibility(GONE);
                cell.setOnClickListener(v -> {
                    if (delegate != null) {
                        // The position is read at tap time, since a drag or a removal may have
                        // moved the cell after it was bound.
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), data);
                    }
                });
                return;
            }
            String model = data.get(position);
            // Glide ties the load to the view, so a recycled cell's earlier request is replaced by
            // this one.
            Glide.with(image).load(model).placeholder(R.drawable.cover_normal_default).into(image);
            mark.setVisibility(VISIBLE);
            mark.setText("\u00D7");
            mark.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                // The bounds check skips taps while the holder has no position (-1), for example
                // during a removal.
                if (delegate != null && index >= 0 && index < data.size()) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, index, data.get(index), data);
                }
            });
            cell.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                if (delegate != null && index >= 0 && index < data.size()) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, index, data.get(index), data);
                }
            });
        }
    }
}
