package com.meldanex.waterproprietaryapp;

import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelItem;
import com.meldanex.waterproprietaryapp.model.PersonInfo;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a service request form as a list of FormItem rows and shows it through
 * ServiceListAdapter. Each fill method replaces formItems, the city dialog and the adapter.
 */
public class ServiceActivity extends AppCompatActivity {


    TextView titleView;
    ListView listView;
    List<FormItem> formItems;
    ServiceListAdapter adapter;
    /**
     * Created once with the activity and never cleared by either fill method. Both adapters share
     * this one list.
     */
    List<FormValue> attachments = new ArrayList<>();
    PersonInfo userInfo;
    PreferenceStore account;
    ArrayList<String> facilityTypes = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    in.galaxyofandroid.spinerdialog.SpinnerDialog cityDialog;
    ArrayList<String> cityItems = new ArrayList<>();

    // Builds the form for a change of owner name (service type "4").
    public void fillOwnerForm() {
        // A new list on every call, so calling a fill method twice doesn't stack rows from the
        // earlier form.
        formItems = new ArrayList<>();
        EditTextFormItem itemFileNumber = new EditTextFormItem();
        itemFileNumber.title = getResources().getString(R.string.fa_FileNumber);
        itemFileNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemFileNumber.type = "edittext";
        // Read-only and filled from the stored account. The user can see the file number but not
        // change it.
        itemFileNumber.enabled = false;
        itemFileNumber.key = "FileNumber";
        itemFileNumber.value = account.getFileNumber();
        itemFileNumber.label = getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem itemAddress = new EditTextFormItem();
        itemAddress.title = getResources().getString(R.string.fa_Adress);
        itemAddress.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        itemAddress.enabled = false;
        itemAddress.key = "Address";
        itemAddress.type = "edittext";
        itemAddress.label = getResources().getString(R.string.fa_Adress);
        // userInfo and its string fields must be non-null here and below, or equals throws
        // NullPointerException. An empty string leaves value unset rather than writing "" into the
        // field.
        if (!userInfo.address.equals(""))
            itemAddress.value = userInfo.address;

        EditTextFormItem itemPostalcode = new EditTextFormItem();
        itemPostalcode.title = getResources().getString(R.string.fa_PostalCode);
        itemPostalcode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemPostalcode.enabled = true;
        itemPostalcode.key = "PostalCode";
        itemPostalcode.label = getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.postalCode.equals(""))
            itemPostalcode.value = userInfo.postalCode;
        itemPostalcode.type = "edittext";

        EditTextFormItem itemEmail = new EditTextFormItem();
        itemEmail.title = getResources().getString(R.string.fa_email);
        itemEmail.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        itemEmail.enabled = true;
        itemEmail.key = "Email";
        itemEmail.type = "edittext";
        itemEmail.label = getResources().getString(R.string.fa_email);
        // Email is the only text field in this form marked optional. The others keep the
        // EditTextFormItem default.
        itemEmail.required = false;

        SpinnerItem itemSpinnerCity = new SpinnerItem();
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        // This second construction is the one kept in cityDialog and handed to the spinner row. It
        // is the version that passes the animation style.
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        itemSpinnerCity.type = "spinner";
        itemSpinnerCity.hint = getResources().getString(R.string.fa_chooseCity);
        itemSpinnerCity.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        // This is the same list object, not a copy. Anything added to cityItems later shows up
        // through this row.
        itemSpinnerCity.items = cityItems;
        itemSpinnerCity.required = false;
        itemSpinnerCity.key = "Cityspinner";
        itemSpinnerCity.title = getResources().getString(R.string.fa_chooseCity);
        itemSpinnerCity.dialog = cityDialog;
        // The province is copied only when a city is present, even if the province itself is
        // empty. With no city, both selections keep their defaults.
        if (!userInfo.city.equals("")) {
            itemSpinnerCity.selectedProvince = userInfo.province;
            itemSpinnerCity.selectedCity = userInfo.city;
        }


        EditTextFormItem itemName = new EditTextFormItem();
        itemName.title = getResources().getString(R.string.fa_name);
        itemName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        // Name and last name shown read-only. The editable new-name fields further down carry the
        // requested change.
        itemName.enabled = false;
        itemName.type = "edittext";
        itemName.key = "Name";
        itemName.label = getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
            itemName.value = userInfo.firstName;

