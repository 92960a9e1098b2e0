/*
 * Hosts the word search screen and routes later fragment switches through showFragment, which
 * shows the interstitial ad first whenever one is loaded. A static counter, shared with
 * FragmentSwitchAction, counts switches made without an ad, and at exactly 5 a new interstitial
 * load is requested. onCreate must run before showFragment, because it creates the interstitial
 * that showFragment reads from AdManager.
 */
package org.prilario.apps.englishcommonerrortutorial;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ads.state.AdManager;
import app.ads.AdEventListener;
import app.ui.link.LinkOpener;
import app.session.Session;
import app.ui.example.WordSearchFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.InterstitialAd;

public final class MainActivity extends AppCompatActivity implements LinkOpener {
    public static int switchCount;
    public static final MainActivity.FragmentNavigator navigator = new MainActivity.FragmentNavigator();

    @Override
    public void showFragment(FragmentManager manager, Fragment fragment, String tag) {
        // Mode 0, so when the stored action runs later it shows the fragment and resets the
        // counter to 0.
        FragmentSwitchAction action = new FragmentSwitchAction(0, manager, fragment, tag);
        InterstitialAd interstitial = AdManager.mInterstitialAd;
        if (interstitial.isLoaded()) {
            // Keep the switch pending while the interstitial ad is shown
            AdManager.pendingAction = action;
            interstitial.show();
        } else {
            switchCount++;
            // Only the exact value 5 triggers a load. After onResume sets 3, the second ad-free
            // switch makes it 5 and loads. Later switches reach 6, 7 and so on without loading
            // until the counter is reset.
            if (switchCount == 5) {
                // Reload the interstitial ad if it is not loaded yet
                if (!interstitial.isLoading()) {
                    AdManager.loadInterstitial();
                }
            }
            navigator.showFragment(manager, fragment, tag);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace operation
        transaction.replace(R.id.frag_container, WordSearchFragment.Factory.create(this), "MAIN-FRAGMENT");
        transaction.commit();

        InterstitialAd interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.setAdListener(new AdEventListener());
        AdManager.mInterstitialAd = interstitial;

        AdManager.loadInterstitial();
    }

    public static final void setSwitchCount(int switchCount) {
        MainActivity.switchCount = switchCount;
    }

    public static final int getSwitchCount() {
        return switchCount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Session.tracker.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        Session.tracker.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Session.tracker.start(getApplication());
        // Starting at 3 rather than 0 means two switches after returning to the screen are enough
        // to reach 5.
        switchCount = 3;
    }

    /**
     * Stateless helper with a private constructor, whose single static instance is shared by the
     * activity and FragmentSwitchAction.
     */
    public static final class FragmentNavigator {
        private FragmentNavigator() {}

        public final void showFragment(FragmentManager manager, Fragment fragment, String tag) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Add operation
            transaction.add(R.id.frag_container, fragment, tag);
            // Adding instead of replacing keeps the previous fragment in the container, and the
            // back stack entry lets Back remove the new one again.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
