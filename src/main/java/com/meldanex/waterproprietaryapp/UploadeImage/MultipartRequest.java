/*
 * Builds a multipart/form-data body for a Volley request and hands back the raw NetworkResponse.
 * getBody writes the text parts from getParams, then the file parts from getByteData, then the
 * closing boundary. Each part is framed by the boundary that getBodyContentType announces.
 * Subclasses supply the data by overriding those two methods.
 */
package com.meldanex.waterproprietaryapp.UploadeImage;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * A multipart/form-data request: every entry of getParams goes as a text part and every entry of
 * getByteData as a file part. The raw network response is delivered as it came.
 */
public class MultipartRequest extends Request<NetworkResponse> {
    /**
     * Taken from the clock once, when the request is constructed. The same value must appear in
     * the Content-Type header and in the body, or the server cannot split the parts.
     */
    final String boundary = "apiclient-" + System.currentTimeMillis();
    final Response.Listener<NetworkResponse> listener;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * The file parts, by form field name. None by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // Null means no file parts, so getBody skips that loop.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Worked example: one param a=1 and no files give --B\r\nContent-Disposition: form-data;
        // name="a"\r\n\r\n1\r\n--B--\r\n, where B is the boundary.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(body, "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                            + entry.getValue() + "\r\n");
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    write(body, "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.fileName + "\"\r\n"
                            + "Content-Type: " + part.type + "\r\n\r\n");
                    // The file bytes go in as they are, unlike the header text around them, which
                    // is encoded.
                    body.write(part.content);
                    write(body, "\r\n");
                }
            }
            write(body, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // If a write fails, the stack trace is printed and the bytes written so far are
            // returned as the body.
            e.printStackTrace();
        }
        return body.toByteArray();
    }

    void write(ByteArrayOutputStream out, String text) throws IOException {
        // Text is encoded with Volley's params encoding, which is UTF-8 unless a subclass
        // overrides it.
        out.write(text.getBytes(getParamsEncoding()));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response is passed on whole; its cache headers are read for Volley's cache entry.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One file of the request: its file name, bytes and MIME type.
     */
    public static class DataPart {
        public final String fileName;
        public final byte[] content;
        public final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
