/*
 * Pairs an HTML reason with a comma-separated list of related links and binds both into a view's
 * reason and see-also text fields. Each field is hidden when its string is empty. Otherwise the
 * reason is rendered from HTML, and the links are normalized into one line whose items become
 * clickable spans when a listener is given.
 */
package app.dictionary.api

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.link.LinkClickListener
import androidx.core.text.HtmlCompat
import org.prilario.apps.englishcommonerrortutorial.R

private val View.exampleReason: AppCompatTextView
  get() = findViewById(R.id.example_reason)

private val View.exampleSeeAlso: AppCompatTextView
  get() = findViewById(R.id.example_see_also)

/** Holds an HTML reason text and a comma-separated list of related links. */
data class Reason(val reason: String, val links: String) {
  companion object Binder {
    fun empty(): Reason {
      return Reason("", "")
    }

    fun bind(reason: Reason, view: View, listener: LinkClickListener?) {
      if (reason.reason == "") {
        view.exampleReason.visibility = View.GONE
      } else {
        view.exampleReason.visibility = View.VISIBLE
        view.exampleReason.text = HtmlCompat.fromHtml(reason.reason, HtmlCompat.FROM_HTML_MODE_LEGACY)
      }

      if (reason.links == "") {
        view.exampleSeeAlso.visibility = View.GONE
      } else {
        view.exampleSeeAlso.visibility = View.VISIBLE
        view.exampleSeeAlso.movementMethod = LinkMovementMethod.getInstance()
        // Example: "cat,  big dog" splits and joins to "cat,   big dog", then whitespace collapses
        // to "cat, big dog", so items are separated by exactly one comma and one space.
        val text = reason.links.split(",").joinToString(", ").trim().replace("\\s+".toRegex(),
            " ")

        val style = SpannableStringBuilder(text)
        if (listener != null) {
          var search = 0
          var index: Int = text.indexOf(',')
          while (index != -1) {
            val link = text.substring(search, index)
            style.setSpan(WordLinkSpan(listener, link), search, index, 0)
            // Steps past the comma and its following space to the start of the next item.
            search = index + 2
            index = text.indexOf(',', search)
          }
          // The ending index is the same as the length of the string.
          val link = text.substring(search, text.length)
          // The last item has no trailing comma, so it is spanned after the loop.
          style.setSpan(
              PhraseLinkSpan(listener, link), search, text.length, 0)
        }
        view.exampleSeeAlso.text = style
      }
    }
  }
}