        EditTextFormItem itemFamilyName = new EditTextFormItem();
        itemFamilyName.title = getResources().getString(R.string.fa_Familyname);
        itemFamilyName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemFamilyName.enabled = false;
        itemFamilyName.key = "LastName";
        itemFamilyName.type = "edittext";
        itemFamilyName.label = getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
            itemFamilyName.value = userInfo.lastName;

        EditTextFormItem itemNationalCode = new EditTextFormItem();
        itemNationalCode.title = getResources().getString(R.string.fa_Nationalcode);
        itemNationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemNationalCode.enabled = true;
        itemNationalCode.key = "NationalCode";
        itemNationalCode.label = getResources().getString(R.string.fa_Nationalcode);
        itemNationalCode.type = "edittext";


        EditTextFormItem itemHomePhone = new EditTextFormItem();
        itemHomePhone.title = getResources().getString(R.string.fa_HomePhone);
        itemHomePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        itemHomePhone.enabled = true;
        itemHomePhone.key = "HomePhone";
        itemHomePhone.label = getResources().getString(R.string.fa_HomePhone);
        itemHomePhone.type = "edittext";

        // A fixed display string with no title, shown directly under the home phone field.
        LabelItem labelTest = new LabelItem();
        labelTest.text = "\u0646\u0645\u0648\u0646\u0647: 011\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8";
        labelTest.type = "lablewotitle";

        EditTextFormItem itemPhone = new EditTextFormItem();
        itemPhone.title = getResources().getString(R.string.fa_Phone);
        // Filled from the account with no empty check, unlike the profile fields. It stays
        // editable.
        itemPhone.value = account.getPhone();
        itemPhone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        itemPhone.enabled = true;
        itemPhone.key = "Phone";

        itemPhone.label = getResources().getString(R.string.fa_Phone);
        itemPhone.type = "edittext";


        // A fixed display string with no title, shown directly under the mobile phone field.
        LabelItem labelPhone = new LabelItem();
        labelPhone.text = "\u0646\u0645\u0648\u0646\u0647: \u06f0\u06f9\u06f1\u06f1\u06f2\u06f2\u06f2\u06f3\u06f3\u06f5\u06f5";
        labelPhone.type = "lablewotitle";

        EditTextFormItem itemNewName = new EditTextFormItem();
        itemNewName.title = getResources().getString(R.string.fa_NewName);
        itemNewName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemNewName.enabled = true;
        itemNewName.key = "NewFirstName";
        itemNewName.label = getResources().getString(R.string.fa_NewName);
        itemNewName.type = "edittext";
        // The new-name fields start with the current name, so the user edits it instead of typing
        // it from scratch. With an empty name they start unset.
        if (!userInfo.firstName.equals(""))
            itemNewName.value = userInfo.firstName;

        EditTextFormItem itemNewFamilyName = new EditTextFormItem();
        itemNewFamilyName.title = getResources().getString(R.string.fa_NewFamilyName);
        itemNewFamilyName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemNewFamilyName.enabled = true;
        itemNewFamilyName.key = "NewLasttName";
        itemNewFamilyName.label = getResources().getString(R.string.fa_NewFamilyName);
        itemNewFamilyName.type = "edittext";
        if (!userInfo.lastName.equals(""))
            itemNewFamilyName.value = userInfo.lastName;

        // Attachment buttons use type "button", and each has its own two-letter code in subtitle.
        ServiceItem itemContractFile = new ServiceItem();
        itemContractFile.title = getResources().getString(R.string.fa_Property_typedocument_contract_text);
        itemContractFile.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemContractFile.type = "button";
        itemContractFile.required = false;
        itemContractFile.subtitle = "CD";

        ServiceItem itemCardImage = new ServiceItem();
        itemCardImage.title = getResources().getString(R.string.fa_National_cardimage);
        itemCardImage.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        // required is not set here, unlike the other two attachment buttons, so this one keeps the
        // ServiceItem default.
        itemCardImage.type = "button";
        itemCardImage.subtitle = "NC";

        ServiceItem itemPersonImage = new ServiceItem();
        itemPersonImage.title = getResources().getString(R.string.fa_Conventional_type_PictureApplicants_Identity_CardCommonDproperty);
        itemPersonImage.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemPersonImage.type = "button";
        itemPersonImage.required = false;
        itemPersonImage.subtitle = "BC";

