package app.extensions

import com.androidnetworking.error.ANError
import org.json.JSONObject
import org.torvavan.libs.linearview.LinearView

/** Shows the no-connection page when the request never reached a server, else the server error page. */
fun showError(error: ANError, linearView: LinearView) {
    // Error code 0 means no HTTP response came back.
    linearView.showLayout(if (error.errorCode == 0) 1001 else 500)
}

/**
 * Throws JSONException on text that isn't a JSON object.
 */
fun toJson(text: String): JSONObject = JSONObject(text)
