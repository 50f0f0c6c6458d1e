/*
 * Shows a fixed consent text in a dialog. onCreateView inflates the terms layout, gives its
 * toolbar a close button that dismisses the dialog, and loads the HTML held in
 * TERMS_AND_CONDITIONS_TEXT into a transparent WebView. The text is compiled into the class rather
 * than fetched, so changing it means editing the string and shipping a new build. newInstance
 * attaches an empty argument Bundle.
 */
package dk.alririo.pandora.ui.ideas;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import dk.alririo.common.views.fragments.AbstractDialogFragment;
import dk.alririo.common.widgets.ChromeTabWebClient;
import dk.alririo.common.widgets.blocks.ToolbarComponent;
import dk.alririo.pandora.R;

/**
 * All UI is built in onCreateView, and no state is kept beyond the constant text.
 */
public class WorldChildrensDayTermsDialogFragment extends AbstractDialogFragment {

    private final String TERMS_AND_CONDITIONS_TEXT = "<body lang=\"DA\" link=\"#0563C1\" vlink=\"#954F72\" style=\"tab-interval:65.2pt\">\n" +
            "\n" +
            "<div class=\"WordSection1\">\n" +
            "\n" +
            "<p class=\"MsoNormal\"><o:p>&nbsp;</o:p></p>\n" +
            "\n" +
            "<p class=\"MsoNormal\" style=\"mso-margin-bottom-alt:auto;line-height:normal;\n" +
            "mso-outline-level:2\"><b><span lang=\"EN-US\" style=\"font-size:12.0pt;font-family:\n" +
            "&quot;Arial&quot;,sans-serif;mso-ascii-theme-font:minor-bidi;mso-hansi-theme-font:minor-bidi;\n" +
            "mso-bidi-theme-font:minor-bidi;mso-ansi-language:EN-US\">RELEASE FORM AND\n" +
            "STATEMENT OF CONSENT</span></b><b><span lang=\"EN-US\" style=\"font-size:13.0pt;\n" +
            "font-family:&quot;Arial&quot;,sans-serif;mso-ascii-theme-font:minor-bidi;mso-fareast-font-family:\n" +
            "&quot;Times New Roman&quot;;mso-hansi-theme-font:minor-bidi;mso-bidi-theme-font:minor-bidi;\n" +
            "mso-ansi-language:EN-US\"><o:p></o:p></span></b></p>\n" +
            "\n" +
            "<p class=\"MsoNormal\" style=\"text-align:justify;text-justify:inter-ideograph;\n" +
            "line-height:150%\"><span lang=\"EN-US\" style=\"mso-ansi-language:EN-US\">As you are allowing\n" +
            "us to use your child\u2019s drawing (\u201cDrawing\u201d), we want to make sure you know\n" +
            "exactly how we intend to use it.<o:p></o:p></span></p>\n" +
            "\n" +
            "<p class=\"MsoNormal\" style=\"text-align:justify;text-justify:inter-ideograph;\n" +
            "line-height:150%\"><span lang=\"EN-US\" style=\"mso-ansi-language:EN-US\">You provide\n" +
            "your permission for Pandora A/S and its subsidiaries and affiliates (\u201cPandora\u201d)\n" +
            "to use the Drawing as described below by submitting the Drawing via Pandora\n" +
            "internal employee app or via mail to </span><a href=\"mailto:drawings@company.example\"><span lang=\"EN-GB\" style=\"mso-ansi-language:\n" +
            "EN-GB\">drawings@company.example</span></a><span lang=\"EN-GB\" style=\"mso-ansi-language:\n" +
            "EN-GB\">. <span style=\"mso-spacerun:yes\">&nbsp;</span></span><b><span lang=\"EN-US\" style=\"mso-ansi-language:EN-US\"><o:p></o:p></span></b></p>\n" +
            "\n" +
            "<p class=\"MsoNormal\" style=\"text-align:justify;text-justify:inter-ideograph;\n" +
            "line-height:150%\"><span lang=\"EN-GB\" style=\"mso-ansi-language:EN-GB\">By\n" +
            "submitting the Drawing, you grant to Pandora the use of the Drawing as\n" +
            "inspiration for design. You grant to Pandora all ownership rights to the Drawing\n" +
            "and you agree that the final design is owned solely by Pandora. You accept that\n" +
            "Pandora may contact you for the purpose <span class=\"GramE\">of <span style=\"mso-spacerun:yes\">&nbsp;</span>interviewing</span> your child about what inspired\n" +
            "the Drawing, and potentially take pictures of your child. You further agree that\n" +
            "the interview and pictures of your child may be used by Pandora or by others\n" +
            "under Pandora\u2019s direction in any way, including but not limited to, PR stories,\n" +
            "external Pandora owned channels and internal communication. <span style=\"mso-spacerun:yes\">&nbsp;</span>Picture of child will not be present in\n" +
            "Marketing material nor presented in connection to the product. You agree that</span><span lang=\"EN-US\" style=\"mso-ansi-language:EN-US\"> the Drawing may be shown publicly\n" +
            "with the mention of your child\u2019s name and age, and if your child wishes to be\n" +
            "anonymous, you agree to the mention of your own name.</span><span lang=\"EN-GB\" style=\"mso-ansi-language:EN-GB\"><o:p></o:p></span></p>\n" +
            "\n" +
            "<p class=\"MsoNormal\" style=\"text-align:justify;text-justify:inter-ideograph;\n" +
            "line-height:150%\"><span lang=\"EN-US\" style=\"mso-ansi-language:EN-US\">To the\n" +
            "extent that the submission contains personal data as defined in the General\n" +
            "Data Protection Regulation ((EU) 2016/679) (hereinafter GDPR) the following\n" +
            "provisions applies: By submitting the Drawing, you understand that Pandora A/S\n" +
            "is the data controller and is processing personal data in the context set forth\n" +
            "above on the legal basis for processing is your consent pursuant to the GDPR\n" +
            "art. 6 (1)(a). If you want Pandora to end the use, you can at any time withdraw\n" +
            "your consent by contacting us. Your personal data will be deleted no later than\n" +
            "31 <span class=\"GramE\">December,</span> 2021. Pursuant to the GDPR, you can\n" +
            "exercise the following rights: right to access, rectification, erasure\n" +
            "restriction and data portability to the extent such apply. For withdrawal of\n" +
            "consent and exercising of rights, please contact us at </span><a href=\"mailto:privacy@company.example\"><span lang=\"EN-US\" style=\"mso-ansi-language:\n" +
            "EN-US\">privacy@company.example</span></a><span lang=\"EN-US\" style=\"mso-ansi-language:\n" +
            "EN-US\">. You have the right to lodge a complaint with a supervisory authority.\n" +
            "By submitting the <span class=\"GramE\">Drawing</span> you hereby consent to the\n" +
            "processing of the personal data for the described purpose to the terms set\n" +
            "forth in this Form.<o:p></o:p></span></p>\n" +
            "\n" +
            "<p class=\"MsoNormal\" style=\"text-align:justify;text-justify:inter-ideograph;\n" +
            "line-height:150%;tab-stops:42.55pt\"><span lang=\"EN-US\" style=\"mso-ansi-language:\n" +
            "EN-US\">Last, you certify that you are above the age of 18 and legally competent\n" +
            "to consent to this Form. You understand that your consent is legally binding\n" +
            "and have read, understood, and voluntarily accepted the terms in this Form.<o:p></o:p></span></p>\n" +
            "\n" +
            "<p class=\"MsoNormal\"><span lang=\"EN-US\" style=\"mso-ansi-language:EN-US\"><o:p>&nbsp;</o:p></span></p>\n" +
            "\n" +
            "</div>\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><meta name=\"Robots\" content=\"NOINDEX \">\n" +
            "                <script type=\"text/javascript\">\n" +
            "                 var gearPage = document.getElementById('GearPage');\n" +
            "                 if(null != gearPage)\n" +
            "                 {\n" +
            "                     gearPage.parentNode.removeChild(gearPage);\n" +
            "                     document.title = \"Error\";\n" +
            "                 }\n" +
            "                 </script>\n" +
            "                 </body>";

