/*
 * Robolectric tests for HapticFeedback: an impact before Init only logs a warning, out-of-range
 * impact levels map onto the configured duration table, and Vibrate raises a zero duration to one
 * millisecond. Vibration may arrive off the test thread, so expectVibration polls the shadow
 * vibrator.
 */
package com.zenvonor.hapticfeedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HapticFeedbackTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void expectVibration(long ms) throws Exception {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Polls at most 500 times at 10 ms, about five seconds; the assert then reports the last
        // recorded duration.
        for (int i = 0; i < 500 && shadowOf(vibrator).getMilliseconds() != ms; i++) Thread.sleep(10);
        assertEquals(ms, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void impactBeforeInitOnlyLogs() {
        HapticFeedback.HapticImpact(1);
        assertEquals("Initialize with context first!", ShadowLog.getLogsForTag("HapticFeedback").get(0).msg);
    }

    @Test
    public void impactUsesClampedLevels() throws Exception {
        HapticFeedback.Init(context);
        HapticFeedback.HapticImpact(9);
        expectVibration(200);
        HapticFeedback.Init(context, new int[] { 10, 20 });
        HapticFeedback.SetVibrationDurationFor(0, 30);
        // Level -4 resolves to index 0, which was just set to 30 ms.
        HapticFeedback.HapticImpact(-4);
        expectVibration(30);
    }

    @Test
    public void vibrateRaisesZeroToOneMs() throws Exception {
        HapticFeedback.Init(context);
        HapticFeedback.Vibrate(0);
        expectVibration(1);
    }
}
