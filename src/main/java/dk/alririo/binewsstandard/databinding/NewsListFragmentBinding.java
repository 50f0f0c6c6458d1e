/*
 * Wraps the news_list_fragment layout: a swipe-to-refresh root containing a growing news list, a
 * background image, an empty-state text with an action button, and a guideline. The inflate
 * methods create the tree and pass it to bind. bind checks each child view by id in field order
 * and throws with the resource name of the first missing one. The root is cast rather than
 * searched, so getRoot and newsRefreshLayout both return the same SwipeRefreshLayout. A caller
 * gets either a fully populated binding or an exception, never a binding with absent views.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.yasevich.endlessrecyclerview.EndlessRecyclerView;

import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.blocks.PrimaryButtonComponent;
import dk.alririo.common.widgets.blocks.TextViewComponent;

public final class NewsListFragmentBinding implements ViewBinding {
  /**
   * Kept private behind getRoot, while the same object is public as newsRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout emptyListActionButton;

  @NonNull
  public final PrimaryButtonComponent emptyListButton;

  @NonNull
  public final TextViewComponent emptyListView;

  @NonNull
  public final ImageView listBackgroundImage;

  /**
   * EndlessRecyclerView is a RecyclerView subclass from a library, so the view under this id must
   * be that exact type or a subclass of it; a plain RecyclerView fails the typed assignment.
   */
  @NonNull
  public final EndlessRecyclerView newsRecyclerView;

  /**
   * Identical to rootView, because bind takes it by casting the root; the child search never looks
   * at the root's own id.
   */
  @NonNull
  public final SwipeRefreshLayout newsRefreshLayout;

  /**
   * A layout guideline holds no content, yet bind requires it like any other view and throws if it
   * is absent.
   */
  @NonNull
  public final Guideline topGuideline;

  private NewsListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout emptyListActionButton,
      @NonNull PrimaryButtonComponent emptyListButton, @NonNull TextViewComponent emptyListView,
      @NonNull ImageView listBackgroundImage, @NonNull EndlessRecyclerView newsRecyclerView,
      @NonNull SwipeRefreshLayout newsRefreshLayout, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.emptyListActionButton = emptyListActionButton;
    this.emptyListButton = emptyListButton;
    this.emptyListView = emptyListView;
    this.listBackgroundImage = listBackgroundImage;
    this.newsRecyclerView = newsRecyclerView;
    this.newsRefreshLayout = newsRefreshLayout;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent: the root's layout_ attributes have no container to resolve
   * against, so the caller is responsible for placing the view.
   */
  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate addView, so bind receives
    // the SwipeRefreshLayout root and not the parent.
    View root = inflater.inflate(R.layout.news_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // emptyListActionButton is a LinearLayout and emptyListButton is a separate
      // PrimaryButtonComponent; both ids must exist, and a missing container is reported before a
      // missing button.
      id = R.id.emptyListActionButton;
      LinearLayout emptyListActionButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyListActionButton == null) {
        break missingId;
      }

      id = R.id.emptyListButton;
      PrimaryButtonComponent emptyListButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyListButton == null) {
        break missingId;
      }

      id = R.id.emptyListView;
      TextViewComponent emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.listBackgroundImage;
      ImageView listBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (listBackgroundImage == null) {
        break missingId;
      }

      id = R.id.newsRecyclerView;
      EndlessRecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a SwipeRefreshLayout, ClassCastException
      // is thrown here even when topGuideline is also missing, so that absence would never be
      // reported.
      SwipeRefreshLayout newsRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Repeats the root cast for rootView; it cannot fail at this point because the same cast
      // already succeeded above.
      return new NewsListFragmentBinding((SwipeRefreshLayout) rootView, emptyListActionButton,
          emptyListButton, emptyListView, listBackgroundImage, newsRecyclerView, newsRefreshLayout,
          topGuideline);
    }
    // For example, with listBackgroundImage missing, id still holds R.id.listBackgroundImage, and
    // the exception names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
