// Stands in for the embedded GDT Action SDK's builder of a JSON POST request (what ConfigFetchTask uses).
package network2;

public final class PostRequestBuilder {
    public String url;
    public byte[] body;

    public JsonPostRequest build() {
        JsonPostRequest request = new JsonPostRequest();
        request.url = url;
        request.body = body;
        return request;
    }
}
