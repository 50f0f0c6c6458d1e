/*
 * Shows a PDF that is either a local file or downloaded from a URL, with back, share and print
 * buttons (share and print start hidden). onCreate reads the intent extras: a file path is loaded
 * straight into the PDFView, while a URL opens a cancellable progress dialog and starts
 * DownloadAttachmentsTask. The task reports back through DownloadAttachmentsSubscriber into
 * onDownloadFileSuccess or onDownloadFileError. The canceled flag and the subscriber field are
 * shared by the dialog's cancel button, onDestroy and those callbacks, so a result that arrives
 * after cancelling or closing is dropped.
 */
package dk.alririo.pandora.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;
import dk.alririo.pandora.data.tasks.DownloadAttachmentsTask;
import dk.alririo.pandora.utils.PdfDocumentAdapter;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;

/**
 * An activity display a pdf file.
 */
public class PdfViewerActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Extra holding a local PDF path; onCreate checks it first, so it wins when both extras are
   * present.
   */
  public static final String DATA_FILE_KEY = "DATA_FILE_KEY";
  /**
   * Extra holding a remote PDF URL, passed to the download task as a one-element list.
   */
  public static final String DATA_URL_KEY = "DATA_URL_KEY";

  /**
   * Holds the local path or the URL, whichever extra was supplied; share and print always read it
   * as a local file path.
   */
  private String filename;
  private View backButton;
  private View optionsButton;
  private View printButton;

  private PDFView pdfView;
  private AlertDialog downloadDialog;
  /**
   * Set only by the dialog's cancel button; onDownloadFileSuccess checks it and leaves the view
   * empty once the user has cancelled.
   */
  private boolean canceled = false;
  private DownloadAttachmentsTask downloadAttachmentsTask;
  /**
   * The current download callback; it is disposed on cancel, before a new download starts and in
   * onDestroy, so its isDisposed checks stop late results from reaching this activity.
   */
  private DownloadAttachmentsSubscriber downloadAttachmentsSubscriber;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.pdf_viewer_layout);

    backButton = findViewById(R.id.leftButton);
    optionsButton = findViewById(R.id.optionsButton);
    printButton = findViewById(R.id.printButton);
    pdfView = findViewById(R.id.pdfView);

    // Both buttons are hidden, but initListeners still wires them, so making them visible is
    // enough to enable share and print.
    optionsButton.setVisibility(View.GONE);
    printButton.setVisibility(View.GONE);

    Bundle basket = getIntent().getExtras();
    if (basket.containsKey(DATA_FILE_KEY)) {
      filename = basket.getString(DATA_FILE_KEY);

      initListeners();

      pdfView.fromFile(new File(filename)).load();
    }
    else if (basket.containsKey(DATA_URL_KEY)) {
      // In the URL case the field keeps the URL, and the downloaded file's path is used only for
      // display.
      filename = basket.getString(DATA_URL_KEY);

      downloadPDF();

      initListeners();
    }
    else if (!basket.containsKey("DATA_KEY")) {
      // Bundle must contain a URL or a file
      throw new RuntimeException("You forgot to put the pdf filename");
    }
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.leftButton) {
      finish();
    } else if (id == R.id.optionsButton) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      File attachmentFile = new File(filename);
      // Example: a file named "report.pdf" gives "application/pdf"; a name the JDK cannot map
      // gives null.
      String type = URLConnection.guessContentTypeFromName(attachmentFile.getName());
      intent.setType(type);
      // The authority must match a FileProvider declared for the app, or getUriForFile throws for
      // this file.
      Uri uri = FileProvider
          .getUriForFile(this, ApplicationController.getInstance().getFileAuthority(),
              attachmentFile);
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      startActivity(Intent.createChooser(intent, "Share File"));
    } else if (id == R.id.printButton) {
      // Any failure while starting the print job is logged and swallowed, so the screen stays
      // open.
      PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
      try {
        printManager.print("Document", new PdfDocumentAdapter(this, filename),
            new PrintAttributes.Builder().build());
      } catch (Exception e) {
        LogsHandler.logException(e);
      }
    }
  }

  @Override protected void onDestroy() {
    // The subscriber is disposed before the activity is torn down, so a download that finishes
    // later calls neither callback.
    if (downloadAttachmentsSubscriber != null) {
      downloadAttachmentsSubscriber.dispose();
    }
    super.onDestroy();
  }

  private void initListeners() {
    backButton.setOnClickListener(this);
    optionsButton.setOnClickListener(this);
    printButton.setOnClickListener(this);
  }

  /**
   * Shows the progress dialog and starts a download of the URL in filename, replacing any earlier
   * dialog and subscriber while reusing one task instance.
   */
  private void downloadPDF() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("");
    builder.setMessage(R.string.download_file_description);
    // Cancelling sets the flag and disposes the subscriber, so neither success nor error is
    // handled afterwards.
    builder.setNegativeButton(R.string.btn_title_cancel, (dialogInterface, which) -> {
      canceled = true;
      if (downloadAttachmentsSubscriber != null) {
        downloadAttachmentsSubscriber.dispose();
      }
    });

    // Dismisses a dialog left over from an earlier call so that only one is on screen.
    if (downloadDialog != null) {
      downloadDialog.dismiss();
    }

    downloadDialog = builder.create();
    // Touching outside does not close the dialog; only the cancel button stops the download.
    downloadDialog.setCanceledOnTouchOutside(false);
    downloadDialog.show();

    if (downloadAttachmentsSubscriber != null) {
      downloadAttachmentsSubscriber.dispose();
    }
    if (downloadAttachmentsTask == null) {
      downloadAttachmentsTask = new DownloadAttachmentsTask();
    }
    downloadAttachmentsTask.setAttachmentsUrlList(Collections.singletonList(filename));
    downloadAttachmentsSubscriber = new DownloadAttachmentsSubscriber();
    downloadAttachmentsTask.execute(downloadAttachmentsSubscriber);
  }

  /**
   * On a failed download, the dialog is closed, a long toast is shown and the activity finishes,
   * because there is nothing to display.
   */
  protected void onDownloadFileError() {
    if (downloadDialog != null) {
      downloadDialog.dismiss();
    }

    showToast(R.string.download_file_error, Toast.LENGTH_LONG);
    finish();
  }

  /**
   * Only the first path in the list is displayed; an empty list would throw on get(0).
   */
  protected void onDownloadFileSuccess(List<String> fileList) {
    if (downloadDialog != null) {
      downloadDialog.dismiss();
    }
    if (canceled) {
      return;
    }

    // Display the downloaded file
    pdfView.fromFile(new File(fileList.get(0))).load();
  }

  /**
   * Forwards task results to the activity's handlers only while it has not been disposed.
   */
  private final class DownloadAttachmentsSubscriber
      extends DefaultSingleSubscriber<List<String>> {

    @Override public void onError(Throwable throwable) {
      if (isDisposed()) {
        return;
      }
      // Runs the base error handling before the activity reacts.
      super.onError(throwable);
      onDownloadFileError();
    }

    @Override public void onSuccess(List<String> fileList) {
      if (isDisposed()) {
        return;
      }
      onDownloadFileSuccess(fileList);
    }
  }
}
