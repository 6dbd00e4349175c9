// Stands in for the byte-array request body of the HTTP client shaded into the embedded GDT Action SDK.
package http;

public final class ByteArrayBody {
    public final byte[] bytes;

    public ByteArrayBody(int length, ContentType contentType, byte[] bytes) {
        this.bytes = bytes;
    }
}
