/*
 * Binds the web_player_layout view tree to typed fields. inflate builds the tree and passes it to
 * bind, which finds the two FrameLayout children and the WebView by id and keeps them with the
 * CoordinatorLayout root. The root is exposed twice, through getRoot and through the
 * coordinatorLayout field. If a child is absent, bind throws and names the first missing id in
 * lookup order.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.alririo.binewsstandard.R;

public final class WebPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fullScreenVideo;

  @NonNull
  public final FrameLayout webLayout;

  @NonNull
  public final WebView webView;

  private WebPlayerLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fullScreenVideo,
      @NonNull FrameLayout webLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fullScreenVideo = fullScreenVideo;
    this.webLayout = webLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself while still using the parent for layout
    // params; the root is attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.web_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the coordinatorLayout field, so it needs no lookup and can never be
      // the reported missing view; a root of another type throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.fullScreenVideo;
      // Lookups run fullScreenVideo, webLayout, webView, with id updated before each, so a layout
      // lacking both webLayout and webView reports webLayout.
      FrameLayout fullScreenVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideo == null) {
        break missingId;
      }

      id = R.id.webLayout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPlayerLayoutBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fullScreenVideo, webLayout, webView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
