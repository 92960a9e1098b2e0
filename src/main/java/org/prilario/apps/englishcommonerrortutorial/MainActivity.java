package org.prilario.apps.englishcommonerrortutorial;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ads.state.AdManager;
import app.ads.AdEventListener;
import app.links.LinkOpener;
import app.session.Session;
import app.ui.example.WordSearchFragment;

import f.b.k.l;
import f.l.a.j_2;
import f.l.a.k;
import f.l.a.r;

import g.c.b.a.a.i_2;

public final class MainActivity extends l implements LinkOpener {
    public static int switchCount;
    public static final MainActivity.FragmentNavigator navigator = new MainActivity.FragmentNavigator();

    @Override
    public void showFragment(j_2 manager, Fragment fragment, String tag) {
        // Mode 0 makes the deferred action reset switchCount to 0 after the switch runs once the
        // ad closes.
        FragmentSwitchAction action = new FragmentSwitchAction(0, manager, fragment, tag);
        i_2 interstitial = AdManager.mInterstitialAd;
        // If an interstitial is loaded it is shown first, and the fragment switch is parked in
        // AdManager.pendingAction instead of running now.
        if (interstitial.a.b()) {
            // Keep the switch pending while the interstitial ad is shown
            AdManager.pendingAction = action;
            i_2 shownInterstitial = AdManager.mInterstitialAd;
            shownInterstitial.a.d();
        } else {
            switchCount++;
            // Preloading happens only on the exact fifth switch since the count was last set; a
            // count already past 5 never triggers it again.
            if (switchCount == 5) {
                // Reload the interstitial ad if it is not loaded yet
                i_2 reloadInterstitial = AdManager.mInterstitialAd;
                if (!reloadInterstitial.a.c()) {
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

        // The first fragment replaces the container with no back-stack entry, so Back from it
        // leaves the activity.
        r transaction = g().a();
        // Replace operation
        transaction.a(R.id.frag_container, WordSearchFragment.factory.create(this), "MAIN-FRAGMENT", 2);
        transaction.a();

        Context applicationContext = getApplicationContext();
        i_2 interstitial = new i_2(applicationContext);
        interstitial.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.a(new AdEventListener());
        AdManager.mInterstitialAd = interstitial;

        // The interstitial must be assigned before this load, since showFragment reads
        // AdManager.mInterstitialAd without a null check.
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
        Session.Tracker tracker = Session.tracker;
        Application application = getApplication();
        tracker.start(application);
        // Each resume sets the counter to 3, so after two more switches it reaches 5 and the ad is
        // reloaded.
        switchCount = 3;
    }

    public static final class FragmentNavigator {
        private FragmentNavigator() {}

        public final void showFragment(j_2 manager, Fragment fragment, String tag) {
            k managerImpl = (k) manager;
            r transaction = new f.l.a.a(managerImpl);
            transaction.b_3 = android.R.anim.slide_in_left;
            transaction.c = android.R.anim.slide_out_right;
            transaction.d = android.R.anim.slide_in_left;
            transaction.e = android.R.anim.slide_out_right;
            // Fragment open transition
            transaction.f_3 = 4097;
            // Add operation
            transaction.a(R.id.frag_container, fragment, tag, 1);
            // The transaction is added to the back stack, so Back pops to the previous fragment;
            // this throws if back-stack use was disallowed.
            if (!transaction.i) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.h = true;
            transaction.j = null;
            transaction.a();
        }
    }
}
