/*
 * Sends log calls to Android's Log under the tag EventBus, maps java.util.logging levels to
 * Android priorities, and drops Level.OFF. The static block records whether android.util.Log can
 * be loaded.
 */
package logging2;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

public final class AndroidLogger implements Logger {
    public static final boolean hasAndroidLog;

    static {
        boolean gotAndroidLog = false;
        try {
            Class.forName("android.util.Log");
            gotAndroidLog = true;
        } catch (ClassNotFoundException e) {
        }
        hasAndroidLog = gotAndroidLog;
    }

    /**
     * Thresholds follow the standard level values: FINER 400 and below map to VERBOSE, FINE 500
     * and CONFIG 700 to DEBUG, INFO 800 to INFO, WARNING 900 to WARN, and SEVERE 1000 or above to
     * ERROR.
     */
    public static int toAndroidPriority(Level level) {
        int levelInt = level.intValue();
        if (levelInt < 800) { // < INFO
            return (levelInt < 500) ? Log.VERBOSE : Log.DEBUG;
        }
        if (levelInt < 900) { // < WARNING
            return Log.INFO;
        }
        if (levelInt < 1000) { // < SEVERE
            return Log.WARN;
        }
        return Log.ERROR;
    }

    @Override
    public final void log(Level level, String msg, Throwable ex) {
        if (level != Level.OFF) {
            // The throwable's stack trace goes on its own line after the message.
            Log.println(toAndroidPriority(level),"EventBus",msg + '\n' + Log.getStackTraceString(ex));
        }
    }

    @Override
    public final void log(Level level, String msg) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", msg);
        }
    }
}
