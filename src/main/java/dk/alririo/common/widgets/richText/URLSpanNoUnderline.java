/*
 * Link span drawn in the application's primary brand colour without underline; the colour is read
 * once when the span is created and set after URLSpan's own styling.
 */
package dk.alririo.common.widgets.richText;

import android.text.TextPaint;
import android.text.style.URLSpan;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.ColorThemeUtils;

public class URLSpanNoUnderline extends URLSpan
{
  private final int color;
  public URLSpanNoUnderline(String url)
  {
    super(url);
    color = BaseApplicationController.getInstance().getCommonApplicationHandler().getBrandColour(ColorThemeUtils.BrandColour.PRIMARY);
  }

  @Override
  public void updateDrawState(TextPaint ds)
  {
    super.updateDrawState(ds);
    ds.setColor(color);
    ds.setUnderlineText(false);
  }
}
