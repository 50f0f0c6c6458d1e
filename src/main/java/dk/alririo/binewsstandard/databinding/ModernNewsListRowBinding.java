/*
 * Wraps the modern_news_list_row layout, one card in a news list, exposing its author, media,
 * source and date, title, and reactions blocks as typed fields. The inflate methods create the
 * card and hand it to bind. bind finds the five child components by id, throws with the resource
 * name of the first one missing, and otherwise builds the binding. The card root is stored twice,
 * as rootView behind getRoot and as the public rootLayout field, and both point at the same
 * BaseCard.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.blocks.AuthorComponent;
import dk.alririo.common.widgets.blocks.BaseCard;
import dk.alririo.common.widgets.blocks.MediaComponent;
import dk.alririo.common.widgets.blocks.ReactionsComponent;
import dk.alririo.common.widgets.blocks.SourceDateComponent;
import dk.alririo.common.widgets.blocks.TitleSubtitleComponent;

public final class ModernNewsListRowBinding implements ViewBinding {
  @NonNull
  private final BaseCard rootView;

  @NonNull
  public final AuthorComponent authorComponent;

  @NonNull
  public final MediaComponent mediaComponent;

  @NonNull
  public final SourceDateComponent newsSourceComponent;

  @NonNull
  public final TitleSubtitleComponent newsTitleText;

  @NonNull
  public final ReactionsComponent reactionsComponent;

  /**
   * Same object as rootView; bind casts the root into it because the id belongs to the root
   * itself, which the child search does not cover.
   */
  @NonNull
  public final BaseCard rootLayout;

  /**
   * Private, so every instance comes from bind with all six views already resolved.
   */
  private ModernNewsListRowBinding(@NonNull BaseCard rootView,
      @NonNull AuthorComponent authorComponent, @NonNull MediaComponent mediaComponent,
      @NonNull SourceDateComponent newsSourceComponent,
      @NonNull TitleSubtitleComponent newsTitleText,
      @NonNull ReactionsComponent reactionsComponent, @NonNull BaseCard rootLayout) {
    this.rootView = rootView;
    this.authorComponent = authorComponent;
    this.mediaComponent = mediaComponent;
    this.newsSourceComponent = newsSourceComponent;
    this.newsTitleText = newsTitleText;
    this.reactionsComponent = reactionsComponent;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public BaseCard getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the card's layout_ attributes get no container params; a
   * list adapter would normally use the three-argument form with its parent instead.
   */
  @NonNull
  public static ModernNewsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModernNewsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attachToParent false, which is the usual
    // case for list rows, the row is left for the list to attach.
    View root = inflater.inflate(R.layout.modern_news_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModernNewsListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The search order is author, media, source, title, reactions. If media and reactions were
      // both missing, the error would name mediaComponent because it is reached first.
      id = R.id.authorComponent;
      AuthorComponent authorComponent = ViewBindings.findChildViewById(rootView, id);
      if (authorComponent == null) {
        break missingId;
      }

      id = R.id.mediaComponent;
      MediaComponent mediaComponent = ViewBindings.findChildViewById(rootView, id);
      if (mediaComponent == null) {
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

      id = R.id.reactionsComponent;
      ReactionsComponent reactionsComponent = ViewBindings.findChildViewById(rootView, id);
      if (reactionsComponent == null) {
        break missingId;
      }

      // The root cast happens after all five lookups, so missing children are reported before a
      // wrong root type. A non-BaseCard root throws ClassCastException here.
      BaseCard rootLayout = (BaseCard) rootView;

      return new ModernNewsListRowBinding((BaseCard) rootView, authorComponent, mediaComponent,
          newsSourceComponent, newsTitleText, reactionsComponent, rootLayout);
    }
    // Reached only by a break, with id set to the failing lookup's id, which getResourceName turns
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
