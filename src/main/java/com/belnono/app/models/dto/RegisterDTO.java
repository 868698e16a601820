/*
 * Carries a registration: device id, name, user name, phone and password; int country, state and
 * company ids; a latitude, longitude and address, their work_ counterparts, and a default_address.
 * Only setters exist, so callers fill it one field at a time; string fields left unset stay null
 * and int fields stay 0.
 */
package com.belnono.app.models.dto;

public class RegisterDTO {
    private String deviceId;
    private String name;
    private String userName;
    private String phone;
    private String password;
    /**
     * country and state are int ids, so an unset one cannot be told apart from a real id of 0.
     */
    private int country;
    private int state;
    private int company_id;
    /**
     * Coordinates are strings, not numbers, so they keep whatever text form the caller sets, with
     * no range check here.
     */
    private String latitude;
    private String longitude;
    private String address;
    private String work_latitude;
    private String work_longitude;
    private String work_address;
    private String default_address;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWork_latitude(String work_latitude) {
        this.work_latitude = work_latitude;
    }

    public void setWork_longitude(String work_longitude) {
        this.work_longitude = work_longitude;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public void setDefault_address(String default_address) {
        this.default_address = default_address;
    }
}
