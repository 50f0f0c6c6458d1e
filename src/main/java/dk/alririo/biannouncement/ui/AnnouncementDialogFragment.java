/*
 * Shows one announcement in a dialog: its headline, its body and, when it has media, an image. The
 * announcement arrives as a Parcelable argument. When the view is built, the announcement is also
 * marked read in Realm and every system notification of type NewAnnouncement whose field1 holds
 * its server id is cancelled. A click on a view using this fragment as its listener dismisses the
 * dialog. Dismissal is passed on to the optional DialogListener. Create instances through
 * newInstance so that onCreateView finds its argument bundle.
 */
package dk.alririo.biannouncement.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import dk.alririo.biannouncement.R;
import dk.alririo.biannouncement.model.AnnouncementModel;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BINotification;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.fragments.AbstractDialogFragment;

import io.realm.Realm;
import io.realm.RealmResults;

public class AnnouncementDialogFragment extends AbstractDialogFragment implements View.OnClickListener {

    /**
     * Bundle key shared by newInstance and onCreateView; under it the whole model is stored, not
     * only an image.
     */
    private static final String IMAGE_RESOURCE_KEY = "image_resource";
    /**
     * Optional callback; when it is null, dismissal is simply not reported.
     */
    private DialogListener dialogListener;

    /**
     * Stores the model as a Parcelable argument so it is restored with the fragment; a fragment
     * built with the plain constructor has no arguments, and getArguments() returns null in
     * onCreateView.
     */
    public static AnnouncementDialogFragment newInstance(AnnouncementModel announcementModel) {

        AnnouncementDialogFragment theFragment = new AnnouncementDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(IMAGE_RESOURCE_KEY, announcementModel);
        theFragment.setArguments(args);

        return theFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View theReturnView = inflater.inflate(R.layout.announcement_layout, container, false);

        TextView theTitleText = theReturnView.findViewById(R.id.splashTitle);
        TextView theBodyText = theReturnView.findViewById(R.id.splashBody);
        ImageView theImageView = theReturnView.findViewById(R.id.imageView);
        
        Bundle theArguments = getArguments();
        AnnouncementModel theAnnouncementModel = theArguments.getParcelable(IMAGE_RESOURCE_KEY);
        if (theAnnouncementModel != null) {
            theTitleText.setText(theAnnouncementModel.getHeadline());
            theBodyText.setText(theAnnouncementModel.getContent());

            // With no media the image view is set to GONE, so it takes no space in the layout.
            if (theAnnouncementModel.getMedia() != null) {
                theImageView.setVisibility(View.VISIBLE);

                ImageLoadUtils.loadImageToImageViewHideImageIfError(theImageView, theAnnouncementModel.getMedia().getDownloadURL(), R.drawable.image_placeholder,
                        new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning true tells Glide the failure is handled, so no error
                                // drawable is set; this only happens for ImageView targets, whose
                                // view is hidden. Any other target returns false and gets Glide's
                                // default failure handling.
                                if (target instanceof DrawableImageViewTarget) {
                                    ((DrawableImageViewTarget) (target)).getView().setVisibility(View.GONE);

                                    return true;
                                }

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // false lets Glide put the loaded drawable into the view as usual.
                                return false;
                            }
                        });
            } else {
                theImageView.setVisibility(View.GONE);
            }
        }

        // Fetched outside the transaction so the lambda below can use it to cancel notifications.
        NotificationManager mNotifyMgr = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // try-with-resources closes this Realm instance once the transaction has committed.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            realm.executeTransaction(realmDB -> {
                // The parcelled object is changed as well as the stored row, so both show the read
                // flag.
                theAnnouncementModel.setAlreadyRead(true);
                // The model may be a parcelled copy with a fresh local id, so the stored row is found
                // by its server id.
                AnnouncementModel storedModel = realmDB.where(AnnouncementModel.class)
                        .equalTo("serverId", theAnnouncementModel.getServerId()).findFirst();
                if (storedModel != null) {
                    storedModel.setAlreadyRead(true);
                }

                // Notifications are matched by type plus field1 holding the server id; each stored
                // id is cast to int to use as the system notification id.
                RealmResults<BINotification> results = realmDB.where(BINotification.class).equalTo("type", "NewAnnouncement")
                        .equalTo("field1", theAnnouncementModel.getServerId()).findAll();

                if (results != null && results.size() > 0) {
                    for (BINotification biNotification : results) {
                        mNotifyMgr.cancel((int) biNotification.getId());
                    }
                }
            });
        }

        return theReturnView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, then the listener is told.
        super.onDismiss(dialog);

        if (this.dialogListener != null) {
            this.dialogListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setDialogListener(DialogListener listener) {
        dialogListener = listener;
    }

    /**
     * Lets the host react once the dialog is gone, for example to show the next announcement.
     */
    public interface DialogListener {
        void onDismiss();
    }
}