        // The order of these adds is the order of rows in the ListView. Each label row follows the
        // field it sits under, so keep each pair together when reordering.
        formItems.add(itemFileNumber);
        formItems.add(itemAddress);
        formItems.add(itemPostalcode);
        formItems.add(itemEmail);
        formItems.add(itemSpinnerCity);
        formItems.add(itemName);
        formItems.add(itemFamilyName);
        formItems.add(itemNationalCode);
        formItems.add(itemHomePhone);
        formItems.add(labelTest);
        formItems.add(itemPhone);
        formItems.add(labelPhone);
        formItems.add(itemNewName);
        formItems.add(itemNewFamilyName);
        formItems.add(itemContractFile);
        formItems.add(itemCardImage);
        formItems.add(itemPersonImage);


        // The confirm row has to be added last so it appears after every field and attachment
        // button.
        FormItem itemConfirm = new ServiceItem();
        itemConfirm.type = "buttonconfirm";
        formItems.add(itemConfirm);

        // The adapter gets the same attachments list on every call, so files picked for an earlier
        // form stay in it. The date is plain concatenation with no padding: year 1, month 2, day 3
        // give "1/2/3". "4" is the service type for this form.
        adapter = new ServiceListAdapter(this, formItems, attachments, "4", userInfo.year + "/" + userInfo.month + "/" + userInfo.day);
        listView.setAdapter(adapter);
    }


    // Builds the form for a change of the number of units (service type "5").
    public void fillUnitForm() {
        // Starts a fresh list, just like the owner form. The rows match the owner form up to
        // labelPhone.
        formItems = new ArrayList<>();

        EditTextFormItem itemFileNumber = new EditTextFormItem();
        itemFileNumber.title = getResources().getString(R.string.fa_FileNumber);
        itemFileNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemFileNumber.type = "edittext";
        itemFileNumber.enabled = false;
        itemFileNumber.key = "FileNumber";
        itemFileNumber.value = account.getFileNumber();
        itemFileNumber.label = getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem itemAddress = new EditTextFormItem();
        itemAddress.title = getResources().getString(R.string.fa_Adress);
        itemAddress.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        itemAddress.enabled = false;
        itemAddress.key = "Address";
        itemAddress.type = "edittext";
        itemAddress.label = getResources().getString(R.string.fa_Adress);
        if (!userInfo.address.equals(""))
            itemAddress.value = userInfo.address;

        EditTextFormItem itemPostalcode = new EditTextFormItem();
        itemPostalcode.title = getResources().getString(R.string.fa_PostalCode);
        itemPostalcode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemPostalcode.enabled = true;
        itemPostalcode.key = "PostalCode";
        itemPostalcode.label = getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.postalCode.equals(""))
            itemPostalcode.value = userInfo.postalCode;
        itemPostalcode.type = "edittext";

        EditTextFormItem itemEmail = new EditTextFormItem();
        itemEmail.title = getResources().getString(R.string.fa_email);
        itemEmail.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        itemEmail.enabled = true;
        itemEmail.key = "Email";
        itemEmail.type = "edittext";
        itemEmail.label = getResources().getString(R.string.fa_email);
        itemEmail.required = false;

        SpinnerItem itemSpinnerCity = new SpinnerItem();
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        itemSpinnerCity.type = "spinner";
        itemSpinnerCity.hint = getResources().getString(R.string.fa_chooseCity);
        itemSpinnerCity.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        itemSpinnerCity.items = cityItems;
        itemSpinnerCity.required = false;
        itemSpinnerCity.key = "Cityspinner";
        itemSpinnerCity.dialog = cityDialog;
        itemSpinnerCity.title = getResources().getString(R.string.fa_chooseCity);
        // Same rule as the owner form: both selections are set only when a city is present.
        if (!userInfo.city.equals("")) {
            itemSpinnerCity.selectedProvince = userInfo.province;
            itemSpinnerCity.selectedCity = userInfo.city;
        }


        EditTextFormItem itemName = new EditTextFormItem();
        itemName.title = getResources().getString(R.string.fa_name);
        itemName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemName.enabled = false;
        itemName.type = "edittext";
        itemName.key = "Name";
        itemName.label = getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
            itemName.value = userInfo.firstName;

        EditTextFormItem itemFamilyName = new EditTextFormItem();
        itemFamilyName.title = getResources().getString(R.string.fa_Familyname);
        itemFamilyName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemFamilyName.enabled = false;
        itemFamilyName.key = "LastName";
        itemFamilyName.type = "edittext";
        itemFamilyName.label = getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
            itemFamilyName.value = userInfo.lastName;

        EditTextFormItem itemNationalCode = new EditTextFormItem();
        itemNationalCode.title = getResources().getString(R.string.fa_Nationalcode);
        itemNationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemNationalCode.enabled = true;
        itemNationalCode.key = "NationalCode";
        itemNationalCode.label = getResources().getString(R.string.fa_Nationalcode);
        itemNationalCode.type = "edittext";


        EditTextFormItem itemHomePhone = new EditTextFormItem();
        itemHomePhone.title = getResources().getString(R.string.fa_HomePhone);
        itemHomePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        itemHomePhone.enabled = true;
        itemHomePhone.key = "HomePhone";
        itemHomePhone.label = getResources().getString(R.string.fa_HomePhone);
        itemHomePhone.type = "edittext";

        LabelItem labelTest = new LabelItem();
        labelTest.text = "\u0646\u0645\u0648\u0646\u0647: 011\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8";
        labelTest.type = "lablewotitle";

        EditTextFormItem itemPhone = new EditTextFormItem();
        itemPhone.title = getResources().getString(R.string.fa_Phone);
        itemPhone.value = account.getPhone();
        itemPhone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        itemPhone.enabled = true;
        itemPhone.key = "Phone";

        itemPhone.label = getResources().getString(R.string.fa_Phone);
        itemPhone.type = "edittext";


        LabelItem labelPhone = new LabelItem();
        labelPhone.text = "\u0646\u0645\u0648\u0646\u0647: \u06f0\u06f9\u06f1\u06f1\u06f2\u06f2\u06f2\u06f3\u06f3\u06f5\u06f5";
        labelPhone.type = "lablewotitle";


        EditTextFormItem itemCurrentUnitNumber = new EditTextFormItem();
        itemCurrentUnitNumber.title = getResources().getString(R.string.fa_CurrentUnitNumber);
        itemCurrentUnitNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemCurrentUnitNumber.enabled = false;
        // Read-only and optional, showing the stored unit number. It stays unset when that number
        // is empty.
        itemCurrentUnitNumber.required = false;
        itemCurrentUnitNumber.key = "CurrentUnit";
        itemCurrentUnitNumber.label = getResources().getString(R.string.fa_CurrentUnitNumber);
        itemCurrentUnitNumber.type = "edittext";
        // unitNumber must be non-null here as well, or equals throws.
        if (!userInfo.unitNumber.equals(""))
            itemCurrentUnitNumber.value = userInfo.unitNumber;

        // The only editable field specific to this form, with no initial value.
        EditTextFormItem itemNewUnitNumber = new EditTextFormItem();
        itemNewUnitNumber.title = getResources().getString(R.string.fa_NewUnitNumber);
        itemNewUnitNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemNewUnitNumber.enabled = true;
        itemNewUnitNumber.key = "NewUnit";
        itemNewUnitNumber.label = getResources().getString(R.string.fa_NewUnitNumber);
        itemNewUnitNumber.type = "edittext";

        // Both attachment buttons in this form are optional.
        ServiceItem itemDeedImage = new ServiceItem();
        itemDeedImage.title = getResources().getString(R.string.fa_Construction_licenseplate);
        itemDeedImage.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemDeedImage.type = "button";
        itemDeedImage.required = false;
        itemDeedImage.subtitle = "CL";

        ServiceItem itemPropertyImage = new ServiceItem();
        itemPropertyImage.title = getResources().getString(R.string.fa_Picture_legal_facility);
        itemPropertyImage.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemPropertyImage.type = "button";
        itemPropertyImage.required = false;
        itemPropertyImage.subtitle = "LF";

        formItems.add(itemFileNumber);
        formItems.add(itemAddress);
        formItems.add(itemPostalcode);
        formItems.add(itemEmail);
        formItems.add(itemSpinnerCity);
        formItems.add(itemName);
        formItems.add(itemFamilyName);
        formItems.add(itemNationalCode);
        formItems.add(itemHomePhone);
        formItems.add(labelTest);
        formItems.add(itemPhone);
        formItems.add(labelPhone);
        formItems.add(itemCurrentUnitNumber);
        formItems.add(itemNewUnitNumber);
        formItems.add(itemDeedImage);
        formItems.add(itemPropertyImage);


        FormItem itemConfirm = new ServiceItem();
        itemConfirm.type = "buttonconfirm";
        formItems.add(itemConfirm);

        // Same adapter setup as the owner form, with service type "5". The list, attachments and
        // date are built the same way.
        adapter = new ServiceListAdapter(this, formItems, attachments, "5", userInfo.year + "/" + userInfo.month + "/" + userInfo.day);
        listView.setAdapter(adapter);
    }

}
