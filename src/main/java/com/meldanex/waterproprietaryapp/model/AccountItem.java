/*
 * A flat holder of one branch's details as text fields, plus three flag-and-message pairs for
 * debt, error and restriction. It has no methods, and being Serializable a whole item can be put
 * into an Intent or Bundle as one extra.
 */
package com.meldanex.waterproprietaryapp.model;

/**
 * One branch (subscription) with its latest bill. The seriesOne values are the last year's
 * average consumption per period and the seriesTwo values this year's, drawn on the home chart.
 */
public class AccountItem implements java.io.Serializable {
    public String fileNumber;
    public String alias;
    public String name;
    public String amount;
    public String paymentDeadLine;
    public String billId;
    public String payId;
    public String city;
    /**
     * Each flag has its message field beside it; the class does not tie them together, so a
     * message may be set while its flag is false.
     */
    public boolean hasDebt;
    public String debtMessage;
    public String accountType;
    public String unitsNumber;
    public String postalCode;
    public String address;
    public String geographicalCode;
    public String meterBodyNumber;
    public String prevDate;
    public String currentDate;
    public String prevNumber;
    public String currentNumber;
    public String averageConsumption;
    public String totalDays;
    public String totalConsumption;
    public String extraConsumption;
    public String waterPrice;
    public String wasteWaterPrice;
    public String tax;
    public String prevDebt;
    public String deductionAmount;
    /**
     * Six values per series, one per period, kept as text; they must be parsed to numbers before
     * they can become chart points.
     */
    public String seriesOneValue1;
    public String seriesOneValue2;
    public String seriesOneValue3;
    public String seriesOneValue4;
    public String seriesOneValue5;
    public String seriesOneValue6;
    public String seriesTwoValue1;
    public String seriesTwoValue2;
    public String seriesTwoValue3;
    public String seriesTwoValue4;
    public String seriesTwoValue5;
    public String seriesTwoValue6;
    public boolean hasError;
    public String errorMessage;
    public boolean restricted;
    public String restrictionMessage;
}
