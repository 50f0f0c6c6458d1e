// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc, not served by Maven Central; its fork there needs
// the native pdfium library): a scrolling column of the document's pages, drawn by Android's PdfRenderer; where the
// host has no PdfRenderer (Robolectric), one plain page stands for the document.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;

public class PDFView extends ScrollView {

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * Every page is rendered up front, on the calling thread, at the screen's width; the
         * library decodes and renders pages in the background as they come into view.
         */
        public void load() {
            pages.removeAllViews();
            int width = getResources().getDisplayMetrics().widthPixels;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(),
                                Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView view = new ImageView(getContext());
                        view.setAdjustViewBounds(true);
                        view.setImageBitmap(bitmap);
                        pages.addView(view);
                    }
                }
            } catch (Exception e) {
                Log.w("PDFView", "Cannot show " + file, e);
            } catch (LinkageError e) {
                Log.w("PDFView", "This host cannot render " + file + "; a plain page stands for it", e);
                View page = new View(getContext());
                page.setBackgroundColor(Color.WHITE);
                pages.addView(page, new LinearLayout.LayoutParams(width, width * 297 / 210));
            }
        }
    }
}
