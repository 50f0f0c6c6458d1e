/*
 * Shared row logic for article list cells: it finds the reaction, media, title, source/date and
 * author widgets in the row layout, keeps the bound model, and turns row clicks and reaction taps
 * into listener callbacks that carry that model. An adapter sets the news and likes listeners,
 * then calls bindView per item and unbindView afterwards. Every callback reads the model and
 * listener at tap time, so both must be set before taps reach anyone.
 */
package dk.alririo.binewsstandard.ui.list2.adapters.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.LikesInterface;
import dk.alririo.binewsstandard.interfaces.NewsInterface;
import dk.alririo.common.widgets.blocks.AuthorComponent;
import dk.alririo.common.widgets.blocks.MediaComponent;
import dk.alririo.common.widgets.blocks.ReactionsComponent;
import dk.alririo.common.widgets.blocks.SourceDateComponent;
import dk.alririo.common.widgets.blocks.TitleSubtitleComponent;

public abstract class BaseArticleListViewHolder<Model > extends RecyclerView.ViewHolder implements
        ReactionsComponent.ReactionsInterface {

    AuthorComponent authorComponent;
    protected Model model;

    protected MediaComponent mediaComponent;

    protected TitleSubtitleComponent newsTitleText;
    protected SourceDateComponent sourceDateComponent;

    protected ReactionsComponent reactionsComponent;

    private LikesInterface<Model> likesInterface;
    private NewsInterface<Model> newsInterface;

    /**
     * Created once per holder and reads model and newsInterface only when tapped, so rebinding or
     * swapping the listener needs no new registration; taps before setItemClickListener do
     * nothing.
     */
    final View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (newsInterface != null) {
                newsInterface.newsItemClicked(model, v, "list");
            }
        }
    };

    public BaseArticleListViewHolder(View view) {
        super(view);
        initView(view);
    }

    /**
     * findViewById yields null when the layout lacks an id, so a subclass whose layout omits a
     * widget must not touch that field.
     */
    private void initView(View view) {
        mediaComponent = (MediaComponent)view.findViewById(R.id.mediaComponent);
        sourceDateComponent = (SourceDateComponent)view.findViewById(R.id.newsSourceComponent);
        authorComponent = (AuthorComponent)view.findViewById(R.id.authorComponent);
        newsTitleText = (TitleSubtitleComponent)view.findViewById(R.id.newsTitleText);
        reactionsComponent = (ReactionsComponent)view.findViewById(R.id.reactionsComponent);
    }

    /**
     * With initInline true the widget lookup is skipped and every component field stays null;
     * false behaves like the one-argument constructor.
     */
    public BaseArticleListViewHolder(View view, boolean initInline) {
        super(view);

        if(!initInline) {
            initView(view);
        }
    }

    public void setItemClickListener(NewsInterface listener) {
        newsInterface = listener;
        itemView.setOnClickListener(onItemClickListener);
    }

    public void setLikesClickListener(LikesInterface listener) {
        likesInterface = listener;
    }

    public void bindView(Model model) {
        this.model = model;
    }

    public abstract void unbindView();

    @Override
    public void doLikeButtonAction(View view) {
        if(likesInterface != null) {
            likesInterface.doLikeButtonAction(model, view);
        }
    }

    @Override
    public void viewLikesTextAction(View view) {
        // The tag is cast to String, so a tag of another type throws ClassCastException, and an
        // untagged view passes a null source.
        String source = (String)view.getTag();
        if(likesInterface != null) {
            likesInterface.viewLikesTextAction(model, source);
        }
    }

    /**
     * Comment taps report "from_comments" instead of the "list" used for row clicks, so the
     * listener can tell where the open came from.
     */
    @Override
    public void doCommentButtonAction(View view) {
        if(newsInterface != null) {
            newsInterface.newsItemClicked(model, view, "from_comments");
        }
    }

    @Override
    public void viewCommentsTextAction(View view) {
        if(newsInterface != null) {
            newsInterface.newsItemClicked(model, view, "from_comments");
        }
    }
}
