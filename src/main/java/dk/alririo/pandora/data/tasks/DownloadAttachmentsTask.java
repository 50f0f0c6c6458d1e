/*
 * Saves each attachment address to a file in the cache's attachments folder, one request after
 * another, and returns the absolute paths. A file's name is the last path segment of its address,
 * or "attachment" when the address has none.
 */
package dk.alririo.pandora.data.tasks;

import android.content.Context;
import android.net.Uri;

import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads attachments into the app's cache and gives back the paths of the local files, in the
 * order of the addresses.
 */
public class DownloadAttachmentsTask extends SingleUseCase<List<String>> {

    /**
     * Starts empty, so running the task without setting a list returns an empty list.
     */
    private List<String> attachmentsUrlList = new ArrayList<>();

    public void setAttachmentsUrlList(List<String> attachmentsUrlList) {
        this.attachmentsUrlList = attachmentsUrlList;
    }

    @Override
    protected List<String> executeTask() throws Exception {
        Context context = BaseApplicationController.getInstance();
        File folder = new File(context.getCacheDir(), "attachments");
        folder.mkdirs();
        List<String> files = new ArrayList<>();
        for (String url : attachmentsUrlList) {
            String name = Uri.parse(url).getLastPathSegment();
            // getName drops any directory part of the segment, which keeps the file inside the
            // folder.
            String fileName = name == null ? "attachment" : new File(name).getName();
            File file = new File(folder, fileName);
            // A name already used by an earlier address gets its position as a prefix.
            if (files.contains(file.getAbsolutePath())) {
                // Example: a third address that also ends in report.pdf, after report.pdf was
                // already saved, is stored as 2_report.pdf, because files.size() is 2 at that
                // point.
                file = new File(folder, files.size() + "_" + fileName);
            }
            BIHttpClient.getInstance(context, true).getData(url, file);
            files.add(file.getAbsolutePath());
        }
        return files;
    }
}
