/*
 * Connects a WebView's page events, resource loads, errors and render-process loss to the
 * controller it holds, logging each URL. A finished page whose URL holds "adUnit" or "index.html"
 * sends a "pageFinished" command to the controller. Requests for mraid.js are answered from a file
 * under the controller's E path when that file opens. Load errors on mobileController.html and
 * renderer crashes are reported through S when it is set, and URLs that the controller's e accepts
 * are kept out of the WebView.
 */
package webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.sdk.controller.A;
import com.ironsource.sdk.controller.q_2;
import com.ironsource.sdk.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import util.PathUtils;

public final class ControllerWebViewClient extends WebViewClient {

    public final A controller;

    public ControllerWebViewClient(A controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        Logger.i("onPageStarted", url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Logger.i("onPageFinished", url);
        // Pages whose URL holds neither string finish without notifying the controller.
        if (url.contains("adUnit") || url.contains("index.html")) {
            final q_2.a_2 command = new q_2.a_2("pageFinished");
            controller.b(command.a());
        }
        super.onPageFinished(view, url);
    }

    @SuppressWarnings( "deprecation" )
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Logger.i("shouldInterceptRequest", url);
        try {
            final URL urlObj = new URL(url);
            final String filename = urlObj.getFile();
            // getFile() returns the path plus the query, so a URL such as .../mraid.js?v=1 also
            // matches.
            if (filename.contains("mraid.js")) {
                String path = PathUtils.join(new StringBuilder("file://").append(controller.E), File.separator, "mraid.js");
                try {
                    File file = new File(path);
                    // This stream is served as the response body. If the file cannot be opened,
                    // FileNotFoundException skips the local response.
                    InputStream is = new FileInputStream(file);
                    return new WebResourceResponse("text/javascript", "UTF-8", is);
                } catch (FileNotFoundException e) {
                    // no local file - fall back to the default handling
                }
            }
        } catch (MalformedURLException e) {
            // not a valid URL - fall back to the default handling
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.i("onReceivedError", failingUrl + " " + description);
        // Errors on any other URL are only logged before the default handling.
        if (failingUrl.contains("mobileController.html")) {
            if (controller.S != null) {
                // The message joins the description and the code: a description "x" with code -2
                // gives "controller html - web-view receivedError on loading - x (errorCode: -2)".
                String errorString = "controller html - web-view receivedError on loading - "
                        + description
                        + " (errorCode: " + errorCode + ")";
                controller.S.reportLoadError(errorString);
            }
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Called when the WebView's render process has crashed or was killed.
     * Reports the reason, asks the current view to close and re-sends the
     * pending command, then returns true so the application keeps running.
     */
    @TargetApi(26)
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Log.e(controller.e, "Chromium process crashed - detail.didCrash(): " + detail.didCrash());

        // didCrash() tells a renderer crash apart from the system killing the renderer, and only
        // this text is reported, not a real stack trace.
        String stackTrace = (detail.didCrash()) ? "Render process was observed to crash" : "Render process was killed by the system";

        if (controller.S != null) {
            controller.S.reportCrash(stackTrace);
        }

        // Nothing is closed or resent when m is null.
        if (controller.m != null) {
            if (controller.v0 != null) {
                controller.v0.onCloseRequested();
            }

            final String demandSourceName = controller.m.demandSource.toString();
            // The command is resent only when h accepts the demand source's name, and it copies
            // m's demand source and params.
            if (controller.h(demandSourceName)) {
                final String params = controller.m.params;
                final ControllerCommand command = new ControllerCommand();
                command.demandSource = controller.m.demandSource;
                command.params = params;
                command.controller = controller;
                controller.l(command);
            }
        }

        // Returning false here would let the system end the app once the renderer is gone.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.i("shouldOverrideUrlLoading", url);
        try {
            // When e accepts the URL, b() is called, and returning true stops the WebView from
            // loading it.
            final boolean isReferredUrl = controller.e(url);
            if (isReferredUrl) {
                controller.b();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exception was thrown - call super
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
