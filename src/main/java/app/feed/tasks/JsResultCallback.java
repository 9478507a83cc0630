/*
 * Receives the result of a WebView JavaScript evaluation and ignores it.
 */
package app.feed.tasks;

import android.webkit.ValueCallback;

public class JsResultCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String value) {
    }
}
