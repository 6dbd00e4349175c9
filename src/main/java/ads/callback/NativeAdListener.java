package ads.callback;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import app.log.AdLog;

// Callback for native ads
public final class NativeAdListener implements NativeADEventListener {
    public final AdSession owner;

    // Construct listener
    public NativeAdListener(AdSession session) {
        this.owner = session;
    }

    // Called when ad is exposed
    @Override
    public final void onADExposed() {
        AdLog.log("onADExposed");
        // The exposure is forwarded only when the session has an event handler; otherwise it is
        // just logged.
        if (owner.eventHandler != null) {
            // A fresh array is built for each exposure, so handlers never share one.
            SparseArray<Object> sparseArray = new SparseArray<>();
            android.support.v4.media.BridgeEventArray.fill(60009, sparseArray, -99999987, -99999985, Void.class);
            owner.eventHandler.apply(sparseArray);
        }
    }

    // Called when ad is clicked
    @Override
    public final void onADClicked() {
        AdLog.log("onADClicked");
        // Click handling is left entirely to the owning session.
        this.owner.handleClick();
    }

    // Called when the ad reports an error
    @Override
    public final void onADError(AdError ad) {
    }

    // Called when status is changed
    @Override
    public final void onADStatusChanged() {}
}
