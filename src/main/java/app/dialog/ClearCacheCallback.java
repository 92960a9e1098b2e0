package app.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * MessageDialog's answer to "clear cache": the manager that shows the "cached data wiped" notice and
 * the menu sheet that asked, which is told and closed once the cache is wiped.
 */
public final class ClearCacheCallback implements MessageDialog.DialogCallback {
    public final FragmentManager manager;
    public final OfflineDialog dialog;

    /**
     * Only stores the two; the wiping, notice and closing happen where MessageDialog answers.
     */
    public ClearCacheCallback(FragmentManager manager, OfflineDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }
}
