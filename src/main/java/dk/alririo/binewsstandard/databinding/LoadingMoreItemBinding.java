/*
 * Wraps the loading_more_item layout so callers reach its progress bar and text view as typed
 * fields instead of looking them up. Either inflate method builds the view tree and passes it to
 * bind, which finds both children by id. If a child is absent, bind throws with that id's resource
 * name; otherwise it returns a binding whose getRoot is the inflated ConstraintLayout.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.blocks.TextViewComponent;

public final class LoadingMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingMoreIndicator;

  @NonNull
  public final TextViewComponent loadingMoreTextView;

  private LoadingMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingMoreIndicator, @NonNull TextViewComponent loadingMoreTextView) {
    this.rootView = rootView;
    this.loadingMoreIndicator = loadingMoreIndicator;
    this.loadingMoreTextView = loadingMoreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the root have no container
   * to turn them into layout params; the caller must add the view somewhere itself.
   */
  @NonNull
  public static LoadingMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout params. Attaching happens
    // separately through addView, so bind receives the layout's own root; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.loading_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingMoreItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.loadingMoreIndicator;
      ProgressBar loadingMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreIndicator == null) {
        break missingId;
      }

      id = R.id.loadingMoreTextView;
      TextViewComponent loadingMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreTextView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here, after both children were found.
      return new LoadingMoreItemBinding((ConstraintLayout) rootView, loadingMoreIndicator,
          loadingMoreTextView);
    }
    // Reached only through a break, so id holds the first lookup that returned null; the indicator
    // is checked first, so if both views are missing the message names the indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
