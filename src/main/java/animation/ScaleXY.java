/*
 * Mutable x and y scale pair; the no-argument form gives 1x1, and toString prints like 2.0x0.5.
 */
package animation;

public final class ScaleXY {

  public float x;
  public float y;

  public ScaleXY() {
    this(1f, 1f);
  }

  public ScaleXY(float x, float y) {
    this.x = x;
    this.y = y;
  }

  @Override public final String toString() {
    return x + "x" + y;
  }
}
