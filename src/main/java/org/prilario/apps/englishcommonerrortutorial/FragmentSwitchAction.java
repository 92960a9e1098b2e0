/*
 * A deferred fragment switch, packaged as a Kotlin no-argument function, that MainActivity parks
 * in AdManager while an interstitial ad is showing. Both modes show the fragment through
 * MainActivity's shared navigator, and they differ only in how they update MainActivity's static
 * switch counter.
 */
package org.prilario.apps.englishcommonerrortutorial;

import androidx.fragment.app.Fragment;

import ads.state.AdManager;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSwitchAction extends Lambda implements Function0 {
    public final int mode;
    public final FragmentManager manager;
    public final Fragment fragment;
    public final String tag;

    public FragmentSwitchAction(int mode, FragmentManager manager, Fragment fragment, String tag) {
        super(0);
        this.mode = mode;
        this.manager = manager;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        // Mode 0 shows the fragment and then resets the counter to 0, while mode 1 counts the
        // switch instead. Any other mode ends in a NullPointerException from throw null.
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            MainActivity.setSwitchCount(MainActivity.getSwitchCount() + 1);
            if (MainActivity.getSwitchCount() == 5) {
                if (!AdManager.mInterstitialAd.isLoading()) {
                    AdManager.loadInterstitial();
                }
            }
            MainActivity.navigator.showFragment(manager, fragment, tag);
            return Unit.INSTANCE;
        }
        MainActivity.navigator.showFragment(manager, fragment, tag);
        MainActivity.setSwitchCount(0);
        return Unit.INSTANCE;
    }
}