    /**
     * Arguments are set even though empty, so getArguments() returns a non-null Bundle. The
     * framework recreates fragments with the no-argument constructor and restores only the
     * arguments, so any future parameters belong in this Bundle.
     */
    public static WorldChildrensDayTermsDialogFragment newInstance() {
        WorldChildrensDayTermsDialogFragment dialog = new WorldChildrensDayTermsDialogFragment();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself;
        // attaching here as well would give it a second parent.
        View view = inflater.inflate(R.layout.world_childrens_day_terms_layout,
                container, false);
        ToolbarComponent toolbarComponent = view.findViewById(R.id.toolbar);
        // The left toolbar slot becomes an image button showing the close icon, and its taps
        // arrive in leftButtonAction below.
        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON,
                R.drawable.ic_close);
        // Only the left callback acts, dismissing the dialog; both right-side callbacks are empty
        // since no right buttons are configured here.
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                dismiss();
            }

            @Override
            public void firstRightButtonAction() {

            }

            @Override
            public void secondRightButtonAction() {

            }
        });
        // The WebView comes from the same inflated layout; a layout without R.id.webView would
        // make findViewById return null and the next line throw.
        WebView webView = view.findViewById(R.id.webView);
        // With a client set, navigation from links such as the mailto links in the text is handled
        // by ChromeTabWebClient instead of the WebView's default of handing URLs to another app.
        webView.setWebViewClient(new ChromeTabWebClient());
        webView.getSettings();
        // Transparent so the layout's own background shows behind the text instead of the
        // WebView's default white.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadDataWithBaseURL("file:///android_asset/",
                TERMS_AND_CONDITIONS_TEXT, "text/html", "UTF-8", null);

        // The returned view becomes the dialog's content, and the WebView keeps loading
        // asynchronously after this returns.
        return view;
    }
}
