/*
 * Home tab that puts a title over the news list of one catalog. newInstance stores both values in
 * the fields and in the arguments. initView reads them back from the arguments when the fields are
 * empty, as after recreation, then sets the title and adds a NewListFragment only if none is
 * attached yet.
 */
package com.elledor.webtv.module_news.news.titlenews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.module_news.news.newslist.NewListFragment;

/**
 * Home tab with a title bar over the news list of one catalog (the service hands it the id first).
 */
public class TitleNewsFragment extends BaseFragment {

    private String title;
    private String catalogId;

    /**
     * Takes catalogId first while setArgs takes title first, so callers must keep this order or
     * the id would show as the title.
     */
    public static TitleNewsFragment newInstance(String catalogId, String title) {
        TitleNewsFragment fragment = new TitleNewsFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("catalogId", catalogId);
        fragment.setArguments(args);
        fragment.setArgs(title, catalogId);
        return fragment;
    }

    protected void setArgs(String title, String catalogId) {
        this.title = title;
        this.catalogId = catalogId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_title_list, container, false);
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (title == null && catalogId == null && args != null) {
            setArgs(args.getString("title"), args.getString("catalogId"));
        }
        TextView titleTxt = getView().findViewById(R.id.toolbar_title);
        titleTxt.setText(title);
        // The child manager keeps the list across recreation, so this tag check stops a second
        // list from being stacked on top.
        if (getChildFragmentManager().findFragmentByTag("list") == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, NewListFragment.newInstance(catalogId), "list")
                    .commit();
        }
    }
}
