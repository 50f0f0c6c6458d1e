/*
 * Binds the article_with_content_edit_item layout to typed fields. The inflate methods build the
 * tree, and bind looks up the image component, the title block, a divider, a fragment container,
 * the scroll view and the toolbar below the LinearLayout root. The root itself fills two fields:
 * the private rootView returned by getRoot and the public mainEditArticle. The first lookup that
 * finds nothing ends binding with a NullPointerException naming that ID.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.alririo.bicontent.ui.blocks.ContentCreatorTitleBlock;
import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.blocks.ContentCreatorImageComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

public final class ArticleWithContentEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentCreatorImageComponent articleImageComponent;

  @NonNull
  public final ContentCreatorTitleBlock contentCreatorTitleBlock;

  @NonNull
  public final View divider0;

  @NonNull
  public final FragmentContainerView editContentContainerView;

  @NonNull
  public final LinearLayout mainEditArticle;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final ToolbarComponent toolbar;

  private ArticleWithContentEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull ContentCreatorImageComponent articleImageComponent,
      @NonNull ContentCreatorTitleBlock contentCreatorTitleBlock, @NonNull View divider0,
      @NonNull FragmentContainerView editContentContainerView,
      @NonNull LinearLayout mainEditArticle, @NonNull NestedScrollView mainScrollView,
      @NonNull ToolbarComponent toolbar) {
    this.rootView = rootView;
    this.articleImageComponent = articleImageComponent;
    this.contentCreatorTitleBlock = contentCreatorTitleBlock;
    this.divider0 = divider0;
    this.editContentContainerView = editContentContainerView;
    this.mainEditArticle = mainEditArticle;
    this.mainScrollView = mainScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleWithContentEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleWithContentEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind receives the right view.
    // Attaching, if requested, happens afterwards through addView and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.article_with_content_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleWithContentEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the search, so a break reaches the throw with id naming the
    // missing view. If articleImageComponent is found but contentCreatorTitleBlock is not, the
    // exception names contentCreatorTitleBlock and the remaining lookups are skipped.
    missingId: {
      id = R.id.articleImageComponent;
      ContentCreatorImageComponent articleImageComponent = ViewBindings.findChildViewById(rootView, id);
      if (articleImageComponent == null) {
        break missingId;
      }

      id = R.id.contentCreatorTitleBlock;
      ContentCreatorTitleBlock contentCreatorTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (contentCreatorTitleBlock == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camelCase, so a failure here names
      // edit_content_container_view in the message.
      id = R.id.edit_content_container_view;
      FragmentContainerView editContentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (editContentContainerView == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence. A root that is not a LinearLayout fails
      // here with ClassCastException after four lookups, before mainScrollView and toolbar are
      // searched.
      LinearLayout mainEditArticle = (LinearLayout) rootView;

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainEditArticle, so both fields
      // refer to the same LinearLayout.
      return new ArticleWithContentEditItemBinding((LinearLayout) rootView, articleImageComponent,
          contentCreatorTitleBlock, divider0, editContentContainerView, mainEditArticle,
          mainScrollView, toolbar);
    }
    // Reached only through a break. getResourceName converts the stored ID to package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
