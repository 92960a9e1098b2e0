package app.ui.link

import com.androidnetworking.error.ANError
import org.torvavan.libs.linearview.Item

/** Receives the outcome of loading a list: the items, offline mode with nothing cached, or an error. */
interface ExamplesCallback {
    fun onError(error: ANError)

    /**
     * Only when offline mode is on and nothing was cached.
     */
    fun onOffline()

    fun onLoaded(items: List<Item>, hasMore: Boolean)
}
