/*
 * Shows a course introduction as scrollable text. newInstance gives the fragment an empty argument
 * Bundle, and setIntroduction writes the text both to a field and into that Bundle under
 * "introduction". initView prefers the Bundle value, so the text is still found when the fragment
 * is rebuilt from its arguments, and falls back to the field otherwise.
 */
package com.elledor.school.school.column.course.detail.introducation;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;

public class SchoolColumnCourseIntroductionFragment extends BaseFragment {
    @BindView(R2.id.content)
    public TextView content;
    private String introduction;

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void initView() {
        if (getArguments() != null && getArguments().containsKey("introduction")) {
            introduction = getArguments().getString("introduction");
        }
        // Lets the TextView scroll its own text, so a long introduction can be read in full.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        content.setText(introduction);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_column_course_introduction, null);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void setListener() {

    }

    public static SchoolColumnCourseIntroductionFragment newInstance(String introduction) {
        SchoolColumnCourseIntroductionFragment fragment = new SchoolColumnCourseIntroductionFragment();
        fragment.setArguments(new Bundle());
        fragment.setIntroduction(introduction);
        return fragment;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        // Without an argument Bundle, as with a fragment made by the plain constructor, the text
        // is kept only in the field.
        if (getArguments() != null) {
            getArguments().putString("introduction", introduction);
        }
    }
}
