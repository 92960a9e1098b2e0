package app.session;

import android.app.Application;
import android.os.SystemClock;

/**
 * The app's usage session: MainActivity's resume starts it (or goes on with it), pause stops its
 * clock, destroy releases it.
 */
public final class Session {
    public static final Session.Tracker tracker = new Session.Tracker();

    private Session() {}

    public static final class Tracker {
        // Both are SystemClock.elapsedRealtime() values, -1 while there is no session / it is paused.
        private long start = -1;
        private long resumedAt = -1;
        private long activeTime;

        private Tracker() {}

        public void start(Application application) {
            long now = SystemClock.elapsedRealtime();
            // Only the first start after a release sets the start time and zeroes the clock; a
            // resume within a session keeps both.
            if (start == -1) {
                start = now;
                activeTime = 0;
            }
            // A second start without a pause keeps the running stretch's start.
            if (resumedAt == -1) {
                resumedAt = now;
            }
        }

        public void pause() {
            if (resumedAt != -1) {
                // Adds the stretch since the last resume, e.g. resumed at 4000 and paused at 5000
                // adds 1000.
                activeTime += SystemClock.elapsedRealtime() - resumedAt;
                resumedAt = -1;
            }
        }

        /** Ends the session; its active time stays readable until the next one starts. */
        public void release() {
            // Pauses first, so the last stretch is counted before the session ends.
            pause();
            start = -1;
        }

        /** When the session started, -1 when there is none. */
        public long getStart() {
            return start;
        }

        /** The time the session has been active, in milliseconds. */
        public long getActiveTime() {
            // While running, adds the open stretch: 3000 banked, resumed at 9000, now 9500 gives
            // 3500.
            return resumedAt == -1 ? activeTime : activeTime + SystemClock.elapsedRealtime() - resumedAt;
        }
    }
}
