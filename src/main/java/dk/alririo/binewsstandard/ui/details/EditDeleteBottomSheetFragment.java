/*
 * Shows a bottom sheet with edit and delete actions for one article passed in its arguments. Edit
 * starts one of two edit activities, chosen by whether the article has a content model, and closes
 * the sheet. Delete first asks for confirmation through the hosting AbstractNewsDetailsActivity,
 * then deletes through NewsRepository on an io thread; success sets RESULT_OK with the source id
 * on the host and finishes it. Subscriptions sit in a CompositeDisposable cleared when the view is
 * destroyed.
 */
package dk.alririo.binewsstandard.ui.details;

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

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.di.Injectable;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.widgets.ConfirmationDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EditDeleteBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener, Injectable {

    /**
     * Bundle key for the article; getInstance writes it and onCreateView reads it back.
     */
    private static final String CURRENT_ARTICLE_EXTRA = "currentArticleExtra";

    @Inject protected NewsRepository repository;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private View rootView;
    private BINewsArticle currentArticle;

    /**
     * Passes the article through fragment arguments, which the framework restores when it
     * recreates the fragment.
     */
    public static EditDeleteBottomSheetFragment getInstance(BINewsArticle article) {
        EditDeleteBottomSheetFragment fragment = new EditDeleteBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CURRENT_ARTICLE_EXTRA, article);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.edit_delete_bottom_sheet, container, false);
        // Read each time the view is created; without getInstance there are no arguments and this
        // throws.
        currentArticle = getArguments().getParcelable(CURRENT_ARTICLE_EXTRA);
        rootView.findViewById(R.id.delete_item).setOnClickListener(this);
        rootView.findViewById(R.id.edit_item).setOnClickListener(this);
        ((ImageView)rootView.findViewById(R.id.edit_item_image_view)).setColorFilter(BaseApplicationController.getInstance().getColorPrimary());
        ((ImageView)rootView.findViewById(R.id.delete_item_image_view)).setColorFilter(BaseApplicationController.getInstance().getColorPrimary());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending requests but keeps the container usable, so a recreated view can
        // add a new delete request.
        disposables.clear();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // An article whose getContentModel() returns a model opens the with-content editor; one
        // returning null opens the plain editor.
        if (id == R.id.edit_item) {
            if(currentArticle.getContentModel() != null) {
                openEditWithContentScreen();
            } else {
                openEditScreen();
            }
        } else if (id == R.id.delete_item) {
            confirmDeleteArticle();
        }
    }

    private void openEditScreen() {
        Intent intent = new Intent(getContext(), ((INewsStandardApplication)BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler().getEditArticleActivity());
        // Both edit screens get the article under "itemExtra" and its feature id narrowed to int
        // under "FEATURE_ID", with request code 10.
        intent.putExtra("itemExtra", (Parcelable) currentArticle);
        intent.putExtra("FEATURE_ID", (int) currentArticle.getFeatureId());
        startActivityForResult(intent, 10);
        dismiss();
    }

    private void openEditWithContentScreen() {
        Intent intent = new Intent(getContext(), ((INewsStandardApplication)BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler().getEditArticleWithContentActivity());
        intent.putExtra("itemExtra", (Parcelable) currentArticle);
        intent.putExtra("FEATURE_ID", (int) currentArticle.getFeatureId());
        startActivityForResult(intent, 10);
        dismiss();
    }

    private void deleteArticle() {
        long articleId = currentArticle.getServerId();
        // Copied into a final local so the completion lambda can report it.
        final long sourceId = currentArticle.getSource().getServerId();

        // doOnSubscribe disables the sheet's fields as soon as the request is subscribed, before
        // the io work begins.
        disposables.add(repository.deleteArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> PlatformUtils.changeFieldState((ViewGroup) rootView, false))
                .doOnComplete(() -> {
                    // The fragment may be detached when the delete finishes; then there is no
                    // activity to report to and the result is dropped.
                    if (getActivity() == null) {
                        return;
                    }

                    Activity callingActivity = getActivity();
                    Intent data = new Intent();
                    // The caller gets the deleted article's source id under
                    // "EXTRA_FORCE_REFRESH_FOR_SOURCE_ID", and the details activity itself is
                    // finished.
                    data.putExtra("EXTRA_FORCE_REFRESH_FOR_SOURCE_ID", sourceId);
                    callingActivity.setResult(Activity.RESULT_OK, data);
                    callingActivity.finish();
                })
                .doOnError(throwable -> {
                    // On failure a short toast is shown and the sheet closes, leaving the details
                    // screen open.
                    Toast.makeText(getContext(), R.string.btn_title_try_again, Toast.LENGTH_SHORT).show();
                    this.dismiss();
                })
                // errors are already handled in doOnError
                .subscribe(() -> { }, throwable -> { }));
    }

    private void confirmDeleteArticle() {
        // The title reuses the cancel-edit dialog title string, paired with the delete message.
        ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(getString(R.string.news_item_confirm_cancel_edit_dialog_title), getString(R.string.news_item_confirm_delete_dialog_message),
                getString(R.string.btn_title_yes), getString(R.string.btn_title_no));
        confirmationDialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                // Only a positive answer deletes; a negative answer just closes the sheet.
                deleteArticle();
            }

            @Override
            public void onNegative() {
                dismiss();
            }
        });
        try {
            // The host activity shows the dialog, so any other host type lands in the catch
            // branch, and a detached fragment (null activity) shows nothing.
            AbstractNewsDetailsActivity activity = (AbstractNewsDetailsActivity) getActivity();
            if (activity != null) {
                activity.showDialog(confirmationDialog);
            }
        } catch (ClassCastException e) {
            Log.e(this.getClass().toString(), "Error casting to NewsDetailsActivity");
            // This should never happen
            Toast.makeText(getContext(), R.string.btn_title_try_again, Toast.LENGTH_SHORT).show();
            this.dismiss();
        }
    }
}
