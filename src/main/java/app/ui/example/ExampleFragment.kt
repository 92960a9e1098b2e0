/*
 * Lists one word's examples in a LinearView and serves as that view's LoadListener, supplying the
 * row, page and loading layouts and binding each ExampleItem with a link handler. loadExamples
 * reads the cache first, shows the offline page when offline mode is on, and otherwise requests
 * the examples over the network. All three paths report to the same ExamplesCallback, and
 * showState wires the retry and mode buttons on the error pages.
 */
package app.ui.example

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cache.fetchCache
import app.dialog.OfflineDialog
import app.dialog.SeeAlsoFragment
import app.dictionary.api.ExampleCallback
import app.dictionary.api.ExampleItem
import app.dictionary.api.ExampleJsonParser
import app.dictionary.api.ItemType
import app.dictionary.api.Word
import app.extensions.showError
import app.extensions.toJson
import app.ui.ids.ViewIds
import app.ui.link.ExamplesCallback
import app.ui.link.ItemChangeListener
import app.ui.link.LinkClickListener
import app.ui.link.LinkOpener
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import kotlinx.coroutines.runBlocking
import org.prilario.apps.englishcommonerrortutorial.R
import org.torvavan.libs.linearview.Item
import org.torvavan.libs.linearview.LinearView
import org.torvavan.libs.linearview.LoadListener

/**
 * The examples of one word: numbered bad, good and dubious sentences with their reason and links.
 */
class ExampleFragment : Fragment(), LoadListener {

  /**
   * lateinit, so newInstance must set it before the view is created, since onViewCreated and
   * loadExamples read it.
   */
  private lateinit var word: Word
  private var itemChangeListener: ItemChangeListener? = null
  private var linkOpener: LinkOpener? = null

  override fun getItemLayout(type: Int): Int {
    // Only example rows are listed here; any other type throws instead of falling back to a
    // layout.
    if (type != ItemType.EXAMPLE.ordinal)
      throw NotImplementedError("Set no layouts for type: $type!")
    return R.layout.item_example
  }

  override fun getErrorLayout(code: Int): Int? {
    // The codes follow showError: 1001 when the request reached no server (error code 0), 500 for
    // any other failure, and 1002 for offline mode with nothing cached. Any other code throws.
    return when (code) {
      500 -> R.layout.item_server_err
      1001 -> R.layout.item_word_internet_off
      1002 -> R.layout.item_word_offline
      else -> throw NotImplementedError("Set no layouts for code: $code!")
    }
  }

  override fun getLoadMoreLayout(): Int? {
    // Also the layout of the loading row that LinearView.showLoading appends, since ItemAdapter
    // inflates that row from getLoadMoreLayout.
    return R.layout.item_load_more
  }

  override fun getEmptyLayout(): Int? {
    return R.layout.page_empty
  }

  override fun getPreloadLayout(): Int? {
    return R.layout.page_preload
  }

  override fun canLoadMore(): Boolean {
    return false
  }

  override fun onReload() {
    loadExamples()
  }

  override fun showState(state: Int, v: View) {
    when (state) {
      // Int.MIN_VALUE is the empty page and the value after it the preload page; both fill their
      // text with the localized word for examples.
      Int.MIN_VALUE -> v.findViewById<AppCompatTextView>(ViewIds.text_empty).text =
        getString(R.string.text_empty, getString(R.string.examples))
      Int.MIN_VALUE + 1 -> v.findViewById<AppCompatTextView>(ViewIds.text_preload).text =
        getString(R.string.text_preload, getString(R.string.examples))
      500 -> v.findViewById<AppCompatTextView>(ViewIds.try_again).setOnClickListener { reload() }
      1001 -> {
        view?.findViewById<LinearView>(ViewIds.lv)?.removeLoading()
        v.findViewById<AppCompatTextView>(ViewIds.try_again).setOnClickListener { reload() }
        v.findViewById<AppCompatTextView>(ViewIds.go_offline).setOnClickListener {
          // The mode is saved before the page changes, so later loads here and on other screens
          // skip the network and show the offline page.
          OfflineDialog.setOffline(context as Context, true)
          view?.findViewById<LinearView>(ViewIds.lv)?.showLayout(1002)
        }
      }
      1002 -> v.findViewById<AppCompatTextView>(ViewIds.try_again).setOnClickListener {
        // Offline mode goes off first, or the reload would show this page again.
        OfflineDialog.setOffline(context as Context, false)
        reload()
      }
    }
  }

