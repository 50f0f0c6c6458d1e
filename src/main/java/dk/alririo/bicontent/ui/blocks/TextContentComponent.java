/*
 * Shows a text block either as rendered HTML in a read-only TextView or as raw text in an
 * EditText, and updateUI switches which of the two is visible. updateUI2 fills both views from the
 * same string, while setTitleText and getTitle work on the editor only. setTextChangeListener can
 * subscribe to editor changes through RxBinding with a short debounce, and recycleView disposes
 * that subscription. Theme colours and fonts are applied once during init and skipped in the
 * layout editor preview.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding2.widget.RxTextView;

import dk.alririo.bicontent.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.widgets.blocks.BIBuildingBlock;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class TextContentComponent extends ConstraintLayout implements BIBuildingBlock {
    private TextView textView;
    private EditText editText;
    /**
     * Set only when setTextChangeListener is asked to validate. It is kept so that recycleView can
     * dispose it.
     */
    private Disposable textUpdateSubscriber;

    public TextContentComponent(Context context) {
        super(context);
        init();
    }

    public TextContentComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextContentComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {

        inflate(getContext(), R.layout.content_item_text, this);
        textView = findViewById(R.id.contentTextView01);
        editText = findViewById(R.id.contentEditInputLayout01);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        if (isInEditMode()) {
            return;
        }

        editText.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(editText, BIFont.body);
        editText.setBackgroundTintList(ColorStateList.valueOf(BIColor.generalStroke()));
        textView.setTextColor(BIColor.generalStroke());
    }

    public void setTitleText(String text) {
        editText.setText(text);
    }

    public String getTitle() {
        // requireNonNull throws a NullPointerException if the editor returns no Editable instead
        // of returning null.
        return Objects.requireNonNull(editText.getText()).toString();
    }

    public void setHint(String editText) {
        this.editText.setHint(editText);
    }

    /**
     * Exactly one of the two views is visible: true shows the editor and hides the display view.
     */
    public void updateUI(boolean editMode) {
        if (editMode) {
            textView.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(VISIBLE);
            editText.setVisibility(GONE);
        }
    }

    /**
     * For non-empty text, the display view gets the HTML-parsed version and the editor gets the
     * raw markup. For example, "<b>Hi</b>" appears as bold "Hi" while the editor holds the tags.
     * Null or empty text clears both views.
     */
    public void updateUI2(String text) {

        if (!TextUtils.isEmpty(text)) {
            textView.setText(Html.fromHtml(text));
            editText.setText(text);
        } else {
            textView.setText("");
            editText.setText("");
        }

    }

    /**
     * When the flag is false, nothing is subscribed. textChanges also emits the current text on
     * subscribe. The 100 ms debounce turns a burst of keystrokes into one callback carrying the
     * final text, and observeOn brings that emission back to the main thread before the listener
     * runs.
     */
    public void setTextChangeListener(boolean shouldValidateOnChange, TextChangeInterface listener) {
        if (shouldValidateOnChange) {
            textUpdateSubscriber = RxTextView.textChanges(editText)
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .map(CharSequence::toString)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listener::onChanged);
        }
    }

    /**
     * Disposes only a live subscription, so repeated calls do nothing further.
     */
    public void recycleView() {
        if (textUpdateSubscriber != null && !textUpdateSubscriber.isDisposed()) {
            textUpdateSubscriber.dispose();
        }
    }

    public interface TextChangeInterface {
        void onChanged(String currentText);
    }
}
