/*
 * Drives MainActivity's lifecycle under Robolectric and checks Session.tracker: active time grows
 * only between resume and pause, a resume keeps the same start, and destroy ends the session so
 * the next launch starts a fresh one. advance moves Robolectric's clock, which
 * SystemClock.elapsedRealtime reads.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilario.apps.englishcommonerrortutorial.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.DictionaryServer;
import testing.Served;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private DictionaryServer server;

    @Before
    public void serve() throws Exception {
        server = Served.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void clockRunsWhileResumedAndDestroyEndsTheSession() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Session.Tracker tracker = Session.tracker;
        long start = tracker.getStart();
        long active = tracker.getActiveTime();
        advance(1000);
        screen.pause();
        assertEquals(active + 1000, tracker.getActiveTime());
        advance(5000);
        screen.resume();
        // The 5000 ms spent paused are not counted.
        assertEquals(active + 1000, tracker.getActiveTime());
        assertEquals(start, tracker.getStart());
        advance(2000);
        screen.pause().stop().destroy();
        // 1000 plus the final 2000; the paused gap stays out.
        assertEquals(active + 3000, tracker.getActiveTime());
        assertEquals(-1, tracker.getStart());
        // the next resume starts a new session
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(tracker.getStart() > start);
        // A fresh session resets active time to 0, so it equals the time elapsed since its start.
        assertEquals(SystemClock.elapsedRealtime() - tracker.getStart(), tracker.getActiveTime());
    }

    private static void advance(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
