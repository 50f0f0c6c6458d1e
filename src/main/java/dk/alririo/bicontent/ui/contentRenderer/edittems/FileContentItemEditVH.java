/*
 * Edit-mode row for a file item: an upload button shows the chosen file, and a text field holds
 * the display name stored as the item's value. Binding starts a debounced text listener that
 * copies each edit into the displayed model, then sets the button and the field from the first
 * media entry. Recycling disposes that listener. A tag on the text field records when its text
 * came from the file name, so a later bind can refresh that name without overwriting one the user
 * typed.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.ValidationBuildingBlock;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.FileUtils;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.ShortMixedButtonBlock;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FileContentItemEditVH extends BaseContentItemEditVH {

    final ShortMixedButtonBlock uploadFileButton;
    final EditText contentFileEditModeText;
    final ValidationBuildingBlock validationBlock;
    /**
     * Live between bindView and recycleView. recycleView disposes it so that a recycled row stops
     * writing text changes into the displayed model.
     */
    protected Disposable textUpdateSubscriber;

    public static FileContentItemEditVH newInstance(ViewGroup parent,
                                                    SimpleListItemClick itemClick) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_item_edit_file, parent, false);
        FileContentItemEditVH vh = new FileContentItemEditVH(view);
        vh.setItemClickListener(itemClick);
        return vh;
    }

    private FileContentItemEditVH(View itemView) {
        super(itemView);
        uploadFileButton = (ShortMixedButtonBlock) itemView.findViewById(R.id.uploadFileButton);
        uploadFileButton.setOnClickListener(this);
        contentFileEditModeText = itemView.findViewById(R.id.contentFileEditModeText);
        validationBlock = (ValidationBuildingBlock) itemView.findViewById(R.id.validationBlock);

        // Runs in the constructor, so the layout must contain the header: initUI uses it without a
        // null check.
        initUI();

    }

    @Override
    public void clearError() {
        super.clearError();
        validationBlock.setVisibility(View.GONE);
    }

    @Override
    public void showError(List<ContentCreatorError> errors) {
        // Any non-empty error list simply makes the validation block visible; the errors
        // themselves are not read here.
        validationBlock.setVisibility(View.VISIBLE);
    }

    protected void initUI() {
        contentFileEditModeText.setTextColor(BIColor.generalText());
        contentFileEditModeText.setHintTextColor(BIColor.colorLabelText());
        FontUtils.applyNewFont(contentFileEditModeText, BIFont.body);
        contentCreatorHeader.setHeaderText(context.getString(R.string.contentCreatorFileTitle));
        uploadFileButton.setLeftImageView(R.drawable.ic_pdf_new);
        contentFileEditModeText.setBackgroundColor(BIColor.generalBackground());
        contentFileEditModeText.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(contentFileEditModeText, BIFont.body);
    }

    @Override
    public void bindView(ContentItemModel contentItemModel) {
        super.bindView(contentItemModel);
        // Subscribed before the button and the text are set, so the setText calls below also reach
        // onFileTextUpdated once the debounce passes.
        addTextListener();
        bindUploadButton(contentItemModel);

        // Runs after bindUploadButton, so this value replaces any file name that method put in the
        // field.
        if (!TextUtils.isEmpty(contentItemModel.getValue())) {
            contentFileEditModeText.setText(contentItemModel.getValue());
        } else {
            contentFileEditModeText.setText("");
        }

    }

    protected void bindUploadButton(ContentItemModel contentItemModel) {
        // No media yet: the button prompts the user to pick a file, and the name field is hidden.
        if (contentItemModel.getMedia().isEmpty()) {
            uploadFileButton.setButtonText("Select file");
            contentFileEditModeText.setVisibility(View.GONE);
        } else {
            BIMedia media = (BIMedia) contentItemModel.getMedia().get(0);
            // An empty download URL means the file so far has only an upload URI, so its name is
            // read from that URI.
            if (TextUtils.isEmpty(media.getDownloadURL())) {
                String fileName = FileUtils.getContentFileName(context, Uri.parse(media.getUploadURL()));
                // If no name can be found, the method stops and leaves the button and the field as
                // they were.
                if (fileName == null) {
                    return;
                }
                uploadFileButton.setButtonText(fileName);

                // The file name goes into the text field and the model only when the user has typed
                // nothing or the field still holds the name set earlier, so a custom name is kept.
                // The tag marks text that came from the file name.
                if (TextUtils.isEmpty(this.displayedModel.getValue()) ||
                        fileName.equals(contentFileEditModeText.getTag())) {
                    // Worked example: picking report.pdf with an empty field sets both the tag and
                    // the text to report.pdf. If the user then types Q3 report, onFileTextUpdated
                    // blanks the tag, so a later bind leaves Q3 report in place.
                    contentFileEditModeText.setVisibility(View.VISIBLE);
                    contentFileEditModeText.setTag(fileName);
                    contentFileEditModeText.setText(fileName);
                    // Called directly so the model gets the name at once, instead of waiting for
                    // the debounced listener.
                    onFileTextUpdated(fileName);
                }
            } else {
                // Once the file is uploaded, the stored value becomes the button text, and
                // bindView also puts it in the field.
                contentFileEditModeText.setVisibility(View.VISIBLE);
                uploadFileButton.setButtonText(contentItemModel.getValue());
            }
        }
    }

    @Override
    public void recycleView() {
        super.recycleView();
        // Skips a null or already disposed subscription, so calling this twice is harmless.
        if (textUpdateSubscriber != null && !textUpdateSubscriber.isDisposed()) {
            textUpdateSubscriber.dispose();
        }
    }

    protected void addTextListener() {

        // textChanges emits the current text on subscribe and on every change, including changes
        // made by setText. debounce passes on only the last text after 100 ms with no change; for
        // example, three letters typed 50 ms apart give one update. debounce emits on RxJava's
        // computation scheduler by default, so observeOn moves results back to the main thread
        // before the view and the model are touched.
        textUpdateSubscriber = RxTextView.textChanges(this.contentFileEditModeText)
                .debounce(100, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFileTextUpdated);
    }


    protected void onFileTextUpdated(String newValue) {
        // Every change to the text, whether typed or set in code, becomes the displayed model's
        // value.
        displayedModel.setValue(newValue);
        // Once the tag is blanked, bindUploadButton overwrites the field only while the model
        // value is empty.
        if (newValue == null || !newValue.equals(contentFileEditModeText.getTag())) {
            //the tag no longer matches the current text
            contentFileEditModeText.setTag("");
        }
    }
}
