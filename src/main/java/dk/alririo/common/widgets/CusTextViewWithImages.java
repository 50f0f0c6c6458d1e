/*
 * Scans text for image tags before TextView stores it and covers each tag with an ImageSpan of the
 * named drawable resource. Text with no tag skips the span work.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view that shows "[img src=name/]" in its text as the drawable of that name, at the text's
 * height.
 */
public class CusTextViewWithImages extends AppCompatTextView {

    private static final Pattern IMAGE = Pattern.compile("\\[img src=([a-zA-Z0-9_]+)/\\]");

    public CusTextViewWithImages(Context context) {
        super(context);
    }

    public CusTextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusTextViewWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || !IMAGE.matcher(text).find()) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = IMAGE.matcher(text);
        // Each image is a square as wide as one line is high; 48 px lines give 48x48 images.
        int size = Math.round(getLineHeight());
        while (matcher.find()) {
            int id = getResources().getIdentifier(matcher.group(1), "drawable", getContext().getPackageName());
            // getIdentifier returns 0 for an unknown name, and such a tag stays as plain text.
            Drawable drawable = id == 0 ? null : ContextCompat.getDrawable(getContext(), id);
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
                // The span covers the whole tag, so its characters are drawn as the image instead
                // of as text.
                builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The result is always stored as SPANNABLE, whatever buffer type was requested.
        super.setText(builder, BufferType.SPANNABLE);
    }
}
