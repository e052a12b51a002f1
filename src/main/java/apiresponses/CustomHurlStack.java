/*
 * Routes a DELETE that carries a body through a hand-built HttpURLConnection, because the parent
 * HurlStack would not send that body. Every other request, and a DELETE whose body is null, goes
 * to the parent unchanged. The manual path copies the request's timeouts and headers, writes the
 * body, then turns the connection's status, headers and stream into Volley's HttpResponse.
 */
package apiresponses;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The HTTP stack of the request queues that push notification unsubscribes build for themselves: unlike
 * {@link HurlStack}, it sends a DELETE's body (the token and type of the subscription to remove).
 */
public class CustomHurlStack extends HurlStack {

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        byte[] body = request.getBody();
        if (request.getMethod() != Request.Method.DELETE || body == null) {
            return super.executeRequest(request, additionalHeaders);
        }
        HttpURLConnection connection = createConnection(new URL(request.getUrl()));
        connection.setConnectTimeout(request.getTimeoutMs());
        connection.setReadTimeout(request.getTimeoutMs());
        connection.setRequestMethod("DELETE");
        // The additional headers go in first and the request's own headers overwrite them on equal
        // keys; Content-Type is put last, so it always matches the body's type.
        Map<String, String> headers = new HashMap<>(additionalHeaders);
        headers.putAll(request.getHeaders());
        headers.put("Content-Type", request.getBodyContentType());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // setDoOutput has to come before getOutputStream, or HttpURLConnection refuses to open the
        // output stream.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        int code = connection.getResponseCode();
        List<Header> responseHeaders = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection lists the status line under a null key; skipping it leaves only
            // real headers. Each value becomes its own Header, so repeated fields are kept.
            if (field.getKey() == null) continue;
            for (String value : field.getValue()) responseHeaders.add(new Header(field.getKey(), value));
        }
        // For codes of 400 and up getInputStream throws, so the body is read from the error stream
        // instead.
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        // getContentLength is -1 when the server sends no length.
        return new HttpResponse(code, responseHeaders, connection.getContentLength(), in);
    }
}
