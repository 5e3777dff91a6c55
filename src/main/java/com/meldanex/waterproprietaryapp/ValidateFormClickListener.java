/*
 * Checks every item of a ServiceFormAdapter form on click and, only if all checks pass, starts the
 * submit method that matches the adapter's service type. Each item is checked by its type string:
 * text fields by key using InputValidator, buttons and spinners for an empty selection keyed by a
 * code, and date pickers for a missing value. A failing item clears one shared flag and shows its
 * own toast while the loop keeps going, so several failures show several toasts. Dispatch then
 * compares serviceType against fixed code strings, and a type with no match submits nothing.
 */
package com.meldanex.waterproprietaryapp;

import android.view.View;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.InputValidator;
import com.meldanex.waterproprietaryapp.model.DatePickerItem;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

class ValidateFormClickListener implements View.OnClickListener {

    /**
     * Supplies the items list, the context that hosts the toasts and must be a ServiceActivity,
     * the serviceType code and the submit methods.
     */
    final ServiceFormAdapter fragment;

    ValidateFormClickListener(ServiceFormAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Starts true and is only ever set to false, so one failed item blocks submission however
        // many others pass.
        boolean validationPassed = true;

        // There is no early exit: every item is checked even after a failure, so each problem
        // produces its own toast.
        for (int i = 0; i < fragment.items.size(); i++) {

            // Items of type edittext are cast to EditTextFormItem, so the type string must match
            // the item's class. Edittext keys other than the six handled below are never checked.
            if (fragment.items.get(i).type.equals("edittext")) {
                // Keys are compared by calling equals on the item's key, so every edittext item
                // needs a non-null key.
                if (fragment.items.get(i).key.equals("Phone")) {
                    // A null value means nothing was entered and fails only when the item is
                    // required. A non-null value always goes to the validator, even on an optional
                    // field, so optional text that is filled in must still be a valid mobile
                    // number.
                    if (((EditTextFormItem) fragment.items.get(i)).value == null) {
                        if (fragment.items.get(i).required) {
                            validationPassed = false;
                            new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_WrongNumber));
                        }
                    } else {
                        // An invalid number hides the keyboard before the toast; the
                        // null-and-required branch above shows its toast without hiding it.
                        if (!InputValidator.isMobileNumber(((EditTextFormItem) fragment.items.get(i)).value)) {
                            validationPassed = false;
                            ServiceFormAdapter.hideKeyboard((ServiceActivity) fragment.context);
                            new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_WrongNumber));
                        }
                    }
                } else if (fragment.items.get(i).key.equals("Name")) {
                    // The only check here is for an empty value, with no required test, so an
                    // empty or untouched name always fails.
                    if (((EditTextFormItem) fragment.items.get(i)).value == null || ((EditTextFormItem) fragment.items.get(i)).value.length() == 0) {
                        validationPassed = false;
                        new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_WrongName));
                    }
                } else if (fragment.items.get(i).key.equals("HomePhone")) {
                    // Same null and required pattern as the mobile field, with isPhoneNumber
                    // deciding non-null values.
                    if (((EditTextFormItem) fragment.items.get(i)).value == null) {
                        if (fragment.items.get(i).required) {
                            validationPassed = false;
                            new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_WrongHomePhone));
                        }
                    } else {
                        if (!InputValidator.isPhoneNumber(((EditTextFormItem) fragment.items.get(i)).value)) {
                            ServiceFormAdapter.hideKeyboard((ServiceActivity) fragment.context);
                            validationPassed = false;
                            new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_WrongHomePhone));

                        }
                    }
                } else if (fragment.items.get(i).key.equals("Email")) {
                    // Same pattern again: a null email fails only if required, and any entered
                    // text must pass isEmail.
                    if (((EditTextFormItem) fragment.items.get(i)).value == null) {
                        if (fragment.items.get(i).required) {
                            validationPassed = false;
                            new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_wrongEmail));
                        }
                    } else {
                        if (!InputValidator.isEmail(((EditTextFormItem) fragment.items.get(i)).value)) {
                            ServiceFormAdapter.hideKeyboard((ServiceActivity) fragment.context);
                            validationPassed = false;
                            new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_wrongEmail));
                        }
                    }
                } else if (fragment.items.get(i).key.equals("PostalCode")) {
                    if (((EditTextFormItem) fragment.items.get(i)).value == null) {
                        if (fragment.items.get(i).required) {
                            validationPassed = false;
                            new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_WrongPostalcode));
                        }
                    } else {
                        // Postal codes are tested with endsWithTenDigits, while national codes
                        // below use isTenDigits; the two fields call different checks.
                        if (!InputValidator.endsWithTenDigits(((EditTextFormItem) fragment.items.get(i)).value)) {
                            ServiceFormAdapter.hideKeyboard((ServiceActivity) fragment.context);
                            validationPassed = false;
                            new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_WrongPostalcode));
                        }
                    }
                } else if (fragment.items.get(i).key.equals("NationalCode")) {
                    if (((EditTextFormItem) fragment.items.get(i)).value == null) {
                        if (fragment.items.get(i).required) {
                            validationPassed = false;
                            new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_WrongNationalcode));
                        }
                    } else {
                        if (!InputValidator.isTenDigits(((EditTextFormItem) fragment.items.get(i)).value)) {
                            ServiceFormAdapter.hideKeyboard((ServiceActivity) fragment.context);
                            validationPassed = false;
                            new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_WrongNationalcode));
                        }
                    }
                }
            }
            // Type checks are separate ifs rather than else-if, but an item has only one type
            // string, so at most one block applies to it.
            if (fragment.items.get(i).type.equals("button")) {
                // A button counts as empty while its title is null. A required empty button fails
                // only for the six subtitle codes below, and any other subtitle passes. The
                // subtitle must not be null here, because a switch on a null String throws
                // NullPointerException.
                if (((ButtonFormItem) fragment.items.get(i)).title == null) {
                    if (fragment.items.get(i).required) {
                        switch (((ButtonFormItem) fragment.items.get(i)).subtitle) {
                            case "BC":
                                validationPassed = false;
                                new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_EmptyConventional_type_PictureApplicants_Identity_CardCommonDproperty));
                                break;
                            case "NC":
                                validationPassed = false;
                                new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_EmptyNational_cardimage));
                                break;
                            case "NB":
                                validationPassed = false;
                                new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_Emptyadjoining_common_price_water));
                                break;
                            case "CD":
                                validationPassed = false;
                                new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_EmptyProperty_typedocument_contract_text));
                                break;
                            case "LF":
                                validationPassed = false;
                                new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_EmptyPicture_legal_facility));
                                break;
                            case "CL":
                                validationPassed = false;
                                new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_EmptyConstruction_licenseplate));
                                break;
                        }
                    }
                }
            }

            if (fragment.items.get(i).type.equals("spinner")) {
                // Spinners follow the button pattern: a null value on a required spinner fails
                // only for the three spinnerKey values below, and other keys pass. The spinnerKey
                // must be non-null for the switch.
                if (((SpinnerItem) fragment.items.get(i)).value == null) {
                    if (fragment.items.get(i).required) {
                        switch (((SpinnerItem) fragment.items.get(i)).spinnerKey) {

                            case "City":
                                validationPassed = false;
                                new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_EmptyCity));
                                break;
                            case "fa_Type_of_property_document":
                                validationPassed = false;
                                new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_Empty_Type_of_property_document));
                                break;
                            case "fa_Type_of_request_for_alternate_facility":
                                validationPassed = false;
                                new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_Empty_Type_of_request_for_alternate_facility));
                                break;
                        }
                    }
                }
            }

            if (fragment.items.get(i).type.equals("datepicker")) {
                // A date picker with no value fails whenever it is required, and every such picker
                // shows the same empty-date message.
                if (((DatePickerItem) fragment.items.get(i)).value == null) {
                    if (fragment.items.get(i).required) {
                        validationPassed = false;
                        new TastyToast((ServiceActivity) fragment.context).show(fragment.context.getResources().getString(R.string.fa_EmptyDate));
                    }
                }
            }
        }


        // Dispatch uses independent ifs, but each compares the same string against a different
        // code, so at most one submit runs; "20" and "21" share one method. serviceType must be
        // non-null. Example: "7" fails every other test and calls submitBranchDiameter, while "1"
        // matches nothing and no request is sent.
        if (validationPassed) {
            if (fragment.serviceType.equals("2")) {
                fragment.submitFileRequest();
            }
            if(fragment.serviceType.equals("20") || fragment.serviceType.equals("21"))
            {
                fragment.submitNewServiceRequest();
            }
            if (fragment.serviceType.equals("3")) {
                fragment.submitAccountTypeChange();
            }
            if (fragment.serviceType.equals("4")) {
                fragment.submitNameChange();
            }
            if (fragment.serviceType.equals("5")) {
                fragment.submitComplaint();
            }
            if (fragment.serviceType.equals("6")) {
                fragment.submitCapacityChange();
            }
            if (fragment.serviceType.equals("7")) {
                fragment.submitBranchDiameter();
            }
            if (fragment.serviceType.equals("8")) {
                fragment.submitPersonalDocuments();
            }
            if (fragment.serviceType.equals("9")) {
                fragment.submitInspectionRequest();
            }
            if (fragment.serviceType.equals("10")) {
                fragment.submitDescriptionRequest();
            }
            if (fragment.serviceType.equals("11")) {
                fragment.submitGeneralRequest();
            }
            if (fragment.serviceType.equals("12")) {
                fragment.submitObjection();
            }
            if (fragment.serviceType.equals("13")) {
                fragment.submitServiceRequest();
            }
            if (fragment.serviceType.equals("14")) {
                fragment.submitMeterReadingRevised();
            }
            if( fragment.serviceType.equals("15")) {
                fragment.submitCapacityAndNothing();
            }
            if(fragment.serviceType.equals("16")) {
                fragment.submitBillingReview();
            }
            if(fragment.serviceType.equals("17")) {
                fragment.submitMeterReading();
            }
            if(fragment.serviceType.equals("18")) {
                fragment.submitWaterVolumeRequest();
            }
            if(fragment.serviceType.equals("19")) {
                fragment.submitLegalFacilitiesRequest();
            }
            if(fragment.serviceType.equals("22")) {
                fragment.submitEducationRequest();
            }
        }
    }
}
