/*
 * Read-only delivery assignee holding several pieces of data: a name, a salesman name, a mobile
 * number, string coordinates, a Truck, and a list of DriverLogs points. Order holds one DeliverBy.
 * getDriverlogs returns the stored list reference, which is null if it was never assigned.
 */
package com.belnono.app.models;

import java.util.List;

public class DeliverBy {
    private String name;
    private String salesmanName;
    private String mobileNumber;
    private String latitude;
    private String longitude;
    private Truck truck;
    private List<DriverLogs> driverlogs;

    public String getName() {
        return name;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Truck getTruck() {
        return truck;
    }

    public List<DriverLogs> getDriverlogs() {
        return driverlogs;
    }
}
