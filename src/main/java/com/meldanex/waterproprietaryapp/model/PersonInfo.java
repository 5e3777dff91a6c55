package com.meldanex.waterproprietaryapp.model;

/**
 * The branch owner's details as the server returns them for a service form. date is year, month
 * and day joined.
 */
public class PersonInfo {
    public String firstName;
    public String lastName;
    public String cityName;
    public String cityCode;
    public String province;
    public String address;
    public String postalCode;
    public String accountTypeName;
    public String accountTypeCode;
    public String unitNumber;
    public String currentCapacity;
    public String currentDiameter;
    public String meterNumber;
    public String year;
    public String month;
    public String day;
    public String date;
}
