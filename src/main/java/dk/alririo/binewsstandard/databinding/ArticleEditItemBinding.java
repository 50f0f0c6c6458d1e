/*
 * Binds the article_edit_item layout to typed fields. The inflate methods build the tree, and bind
 * looks up nineteen child views by ID before the private constructor stores them with the
 * RelativeLayout root. Lookups run in a fixed order, and the first one that returns null ends
 * binding with a NullPointerException naming that ID, so a binding exists only when every listed
 * view was found. The five dividers, bottomSpace1 and imageTopBarrier are held as plain View, so
 * any widget carrying those IDs is accepted.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.blocks.TextViewComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

public final class ArticleEditItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomSpace1;

  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final TextInputEditText contentEditText;

  @NonNull
  public final TextInputLayout contentEditTextLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View imageTopBarrier;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final ImageView selectCategoryImage;

  @NonNull
  public final TextViewComponent selectCategoryLabel;

  @NonNull
  public final TextViewComponent selectImageLabel;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextInputLayout titleEditTextLayout;

  @NonNull
  public final ToolbarComponent toolbar;

  /**
   * Private, so instances come only from bind, which passes only views it found. The parameter
   * order must match the argument list at the end of bind. Several neighbouring parameters share
   * the type View, so swapping two of them would still compile and silently mislabel the views.
   */
  private ArticleEditItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomSpace1,
      @NonNull ImageView chooseImage, @NonNull TextInputEditText contentEditText,
      @NonNull TextInputLayout contentEditTextLayout, @NonNull ImageView deleteImage,
      @NonNull View divider0, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View imageTopBarrier,
      @NonNull ImageView imageView, @NonNull NestedScrollView mainScrollView,
      @NonNull ImageView selectCategoryImage, @NonNull TextViewComponent selectCategoryLabel,
      @NonNull TextViewComponent selectImageLabel, @NonNull TextInputEditText titleEditText,
      @NonNull TextInputLayout titleEditTextLayout, @NonNull ToolbarComponent toolbar) {
    this.rootView = rootView;
    this.bottomSpace1 = bottomSpace1;
    this.chooseImage = chooseImage;
    this.contentEditText = contentEditText;
    this.contentEditTextLayout = contentEditTextLayout;
    this.deleteImage = deleteImage;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.imageTopBarrier = imageTopBarrier;
    this.imageView = imageView;
    this.mainScrollView = mainScrollView;
    this.selectCategoryImage = selectCategoryImage;
    this.selectCategoryLabel = selectCategoryLabel;
    this.selectImageLabel = selectImageLabel;
    this.titleEditText = titleEditText;
    this.titleEditTextLayout = titleEditTextLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so inflate returns the layout root itself rather than the parent,
    // and attaching is done by addView afterwards. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.article_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleEditItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still holding
    // the ID just searched. If bottomSpace1 through divider1 resolve but divider2 does not, the
    // exception names divider2, and the later views are never searched.
    missingId: {
      id = R.id.bottomSpace1;
      // findChildViewById searches the children of rootView and their descendants, so the root
      // itself never matches these IDs.
      View bottomSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace1 == null) {
        break missingId;
      }

      id = R.id.chooseImage;
      // The target type is inferred from the assignment. A view found under this ID but of another
      // class raises ClassCastException here instead of the missing-view message.
      ImageView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.contentEditText;
      TextInputEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.contentEditTextLayout;
      TextInputLayout contentEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentEditTextLayout == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.imageTopBarrier;
      // Declared as plain View, so whatever widget carries this ID passes the check.
      View imageTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBarrier == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.selectCategoryImage;
      ImageView selectCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryImage == null) {
        break missingId;
      }

      id = R.id.selectCategoryLabel;
      TextViewComponent selectCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryLabel == null) {
        break missingId;
      }

      id = R.id.selectImageLabel;
      TextViewComponent selectImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectImageLabel == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      TextInputEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleEditTextLayout;
      TextInputLayout titleEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleEditTextLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root's type is first checked here: a root that is not a RelativeLayout throws
      // ClassCastException only after all nineteen lookups have succeeded.
      return new ArticleEditItemBinding((RelativeLayout) rootView, bottomSpace1, chooseImage,
          contentEditText, contentEditTextLayout, deleteImage, divider0, divider1, divider2,
          divider3, divider4, imageTopBarrier, imageView, mainScrollView, selectCategoryImage,
          selectCategoryLabel, selectImageLabel, titleEditText, titleEditTextLayout, toolbar);
    }
    // Reached only through a break. getResourceName gives the package:id/name form of the last ID
    // tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
