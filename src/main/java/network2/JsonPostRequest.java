/*
 * Turns a byte array into a POST request spec. It sets a URL-encoded User-Agent header on the
 * inherited requestBuilder, parses a fixed JSON content type, wraps body in a ByteArrayBody and
 * copies url in. Both body and url must be set before buildRequest is called. The builder is
 * changed in place, so repeated calls overwrite the same header, method and body.
 */
package network2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.regex.Matcher;

import http.ByteArrayBody;
import http.ContentType;
import http.HttpRequestSpec;

public final class JsonPostRequest extends BaseRequest<JsonPostRequest> {
    public byte[] body;

    public final BuiltRequest buildRequest() {
        String userAgent = "GDTActionSDK-[" + System.getProperty("http.agent") + "]";
        try {
            // URL encoding leaves only printable ASCII, turning spaces into '+' and other bytes
            // into %XX, so the value check below passes. If encoding fails, the raw string is kept
            // and may then be rejected.
            userAgent =  URLEncoder.encode(userAgent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        HttpRequestSpec.Builder builder = requestBuilder;
        // 校验请求头名称
        for (int i = 0; i < 10; i++) {
            char c = "User-Agent".charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in header name: %s", (int) c, i, "User-Agent"));
            }
        }
        // 校验请求头的值
        if (userAgent == null) {
            throw new IllegalArgumentException("value == null");
        }
        int length = userAgent.length();
        for (int i = 0; i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in %s value: %s", (int) c, i, "User-Agent", userAgent));
            }
        }
        builder.headers.put("User-Agent", userAgent);

        // 解析内容类型
        Matcher typeMatcher = ContentType.TYPE_SUBTYPE.matcher("application/json; charset=utf-8");
        ContentType contentType = null;
        if (typeMatcher.lookingAt()) {
            typeMatcher.group(1).toLowerCase(Locale.US);
            typeMatcher.group(2).toLowerCase(Locale.US);
            Matcher paramMatcher = ContentType.PARAMETER.matcher("application/json; charset=utf-8");
            int end = typeMatcher.end();
            String charset = null;
            while (true) {
                // Reaching the end of the string is the only path that sets contentType; if a
                // parameter fails to match, the loop exits and contentType stays null.
                if (end >= 31) {
                    contentType = new ContentType();
                    break;
                }
                paramMatcher.region(end, 31);
                if (!paramMatcher.lookingAt()) {
                    break;
                }
                String name = paramMatcher.group(1);
                if (name != null && name.equalsIgnoreCase("charset")) {
                    String value;
                    if (paramMatcher.group(2) != null) {
                        value = paramMatcher.group(2);
                    } else {
                        value = paramMatcher.group(3);
                    }
                    if (charset != null && !value.equalsIgnoreCase(charset)) {
                        throw new IllegalArgumentException(
                                "Multiple different charsets: ".concat("application/json; charset=utf-8"));
                    }
                    charset = value;
                }
                end = paramMatcher.end();
            }
        }

        // An offset of 0 with count equal to the length selects the whole array, and a null body
        // throws NullPointerException here.
        int bodyLength = body.length;
        long size = body.length;
        long offset = 0;
        long count = bodyLength;
        // 偏移与长度校验
        if ((offset | count) < 0L || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
        ByteArrayBody requestBody = new ByteArrayBody(bodyLength, contentType, body);
        builder.method = "POST";
        builder.body = requestBody;
        // This check runs after the header, method and body have been written to the builder, so a
        // missing url leaves them set.
        if (url == null) {
            throw new IllegalArgumentException("url == null");
        }
        builder.url = url;
        HttpRequestSpec request =  new HttpRequestSpec(builder);
        return new BuiltRequest(request);
    }

}
