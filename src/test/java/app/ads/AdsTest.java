/*
 * Robolectric tests of MainActivity's interstitial gating and of the native-ad row, run against
 * the dictionary server that Served starts before each test. The first test traces the
 * fragment-switch counter through one switch held for a loaded ad and then five plain switches.
 * The second inserts an AdItem into the word list and checks that a native ad fills its container.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ads.state.AdManager;
import app.dictionary.api.AdItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilario.apps.englishcommonerrortutorial.FragmentSwitchAction;
import org.prilario.apps.englishcommonerrortutorial.MainActivity;
import org.prilario.apps.englishcommonerrortutorial.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.torvavan.libs.linearview.LinearView;

import java.util.Collections;

import server.DictionaryServer;
import testing.Served;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private DictionaryServer server;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        server = Served.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loadedAdShowsBeforeTheSwitchAndTheFifthSwitchPreloadsTheNext() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // onCreate loaded an ad and onResume set the count to 3: the switch is parked, runs when the ad closes
        assertEquals(3, MainActivity.getSwitchCount());
        assertTrue(AdManager.mInterstitialAd.isLoaded());
        activity.showFragment(manager, new Fragment(), "s0");
        // After the main looper idles, the parked switch is still the stored action, yet s0 is
        // committed, the ad is used up and the counter restarts at 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.pendingAction instanceof FragmentSwitchAction);
        assertFalse(AdManager.mInterstitialAd.isLoaded());
        assertNotNull(manager.findFragmentByTag("s0"));
        assertEquals(0, MainActivity.getSwitchCount());
        // with no ad loaded each switch runs at once and counts; the fifth loads the next ad
        for (int i = 1; i <= 5; i++) {
            assertFalse(AdManager.mInterstitialAd.isLoaded());
            activity.showFragment(manager, new Fragment(), "s" + i);
            assertEquals(i, MainActivity.getSwitchCount());
        }
        // The fifth switch loaded a new ad, so the following switch would be parked again.
        assertTrue(AdManager.mInterstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.findFragmentByTag("s5"));
        // s0 to s5 each added one back-stack entry: six in all.
        assertEquals(6, manager.getBackStackEntryCount());
    }

    @Test
    public void adRowLoadsANativeAdIntoItsContainer() {
        LinearView list = activity.findViewById(R.id.lv);
        // Waits for the word list to load from the server, so position 1 exists for the ad row.
        Served.await(() -> list.adapter().getItemCount() > 1);
        AdItem ad = new AdItem();
        ad.context = activity;
        list.setItems(Collections.singletonList(ad), 1);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.ad_container);
        // One child means the container's content was replaced by the ad view, not added to.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).findViewById(R.id.ad_headline) instanceof TextView);
        // AdManager.adLoader keeps the last loader an ad row built.
        assertNotNull(AdManager.adLoader);
    }
}
