// Part of the Pangle (CSJ) SDK stand-in: the plain "Ad" view its ads show as, tagged with its ad so that a test can
// act as the user on it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class StandInAdView {
    static TextView create(Context context, Object ad, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3F51B5);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(200);
        view.setTag(ad);
        view.setOnClickListener(onClick);
        return view;
    }

    static void remove(View view) {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
