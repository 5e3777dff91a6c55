/*
 * Process-wide mutable state: every field is public and static, so any code may read or overwrite
 * it at any time. Nothing here saves the values, so a new process starts again with every option
 * at "0".
 */
package com.meldanex.waterproprietaryapp.model;

/**
 * The app's service options, one per key of the server's "values" reply and named after it. "1"
 * turns a service on; each reads "0" until the reply arrives.
 */
public class ValueStrings {
    /**
     * The fields are Strings, so a check against "1" needs equals rather than ==.
     */
    public static String criticsAndSuggestions = "0";
    public static String waterBranchAssignment = "0";
    public static String replyToInquiry = "0";
    public static String changeAccountType = "0";
    public static String changeSpecifications = "0";
    public static String changeUnit = "0";
    public static String changeCapacityContractualBranching = "0";
    public static String changeBranchDiameter = "0";
    public static String separatingMeter = "0";
    public static String moveMeasuringDevices = "0";
    public static String meterTest = "0";
    public static String meterChange = "0";
    public static String installAdditionalSiphon = "0";
    public static String temporaryDisconnectAndConnectBranch = "0";
    public static String midTermBill = "0";
    public static String billingReview = "0";
    public static String collectOrMergeBranch = "0";
    public static String declareMeterConsumption = "0";
    public static String saleTankerWater = "0";
    public static String wasteWaterBranchAssignment = "0";
    public static String branchInquiry = "0";
    public static String editBranchAlias = "0";
    public static String deleteBranch = "0";
    public static String getBranchInfo = "0";
    public static String getMessages = "0";
    public static String getGateways = "0";
    public static String getSelectsData = "0";
    public static String uploadPicture = "0";
    public static String getDataWorkFlow = "0";
    public static String getUserRequests = "0";
    public static String getBranchDefaultValues = "0";
    public static String getPecMPLSaleToken = "0";
    public static String confirmPecMPLSale = "0";
    public static String getAllTransactions = "0";
    public static String getPecMPLBillToken = "0";
    public static String confirmPecMPLBill = "0";
}
