/*
 * Holds device details in mutable string fields. Each setter stores a value that one getter
 * returns unchanged, and a field that was never set reads as null.
 */
package app.card.payment.sdk.model.data;

/**
 * What the card-to-card card-info call tells about the device: the session token, its IP address,
 * platform, device id and model.
 */
public final class RequestInfo {
    private String token;
    private String ip;
    private String osVersion;
    private String androidId;
    private String device;

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Returns the value passed to setIp.
     */
    public final String getClientIp() {
        return ip;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * Returns what setOsVersion stored, under a platform name.
     */
    public final String getClientPlatform() {
        return osVersion;
    }

    public final void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * Returns the value passed to setAndroidId.
     */
    public final String getClientDeviceId() {
        return androidId;
    }

    public final void setDevice(String device) {
        this.device = device;
    }

    /**
     * Returns what setDevice stored.
     */
    public final String getUserAgent() {
        return device;
    }
}
