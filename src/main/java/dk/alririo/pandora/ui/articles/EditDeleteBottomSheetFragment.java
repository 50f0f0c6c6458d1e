/*
 * Bottom sheet offering edit and delete for one news article, which it receives as a Parcelable
 * argument. Edit starts EditArticleActivity and closes the sheet. Delete first asks through a
 * ConfirmationDialog that the hosting AbstractNewsDetailsActivity shows; a yes answer runs
 * DeleteArticleTask. The task's observer finishes the host with RESULT_OK on success or shows a
 * retry toast on failure, and it is disposed in onDestroyView.
 */
package dk.alririo.pandora.ui.articles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dk.alririo.binewsstandard.tasks.DeleteArticleTask;
import dk.alririo.binewsstandard.ui.details.AbstractNewsDetailsActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;

import io.reactivex.observers.DisposableSingleObserver;

public class EditDeleteBottomSheetFragment extends BottomSheetDialogFragment
    implements View.OnClickListener {

  private static final String CURRENT_ARTICLE_EXTRA = "currentArticleExtra";

  private BINewsArticle currentArticle;
  private View rootView;
  private DisposableSingleObserver<Boolean> deleteArticleObserver;

  /**
   * The framework recreates fragments through this no-argument constructor, so the article travels
   * in the arguments, not a field set by getInstance.
   */
  public EditDeleteBottomSheetFragment() {
  }

  public static EditDeleteBottomSheetFragment getInstance(BINewsArticle article) {
    EditDeleteBottomSheetFragment instance = new EditDeleteBottomSheetFragment();
    Bundle args = new Bundle();
    args.putParcelable(CURRENT_ARTICLE_EXTRA, article);
    instance.setArguments(args);
    return instance;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.edit_delete_bottom_sheet, container, false);
    // The article is read again from the arguments every time the view is created, so it is
    // present after recreation.
    currentArticle = getArguments().getParcelable(CURRENT_ARTICLE_EXTRA);
    rootView.findViewById(R.id.delete_item).setOnClickListener(this::onClick);
    rootView.findViewById(R.id.edit_item).setOnClickListener(this::onClick);
    ((ImageView) rootView.findViewById(R.id.edit_item_image_view)).setColorFilter(
        ApplicationController.getInstance().getColorPrimary());
    ((ImageView) rootView.findViewById(R.id.delete_item_image_view)).setColorFilter(
        ApplicationController.getInstance().getColorPrimary());

    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Disposing here makes the observer's isDisposed checks drop a delete result that arrives
    // after the view is gone.
    if (deleteArticleObserver != null) {
      deleteArticleObserver.dispose();
    }
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.edit_item) {
      openEditScreen();
    } else if (id == R.id.delete_item) {
      confirmDeleteArticle();
    }
  }

  private void openEditScreen() {
    Intent intent = new Intent(getContext(), EditArticleActivity.class);
    // The cast picks the Parcelable overload of putExtra.
    intent.putExtra("itemExtra", (Parcelable) currentArticle);
    intent.putExtra("FEATURE_ID", (int) currentArticle.getFeatureId());
    // The sheet dismisses itself right after launching the edit screen with request code 10.
    startActivityForResult(intent, 10);
    dismiss();
  }

  private void deleteArticle() {
    DeleteArticleTask deleteArticleTask =
        new DeleteArticleTask(getContext(), currentArticle.getServerId());
    // Disables the sheet's views while the delete runs, so it cannot be triggered twice from the
    // same sheet.
    PlatformUtils.changeFieldState((ViewGroup) rootView, false);
    // Any earlier observer is disposed, so only the latest delete result is handled.
    if (deleteArticleObserver != null) {
      deleteArticleObserver.dispose();
    }
    deleteArticleObserver = new DisposableSingleObserver<Boolean>() {
      @Override public void onSuccess(Boolean o) {
        // getActivity is null once the fragment is detached; in that case the result is ignored.
        if (isDisposed() || getActivity() == null) {
          return;
        }
        Activity activity = getActivity();
        // Success closes the whole details screen and reports RESULT_OK to whoever started it, not
        // just this sheet.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      }

      @Override public void onError(Throwable throwable) {
        if (isDisposed()) {
          return;
        }
        // On failure a short toast is shown and the sheet closes, leaving the article in place.
        Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
        dismiss();
      }
    };
    deleteArticleTask.execute(deleteArticleObserver);
  }

  private void confirmDeleteArticle() {
    // Builds a yes/no dialog; only the positive answer deletes, and the negative answer does
    // nothing.
    ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(
        getString(R.string.confirm_delete_dialog_title),
        getString(R.string.confirm_delete_dialog_message),
        getString(R.string.btn_title_yes),
        getString(R.string.btn_title_no));
    confirmationDialog.setDialogListener(new ConfirmationDialog.DialogListener() {
      @Override public void onPositive() {
        deleteArticle();
      }

      @Override public void onNegative() {
        // No-Operation
      }
    });
    // The dialog is shown through the host activity; a host of another type throws
    // ClassCastException, which ends in a toast and a dismiss, while a null host shows nothing.
    try {
      AbstractNewsDetailsActivity newsDetailsActivity =
          (AbstractNewsDetailsActivity) getActivity();
      if (newsDetailsActivity != null) {
        newsDetailsActivity.showDialog(confirmationDialog);
      }
    } catch (ClassCastException e) {
      Log.e(getClass().toString(), "Error casting to NewsDetailsActivity");
      Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
      dismiss();
    }
  }
}
