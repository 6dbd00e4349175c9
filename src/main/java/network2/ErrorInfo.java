/*
 * Mutable error code and message, defaulting to -1 and placeholder text.
 */
package network2;

public final class ErrorInfo {
    public int code = -1;
    public String message = "Unknown message";
}
