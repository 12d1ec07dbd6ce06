/*
 * Puts news items into one of two row layouts and sends taps to the detail page for each news
 * type. Two item delegates are added to the multi-type base adapter, and their tests are exact
 * opposites built on hasCover, so every item fits exactly one of them: a non-empty logo picks the
 * cover row, and anything else picks the text row. The click listener maps the tapped adapter
 * position back to the data list and passes the item to the static openNews, which other code can
 * also call to open a news without a list.
 */
package com.elledor.webtv.module_news.news.newslist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.List;

/**
 * News rows of the module's lists: a cover on the left when the news has a logo, text only
 * otherwise. A tap opens the news page of its type; the position of a wrapping list's header
 * views is counted out.
 */
public class NewsListAdapter extends MultiItemTypeAdapter<NewsBean> {

    public NewsListAdapter(Context context, List<NewsBean> datas) {
        super(context, datas);
        // The two delegates' tests are complementary, so the order they are added in does not
        // decide which one binds an item.
        addItemViewDelegate(new PictureItem(context));
        addItemViewDelegate(new TextItem());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row view's parent is the RecyclerView. Its adapter is either this adapter or
                // a HeaderAndFooterWrapper around it, and in the wrapped case the position
                // received also counts the wrapper's header rows.
                RecyclerView.Adapter<?> list = ((RecyclerView) view.getParent()).getAdapter();
                int headers = list instanceof HeaderAndFooterWrapper ? ((HeaderAndFooterWrapper<?>) list).getHeadersCount() : 0;
                // Example: with two headers, a tap at position 3 reads data index 1. Without a
                // wrapper the position is used unchanged.
                openNews(getDatas().get(position - headers));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * Opens the detail page of the news by its type; the picture page also gets the catalog as
     * "section", the advert page the title.
     */
    public static void openNews(NewsBean news) {
        // The router builds the base bundle from type, id and redirect URL. The branches below add
        // the one extra that types 2, 3 and 4 each need, and any other type goes out with the base
        // bundle alone.
        Bundle bundle = RouterManager.getNewsBundle(news.getType(), news.getID(), news.getRedirectURL());
        if ("2".equals(news.getType())) {
            bundle.putString("section", news.getCatalogID());
        } else if ("3".equals(news.getType())) {
            bundle.putString("liveType", news.getLivetype());
        } else if ("4".equals(news.getType())) {
            bundle.putString("title", news.getTitle());
        }
        // The route is picked from the same type string as the bundle, so the destination and the
        // extras it receives always belong to one type.
        RouterManager.navigate(RouterManager.getNewsRoute(news.getType()), bundle);
    }

    private static boolean hasCover(NewsBean news) {
        return StringUtils.isNotEmpty(news.getLogo());
    }

    private static class PictureItem implements ItemViewDelegate<NewsBean> {
        private Context context;

        PictureItem(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.news_item_newslist_commonleft;
        }

        @Override
        public boolean isForViewType(NewsBean item, int position) {
            // Takes items with a non-empty logo; the text row takes the rest.
            return hasCover(item);
        }

        @Override
        public void convert(ViewHolder holder, NewsBean item, int position) {
            holder.setText(R.id.title, item.getTitle());
            // The video tag icon is visible only for type 5 news.
            holder.setVisible(R.id.video_tag_icon, "5".equals(item.getType()));
            ImageView cover = holder.getView(R.id.cover);
            // Glide is bound to the context given at construction, and cover_normal_default is
            // passed as both of getOptions' drawables.
            Glide.with(context)
                    .load(item.getLogo())
                    .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_normal_default, R.drawable.cover_normal_default))
                    .into(cover);
            TextView gather = holder.getView(R.id.gather_txt);
            // The source and hit-count views are hidden when their value is empty. Their text is
            // still set, so visibility alone decides what shows.
            gather.setVisibility(StringUtils.isNotEmpty(item.getSource()) ? View.VISIBLE : View.GONE);
            gather.setText(item.getSource());
            TextView scan = holder.getView(R.id.scan);
            scan.setVisibility(StringUtils.isNotEmpty(item.getHitCount()) ? View.VISIBLE : View.GONE);
            // The count gets a 阅 suffix; for example, a hit count of 120 shows as 120阅.
            scan.setText(item.getHitCount() + "阅");
            holder.setText(R.id.comment, DateUtils.formatDate(item.getPublishDate()));
        }
    }

    private static class TextItem implements ItemViewDelegate<NewsBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.news_item_newslist_nopicture;
        }

        @Override
        public boolean isForViewType(NewsBean item, int position) {
            // This is the exact negation of PictureItem's test, so no item is claimed by both
            // delegates.
            return !hasCover(item);
        }

        @Override
        public void convert(ViewHolder holder, NewsBean item, int position) {
            holder.setText(R.id.newslist_nopic_title, item.getTitle());
            TextView gather = holder.getView(R.id.newslist_nopic_gather);
            gather.setVisibility(StringUtils.isNotEmpty(item.getSource()) ? View.VISIBLE : View.GONE);
            gather.setText(item.getSource());
            TextView scan = holder.getView(R.id.newslist_nopic_scan);
            scan.setVisibility(StringUtils.isNotEmpty(item.getHitCount()) ? View.VISIBLE : View.GONE);
            scan.setText(item.getHitCount() + "阅");
            holder.setText(R.id.newslist_nopic_comment, DateUtils.formatDate(item.getPublishDate()));
        }
    }
}
