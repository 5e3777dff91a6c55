/*
 * Holds the access token, token type and session id in static fields shared across the process;
 * the instance setters write those same static fields.
 */
package com.meldanex.waterproprietaryapp.App;

public class SessionStore {
    public static String accessToken;
    public static String tokenType;
    public static String sessionId;

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public void setSessionId(String id) {
        sessionId = id;
    }


    public void setTokenType(String type) {
        tokenType = type;
    }

}
