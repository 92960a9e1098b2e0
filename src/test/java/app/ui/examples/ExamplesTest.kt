/*
 * End-to-end Robolectric tests of the examples screen, the see-also sheet, offline mode, speech
 * and the tutorial, all started from MainActivity against the dictionary server; two tests call
 * ExampleJsonParser and the example binder directly. The helpers find fragments by tag, wait
 * through Served.await until a list has laid-out rows, and read the clickable spans of a link
 * text. A network failure is produced by pointing Served's proxy at a closed port.
 */
package app.ui.examples

import android.Manifest
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dictionary.api.ExampleItem
import app.dictionary.api.ExampleJsonParser
import app.dictionary.api.PhraseLinkSpan
import app.dictionary.api.Reason
import app.dictionary.api.Word
import app.dictionary.api.WordLinkSpan
import app.ui.ids.ViewIds
import app.ui.link.LinkClickListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.prilario.apps.englishcommonerrortutorial.MainActivity
import org.prilario.apps.englishcommonerrortutorial.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.torvavan.libs.linearview.LinearView
import server.DictionaryServer
import testing.Served
import java.net.ServerSocket

/** The examples screen, the see-also sheet, speech and the tutorial through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ExamplesTest {
    private lateinit var server: DictionaryServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = Served.start()
        // INTERNET is granted at install on a device; the see-also sheet checks it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop()

    private fun frag(tag: String): Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)
    private fun View.lv() = findViewById<LinearView>(ViewIds.lv)
    /**
     * Throws when the row at i is not laid out, so callers wait in shown first.
     */
    private fun View.row(i: Int) = lv().recycler().findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun shown(tag: String): View {
        // Waits until the fragment exists and its list has at least one child view.
        Served.await { (frag(tag)?.view?.lv()?.recycler()?.childCount ?: 0) > 0 }
        return frag(tag)!!.requireView()
    }

    /** The word list's first row: "accept". */
    private fun accept() = shown("MAIN-FRAGMENT").row(0)

    private fun openAccept(): View {
        accept().findViewById<View>(ViewIds.word_container).performClick()
        return shown("EXAMPLE-FRAGMENT")
    }

    private fun spans(v: TextView) = (v.text as Spanned).getSpans(0, v.length(), ClickableSpan::class.java)

    @Test
    fun aWordOpensItsNumberedExamplesWithTheirReasonAndBackReturnsToTheList() {
        val screen = openAccept()
        // The first word's id is 1, so its examples come from /examples/1.
        assertTrue(server.requests().last().endsWith("/examples/1"))
        assertEquals("accept", screen.text(ViewIds.word_title))
        assertEquals(2, screen.lv().adapter().itemCount)
        val first = screen.row(0)
        assertEquals(listOf("Example 1", "Example 2"), (0..1).map { screen.row(it).text(ViewIds.example_counter) })
        assertEquals("I except your offer.", first.text(ViewIds.example_title_bad))
        assertEquals("I accept your offer.", first.text(ViewIds.example_title_good))
        // The first example has no dubious sentence, so its container is hidden.
        assertEquals(View.GONE, first.findViewById<View>(ViewIds.example_container_dubious).visibility)
        assertEquals("Accept means to receive; except means apart from.", first.text(ViewIds.example_reason))
        // The see-also text joins the links with a comma and a space.
        assertEquals("except, agree", first.text(ViewIds.example_see_also))
        // The row's cached marker turns to the accent colour once the examples are cached and the
        // list is told of the change.
        Served.await {
            accept().findViewById<TextView>(ViewIds.word_cached).currentTextColor == activity.getColor(R.color.colorAccent)
        }

        activity.onBackPressed()
        Served.await { frag("EXAMPLE-FRAGMENT") == null }
        assertEquals(listOf("MAIN-FRAGMENT"), activity.supportFragmentManager.fragments.map { it.tag })
    }

    @Test
    fun aLinkOpensTheSheetOfMatchingWordsAndAWordThereClosesItAndOpensItsExamples() {
        val see = openAccept().row(0).findViewById<TextView>(ViewIds.example_see_also)
        // Index 1 is the second link, agree.
        spans(see)[1].onClick(see)
        val sheet = shown("SEE_ALSO")
        assertTrue(server.requests().last().endsWith("/words/agree"))
        assertEquals(listOf("agree"), sheet.lv().adapter().items.map { (it as Word).title })

        sheet.row(0).findViewById<View>(ViewIds.word_container).performClick()
        // Clicking a word in the sheet closes it and reopens the example screen for that word.
        Served.await { frag("SEE_ALSO") == null && frag("EXAMPLE-FRAGMENT")!!.requireView().text(ViewIds.word_title) == "agree" }
        val agree = shown("EXAMPLE-FRAGMENT").row(0)
        assertEquals("I am in agreement with you.", agree.text(ViewIds.example_title_dubious))
    }

    @Test
    fun goingOfflineInTheSheetShowsTheOfflinePageAndGoingOnlineItsWords() {
        val see = openAccept().row(0).findViewById<TextView>(ViewIds.example_see_also)
        // ServerSocket(0) takes a free port and use closes it again, so the proxy points at a port
        // nothing listens on and requests fail without reaching a server.
        Served.proxyTo(ServerSocket(0).use { it.localPort })
        spans(see)[1].onClick(see)
        // A failure that reached no server shows the no-connection page, which has the go-offline
        // button.
        Served.await { frag("SEE_ALSO")?.view?.findViewById<View>(ViewIds.go_offline) != null }
        val sheet = frag("SEE_ALSO")!!.requireView()
        sheet.findViewById<View>(ViewIds.go_offline).performClick()
        assertEquals("Go online", sheet.text(ViewIds.try_again))
        Served.proxyTo(server.port())
        sheet.findViewById<View>(ViewIds.try_again).performClick()
        // Offline mode is off again and the proxy leads back to the server, so the reload lists
        // the word.
        shown("SEE_ALSO")
        assertEquals(listOf("agree"), sheet.lv().adapter().items.map { (it as Word).title })
    }

    @Test
    fun theSpeakerButtonsSpeakTheWordAndTheSentence() {
        accept().findViewById<View>(ViewIds.word_speech).performClick()
        // Speaker holds one TextToSpeech for the app, so the last instance created records both
        // calls.
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("accept", speech.lastSpokenText)
        // Row 1 is the second example; its good sentence is spoken.
        openAccept().row(1).findViewById<View>(ViewIds.example_speech_good).performClick()
        assertEquals("Everyone except Tom came.", speech.lastSpokenText)
    }

    @Test
    fun whatIsThisShowsTheTutorialSampleFromTheStrings() {
        openAccept().findViewById<View>(ViewIds.example_what_is).performClick()
        Served.await { frag("TUTORIAL")?.view != null }
        val sample = frag("TUTORIAL")!!.requireView()
        assertEquals("Example 1", sample.text(ViewIds.example_counter))
        assertEquals(
            listOf(R.string.example_wrong, R.string.example_right, R.string.example_dubious).map { activity.getString(it) },
            listOf(ViewIds.example_title_bad, ViewIds.example_title_good, ViewIds.example_title_dubious).map { sample.text(it) })
        assertTrue(sample.text(ViewIds.example_reason).startsWith("Each example shows a bad sentence"))
        val see = sample.findViewById<TextView>(ViewIds.example_see_also)
        assertEquals("agree, disagree", see.text.toString())
        // The tutorial sample's links are plain text with no clickable spans.
        assertEquals(0, spans(see).size)
    }

    @Test
    fun examplesWithoutAReasonAreSkippedAndANonZeroErrorGivesNone() {
        // Reasons are listed once under r and referred to by index; the first example has no r and
        // is skipped.
        val d = """"d":{"r":[{"r":"why","l":"x"}],"e":[{"b":"none"},{"b":"b","g":"g","d":"m","r":0}]}"""
        assertEquals(listOf(ExampleItem(0, "b", "g", "m", Reason("why", "x"))),
            ExampleJsonParser.INSTANCE.parseExamples(JSONObject("{$d}")))
        // A top-level e other than 0 marks an error response, so the same examples parse to none.
        assertEquals(0, ExampleJsonParser.INSTANCE.parseExamples(JSONObject("""{"e":404,$d}""")).size)
    }

    @Test
    fun anEmptyTextHidesItsRowAndTheLinksAreSplitOnCommas() {
        val v = activity.layoutInflater.inflate(R.layout.item_example, null)
        val none = object : LinkClickListener { override fun onLinkClick(view: View, text: String) {} }
        // Empty bad and dubious sentences and an empty reason hide their rows, while the links
        // text is split on commas.
        ExampleItem.binder.bind(ExampleItem(0, "", "good", "", Reason("", "a,b,  c")), v, none)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE),
            listOf(ViewIds.example_container_bad, ViewIds.example_container_good, ViewIds.example_container_dubious,
                ViewIds.example_reason).map { v.findViewById<View>(it).visibility })
        val see = v.findViewById<TextView>(ViewIds.example_see_also)
        // The extra spaces before c are dropped and the parts are joined with a comma and a space.
        assertEquals("a, b, c", see.text.toString())
        assertEquals(listOf("a", "b", "c"), spans(see).map { (it as? WordLinkSpan)?.text ?: (it as PhraseLinkSpan).text })
        assertTrue(spans(see).last() is PhraseLinkSpan)
    }
}
