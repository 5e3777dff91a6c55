/*
 * Checks the exact body MultipartRequest builds. It subclasses the request to supply one text
 * parameter and one file part, then compares the body with a hand-built multipart/form-data
 * message.
 */
package com.meldanex.waterproprietaryapp.UploadeImage;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultipartRequestTest {

    @Test
    public void bodyHasOneTextPartPerParamAndOneFilePartPerPicture() throws Exception {
        MultipartRequest request = new MultipartRequest(Request.Method.POST, "http://localhost/UploadPicture", null, null) {
            @Override
            protected Map<String, String> getParams() {
                return Collections.singletonMap("Cellphone", "09120000000");
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                return Collections.singletonMap("Picture", new DataPart("img_1.jpg", "JPEG".getBytes(), "image/jpg"));
            }
        };
        // The boundary is read back from the content type, so the expected body uses the same one
        // the request chose.
        String boundary = request.getBodyContentType().substring("multipart/form-data;boundary=".length());
        // Text parts come before file parts, and each part opens with --boundary and CRLF. Part
        // headers end with a blank line, each value ends with CRLF, and the body closes with
        // --boundary-- and CRLF.
        assertEquals("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"Cellphone\"\r\n\r\n"
                + "09120000000\r\n"
                + "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"Picture\"; filename=\"img_1.jpg\"\r\n"
                + "Content-Type: image/jpg\r\n\r\n"
                + "JPEG\r\n"
                + "--" + boundary + "--\r\n", new String(request.getBody(), "UTF-8"));
    }
}
