package android.support.v4.media;

import android.util.SparseArray;

// Fills a bridge event array: the event id under idKey and the expected result type under typeKey.
public final class BridgeEventArray {
    public static void fill(int eventId, SparseArray<Object> array, int idKey, int typeKey, Class<?> type) {
        array.put(idKey, eventId);
        array.put(typeKey, type);
    }
}
