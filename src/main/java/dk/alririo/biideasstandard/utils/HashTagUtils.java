/*
 * Colours every hashtag in a piece of HTML text and can report taps on them. setTags parses the
 * HTML, scans the plain text for runs that start with the hashtag character, and covers each run
 * with a TouchableSpan that keeps the tag's text. If a listener is given, a touch listener maps
 * the press position to a character offset and passes the tapped tag, without its leading
 * character, to the listener.
 */
package dk.alririo.biideasstandard.utils;

import android.os.Parcel;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class HashTagUtils {

    private HashTagUtils() {
        //hidden constructor for utility class
    }

    /**
     * A null or empty text clears the view and returns before any touch listener is set.
     */
    public static void setTags(final TextView textView, String text, final int tagColor, IHashTagListener hashTagListener) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }

        // Span offsets are taken from the HTML-parsed text, the same text the spannable is
        // built from, so they line up with it.
        SpannableString spannableString = new SpannableString(Html.fromHtml(text));
        text = spannableString.toString();
        int firstCharacterPosition = -1;

        // A tag runs from its hashtag up to the next space. For "hi #fun day", '#' at 3 opens a
        // tag and the space at 7 closes it, so span [3,7) is "#fun". Another '#' before the space
        // starts the tag again from that position.
        for (int index = 0; index < text.length(); index++) {
            if (text.charAt(index) == IdeaConstants.HASHTAG_CHAR.charAt(0)) {
                firstCharacterPosition = index;
            } else if ((text.charAt(index) == ' ' || index == text.length() - 1) && firstCharacterPosition != -1) {
                if (index == text.length() - 1) {
                    // For "see #go", the last index 6 becomes 7, so substring(4, 7) is "#go". The
                    // loop then ends, because index is no longer below the length.
                    index++; // include the last character of the text in the tag
                }
                String tag = text.substring(firstCharacterPosition, index);
                spannableString.setSpan(new TouchableSpan(tagColor, tag), firstCharacterPosition, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                firstCharacterPosition = -1;
            }
        }

        textView.setText(spannableString);

        if (hashTagListener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setOnTouchListener((v, event) -> {
                // The press is shifted by one line height above the baseline before the layout is
                // asked which line it falls on.
                int y = v.getBaseline() - ((TextView) v).getLineHeight();
                Layout layout = ((TextView) v).getLayout();

                int xPress = (int) event.getX();
                int yPress = (int) event.getY() - y;
                if (layout != null) {
                    int line = layout.getLineForVertical(yPress);
                    int wordBeginPosition = layout.getOffsetForHorizontal(line, xPress);

                    CharSequence text3 = layout.getText();
                    if (text3 instanceof Spanned) {
                        Spanned spannedText = (((Spanned) text3));
                        TouchableSpan[] links = spannedText.getSpans(wordBeginPosition, wordBeginPosition, TouchableSpan.class);
                        // A tap counts only on ACTION_DOWN, within the drawn width of the line and
                        // the layout height, and on a character covered by a tag span. Returning
                        // true consumes that event; otherwise the event is left for normal
                        // handling.
                        if ((layout.getLineMax(line) >= xPress) && links.length > 0
                                && yPress <= layout.getHeight()
                                && event.getAction() == MotionEvent.ACTION_DOWN) {
                            hashTagListener.onHashTagClick(links[0].getTag().replace(IdeaConstants.HASHTAG_CHAR, ""));
                            return true;
                        }
                    }
                }

                return false;
            });
        }

    }

    /**
     * Besides the colour, the span keeps the tag's full text. That text is what the touch listener
     * reads back.
     */
    private static class TouchableSpan extends ForegroundColorSpan {

        private String mTag;

        TouchableSpan(int color, String tag) {
            super(color);
            mTag = tag;
        }

        public void setTag(String tag) {
            mTag = tag;
        }

        public String getTag() {
            return mTag;
        }

        /**
         * The tag is written after the colour that the superclass writes. The Parcel constructor
         * reads in the same order, so the two must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(mTag);
        }

        public static final Creator<TouchableSpan> CREATOR = new Creator<TouchableSpan>() {
            @Override
            public TouchableSpan createFromParcel(Parcel in) {
                return new TouchableSpan(in);
            }

            @Override
            public TouchableSpan[] newArray(int size) {
                return new TouchableSpan[size];
            }
        };

        protected TouchableSpan(Parcel in) {
            super(in);
            mTag = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public interface IHashTagListener {
        void onHashTagClick(String tag);
    }

}
