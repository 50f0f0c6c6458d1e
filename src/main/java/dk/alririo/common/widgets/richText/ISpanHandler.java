/*
 * One rewriting step that CustomHtmlHandler applies to HTML before parsing.
 */
package dk.alririo.common.widgets.richText;

public interface ISpanHandler
{
  String getFormattedHtmlText(String text);
}
