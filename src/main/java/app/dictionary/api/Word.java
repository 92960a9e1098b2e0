/*
 * Represents a dictionary headword as a list row and binds it to a row view. Binder.bind shows the
 * title and part of speech and colours word_cached by whether the cache holds an entry under
 * ExampleJsonParser's key for this word. It also sets tap-to-speak, and a tap on the whole row
 * opens an ExampleFragment for the word. Id, equality and hash come from id, title and type.
 */
package app.dictionary.api;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.cache.CacheEntry;
import app.cache.CacheStore.FetchCacheJob;
import app.core.Speaker;
import app.dialog.SeeAlsoFragment;
import app.ui.example.ExampleFragment;
import app.ui.ids.ViewIds;
import app.ui.link.DismissCallback;
import app.ui.link.ItemChangeListener;
import app.ui.link.LinkOpener;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import java.util.Objects;

import org.prilario.apps.englishcommonerrortutorial.MainActivity;
import org.prilario.apps.englishcommonerrortutorial.R;
import org.torvavan.libs.linearview.Item;

public final class Word implements Item {
    public static final Binder binder = new Binder();
    public final long id;
    public final String title;
    public final String type;

    public Word(long id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    @Override
    public int getType() {
        return ItemType.WORD.ordinal();
    }

    @Override
    public long getItemId() {
        // The item id is the word's own id, not its position in the list.
        return id;
    }

    public final long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Word)) {
            return false;
        }
        Word other = (Word) o;
        return id == other.id && Objects.equals(title, other.title) && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as ExampleItem: each hash is added and then multiplied by 31, and
        // null fields count as 0.
        int result = Long.hashCode(id) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        return result + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Word(id=").append(id).append(", title=").append(title).append(", type=")
                .append(type).append(")").toString();
    }

    public static final class Binder {
        public Binder() {}

        public final void bind(Word word, View view, FragmentManager manager,
                               ItemChangeListener itemChangeListener, LinkOpener linkOpener, DismissCallback closeLinkHandler) throws InterruptedException {
            AppCompatTextView word_title = view.findViewById(ViewIds.word_title);
            word_title.setText(word.title);
            AppCompatTextView word_part = view.findViewById(ViewIds.word_part);
            word_part.setText(word.type);
            AppCompatTextView word_cached = view.findViewById(ViewIds.word_cached);
            String key = ExampleJsonParser.INSTANCE.cacheKey(word);
            // runBlocking waits on the calling thread until FetchCacheJob returns, which is why
            // bind declares InterruptedException; a null entry means nothing is cached under the
            // key.
            CacheEntry entry = (CacheEntry) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchCacheJob(key));
            // Both branches set a colour, accent for a cached word and primary text for an
            // uncached one, so a reused view never keeps the previous word's colour.
            word_cached.setTextColor(ContextCompat.getColor(view.getContext(),
                    entry != null ? R.color.colorAccent : R.color.colorPrimaryText));
            AppCompatTextView word_speech = view.findViewById(ViewIds.word_speech);
            word_speech.setOnClickListener(v -> Speaker.shared.speak(word.title));
            LinearLayout word_container = view.findViewById(ViewIds.word_container);
            word_container.setOnClickListener(container -> {
                // A non-null closeLinkHandler must be a SeeAlsoFragment, since it is cast and
                // dismissed before the example fragment is shown.
                if (closeLinkHandler != null) {
                    ((SeeAlsoFragment) closeLinkHandler).dismiss();
                }
                // With a linkOpener, the fragment is shown through it and receives it; without
                // one, MainActivity.navigator shows the fragment and the fragment gets null. Both
                // paths use the tag "EXAMPLE-FRAGMENT".
                if (linkOpener != null) {
                    linkOpener.showFragment(manager, ExampleFragment.Companion.newInstance(word, itemChangeListener, linkOpener),
                            "EXAMPLE-FRAGMENT");
                } else {
                    MainActivity.navigator.showFragment(manager, ExampleFragment.Companion.newInstance(word, itemChangeListener, null),
                            "EXAMPLE-FRAGMENT");
                }
            });
        }
    }
}
