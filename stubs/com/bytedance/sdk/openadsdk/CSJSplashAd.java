// Stands in for the Pangle (CSJ) SDK's CSJSplashAd: a plain "Ad" view that reports shown once attached and closes
// itself after 5 s, as the real splash's countdown does; click() and close() stand for the user's tap and skip.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    private final Context context;
    private final MediationSplashManager mediationManager = new MediationSplashManager();
    private SplashAdListener listener;
    private TextView view;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (view == null) {
            view = StandInAdView.create(context, this, v -> click());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                    v.postDelayed(CSJSplashAd.this::close, 5000);
                }

                @Override public void onViewDetachedFromWindow(View v) {}
            });
        }
        return view;
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void click() {
        if (listener != null) listener.onSplashAdClick(this);
    }

    public void close() {
        if (view == null || view.getParent() == null) return;
        StandInAdView.remove(view);
        if (listener != null) listener.onSplashAdClose(this, 1);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
