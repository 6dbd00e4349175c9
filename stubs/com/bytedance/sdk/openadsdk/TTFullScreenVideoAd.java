// Stands in for the Pangle (CSJ) SDK's TTFullScreenVideoAd: shown as a plain "Ad" view over the activity's content;
// click() and close() stand for the user's tap and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public class TTFullScreenVideoAd {
    private final MediationFullScreenManager mediationManager = new MediationFullScreenManager();
    private FullScreenVideoAdInteractionListener listener;
    private View view;

    public MediationFullScreenManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No video plays in this stub, so onVideoComplete and onSkippedVideo are never called, unlike
     * the SDK, whose player reports them.
     */
    public void showFullScreenVideoAd(Activity activity) {
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF3F51B5);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> click());
        view = ad;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ad,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow();
    }

    public void click() {
        if (listener != null) listener.onAdVideoBarClick();
    }

    public void close() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        if (listener != null) listener.onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
