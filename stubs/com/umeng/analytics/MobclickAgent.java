// Stands in for Umeng analytics' MobclickAgent. The class in the served com.umeng.umsdk:common 9.8.9 fails JVM
// bytecode verification (no stack map frames), so this one replaces it in target/classes. Sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, String label) {
    }
}
