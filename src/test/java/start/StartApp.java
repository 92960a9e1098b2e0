package start;

import app.dictionary.api.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilario.apps.englishcommonerrortutorial.MainActivity;
import org.prilario.apps.englishcommonerrortutorial.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.torvavan.libs.linearview.Item;
import org.torvavan.libs.linearview.LinearView;

import server.DictionaryServer;
import testing.Served;

/**
 * The app's start (not a test: run it with -Dtest=StartApp): App and MainActivity under Robolectric
 * against the dictionary stand-in; prints the words the first screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        DictionaryServer server = Served.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            LinearView list = activity.findViewById(R.id.lv);
            Served.await(() -> list.adapter().getItems().stream().anyMatch(item -> item instanceof Word));
            System.out.println("The first screen lists:");
            for (Item item : list.adapter().getItems()) {
                if (item instanceof Word) {
                    System.out.println("  " + ((Word) item).title);
                }
            }
        } finally {
            server.stop();
        }
    }
}
