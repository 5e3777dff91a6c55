/*
 * Applies the server's values response in two places: the static fields of ValueStrings and the
 * value flags of the cover flow items. For status 0 it reads the values object and copies each
 * named string into ValueStrings. It then sets each DataItem's value from activity.isOne of one of
 * those strings, by fixed item index. Any other status leaves everything unchanged, and a JSON
 * failure stops the copying at the first bad key.
 */
package com.meldanex.waterproprietaryapp.sample;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.coverflow.DataItem;
import com.meldanex.waterproprietaryapp.coverflow.ItemAdapter;
import com.meldanex.waterproprietaryapp.model.ValueStrings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity only to reach its coverFlow and isOne; all parsed strings go to ValueStrings
 * rather than to the activity.
 */
class ValuesResponseHandler implements ApiClient.ResponseListener {

    final HomeActivity activity;
    ValuesResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status)
        {
            // The values object must hold all 36 keys read below for the cover flow to be updated.
            case 0:
                try {
                    // getJSONObject and getString throw JSONException on a missing or unreadable
                    // key. A missing values object changes nothing, while a bad key midway leaves
                    // the earlier ValueStrings fields updated and the later ones, plus all cover
                    // flow flags, as before.
                    JSONObject values = response.data.getJSONObject("values");
                    // ValueStrings fields are static, so these values outlive this handler and are
                    // overwritten on each status 0 response.
                    ValueStrings.criticsAndSuggestions = values.getString("CriticsAndSuggestions");
                    ValueStrings.waterBranchAssignment = values.getString("WaterBranchAssignment");
                    ValueStrings.replyToInquiry = values.getString("ReplyToInquiry");
                    ValueStrings.changeAccountType = values.getString("ChangeAccountType");
                    ValueStrings.changeSpecifications = values.getString("ChangeSpecifications");
                    ValueStrings.changeUnit = values.getString("ChangeUnit");
                    ValueStrings.changeCapacityContractualBranching = values.getString("ChangeCapacityContractualBranching");
                    ValueStrings.changeBranchDiameter = values.getString("ChangeBranchDiameter");
                    ValueStrings.separatingMeter = values.getString("SeparatingMeter");
                    ValueStrings.moveMeasuringDevices = values.getString("MoveMeasuringDevices");
                    ValueStrings.meterTest = values.getString("MeterTest");
                    ValueStrings.meterChange = values.getString("MeterChange");
                    ValueStrings.installAdditionalSiphon = values.getString("InstallAdditionalSiphon");
                    ValueStrings.temporaryDisconnectAndConnectBranch = values.getString("TemporaryDisconnectAndConnectBranch");
                    ValueStrings.midTermBill = values.getString("MidTermBill");
                    ValueStrings.billingReview = values.getString("BillingReview");
                    ValueStrings.collectOrMergeBranch = values.getString("CollectOrMergeBranch");
                    ValueStrings.declareMeterConsumption = values.getString("DeclareMeterConsumption");
                    ValueStrings.saleTankerWater = values.getString("SaleTankerWater");
                    ValueStrings.wasteWaterBranchAssignment = values.getString("WasteWaterBranchAssignment");
                    ValueStrings.branchInquiry = values.getString("BranchInquiry");
                    ValueStrings.editBranchAlias = values.getString("EditBranchAlias");
                    ValueStrings.deleteBranch = values.getString("DeleteBranch");
                    ValueStrings.getBranchInfo = values.getString("GetBranchInfo");
                    ValueStrings.getMessages = values.getString("GetMessages");
                    ValueStrings.getGateways = values.getString("GetGateways");
                    ValueStrings.getSelectsData = values.getString("GetSelectsData");
                    ValueStrings.uploadPicture = values.getString("UploadPicture");
                    ValueStrings.getDataWorkFlow = values.getString("GetDataWorkFlow");
                    ValueStrings.getUserRequests = values.getString("GetUserRequests");
                    ValueStrings.getBranchDefaultValues = values.getString("GetBranchDefaultValues");
                    ValueStrings.getPecMPLSaleToken = values.getString("GetPecMPLSaleToken");
                    ValueStrings.confirmPecMPLSale = values.getString("ConfirmPecMPLSale");
                    ValueStrings.getAllTransactions = values.getString("GetAllTransactions");
                    ValueStrings.getPecMPLBillToken = values.getString("GetPecMPLBillToken");
                    // Next, each of the 21 cover flow items, indices 0 to 20, takes its value from
                    // activity.isOne of one string. The indices follow the adapter's item order,
                    // not the order of the keys read here: item 0 uses ReplyToInquiry, the third
                    // key read, and item 20 uses CriticsAndSuggestions, the first.
                    ValueStrings.confirmPecMPLBill = values.getString("ConfirmPecMPLBill");
                    ((DataItem)((ItemAdapter)this.activity.    coverFlow.getAdapter()).getItem(0)).value = activity.isOne(ValueStrings.replyToInquiry);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(1)).value = activity.isOne(ValueStrings.changeAccountType);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(2)).value = activity.isOne(ValueStrings.changeSpecifications);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(3)).value = activity.isOne(ValueStrings.changeUnit);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(4)).value = activity.isOne(ValueStrings.changeCapacityContractualBranching);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(5)).value = activity.isOne(ValueStrings.changeBranchDiameter);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(6)).value = activity.isOne(ValueStrings.separatingMeter);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(7)).value = activity.isOne(ValueStrings.moveMeasuringDevices);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(8)).value = activity.isOne(ValueStrings.meterTest);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(9)).value = activity.isOne(ValueStrings.meterChange);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(10)).value = activity.isOne(ValueStrings.installAdditionalSiphon);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(11)).value = activity.isOne(ValueStrings.temporaryDisconnectAndConnectBranch);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(12)).value = activity.isOne(ValueStrings.midTermBill);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(13)).value = activity.isOne(ValueStrings.collectOrMergeBranch);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(14)).value = activity.isOne(ValueStrings.billingReview);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(15)).value = activity.isOne(ValueStrings.declareMeterConsumption);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(16)).value = activity.isOne(ValueStrings.saleTankerWater);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(17)).value = activity.isOne(ValueStrings.wasteWaterBranchAssignment);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(18)).value = activity.isOne(ValueStrings.waterBranchAssignment);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(19)).value = activity.isOne(ValueStrings.wasteWaterBranchAssignment);
                    ((DataItem) ((ItemAdapter)this.activity. coverFlow.getAdapter()).getItem(20)).value = activity.isOne(ValueStrings.criticsAndSuggestions);

                    // The items above are reached by casting coverFlow.getAdapter() to ItemAdapter
                    // and each item to DataItem, so the adapter set on the view must be of that
                    // type; coverFlowAdapter is set only after all 21 values are written.
                    this.activity.          coverFlow.setAdapter(this.activity.coverFlowAdapter);

                } catch (JSONException jsonException) {
                    // A failure is only printed; nothing reaches the user, and the cover flow
                    // keeps its earlier adapter and flags.
                    jsonException.printStackTrace();
                }

        }
    }

}
