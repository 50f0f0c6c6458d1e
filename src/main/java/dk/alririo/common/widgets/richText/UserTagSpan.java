/*
 * Marks a mentioned user's range in rich text, draws it in the mention colour and writes it back
 * out as a stored tag. Before parsing, spanHandler rewrites the stored text so that each tag pair
 * carries a number. A span keeps the user id, the notification flag, the name, whether it came
 * from an opening tag, and a position string. applyToHtml inserts the closing tag before the
 * opening one, so the start offset still points at unchanged text.
 */
package dk.alririo.common.widgets.richText;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import dk.alririo.common.ui.themes.BIColor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A mentioned user in rich text, shown in the mention colour. Stored text marks a mention as
 * {@code <userTag id="12" notificationsent="false" name="@Anna">@Anna</userTag>}; for parsing,
 * each pair of tags gets a number ({@code <userTag0 ...>...</userTag0>}) that CustomHtmlTagHandler
 * uses to match an opening with its closing tag.
 */
public class UserTagSpan extends CharacterStyle {

    /**
     * Group 1 is "/" for a closing tag. The lookahead needs whitespace or ">" after the name, so a
     * tag that is already numbered, such as userTag0, is not matched again.
     */
    private static final Pattern TAG = Pattern.compile("<(/?)userTag(?=[\\s>])");

    /**
     * Numbers the stored tags in order; a closing tag gets the number of the last opening one.
     */
    public static final ISpanHandler spanHandler = text -> {
        Matcher matcher = TAG.matcher(text);
        StringBuffer result = new StringBuffer();
        int count = 0;
        while (matcher.find()) {
            boolean closing = !matcher.group(1).isEmpty();
            // Example: two mentions in a row become userTag0 and userTag1. After the first opening
            // tag, count is 1, so its closing tag gets 1 - 1 = 0.
            int number = closing ? count - 1 : count++;
            matcher.appendReplacement(result, "<" + matcher.group(1) + "userTag" + number);
        }
        matcher.appendTail(result);
        return result.toString();
    };

    private final long userId;
    private final boolean notificationSent;
    private final String tagName;
    private final boolean opening;
    private final String position;

    public UserTagSpan(long userId, boolean notificationSent, String tagName, boolean opening, String position) {
        this.userId = userId;
        this.notificationSent = notificationSent;
        this.tagName = tagName;
        this.opening = opening;
        this.position = position;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isNotificationSent() {
        return notificationSent;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isOpening() {
        return opening;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Wraps this span's range of the plain text in the stored tag. The html buffer must still hold
     * the text unchanged up to the span's end, so spans are applied from the last to the first.
     */
    public void applyToHtml(StringBuffer html, Spanned text) {
        int start = text.getSpanStart(this);
        int end = text.getSpanEnd(this);
        // A span that is not attached to the text gives -1 and is skipped, and so is a span that
        // ends past the buffer.
        if (start < 0 || end > html.length()) {
            return;
        }
        // Quotes in the name are escaped so they cannot end the attribute value early.
        String name = tagName == null ? "" : tagName.replace("\"", "&quot;");
        // The closing tag is inserted at end first, which leaves offset start valid. Inserting the
        // opening tag first would shift end by the length of that tag.
        html.insert(end, "</userTag>");
        html.insert(start, "<userTag id=\"" + userId + "\" notificationsent=\"" + notificationSent + "\" name=\"" + name + "\">");
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(BIColor.richTextUserMention());
    }
}
