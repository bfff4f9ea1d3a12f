/*
 * Bridges click and close events raised by the page's JavaScript to the controller's
 * WebViewCallback, and does nothing when no callback is set.
 */
package ad.template;

import android.webkit.JavascriptInterface;

import ad.util.Logger;

import ad.js.JavascriptHandlerBase;

public class TemplateJavaScriptHandler extends JavascriptHandlerBase {

    public TemplateUIController.WebViewCallback callback;

    public TemplateJavaScriptHandler(TemplateUIController.WebViewCallback jsListener) {
        this.callback = jsListener;
    }

    @JavascriptInterface
    @Override
    public void onClick(String clickType) {
    	Logger.info("TemplateJavaScriptHandler", "H5 ad onClick");
        if (callback != null) {
            callback.onClick(clickType);
        }
    }

    @JavascriptInterface
    @Override
    public void onClose() {
    	Logger.info("TemplateJavaScriptHandler", "H5 ad onClose");
        if (callback != null) {
            callback.onClose();
        }
    }
}
