/*
 * Converts between stored HTML and styled text for the rich text editor. Loading formats the HTML,
 * parses it with CustomHtmlTagHandler, adds auto-detected links and passes the result to the
 * application's handler. Formatting turns newlines into <br>, lets each ISpanHandler rewrite the
 * text and wraps it in <html>. Saving turns an Editable back into a string in which only
 * UserTagSpans become markup.
 */
package dk.alririo.common.widgets.richText;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import dk.alririo.common.BaseApplicationController;

import java.util.Collections;
import java.util.List;

public class CustomHtmlHandler
{
  private final List<ISpanHandler> spanHandlerList;

  public CustomHtmlHandler()
  {
    spanHandlerList =  Collections.singletonList(UserTagSpan.spanHandler);
  }

  public Spanned getFromHtmlTextFormatted(String html)
  {
    html = getFormattedHtmlText(html);
    return getFromHtmlTextUnformatted(html);
  }

  public static Spanned getFromHtmlTextUnformatted(String html)
  {
    BaseApplicationController controller = BaseApplicationController.getInstance();
    Spanned newSpanned = Html.fromHtml(html, null, new CustomHtmlTagHandler(controller));
    // Linkify.addLinks removes URLSpans already in the text, so links parsed from the HTML are
    // saved here and set back at their original ranges afterwards.
    URLSpan[] existingSpans = newSpanned.getSpans(0, newSpanned.length(), URLSpan.class);
    Spannable toUse = new SpannableString(newSpanned);
    Linkify.addLinks(toUse, Linkify.PHONE_NUMBERS | Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.MAP_ADDRESSES);
    for (URLSpan span : existingSpans)
    {
      int end = newSpanned.getSpanEnd(span);
      int start = newSpanned.getSpanStart(span);
      toUse.setSpan(span, start, end, 0);
    }
    return controller.getCommonApplicationHandler().processRichTextSpanned(toUse);
  }

  public String getFormattedHtmlText(String html)
  {
    if (html == null)
    {
      return "";
    }
    // HTML collapses raw newlines, so "a\nb" becomes "a<br>b" before the handlers run.
    String result = html.replaceAll("\n", "<br>");
    for (ISpanHandler spanHandler : spanHandlerList)
    {
      result = spanHandler.getFormattedHtmlText(result);
    }
    return "<html>" + result + "</html>";
  }

  public String toHtmlText(Editable text)
  {
    if (text == null)
    {
      return "";
    }

    StringBuffer html = new StringBuffer(text.toString());
    UserTagSpan[] otherSpans = text.getSpans(0, text.length(), UserTagSpan.class);
    for (int i = otherSpans.length - 1; i >= 0; i--)
    {
      otherSpans[i].applyToHtml(html, text);
    }
    return html.toString();
  }
}
