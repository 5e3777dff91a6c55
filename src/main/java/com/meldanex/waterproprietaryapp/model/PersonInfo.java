package com.meldanex.waterproprietaryapp.model;

/**
 * The branch owner's details as the server returns them for a service form. date is year, month
 * and day joined.
 */
public class PersonInfo {
    public String firstName;
    public String lastName;
    public String cityName;
    public String cityId;
    public String address;
    public String postalCode;
    public String currentAccountTypeName;
    public String currentAccountTypeId;
    public String currentUnitsNumber;
    public String currentContractCapacity;
    public String currentBranchDiameter;
    public String previousMeterNumber;
    public String currentYear;
    public String currentMonth;
    public String currentDay;
    public String date;
}
