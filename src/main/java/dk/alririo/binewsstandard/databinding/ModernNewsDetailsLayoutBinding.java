/*
 * Wraps the modern_news_details_layout screen, exposing every view a news detail page needs as a
 * typed final field: title, image, caption, body, web description, video players, reactions,
 * author, toolbar, swipe-to-refresh and a comment list. The inflate methods build the tree and
 * pass it to bind. bind looks up each required view in field order, stops at the first one missing
 * and throws with its resource name, and builds the binding only when every lookup succeeded. The
 * layout root plays two roles here: it is both getRoot and the newsDetailsRoot field, so both
 * return the same FrameLayout.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.CusClickableWebView;
import dk.alririo.common.widgets.DynamicImageView;
import dk.alririo.common.widgets.blocks.AuthorComponent;
import dk.alririo.common.widgets.blocks.LongMixedButtonComponent;
import dk.alririo.common.widgets.blocks.ReactionsComponent;
import dk.alririo.common.widgets.blocks.SourceDateComponent;
import dk.alririo.common.widgets.blocks.TextViewComponent;
import dk.alririo.common.widgets.blocks.TitleSubtitleComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;
import dk.alririo.common.widgets.imageGrid.MultiImageView;

import me.didik.component.StickyNestedScrollView;

/**
 * Holds references only; every field is set once in the private constructor and is non-null there,
 * because bind never calls the constructor while a lookup has failed.
 */
