/*
 * Holds the endpoint names used for server requests as public static strings, plus assembleText,
 * which builds one string from MapTable's integer maps. assembleText tries each position from zero
 * up to the table size, checks every map for that position, and appends the value of each match as
 * a character.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.List;
import java.util.Map;

public class ServiceNames {
    /**
     * Values are relative names with no leading slash; only three carry a "Payment/" segment.
     */
    public static String moveMeasuringDevices = "MoveMeasuringDevices";
    public static String meterTest = "MeterTest";
    public static String meterChange = "MeterChange";
    public static String installAdditionalSiphon = "InstallAdditionalSiphon";
    public static String temporaryDisconnectAndConnectBranch = "TemporaryDisconnectAndConnectBranch";
    public static String midTermBill = "MidTermBill";
    public static String collectOrMergeBranch = "CollectOrMergeBranch";
    public static String billingReview = "BillingReview";
    public static String saleTankerWater = "SaleTankerWater";
    public static String declareMeterConsumption = "DeclareMeterConsumption";
    public static String wasteWaterBranchAssignment = "WasteWaterBranchAssignment";
    public static String criticsAndSuggestions = "CriticsAndSuggestions";
    public static String getAppOptions = "GetAppOptions";
    /**
     * One of three names under "Payment/"; the others are bare names.
     */
    public static String getBillTransactions = "Payment/GetBillTransactions";
    public static String getProvisionalBills = "GetProvisionalBills";
    public static String getTrackPaymentBills = "GetTrackPaymentBills";
    public static String getLegalFacilitiesFile = "GetLegalFacilitiesFile";
    public static String uploadLegalFacilitiesFile = "UploadLegalFacilitiesFile";
    public static String getGuideInformation = "GetGuideInformation";
    public static String storeRegId = "StoreRegId";
    public static String getDocumentsLinks = "GetDocumentsLinks";
    public static String getFAQs = "GetFAQs";
    public static String getPolls = "GetPolls";
    public static String storePollVote = "StorePollVote";
    public static String requestActivationCode = "RequestActivationCode";
    public static String verifyActivationCode = "VerifyActivationCode";
    public static String registerNewUser = "RegisterNewUser";
    public static String getAccessToken = "GetAccessToken";
    public static String storeInstallerInformation = "StoreInstallerInformation";
    public static String branchInquiry = "BranchInquiry";
    public static String editBranchAlias = "EditBranchAlias";
    public static String deleteBranch = "DeleteBranch";
    public static String getBranchInfo = "GetBranchInfo";
    public static String getMessages = "GetMessages";
    public static String getGateways = "GetGateways";
    public static String getPecMPLBillToken = "Payment/GetPecMPLBillToken";
    public static String confirmPecMPLBill = "Payment/ConfirmPecMPLBill";
    public static String waterBranchAssignment = "WaterBranchAssignment";
    public static String getSelectsData = "GetSelectsData";
    public static String uploadPicture = "UploadPicture";
    public static String getDataWorkFlow = "GetDataWorkFlow";
    public static String getUserRequests = "GetUserRequests";
    public static String getBranchDefaultValues = "GetBranchDefaultValues";
    public static String replyToInquiry = "ReplyToInquiry";
    public static String changeAccountType = "ChangeAccountType";
    public static String changeSpecifications = "ChangeSpecifications";
    public static String changeUnit = "ChangeUnit";
    public static String changeCapacityContractualBranching = "ChangeCapacityContractualBranching";
    public static String changeBranchDiameter = "ChangeBranchDiameter";
    public static String separatingMeter = "SeparatingMeter";

    // Builds a string from the table's position -> char code entries, in position order
    public static String assembleText() {
        // A new MapTable is built on every call, allocating all thirty-eight maps each time, and
        // its size also sets the range of positions tried.
        List<Map<Integer, Integer>> mapList = new MapTable();
        String str = "";
        // Positions run from 0 to 37; a position no map holds is skipped with no placeholder, so
        // later characters close the gap.
        for (int m = 0; m < mapList.size(); m++) {
            // Every map is checked at every position, 38 by 38 or 1444 lookups; if two maps share
            // a key, both characters are appended in list order.
            for (int n = 0; n < mapList.size(); n++) {
                if (mapList.get(n).containsKey(m)) {
                    // The Integer value is narrowed to a char; for example MappingKey2 holds 2 to
                    // 116, so at m = 2 the character with code 116 is appended.
                    str += (char) mapList.get(n).get(m).intValue();
                }
            }
        }
        return str;
    }
}
