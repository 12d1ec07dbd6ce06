/*
 * Lists a course's lessons and drives playback in the hosting SchoolColumnCourseDetailActivity.
 * The list is handed in through setCourseList, and each item's selected flag decides whether its
 * row is highlighted. Binding a selected row or tapping a row calls the activity's playVideo.
 * playingUrl remembers the last URL sent, so rebinding the same selected row does not restart
 * playback. Each row's menu button opens a dialog with that lesson's title and info.
 */
package com.elledor.school.school.column.course.detail.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.column.course.detail.SchoolColumnCourseDetailActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.entity.school.SchoolCourseDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SchoolColumnCourseLiveFragment extends BaseFragment {
    /**
     * The adapter built in initView keeps this reference, so setCourseList must be called before
     * initView for the adapter to show the given list. Selection flags are changed on these items
     * in place.
     */
    private List<SchoolCourseDetailBean.CourseItem> courseList = new ArrayList<>();

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    private CommonAdapter<SchoolCourseDetailBean.CourseItem> adapter;

    /**
     * URL most recently passed to playVideo, from either a bind or a click. convert compares
     * against it to avoid repeat calls.
     */
    private String playingUrl;
    private boolean hasLoaded;
    private boolean isVisibleToUser;

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void initView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<SchoolCourseDetailBean.CourseItem>(getContext(), R.layout.item_school_column_course_detail, courseList) {
            @Override
            public void convert(final ViewHolder holder, final SchoolCourseDetailBean.CourseItem item, int position) {

                holder.setText(R.id.title, item.getTitle());
                if (item.isSelected()) {
                    holder.setImageResource(R.id.play_status, R.drawable.school_course_live_on_icon);
                    holder.setTextColorRes(R.id.num, R.color.global_base);
                    holder.setTextColorRes(R.id.title, R.color.global_base);
                    // Binding starts playback only when the selected row's URL differs from
                    // playingUrl. For example, a list arriving with lesson "b" preselected plays
                    // "b" on first bind, and later rebinds of that row find playingUrl equal to
                    // "b" and skip. Outside the detail activity nothing plays.
                    if (getActivity() instanceof SchoolColumnCourseDetailActivity && !TextUtils.equals(item.getUrl(), playingUrl)) {
                        playingUrl = item.getUrl();
                        ((SchoolColumnCourseDetailActivity) getActivity()).playVideo(item.getUrl());
                    }
                } else {
                    holder.setImageResource(R.id.play_status, R.drawable.school_course_live_off_icon);
                    holder.setTextColorRes(R.id.num, R.color.global_black_lv1);
                    holder.setTextColorRes(R.id.title, R.color.global_black_lv1);
                }

                holder.setOnClickListener(R.id.play_menu, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is built with a width ratio of 0.8, is cancelable, also by
                        // touching outside it, and uses cancel_btn as its close button. It fills
                        // title and content from this row's item.
                        new OtherDialog.Builder(SchoolColumnCourseLiveFragment.this.getContext())
                                .setWidthRatio(0.8f)
                                .setContentView(R.layout.dialog_school_course_introduction)
                                .setCancelable(true)
                                .setCanceledOnTouchOutside(true)
                                .setText(R.id.title, item.getTitle())
                                .setText(R.id.content, item.getInfo())
                                .setCancelButton(R.id.cancel_btn)
                                .show();
                    }
                });
            }
        };

        recycleView.setAdapter(adapter);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_column_course_live, null);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores clicks on an empty list or at a negative position.
                if (courseList != null && courseList.size() > 0 && position >= 0) {
                    SchoolCourseDetailBean.CourseItem selectCourse = courseList.get(position);
                    // Leaves exactly one item selected, the clicked one.
                    for (int i = 0; i < courseList.size(); i++) {
                        if (position == i) {
                            courseList.get(i).setSelected(true);
                        } else {
                            courseList.get(i).setSelected(false);
                        }
                    }
                    // Set before notifyDataSetChanged, so the rebind of the clicked row finds its
                    // URL already equal to playingUrl and does not call playVideo. The explicit
                    // call below then plays it once, even if that URL was already playing.
                    playingUrl = selectCourse.getUrl();
                    adapter.notifyDataSetChanged();
                    if (getActivity() instanceof SchoolColumnCourseDetailActivity) {
                        ((SchoolColumnCourseDetailActivity) getActivity()).playVideo(selectCourse.getUrl());
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public static SchoolColumnCourseLiveFragment newInstance(List<SchoolCourseDetailBean.CourseItem> courseList) {
        SchoolColumnCourseLiveFragment fragment = new SchoolColumnCourseLiveFragment();
        fragment.setCourseList(courseList);
        return fragment;
    }

    /**
     * Replaces the list reference only; the adapter is not notified.
     */
    public void setCourseList(List<SchoolCourseDetailBean.CourseItem> courseList) {
        this.courseList = courseList;
    }
}
