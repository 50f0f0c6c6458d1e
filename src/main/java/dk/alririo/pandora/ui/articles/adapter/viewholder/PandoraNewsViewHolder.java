/*
 * Binds one article row, starting from the shared news row binding and then adjusting it by
 * feature id. News articles hide the author block. Group articles read an icon URL and a group
 * name from the article's JSON key values. Media articles show a short local date and the author,
 * and restyle the title. For every article, the source image is hidden when there is no source
 * image URL.
 */
package dk.alririo.pandora.ui.articles.adapter.viewholder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import dk.alririo.binewsstandard.ui.list2.adapters.viewHolders.NewsViewHolder;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.utils.CustomFontUtil;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.widgets.blocks.AuthorComponent;
import dk.alririo.pandora.R;
import dk.alririo.biyammerstandard.data.models.NewsArticleKeyValues;

import io.realm.Realm;

public class PandoraNewsViewHolder extends NewsViewHolder {

    protected int yammerFeatureId;

    public PandoraNewsViewHolder(ViewGroup parent,
                                 View view,
                                 Realm realm,
                                 ICategoryColorProvider categoryColorProvider) {

        super(parent, view, realm, categoryColorProvider, false, false);

        // Read once from the feed_groups_id resource when the holder is built.
        yammerFeatureId = view.getResources().getInteger(R.integer.feed_groups_id);
    }

    @Override
    public void bindView(BINewsArticle newsArticle) {

        // The base binding runs first so that the changes below replace what it set.
        super.bindView(newsArticle);

        AuthorComponent authorComponent =
                itemView.findViewById(R.id.authorComponent);

        // At most one branch runs. A feature id that matches none of the three resources keeps the
        // base binding, except for the source-image step at the end.
        if (newsArticle.getFeatureId() == itemView.getContext().getResources().getInteger(R.integer.feed_news_id)) {
            authorComponent.setVisibility(View.GONE);
        } else if (newsArticle.getFeatureId() == itemView.getContext().getResources().getInteger(R.integer.feed_groups_id)) {

            String mugshotUrl = null;
            String yammerGroupName = null;

            NewsArticleKeyValues keyValuesObject =
                    new Gson().fromJson(newsArticle.getKeyValues(), NewsArticleKeyValues.class);

            // Unparseable-to-null key values leave both fields null. In that case the icon is set
            // from null and the source name is not changed.
            if (keyValuesObject != null) {
                mugshotUrl = keyValuesObject.mugshotUrl;
                yammerGroupName = keyValuesObject.yammerGroupName;
            }

            authorComponent.setAuthorIcon(mugshotUrl);

            // The group name replaces the source name only when it is non-empty. Otherwise the
            // name set by the base binding stays.
            if (!TextUtils.isEmpty(yammerGroupName)) {
                sourceDateComponent.setNameText(yammerGroupName);
            }
        } else if (newsArticle.getFeatureId() == itemView.getContext().getResources().getInteger(R.integer.feed_media_id)) {

            DateUtils dateUtils = DateUtils.getInstance();
            // The date shown is the original publication date, formatted in the locale's short
            // date format.
            String displayDateFormat = dateUtils.getLocaleDateShortDisplayFormat(newsArticle.getOriginalPubDate());

            sourceDateComponent.setDateText(displayDateFormat);
            sourceDateComponent.setNameText(newsArticle.getAuthor());

            authorComponent.setVisibility(View.GONE);

            // The title view is looked up inside newsTitleText. It is set to a fixed 18sp and the
            // regular weight of the "default" custom font.
            TextView titleTextView = newsTitleText.findViewById(R.id.titleTextView);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleTextView.setTypeface(CustomFontUtil.getTypeface(authorComponent.getContext(),
                    "default", CustomFontUtil.Font.REGULAR));
        }

        // This runs for every article after the feature-specific branch. A missing source or an
        // empty image URL both hide the image.
        if (newsArticle.getSource() == null || TextUtils.isEmpty(newsArticle.getSource().getImageURL())) {
            sourceDateComponent.hideImageView();
        }
    }
}
