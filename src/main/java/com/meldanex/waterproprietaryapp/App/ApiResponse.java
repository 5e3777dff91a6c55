/*
 * Plain holder for a parsed server reply's status, message and optional data.
 */
package com.meldanex.waterproprietaryapp.App;

import org.json.JSONObject;

public class ApiResponse {

    public boolean hasData;
    public int status;
    public String message;
    public JSONObject data;
}
