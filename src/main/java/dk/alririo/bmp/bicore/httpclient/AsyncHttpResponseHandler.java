package dk.alririo.bmp.bicore.httpclient;

import dk.alririo.bmp.bicore.log.LogsHandler;

public class AsyncHttpResponseHandler {
    public void onSuccess(int statusCode, String content) {}
    /**
     * Logs the exception and ignores the content; override this to handle it.
     */
    public void onFailure(Throwable ex, String content) {
        LogsHandler.logException(ex);
    }

    /**
     * Passes the failure on to onFailure(Throwable, String) with the exception message by default.
     */
    public void onFailure(Throwable e) {
        onFailure(e, e.getMessage());
    }
}
