/*
 * A WebView chrome client that forwards page console messages to Timber at debug level, passing
 * the level, text, source and line number as format arguments. It also supplies a video poster
 * bitmap decoded from the launcher icon.
 */
package app.webview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

import app.text.StringDecoder

import timber.log.Timber

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication

class AppChromeClient : WebChromeClient() {

    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
        StringDecoder.decode("")
        Timber.tag(StringDecoder.decode(""))
            .d(
                StringDecoder.decode(""),
                cm.messageLevel().name,
                cm.message(),
                cm.sourceId(),
                cm.lineNumber()
            )
        // Returning true marks the message as handled, so WebView does not log it itself.
        return true
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        return try {
            // Poster image bundled with the app resources
            BitmapFactory.decodeResource((BaseApplication.get() as TikApp).resources, R.mipmap.ic_launcher)
        } catch (e: Exception) {
            e.printStackTrace()
            // If decoding throws, the default poster from WebChromeClient is returned instead.
            super.getDefaultVideoPoster()
        }
    }
}
