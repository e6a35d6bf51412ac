/*
 * Tests SendPolicy's policies against send and check times that sentAgo stores in the a.PREFS_NAME
 * preferences, relative to the current clock. Timed policies must send once their interval has
 * passed since the last send, and the force flag changes this only for some of them. The adaptive
 * and bounded intervals fall back to a minimum outside their range, and CompositePolicy takes its
 * interval and blocked flag from a d.b. The remaining policies decide by the force flag, the Wi-Fi
 * state or a countdown, and isValidPolicyType must accept exactly the listed type numbers.
 */
package com.umeng.commonsdk.statistics.policy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.umeng.commonsdk.framework.a;
import com.umeng.commonsdk.statistics.c.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendPolicyTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final b dataSource = new b();

    /**
     * Stores that data was last sent, and sending last checked, the given milliseconds ago.
     */
    private void sentAgo(long sendAgo, long checkAgo) {
        // Times are stored relative to this reading. By the time the policy reads the clock, a few
        // more milliseconds have passed, which only makes the elapsed time longer. commit() writes
        // synchronously, so the values are visible before shouldSend runs.
        long now = System.currentTimeMillis();
        app.getSharedPreferences(a.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(a.KEY_LAST_SEND, now - sendAgo).putLong(a.KEY_LAST_CHECK, now - checkAgo).commit();
    }

    @Test
    public void timedPoliciesSendOnceTheirIntervalHasPassedSinceTheLastSend() {
        SendPolicy.Policy[] policies = {new SendPolicy.ShortDelayPolicy(dataSource),
                new SendPolicy.ThreeHourPolicy(dataSource), new SendPolicy.DailyPolicy(dataSource),
                new SendPolicy.AdaptivePolicy(dataSource, 600000)};
        long[] intervals = {15000, 10800000, 86400000, 600000};
        for (int i = 0; i < policies.length; i++) {
            // For ShortDelayPolicy this stores a send 10,000 ms ago against its 15,000 ms
            // interval, which must not send. Storing exactly 15,000 ms ago must send, because
            // elapsed time then reaches the interval. The 5,000 ms margin keeps the false case
            // robust to clock drift.
            sentAgo(intervals[i] - 5000, 0);
            assertFalse(policies[i].getClass().getSimpleName(), policies[i].shouldSend(false));
            sentAgo(intervals[i], 0);
            assertTrue(policies[i].getClass().getSimpleName(), policies[i].shouldSend(false));
        }
        sentAgo(0, 0);
        // With a send stored just now, forcing makes AdaptivePolicy send, while DailyPolicy still
        // refuses.
        assertTrue(new SendPolicy.AdaptivePolicy(dataSource, 600000).shouldSend(true));
        assertFalse(new SendPolicy.DailyPolicy(dataSource).shouldSend(true));
    }

    @Test
    public void intervalsOutsideTheirBoundsFallBackToTheMinimum() {
        SendPolicy.AdaptivePolicy adaptive = new SendPolicy.AdaptivePolicy(dataSource, 86400000);
        // The constructor keeps 86,400,000.
        assertEquals(86400000, adaptive.getInterval());
        // setInterval replaces an out-of-range value with 90,000, both above at 86,400,001 and
        // below at 89,999. isAtLeastMinimum includes 90,000 itself.
        adaptive.setInterval(86400001);
        assertEquals(90000, adaptive.getInterval());
        adaptive.setInterval(89999);
        assertEquals(90000, adaptive.getInterval());
        assertTrue(SendPolicy.AdaptivePolicy.isAtLeastMinimum(90000));
        assertFalse(SendPolicy.AdaptivePolicy.isAtLeastMinimum(89999));

        SendPolicy.BoundedIntervalPolicy bounded = new SendPolicy.BoundedIntervalPolicy();
        // BoundedIntervalPolicy keeps 90,000 but turns 90,001 and 14,999 into 15,000.
        bounded.setInterval(90000);
        assertEquals(90000, bounded.getInterval());
        bounded.setInterval(90001);
        assertEquals(15000, bounded.getInterval());
        bounded.setInterval(14999);
        assertEquals(15000, bounded.getInterval());
        assertTrue(bounded.shouldSend(false));
    }

    @Test
    public void compositePolicyFollowsItsStateProvider() {
        SendPolicy.CompositePolicy blocked = new SendPolicy.CompositePolicy(dataSource,
                new com.umeng.commonsdk.statistics.d.b(60000, true));
        // Sent 60,000 ms ago and checked 30,000 ms ago gives shouldSend true but isDue false. With
        // the times swapped, shouldSend is false even when forced, and isDue is true. So
        // shouldSend follows the last send and isDue the last check, each against the 60,000 ms
        // interval.
        sentAgo(60000, 30000);
        assertTrue(blocked.shouldSend(false));
        assertFalse(blocked.isDue());
        // isBlocked mirrors the flag that d.b was constructed with, true here and false at the
        // end.
        assertTrue(blocked.isBlocked());
        sentAgo(30000, 60000);
        assertFalse(blocked.shouldSend(true));
        assertTrue(blocked.isDue());
        assertFalse(new SendPolicy.CompositePolicy(dataSource,
                new com.umeng.commonsdk.statistics.d.b(60000, false)).isBlocked());
    }

    @Test
    public void untimedPoliciesDecideByForceNetworkOrWindow() {
        assertTrue(new SendPolicy.Policy().shouldSend(false));
        assertTrue(new SendPolicy.Policy().isBlocked());
        assertTrue(new SendPolicy.AlwaysPolicy().shouldSend(false));
        assertTrue(new SendPolicy.PassthroughPolicy().shouldSend(true));
        // PassthroughPolicy returns its force argument unchanged.
        assertFalse(new SendPolicy.PassthroughPolicy().shouldSend(false));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi sends without forcing, and a mobile connection refuses even when forced.
        assertTrue(new SendPolicy.ContextPolicy(app).shouldSend(false));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(new SendPolicy.ContextPolicy(app).shouldSend(true));

        // A zero countdown sends and is not blocked. A 60,000 ms countdown refuses even when
        // forced and reports itself blocked.
        SendPolicy.CountdownPolicy open = new SendPolicy.CountdownPolicy(0);
        assertTrue(open.shouldSend(false));
        assertFalse(open.isBlocked());
        SendPolicy.CountdownPolicy waiting = new SendPolicy.CountdownPolicy(60000);
        assertFalse(waiting.shouldSend(true));
        assertTrue(waiting.isBlocked());

        // Covers one value past each end. Only 0 to 6, 8 and 11 count as valid, because 7, 9 and
        // 10 are excluded inside 0 to 11.
        for (int type = -1; type <= 12; type++) {
            assertEquals("type " + type, type >= 0 && type <= 11 && type != 7 && type != 9 && type != 10,
                    SendPolicy.isValidPolicyType(type));
        }
    }
}
