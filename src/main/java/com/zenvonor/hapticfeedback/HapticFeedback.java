/*
 * Plays device vibrations through one shared static Vibrator taken from a Context, with preset
 * durations picked by index. Init must run first: HapticImpact logs an error and returns while the
 * Vibrator is unset, and Vibrate then does nothing.
 */
package com.zenvonor.hapticfeedback;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

public class HapticFeedback {

    private static Vibrator vibrator;
    private static int[] vibrationDurations = new int [] { 50, 100, 200 };

    public static void Init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void Init(Context context, int[] durationsInMilliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The caller's array reference is kept, so later SetVibrationDurationFor calls write into
        // it.
        vibrationDurations = durationsInMilliseconds;
    }

    public static void SetVibrationDurationFor(int index, int durationInMilliseconds) {
        // The index is not clamped here, so an out-of-range index throws.
        vibrationDurations[index] = durationInMilliseconds;
    }

    public static void HapticImpact(int index) {
        if(vibrator == null) {
            Log.e("HapticFeedback", "Initialize with context first!");
            return;
        }
        // Clamp the index into the range of configured durations
        index = index >= vibrationDurations.length ? vibrationDurations.length - 1 : index < 0 ? 0 : index;
        Vibrate(vibrationDurations[index]);
    }

    public static void Vibrate(final int durationInMilliseconds) {
        // Zero or negative durations become 1 ms.
        final int ms = durationInMilliseconds <= 0 ? 1 : durationInMilliseconds;
        // Each call starts its own thread.
        new Thread(){
            @Override
            public void run(){
                if(vibrator != null) vibrator.vibrate(ms);
            }
        }.start();
    }
  
}
