/*
 * Adds URL checking on focus loss to the title block, so link blocks can validate their text.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.util.AttributeSet;

import com.jakewharton.rxbinding2.view.RxView;

import dk.alririo.common.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.apache.commons.lang.StringUtils;

public class ContentCreatorLinkBlock extends ContentCreatorTitleBlock {
    public ContentCreatorLinkBlock(Context context) {
        super(context);
    }

    public ContentCreatorLinkBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentCreatorLinkBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentCreatorLinkBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Disposable addTextUrlValidator() {
        return RxView.focusChanges(getEditText()).skipInitialValue()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(hasFocus -> {
                    if (hasFocus) {
                        getEditText().setError(null);
                    } else {
                        String text = getEditText().getText().toString().replaceAll("http://", "").replaceAll("https://", "");

                        if (StringUtils.isEmpty(text)) {
                            showError(new ContentCreatorError(ContentCreatorValidatorEnum.EMPTY_TEXT));
                        } else if (AppUtils.isNetworkUrl(text)) {
                            setText(text);
                        } else {
                            showError(new ContentCreatorError(ContentCreatorValidatorEnum.INVALID_URL));
                        }
                    }
                });
    }

}
