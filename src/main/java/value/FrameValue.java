/*
 * Declares an empty public class with no fields or methods.
 */
package value;

public class FrameValue {
}
