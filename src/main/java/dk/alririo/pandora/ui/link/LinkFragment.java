/*
 * Builds a web view in code, turns on JavaScript, routes link handling through AppWebViewClient
 * and loads the address stored under URL_KEY. Subclasses supply that address through the fragment
 * arguments.
 */
package dk.alririo.pandora.ui.link;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import dk.alririo.common.di.Injectable;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.pandora.utils.AppWebViewClient;

/**
 * Shows the web page whose address is given in the arguments.
 */
public class LinkFragment extends BaseFragment implements Injectable {

    /**
     * Protected so that subclasses such as TrainingFragment can fill in the argument.
     */
    protected static final String URL_KEY = "URL_KEY";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AppWebViewClient());
        // Without arguments or an address, the view stays blank.
        if (getArguments() != null && getArguments().getString(URL_KEY) != null) {
            webView.loadUrl(getArguments().getString(URL_KEY));
        }
        return webView;
    }
}