public final class ModernNewsDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewComponent ImageCaptionText;

  @NonNull
  public final LinearLayout articleBody;

  @NonNull
  public final AuthorComponent authorComponent;

  @NonNull
  public final ConstraintLayout detailsRootLayout;

  @NonNull
  public final TextViewComponent emptyListView;

  @NonNull
  public final WebView externalVideoView;

  @NonNull
  public final FrameLayout fullScreenVideo;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  /**
   * Typed as plain View, so whatever view carries this id in the layout satisfies the lookup
   * without a narrower cast.
   */
  @NonNull
  public final View mainFeedbackContainer;

  @NonNull
  public final StickyNestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout newsContentRenderer;

  @NonNull
  public final CusClickableWebView newsDescription;

  @NonNull
  public final ConstraintLayout newsDetailsConstraintLayout;

  /**
   * Refers to the same FrameLayout object as rootView, since bind fills it by casting the root
   * rather than by searching for an id.
   */
  @NonNull
  public final FrameLayout newsDetailsRoot;

  @NonNull
  public final SwipeRefreshLayout newsDetailsSwipeToRefresh;

  @NonNull
  public final DynamicImageView newsImage;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, but it still has an id in
   * the tree and bind fails if it is absent.
   */
  @NonNull
  public final Barrier newsImageBarrier;

  @NonNull
  public final MultiImageView newsMultiImage;

  @NonNull
  public final SourceDateComponent newsSourceComponent;

  @NonNull
  public final TitleSubtitleComponent newsTitleText;

  @NonNull
  public final LongMixedButtonComponent newsViewOriginalPost;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ReactionsComponent reactionsComponent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarComponent toolbar;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private so that instances come only from bind, which guarantees that each argument was found
   * or cast from the given root.
   */
  private ModernNewsDetailsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewComponent ImageCaptionText, @NonNull LinearLayout articleBody,
      @NonNull AuthorComponent authorComponent, @NonNull ConstraintLayout detailsRootLayout,
      @NonNull TextViewComponent emptyListView, @NonNull WebView externalVideoView,
      @NonNull FrameLayout fullScreenVideo, @NonNull ConstraintLayout mainConstraintLayout,
      @NonNull View mainFeedbackContainer, @NonNull StickyNestedScrollView nestedScrollView,
      @NonNull FrameLayout newsContentRenderer, @NonNull CusClickableWebView newsDescription,
      @NonNull ConstraintLayout newsDetailsConstraintLayout, @NonNull FrameLayout newsDetailsRoot,
      @NonNull SwipeRefreshLayout newsDetailsSwipeToRefresh, @NonNull DynamicImageView newsImage,
      @NonNull Barrier newsImageBarrier, @NonNull MultiImageView newsMultiImage,
      @NonNull SourceDateComponent newsSourceComponent,
      @NonNull TitleSubtitleComponent newsTitleText,
      @NonNull LongMixedButtonComponent newsViewOriginalPost, @NonNull ImageView playButton,
      @NonNull ReactionsComponent reactionsComponent, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarComponent toolbar, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.ImageCaptionText = ImageCaptionText;
    this.articleBody = articleBody;
    this.authorComponent = authorComponent;
    this.detailsRootLayout = detailsRootLayout;
    this.emptyListView = emptyListView;
    this.externalVideoView = externalVideoView;
    this.fullScreenVideo = fullScreenVideo;
    this.mainConstraintLayout = mainConstraintLayout;
    this.mainFeedbackContainer = mainFeedbackContainer;
    this.nestedScrollView = nestedScrollView;
    this.newsContentRenderer = newsContentRenderer;
    this.newsDescription = newsDescription;
    this.newsDetailsConstraintLayout = newsDetailsConstraintLayout;
    this.newsDetailsRoot = newsDetailsRoot;
    this.newsDetailsSwipeToRefresh = newsDetailsSwipeToRefresh;
    this.newsImage = newsImage;
    this.newsImageBarrier = newsImageBarrier;
    this.newsMultiImage = newsMultiImage;
    this.newsSourceComponent = newsSourceComponent;
    this.newsTitleText = newsTitleText;
    this.newsViewOriginalPost = newsViewOriginalPost;
    this.playButton = playButton;
    this.reactionsComponent = reactionsComponent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree without a parent; the root's layout_ attributes then have no container to
   * resolve against, and the caller attaches the view later.
   */
  @NonNull
  public static ModernNewsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModernNewsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it generate layout params without attaching. This keeps
    // the returned view equal to the layout root, which bind casts to FrameLayout; attaching
    // through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.modern_news_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches the children of rootView and their subtrees, not rootView
   * itself. That is why the one view whose id sits on the root is obtained by a cast instead.
   */
  @NonNull
  public static ModernNewsDetailsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, and the first null one decides the error. For example, if
      // articleBody and videoView were both absent, id would be articleBody's id when the break
      // leaves the block.
      id = R.id.ImageCaptionText;
      TextViewComponent ImageCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (ImageCaptionText == null) {
        break missingId;
      }

      id = R.id.articleBody;
      LinearLayout articleBody = ViewBindings.findChildViewById(rootView, id);
      if (articleBody == null) {
        break missingId;
      }

      id = R.id.authorComponent;
      AuthorComponent authorComponent = ViewBindings.findChildViewById(rootView, id);
      if (authorComponent == null) {
        break missingId;
      }

      id = R.id.detailsRootLayout;
      ConstraintLayout detailsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsRootLayout == null) {
        break missingId;
      }

      id = R.id.emptyListView;
      TextViewComponent emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.externalVideoView;
      // A plain WebView sits alongside the CusClickableWebView used for newsDescription, so a
      // layout that swaps one for the other would break the typed assignment.
      WebView externalVideoView = ViewBindings.findChildViewById(rootView, id);
      if (externalVideoView == null) {
        break missingId;
      }

      id = R.id.fullScreenVideo;
      FrameLayout fullScreenVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideo == null) {
        break missingId;
      }

      id = R.id.mainConstraintLayout;
      ConstraintLayout mainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mainFeedbackContainer;
      View mainFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      StickyNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newsContentRenderer;
      FrameLayout newsContentRenderer = ViewBindings.findChildViewById(rootView, id);
      if (newsContentRenderer == null) {
        break missingId;
      }

      id = R.id.newsDescription;
      CusClickableWebView newsDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsDescription == null) {
        break missingId;
      }

      id = R.id.newsDetailsConstraintLayout;
      ConstraintLayout newsDetailsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsConstraintLayout == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a FrameLayout throws ClassCastException here
      // before newsDetailsSwipeToRefresh and the later views are checked. A missing view after
      // this point is reported only when the root cast succeeds.
      FrameLayout newsDetailsRoot = (FrameLayout) rootView;

      id = R.id.newsDetailsSwipeToRefresh;
      SwipeRefreshLayout newsDetailsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.newsImage;
      DynamicImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsImageBarrier;
      Barrier newsImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (newsImageBarrier == null) {
        break missingId;
      }

      id = R.id.newsMultiImage;
      MultiImageView newsMultiImage = ViewBindings.findChildViewById(rootView, id);
      if (newsMultiImage == null) {
        break missingId;
      }

      id = R.id.newsSourceComponent;
      SourceDateComponent newsSourceComponent = ViewBindings.findChildViewById(rootView, id);
      if (newsSourceComponent == null) {
        break missingId;
      }

      id = R.id.newsTitleText;
      TitleSubtitleComponent newsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleText == null) {
        break missingId;
      }

      id = R.id.newsViewOriginalPost;
      LongMixedButtonComponent newsViewOriginalPost = ViewBindings.findChildViewById(rootView, id);
      if (newsViewOriginalPost == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.reactionsComponent;
      ReactionsComponent reactionsComponent = ViewBindings.findChildViewById(rootView, id);
      if (reactionsComponent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      // PlayerView and the WebView above are both required even though a page may show only one
      // kind of video; neither lookup is optional.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Cast a second time for the rootView field; it succeeds because the identical cast for
      // newsDetailsRoot already passed.
      return new ModernNewsDetailsLayoutBinding((FrameLayout) rootView, ImageCaptionText,
          articleBody, authorComponent, detailsRootLayout, emptyListView, externalVideoView,
          fullScreenVideo, mainConstraintLayout, mainFeedbackContainer, nestedScrollView,
          newsContentRenderer, newsDescription, newsDetailsConstraintLayout, newsDetailsRoot,
          newsDetailsSwipeToRefresh, newsImage, newsImageBarrier, newsMultiImage,
          newsSourceComponent, newsTitleText, newsViewOriginalPost, playButton, reactionsComponent,
          recyclerView, toolbar, videoView);
    }
    // id still holds the value set just before the failing lookup, so the message gives the full
    // resource name of that view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
