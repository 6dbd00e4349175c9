// Stands in for the Pangle (CSJ) SDK's TTNativeExpressAd (a feed ad): render() gives a plain "Ad" view, which reports
// shown once attached; click() and close() stand for the user's tap and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTNativeExpressAd {
    private final Context context;
    private final MediationNativeManager mediationManager = new MediationNativeManager();
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private TextView view;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        view = StandInAdView.create(context, this, v -> click());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 1);
            }

            @Override public void onViewDetachedFromWindow(View v) {}
        });
        // Render success is reported at once, with a width and height of 0, where the SDK reports
        // the size of the rendered ad.
        if (listener != null) listener.onRenderSuccess(view, 0, 0);
    }

    public void click() {
        if (listener != null) listener.onAdClicked(view, 1);
    }

    public void close() {
        StandInAdView.remove(view);
        if (dislike != null) dislike.onSelected(0, "close", false);
    }

    /**
     * Nothing is released here, unlike the SDK's destroy, which frees the ad.
     */
    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