  override fun bindItem(item: Item, v: View, position: Int) {
    // The cast holds because getItemLayout accepts only example rows; each bind gets a fresh
    // handler with the current listeners.
    ExampleItem.binder.bind(
      item as ExampleItem,
      v,
      LinkClickHandler(fragmentManager as FragmentManager, itemChangeListener, linkOpener)
    )
  }

  private fun reload() {
    // Retry buttons come through here, so the loading row appears before the load starts; onReload
    // skips this step.
    view?.findViewById<LinearView>(ViewIds.lv)?.showLoading()
    loadExamples()
  }

  private fun loadExamples() {
    val callback = object : ExamplesCallback {

      override fun onError(error: ANError) {
        // view is null once the fragment's view is gone, so a late callback does nothing.
        view?.findViewById<LinearView>(ViewIds.lv)?.let { showError(error, it) }
      }

      override fun onOffline() {
        view?.findViewById<LinearView>(ViewIds.lv)?.showLayout(1002)
      }

      override fun onLoaded(items: List<Item>, hasMore: Boolean) {
        view?.findViewById<LinearView>(ViewIds.lv)?.setItems(items)
        // The examples are cached by now, so the word's row turns to the accent colour.
        itemChangeListener?.onItemChanged(word)
      }
    }
    val key = ExampleJsonParser.INSTANCE.cacheKey(word)
    // Blocks the calling thread until the cache lookup returns; a cached body wins over both
    // offline mode and the network.
    val body = runBlocking { key.fetchCache() }
    if (body != null) {
      // A cached body is parsed like a network response and is never paged, so hasMore is false.
      callback.onLoaded(ExampleJsonParser.INSTANCE.parseExamples(toJson(body)), false)
    } else if (OfflineDialog.isOffline(context as Context)) {
      callback.onOffline()
    } else {
      // Cancels a still-running request tagged EXAMPLES before this one is sent under the same
      // tag.
      AndroidNetworking.cancel("EXAMPLES")
      // The decoded string is followed by the examples path, and addPathParameter fills {id} with
      // the word's id; for id 1 the path ends in examples/1.
      val url = String(
        Base64.decode("aHR0cDovL2VjZXQuYmF0aXguaXIvYXBpL3YxLw==", Base64.DEFAULT),
        Charsets.UTF_8
      ) + "examples/{id}"
      val request = ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url)
      request.addPathParameter("id", word.id.toString())
      request.setTag("EXAMPLES")
      ANRequest<ANRequest<*>>(request).getAsJSONObject(ExampleCallback(key, callback))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_example, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    view.findViewById<AppCompatTextView>(ViewIds.word_title).text = word.title
    view.findViewById<AppCompatTextView>(ViewIds.example_what_is).setOnClickListener {
      // Fully qualified because this class has the same simple name.
      app.dialog.ExampleFragment.show(fragmentManager as FragmentManager)
    }
    // Set before the first load, since LinearView asks the listener for every layout and binding.
    view.findViewById<LinearView>(ViewIds.lv).setLoadListener(this)
    loadExamples()
  }

  /**
   * Opens the see-also sheet for a link tapped in a reason.
   */
  class LinkClickHandler(
    private val manager: FragmentManager,
    private val itemChangeListener: ItemChangeListener?,
    private val linkOpener: LinkOpener?
  ) : LinkClickListener {

    override fun onLinkClick(view: View, text: String) {
      // The tapped link text is what the see-also sheet looks up.
      SeeAlsoFragment.show(manager, text, itemChangeListener as ItemChangeListener, linkOpener)
    }
  }

  companion object {
    fun newInstance(
      word: Word,
      itemChangeListener: ItemChangeListener?,
      linkOpener: LinkOpener?
    ): ExampleFragment {
      val fragment = ExampleFragment()
      fragment.word = word
      fragment.itemChangeListener = itemChangeListener
      fragment.linkOpener = linkOpener
      return fragment
    }
  }
}
