/*
 * Holds one animation segment: start and end values of type T, the frame where it begins and
 * optionally where it ends, and the interpolators that shape progress between them. Either one
 * interpolator or separate x and y interpolators may be given, and a keyframe with none counts as
 * static. endValue and endFrame stay mutable so they can be filled in after construction, while
 * the other values are fixed.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import composition.Composition;
import value.FrameValue;

public class Keyframe<T> {
    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;

    public final float startFrame;

    @Nullable public Float endFrame;

    @Nullable public final Interpolator interpolator;

    @Nullable public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;

    // Control points of a path keyframe.
    public PointF pathCp1 = null;
    /**
     * pathCp1 and pathCp2 start null and no constructor sets them, so they must be assigned
     * directly.
     */
    public PointF pathCp2 = null;

    /**
     * True only when all three interpolators are null, which the single-value and FrameValue
     * constructors always produce.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    public Keyframe(Composition composition, @Nullable T startValue,
                    @Nullable T endValue, @Nullable Interpolator interpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Used when x and y ease separately, and endFrame starts null. The values are cast to T
     * unchecked, so a mismatched type fails only later, where a T is read.
     */
    public Keyframe(Composition composition, @Nullable Object startValue, @Nullable Object endValue,
                    @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame) {
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Fixes one value for the whole timeline: start and end are the same object, and the frame
     * range runs from Float.MIN_VALUE, the smallest positive float, to Float.MAX_VALUE.
     */
    public Keyframe(T value) {
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(Composition composition, @Nullable PointF startValue, @Nullable PointF endValue,
                    @Nullable Interpolator interpolator,
                    @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(FrameValue startValue, FrameValue endValue) {
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
}
