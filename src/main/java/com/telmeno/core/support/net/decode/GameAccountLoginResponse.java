/*
 * Holds what the backend returns after a game account login, filled through the setters: the
 * token, a device id, whether the user is an adult, and a maximum play time in hours. The play
 * time is a double, so fractions of an hour fit. Fields that are never set keep the Java defaults
 * of null, 0.0 and false.
 */
package com.telmeno.core.support.net.decode;

/** The backend's answer to a game account login. */
public class GameAccountLoginResponse {
    private String token;
    private String deviceId;
    private double juvenilesPlayGameMaxHour;
    private boolean isAdult;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public double getJuvenilesPlayGameMaxHour() {
        return juvenilesPlayGameMaxHour;
    }

    public void setJuvenilesPlayGameMaxHour(double juvenilesPlayGameMaxHour) {
        this.juvenilesPlayGameMaxHour = juvenilesPlayGameMaxHour;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }
}
