/*
 * Device-wide fields sent once per batch beside the events. All values are plain strings set one
 * by one, including the coordinates. Only uid is a number, and the class has no getters.
 */
package com.garvitor.stats.net.model.event;

import java.io.Serializable;

public class EventCommon implements Serializable {
    private String did;
    private String net;
    private String longitude;
    private String latitude;
    private String country;
    /**
     * Primitive, so it is 0 when setUid is never called, while unset string fields stay null.
     */
    private long uid;


    public void setCountry(String country) {
        this.country = country;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Prints the label EventModelCommon, not the class name.
     */
    @Override
    public String toString() {
        return "EventModelCommon{" +
                "did='" + did + '\'' +
                ", net='" + net + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", country='" + country + '\'' +
                ", uid=" + uid +
                '}';
    }
}
