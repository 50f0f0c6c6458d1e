/*
 * Tag handler for Html.fromHtml that turns elements named "userTag" plus a suffix into
 * UserTagSpans. An opening tag reads the element's attributes and leaves a zero-length opening
 * marker at the end of the text parsed so far. The matching closing tag finds the latest marker
 * with the same suffix, removes it and covers the enclosed text with a closed UserTagSpan in bold.
 * Html.TagHandler is given no attributes, so they are read by reflection from the parser's
 * internal fields; other tags are left to Html.
 */
package dk.alririo.common.widgets.richText;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StyleSpan;

import dk.alririo.bmp.bicore.log.LogsHandler;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

public class CustomHtmlTagHandler implements Html.TagHandler
{
  public CustomHtmlTagHandler(Context context)
  {
  }

  @Override
  public void handleTag(boolean b, String s, Editable editable, XMLReader xmlReader)
  {
    if (s.startsWith("userTag"))
    {
      // E.g. "userTag2" gives "2", which pairs an opening tag with its closing one.
      String positionString = s.replaceFirst("userTag", "");
      handleUserTag(positionString, b, editable, xmlReader);
    }
  }

  private void handleUserTag(String positionString, boolean opening, Editable text, XMLReader reader)
  {

    int len = text.length();
    if (opening)
    {
      // parseLong throws before the other fields are set, so a missing or bad id leaves all three
      // at these defaults and only logs.
      long userId = -1;
      boolean notificationSent = false;
      String name = null;
      try
      {
        HashMap<String, String> attributes = getElementAttributes(reader);
        userId = Long.parseLong(attributes.get("id"));
        notificationSent = "true".equalsIgnoreCase(attributes.get("notificationsent"));
        name = attributes.get("name");
      }
      catch (Exception e)
      {
        LogsHandler.logException(e);
      }

      text.setSpan(new UserTagSpan(userId, notificationSent, name, true, positionString), len, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    else
    {
      Object obj = getOpeningAnnotation(text, positionString);

      UserTagSpan taggedUser = (UserTagSpan) obj;
      if (obj != null)
      {
        int where = text.getSpanStart(obj);
        text.removeSpan(obj);
        // An element that encloses no text leaves nothing behind.
        if (where != len)
        {
          // opening=false and SPAN_EXCLUSIVE_EXCLUSIVE both keep the finished tag from being
          // matched later as a marker.
          text.setSpan(new UserTagSpan(taggedUser.getUserId(), taggedUser.isNotificationSent(), taggedUser.getTagName(), false, positionString), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          text.setSpan(new StyleSpan(Typeface.BOLD), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
    }
  }

  private Object getOpeningAnnotation(Editable text, String positionString)
  {
    Object[] spans = text.getSpans(0, text.length(), UserTagSpan.class);
    // Searching from the end picks the most recently opened marker.
    for (int i=spans.length - 1; i>=0; i--)
    {
      UserTagSpan taggedUser = (UserTagSpan)spans[i];
      if (text.getSpanFlags(spans[i]) == Spannable.SPAN_INCLUSIVE_EXCLUSIVE && taggedUser.isOpening() && taggedUser.getPosition().equals(positionString))
      {
        return spans[i];
      }
    }
    return null;
  }

  private HashMap<String, String> getElementAttributes(XMLReader xmlReader) throws NoSuchFieldException, IllegalAccessException
  {
    Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
    elementField.setAccessible(true);
    Object element = elementField.get(xmlReader);
    Field attsField = element.getClass().getDeclaredField("theAtts");
    attsField.setAccessible(true);
    Object attributes = attsField.get(element);

    Field dataField = attributes.getClass().getDeclaredField("data");
    dataField.setAccessible(true);
    String[] data = (String[])dataField.get(attributes);

    Field lengthField = attributes.getClass().getDeclaredField("length");
    lengthField.setAccessible(true);
    int len = (Integer)lengthField.get(attributes);

    HashMap<String, String> attributeHashMap = new HashMap<>();
    for(int i = 0; i < len; i++)
      attributeHashMap.put(data[i * 5 + 1], data[i * 5 + 4]);
    return attributeHashMap;
  }
}
