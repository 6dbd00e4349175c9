/*
 * Error code and message defaulting to -1 and placeholder text; the int constructor keeps both
 * defaults.
 */
package network2;

public final class ErrorResult {
    public int code = -1;
    public String message = "Unknown message";

    public ErrorResult() {}

    public ErrorResult(int ignored) {}
}
