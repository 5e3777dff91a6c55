/*
 * Handles ServiceActivity's request for a branch's current details and, on success, picks which
 * service form to build. Status 0 copies each branch_info field into a new PersonInfo on the
 * activity, stores the intent's ServiceType extra as pendingCode, and maps that code to one
 * form-building method. Statuses 1 and -1 hide the keyboard and toast the first server error, and
 * any other status does nothing. Missing JSON keys end the handler through the JSONException
 * catch, which only prints the stack trace.
 */
package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.ApiResponse;
import com.meldanex.waterproprietaryapp.model.PersonInfo;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServiceResponseHandler2 implements ApiClient.ResponseListener {
    /**
     * Activity whose userInfo and pendingCode fields this handler writes and whose form methods it
     * calls.
     */
    final ServiceActivity activity;

    ServiceResponseHandler2(ServiceActivity serviceActivity) {
        this.activity = serviceActivity;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        try {
            int i = apiResponse.status;
            // Every path through the first switch below overwrites this 0, so it never decides
            // which form is shown.
            char c = 0;
            // Status -1 skips both inner branches and lands on the error toast after the success
            // block, so it is handled like status 1.
            if (i != -1) {
                if (i != 0) {
                    if (i == 1) {
                        // getJSONArray throws when the errors key is missing, and get(0) throws on
                        // an empty array; both are JSONExceptions caught at the end.
                        JSONArray jSONArray = apiResponse.data.getJSONArray("errors");
                        ServiceActivity.hideKeyboard(this.activity);
                        // Only the first error string is toasted; errors ["bad", "late"] shows
                        // "bad".
                        new TastyToast(this.activity).show(jSONArray.get(0).toString());
                        return;
                    }
                    // Any status other than 0, 1 or -1 returns with no feedback.
                    return;
                }
                // The success payload must contain a branch_info object; without it getJSONObject
                // throws before userInfo is replaced.
                JSONObject jSONObject = apiResponse.data.getJSONObject("branch_info");
                // A fresh PersonInfo replaces the old one before any field is read, so if a later
                // getString throws, the activity keeps a partly filled object and no form is
                // built.
                this.activity.userInfo = new PersonInfo();
                // getString throws on a missing key but turns non-string values such as numbers
                // into their text, so every PersonInfo field ends up a string.
                this.activity.userInfo.firstName = jSONObject.getString("first_name");
                this.activity.userInfo.lastName = jSONObject.getString("last_name");
                this.activity.userInfo.cityName = jSONObject.getString("city_name");
                this.activity.userInfo.cityId = jSONObject.getString("city_id");
                this.activity.userInfo.address = jSONObject.getString("address");
                this.activity.userInfo.postalCode = jSONObject.getString("postal_code");
                this.activity.userInfo.currentAccountTypeName = jSONObject.getString("current_account_type_name");
                this.activity.userInfo.currentAccountTypeId = jSONObject.getString("current_account_type_id");
                this.activity.userInfo.currentUnitsNumber = jSONObject.getString("current_units_number");
                this.activity.userInfo.currentContractCapacity = jSONObject.getString("current_contract_capacity");
                this.activity.userInfo.currentBranchDiameter = jSONObject.getString("current_branch_diameter");
                this.activity.userInfo.previousMeterNumber = jSONObject.getString("previous_meter_number");
                this.activity.userInfo.currentYear = jSONObject.getString("current_year");
                this.activity.userInfo.currentMonth = jSONObject.getString("current_month");
                this.activity.userInfo.currentDay = jSONObject.getString("current_day");
                // The parts are joined with "/" and no padding, as the form builders pass the date.
                this.activity.userInfo.date = this.activity.userInfo.currentYear + "/" + this.activity.userInfo.currentMonth + "/" + this.activity.userInfo.currentDay;
                // The ServiceType string comes from the launching intent, not from the response.
                // If it is absent, getString returns null and code.hashCode() throws a
                // NullPointerException that the JSONException catch does not handle; a null
                // getExtras() fails the same way.
                this.activity.pendingCode = this.activity.getIntent().getExtras().getString("ServiceType");
                String code = this.activity.pendingCode;
                // A string switch written out by hand: the outer switch picks a bucket by
                // String.hashCode, then equals confirms the exact text and c takes the code's
                // numeric value. For "10" the hash is 31 × '1' (49) + '0' (48) = 1567, so case
                // 1567 checks equals("10") and sets c to 10.
                switch (code.hashCode()) {
                    case 1567:
                        if (code.equals("10")) {
                            // '\n' is char 10, so code "10" yields c = 10.
                            c = '\n';
                            break;
                        }
                        // Reached only when another string shares the hash 1567; 65535 is (char)
                        // -1, which matches no case in the second switch, so nothing is built.
                        c = 65535;
                        break;
                    case 1568:
                        if (code.equals("11")) {
                            c = 11;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1569:
                        if (code.equals("12")) {
                            // '\f' is char 12, and '\r' in the next case is char 13.
                            c = '\f';
                            break;
                        }
                        c = 65535;
                        break;
                    case 1570:
                        if (code.equals("13")) {
                            c = '\r';
                            break;
                        }
                        c = 65535;
                        break;
                    case 1571:
                        if (code.equals("14")) {
                            c = 14;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1572:
                        if (code.equals("15")) {
                            c = 15;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1573:
                        if (code.equals("16")) {
                            c = 16;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1574:
                        if (code.equals("17")) {
                            c = 17;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1575:
                        if (code.equals("18")) {
                            c = 18;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1576:
                        if (code.equals("19")) {
                            c = 19;
                            break;
                        }
                        c = 65535;
                        break;
                    // The two-digit codes jump from 1576 to 1598 because "20" starts with '2'
                    // (50): 31 × 50 + 48 = 1598.
                    case 1598:
                        if (code.equals("20")) {
                            c = 20;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1599:
                        if (code.equals("21")) {
                            c = 21;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1600:
                        if (code.equals("22")) {
                            c = 22;
                            break;
                        }
                        c = 65535;
                        break;
                    // A one-character string hashes to its char value, so "0" is 48 and "9" is 57.
                    case 48:
                        if (code.equals("0")) {
                            c = 0;
                            break;
                        }
                        c = 65535;
                        break;
                    case 49:
                        if (code.equals("1")) {
                            c = 1;
                            break;
                        }
                        c = 65535;
                        break;
                    case 50:
                        if (code.equals("2")) {
                            c = 2;
                            break;
                        }
                        c = 65535;
                        break;
                    case 51:
                        if (code.equals("3")) {
                            c = 3;
                            break;
                        }
                        c = 65535;
                        break;
                    case 52:
                        if (code.equals("4")) {
                            c = 4;
                            break;
                        }
                        c = 65535;
                        break;
                    case 53:
                        if (code.equals("5")) {
                            c = 5;
                            break;
                        }
                        c = 65535;
                        break;
                    case 54:
                        if (code.equals("6")) {
                            c = 6;
                            break;
                        }
                        c = 65535;
                        break;
                    case 55:
                        if (code.equals("7")) {
                            c = 7;
                            break;
                        }
                        c = 65535;
                        break;
                    case 56:
                        if (code.equals("8")) {
                            // '\b' is char 8 and '\t' in the next case is char 9, keeping c equal
                            // to the code's number.
                            c = '\b';
                            break;
                        }
                        c = 65535;
                        break;
                    case 57:
                        if (code.equals("9")) {
                            c = '\t';
                            break;
                        }
                        c = 65535;
                        break;
                    // "23" hashes to 31 × 50 + 51 = 1601, which is not a listed bucket, so it gets
                    // 65535 like any other unknown code.
                    default:
                        c = 65535;
                        break;
                }
                // Show the form that matches the requested service type; "0" and "1" show none.
                switch (c) {
                    // Each case calls one ServiceActivity builder and returns; c equals the code's
                    // number, so case 2 is ServiceType "2".
                    case 2:
                        this.activity.buildReadOnlyForm();
                        return;
                    case 3:
                        this.activity.buildConstructionForm();
                        return;
                    case 4:
                        this.activity.fillOwnerForm();
                        return;
                    case 5:
                        this.activity.fillUnitForm();
                        return;
                    case 6:
                        this.activity.buildCapacityForm();
                        return;
                    case 7:
                        this.activity.buildDiameterForm();
                        return;
                    // Case '\b' is code "8", and '\t' below is code "9".
                    case '\b':
                        this.activity.buildEditForm2();
                        return;
                    case '\t':
                        this.activity.buildEditForm();
                        return;
                    // '\n', '\f' and '\r' in these cases are codes "10", "12" and "13".
                    case '\n':
                        this.activity.showRegistrationForm2();
                        return;
                    case 11:
                        this.activity.buildDescriptionForm();
                        return;
                    case '\f':
                        this.activity.populateForm();
                        return;
                    case '\r':
                        this.activity.showFileForm();
                        return;
                    case 14:
                        this.activity.showMeterForm();
                        return;
                    case 15:
                        this.activity.showBasicForm();
                        return;
                    case 16:
                        this.activity.buildBillingForm();
                        return;
                    case 17:
                        this.activity.buildMeterForm();
                        return;
                    case 18:
                        this.activity.buildRegistrationForm();
                        return;
                    case 19:
                        this.activity.showFullForm();
                        return;
                    // Codes "20" and "21" both call buildForm, so they show the same form.
                    case 20:
                        this.activity.buildForm();
                        return;
                    case 21:
                        this.activity.buildForm();
                        return;
                    case 22:
                        this.activity.showRegistrationForm();
                        return;
                    // Also reached for 65535, the marker for an unknown ServiceType, so userInfo
                    // is set but no form appears.
                    default:
                        return;
                }
            }
            // Reached only for status -1, with the same errors array handling as status 1.
            JSONArray jSONArray2 = apiResponse.data.getJSONArray("errors");
            ServiceActivity.hideKeyboard(this.activity);
            new TastyToast(this.activity).show(jSONArray2.get(0).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
