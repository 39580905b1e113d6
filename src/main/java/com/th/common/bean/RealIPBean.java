/*
 * Gson target for a JSON object with keys origin, country, lat and lng, each mapped to the field
 * of the same name by SerializedName. Keys absent from the JSON leave the defaults: null origin,
 * false country, 0.0 coordinates.
 */
package com.th.common.bean;

import com.google.gson.annotations.SerializedName;

public class RealIPBean {
    @SerializedName("origin")
    private String origin;
    @SerializedName("country")
    private boolean country;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public boolean isCountry() {
        return country;
    }
    /**
     * Returns the same field as isCountry, so the two getters always agree.
     */
    public boolean isInChina(){
        return country;
    }

    public void setCountry(boolean country) {
        this.country = country;
    }

    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        return "RealIPBean{" +
                "origin='" + origin + '\'' +
                ", country=" + country +
                ", lat=" + lat +
                ", lng=" + lng +
                '}';
    }
}
