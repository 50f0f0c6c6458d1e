/*
 * Binds the edit_delete_bottom_sheet layout. The inflate methods build the tree, and bind finds
 * two LinearLayout rows and their BrandImageView icons below the LinearLayout root. The root also
 * fills the public fragmentHistoryMenuBottom field, so that field and the private rootView
 * returned by getRoot are the same object. The first row or icon not found stops binding with a
 * NullPointerException naming its ID.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.BrandImageView;

public final class EditDeleteBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteItem;

  @NonNull
  public final BrandImageView deleteItemImageView;

  @NonNull
  public final LinearLayout editItem;

  @NonNull
  public final BrandImageView editItemImageView;

  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  private EditDeleteBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteItem, @NonNull BrandImageView deleteItemImageView,
      @NonNull LinearLayout editItem, @NonNull BrandImageView editItemImageView,
      @NonNull LinearLayout fragmentHistoryMenuBottom) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.deleteItemImageView = deleteItemImageView;
    this.editItem = editItem;
    this.editItemImageView = editItemImageView;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the layout's own root view. addView attaches it afterwards when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_delete_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDeleteBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search, so a break leaves id on the first view not found. If
    // delete_item and its icon resolve but edit_item does not, the message names edit_item and
    // edit_item_image_view is not searched.
    missingId: {
      id = R.id.delete_item;
      LinearLayout deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.delete_item_image_view;
      BrandImageView deleteItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemImageView == null) {
        break missingId;
      }

      id = R.id.edit_item;
      LinearLayout editItem = ViewBindings.findChildViewById(rootView, id);
      if (editItem == null) {
        break missingId;
      }

      id = R.id.edit_item_image_view;
      BrandImageView editItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (editItemImageView == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a LinearLayout fails here with
      // ClassCastException, after all four lookups have succeeded.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as fragmentHistoryMenuBottom.
      return new EditDeleteBottomSheetBinding((LinearLayout) rootView, deleteItem,
          deleteItemImageView, editItem, editItemImageView, fragmentHistoryMenuBottom);
    }
    // Reached only through a break. getResourceName renders the missing ID, for example
    // delete_item_image_view, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
