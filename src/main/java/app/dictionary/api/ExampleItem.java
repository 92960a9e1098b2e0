/*
 * Holds one usage example (a bad, a good and a dubious sentence plus its reason) as a list row and
 * binds it to a row view. ExampleJsonParser creates these items with consecutive indexes. The
 * index serves as the item id and, plus one, as the visible counter. Binder.bind fills each of the
 * three sentence sections from HTML, hides a section whose text is exactly the empty string and
 * wires tap-to-speak through Speaker.shared. It then hands the reason views to Reason.Binder
 * together with the LinkClickListener.
 */
package app.dictionary.api;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.Speaker;
import app.ui.ids.ViewIds;
import app.ui.link.LinkClickListener;

import androidx.core.text.HtmlCompat;

import java.util.Objects;

import org.prilario.apps.englishcommonerrortutorial.R;
import org.torvavan.libs.linearview.Item;

public final class ExampleItem implements Item {
    public static final Binder binder = new Binder();
    public final int index;
    public final String bad;
    public final String good;
    public final String dubious;
    public final Reason reason;

    public ExampleItem(int index, String bad, String good, String dubious, Reason reason) {
        this.index = index;
        this.bad = bad;
        this.good = good;
        this.dubious = dubious;
        this.reason = reason;
    }

    @Override
    public int getType() {
        return ItemType.EXAMPLE.ordinal();
    }

    @Override
    public long getItemId() {
        // The id is the example's position, which starts at 0 in each list ExampleJsonParser
        // builds.
        return index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExampleItem)) {
            return false;
        }
        ExampleItem other = (ExampleItem) o;
        // Two items are equal only when all five fields match; null fields are compared through
        // Objects.equals.
        return index == other.index && Objects.equals(bad, other.bad) && Objects.equals(good, other.good)
                && Objects.equals(dubious, other.dubious) && Objects.equals(reason, other.reason);
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the sum multiplied by 31 before the next field, and a
        // null field contributes 0, so equal items always get equal hashes.
        int result = Integer.hashCode(index) * 31;
        result = (result + (bad != null ? bad.hashCode() : 0)) * 31;
        result = (result + (good != null ? good.hashCode() : 0)) * 31;
        result = (result + (dubious != null ? dubious.hashCode() : 0)) * 31;
        return result + (reason != null ? reason.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Example(index=").append(index).append(", bad=").append(bad).append(", good=")
                .append(good).append(", dubious=").append(dubious).append(", reason=").append(reason).append(")")
                .toString();
    }

    public static final class Binder {
        public Binder() {}

        public final void bind(ExampleItem target, View view, LinkClickListener linkClickListener) {
            AppCompatTextView example_counter = view.findViewById(ViewIds.example_counter);
            // The counter is one-based: index 0 is shown as 1 in the example_counter string.
            example_counter.setText(view.getContext().getString(R.string.example_counter, target.index + 1));
            // Only the exact empty string hides the section, and the parser turns missing "b", "g"
            // and "d" keys into "", so absent sentences disappear.
            if ("".equals(target.bad)) {
                LinearLayout example_container_bad = view.findViewById(ViewIds.example_container_bad);
                example_container_bad.setVisibility(View.GONE);
            } else {
                LinearLayout example_container_bad = view.findViewById(ViewIds.example_container_bad);
                // Visibility is set back to VISIBLE because a view hidden for one item may later
                // be bound to another.
                example_container_bad.setVisibility(View.VISIBLE);
                AppCompatTextView example_title_bad = view.findViewById(ViewIds.example_title_bad);
                // The text is parsed as legacy-mode HTML so its markup is rendered, while the
                // speech button below speaks the raw string.
                example_title_bad.setText(HtmlCompat.fromHtml(target.bad, HtmlCompat.FROM_HTML_MODE_LEGACY));
                AppCompatTextView example_speech_bad = view.findViewById(ViewIds.example_speech_bad);
                // The listener captures this item, so a tap speaks the sentence of the item most
                // recently bound to the view.
                example_speech_bad.setOnClickListener(v -> Speaker.shared.speak(target.bad));
            }
            if ("".equals(target.good)) {
                LinearLayout example_container_good = view.findViewById(ViewIds.example_container_good);
                example_container_good.setVisibility(View.GONE);
            } else {
                LinearLayout example_container_good = view.findViewById(ViewIds.example_container_good);
                example_container_good.setVisibility(View.VISIBLE);
                AppCompatTextView example_title_good = view.findViewById(ViewIds.example_title_good);
                example_title_good.setText(HtmlCompat.fromHtml(target.good, HtmlCompat.FROM_HTML_MODE_LEGACY));
                AppCompatTextView example_speech_good = view.findViewById(ViewIds.example_speech_good);
                example_speech_good.setOnClickListener(v -> Speaker.shared.speak(target.good));
            }
            if ("".equals(target.dubious)) {
                LinearLayout example_container_dubious = view.findViewById(ViewIds.example_container_dubious);
                example_container_dubious.setVisibility(View.GONE);
            } else {
                LinearLayout example_container_dubious = view.findViewById(ViewIds.example_container_dubious);
                example_container_dubious.setVisibility(View.VISIBLE);
                AppCompatTextView example_title_dubious = view.findViewById(ViewIds.example_title_dubious);
                example_title_dubious.setText(HtmlCompat.fromHtml(target.dubious, HtmlCompat.FROM_HTML_MODE_LEGACY));
                AppCompatTextView example_speech_dubious = view.findViewById(ViewIds.example_speech_dubious);
                example_speech_dubious.setOnClickListener(v -> Speaker.shared.speak(target.dubious));
            }
            // A null reason is replaced by Reason.Binder.empty(), so the reason views are always
            // bound and never keep an earlier item's values.
            Reason.Binder.bind(target.reason == null ? Reason.Binder.empty() : target.reason, view, linkClickListener);
        }
    }
}
