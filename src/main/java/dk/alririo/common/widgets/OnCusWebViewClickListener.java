/*
 * A single abstract method, so a lambda can act as the listener.
 */
package dk.alririo.common.widgets;

/**
 * Tap on a CusClickableWebView, with the hit test's extra (a link or image url) and type.
 */
public interface OnCusWebViewClickListener {
    void onClick(String url, int type);
}
