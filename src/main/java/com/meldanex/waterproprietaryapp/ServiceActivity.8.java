package com.meldanex.waterproprietaryapp;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.SessionManager;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelItem;
import com.meldanex.waterproprietaryapp.model.PersonInfo;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the service request forms: each build method replaces formItems and the adapter, so the
 * list view shows only the most recently built form.
 */
public class ServiceActivity extends AppCompatActivity {

    ArrayList<String> accountTypeOptions = new ArrayList<>();
    ArrayList<String> accountTypeValues = new ArrayList<>();
    List<FormValue> attachments = new ArrayList<>();
    SpinnerDialog cityDialog;
    ArrayList<String> cityItems = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    SessionManager account;
    ServiceListAdapter adapter;
    ArrayList<String> extraOptions = new ArrayList<>();
    List<FormItem> formItems;
    ArrayList<String> listEight = new ArrayList<>();
    ListView listView;
    PersonInfo userInfo;

    /**
     * Builds the billing review form. account, userInfo and listView must already be set, and
     * userInfo's cityCode, firstName and lastName must be non-null, or the equals("") checks throw
     * a NullPointerException.
     */
    public void buildBillingForm() {
        // A fresh list on every call, so rebuilding never appends to items from an earlier form.
        this.formItems = new ArrayList();
        EditTextFormItem sw = new EditTextFormItem();
        sw.title = getResources().getString(R.string.fa_FileNumber);
        sw.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        sw.type = "edittext";
        sw.editable = false;
        sw.key = "FileNumber";
        sw.value = this.account.getFileNumber();
        sw.hint = getResources().getString(R.string.fa_FileNumber);
        EditTextFormItem email = new EditTextFormItem();
        email.title = getResources().getString(R.string.fa_email);
        email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        email.editable = true;
        email.key = "Email";
        email.type = "edittext";
        email.hint = getResources().getString(R.string.fa_email);
        email.required = false;
        SpinnerItem city = new SpinnerItem();
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        // cityDialog is a shared field that is reassigned for each spinner, so each spinner must
        // take its dialog reference before the next reassignment.
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        city.type = "spinner";
        city.hint = getResources().getString(R.string.fa_chooseCity);
        city.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        city.values = this.cityItems;
        city.required = false;
        city.key = "Cityspinner";
        city.title = getResources().getString(R.string.fa_chooseCity);
        // Stored on the item now, because this.cityDialog is replaced with the review type dialog
        // further down.
        city.dialog = this.cityDialog;
        // Preselects the saved city only when a city code exists. With an empty code, selectedText
        // and selectedValue keep their defaults.
        if (!this.userInfo.cityCode.equals("")) {
            city.selectedText = this.userInfo.cityName;
            city.selectedValue = this.userInfo.cityCode;
        }
        EditTextFormItem name = new EditTextFormItem();
        name.title = getResources().getString(R.string.fa_name);
        name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        name.editable = false;
        name.type = "edittext";
        name.key = "Name";
        name.hint = getResources().getString(R.string.fa_name);
        // With an empty saved name the field keeps its default value. It is not editable, so the
        // user cannot fill it in.
        if (!this.userInfo.firstName.equals("")) {
            name.value = this.userInfo.firstName;
        }
        EditTextFormItem family = new EditTextFormItem();
        family.title = getResources().getString(R.string.fa_Familyname);
        family.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        family.editable = false;
        family.key = "LastName";
        family.type = "edittext";
        family.hint = getResources().getString(R.string.fa_Familyname);
        if (!this.userInfo.lastName.equals("")) {
            family.value = this.userInfo.lastName;
        }
        EditTextFormItem national = new EditTextFormItem();
        national.title = getResources().getString(R.string.fa_Nationalcode);
        national.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        national.editable = true;
        national.key = "NationalCode";
        national.hint = getResources().getString(R.string.fa_Nationalcode);
        national.type = "edittext";
        EditTextFormItem phone = new EditTextFormItem();
        phone.title = getResources().getString(R.string.fa_HomePhone);
        phone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        phone.editable = true;
        phone.required = false;
        phone.key = "HomePhone";
        phone.hint = getResources().getString(R.string.fa_HomePhone);
        phone.type = "edittext";
        LabelItem homephonelabel = new LabelItem();
        // Hint text in Persian, shown as a label without a title directly after the home phone
        // field because formItems keeps insertion order.
        homephonelabel.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        homephonelabel.type = "lablewotitle";
        EditTextFormItem mobilefoem = new EditTextFormItem();
        mobilefoem.title = getResources().getString(R.string.fa_Phone);
        mobilefoem.value = this.account.getMobileNumber();
        mobilefoem.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        mobilefoem.editable = true;
        mobilefoem.required = false;
        mobilefoem.key = "Phone";
        mobilefoem.hint = getResources().getString(R.string.fa_Phone);
        mobilefoem.type = "edittext";
        EditTextFormItem location = new EditTextFormItem();
        location.title = getResources().getString(R.string.fa_Adress);
        location.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        location.editable = true;
        location.key = "Address";
        location.type = "edittext";
        location.hint = getResources().getString(R.string.fa_Adress);
        location.required = false;
        LabelItem mobilelabel = new LabelItem();
        mobilelabel.text = "نمونه: ۰۹۱۱۱۲۳۴۵۶۷";
        mobilelabel.type = "lablewotitle";
        // The only required spinner in this form. The dialog built for it lists listEight, while
        // the item's values come from extraOptions.
        SpinnerItem listItem8 = new SpinnerItem();
        this.cityDialog = new SpinnerDialog(this, this.listEight, getResources().getString(R.string.fa_ReviewType), getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.listEight, getResources().getString(R.string.fa_ReviewType), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        listItem8.type = "spinner";
        listItem8.hint = getResources().getString(R.string.fa_ReviewType);
        listItem8.title = getResources().getString(R.string.fa_ReviewType);
        listItem8.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        listItem8.values = this.extraOptions;
        listItem8.key = "BillingReviewtypespinner";
        listItem8.required = true;
        listItem8.dialog = this.cityDialog;
        // The order of these adds is the order the rows appear in the list. Each label has to
        // follow the field it describes.
        this.formItems.add(sw);
        this.formItems.add(email);
        this.formItems.add(city);
        this.formItems.add(location);
        this.formItems.add(name);
        this.formItems.add(family);
        this.formItems.add(national);
        this.formItems.add(phone);
        this.formItems.add(homephonelabel);
        this.formItems.add(mobilefoem);
        this.formItems.add(mobilelabel);
        this.formItems.add(listItem8);
        // The confirm button is added last, so it is always the final row.
        FormItem ab = new ButtonFormItem();
        ab.type = "buttonconfirm";
        this.formItems.add(ab);
        // The date string is joined without padding. For example, year 1, month 2, day 3 gives
        // "1/2/3". The same attachments list is passed to every adapter this activity builds, so
        // entries persist across rebuilds.
        this.adapter = new ServiceListAdapter(this, this.formItems, this.attachments, "16", this.userInfo.year + "/" + this.userInfo.month + "/" + this.userInfo.day);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Builds the construction form. It has the same preconditions as the billing form, plus
     * non-null address, postalCode and accountTypeCode on userInfo.
     */
    public void buildConstructionForm() {
        this.formItems = new ArrayList();
        EditTextFormItem sw = new EditTextFormItem();
        sw.title = getResources().getString(R.string.fa_FileNumber);
        sw.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        sw.type = "edittext";
        sw.editable = false;
        sw.key = "FileNumber";
        sw.value = this.account.getFileNumber();
        sw.hint = getResources().getString(R.string.fa_FileNumber);
        EditTextFormItem location = new EditTextFormItem();
        location.title = getResources().getString(R.string.fa_Adress);
        location.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        // Address is read-only here and filled from the profile, unlike the billing form, where
        // the user types it.
        location.editable = false;
        location.key = "Address";
        location.type = "edittext";
        location.hint = getResources().getString(R.string.fa_Adress);
        // If no address is saved, the field is left at its default. Because editable is false, the
        // row stays unchangeable either way.
        if (!this.userInfo.address.equals("")) {
            location.value = this.userInfo.address;
        }
        EditTextFormItem postcode = new EditTextFormItem();
        postcode.title = getResources().getString(R.string.fa_PostalCode);
        postcode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        postcode.editable = true;
        postcode.key = "PostalCode";
        postcode.hint = getResources().getString(R.string.fa_PostalCode);
        // Postal code is prefilled when known but stays editable, so the user can correct it.
        if (!this.userInfo.postalCode.equals("")) {
            postcode.value = this.userInfo.postalCode;
        }
        postcode.type = "edittext";
        EditTextFormItem email = new EditTextFormItem();
        email.title = getResources().getString(R.string.fa_email);
        email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        email.editable = true;
        email.key = "Email";
        email.type = "edittext";
        email.hint = getResources().getString(R.string.fa_email);
        email.required = false;
        SpinnerItem city = new SpinnerItem();
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        city.type = "spinner";
        city.hint = getResources().getString(R.string.fa_chooseCity);
        city.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        city.values = this.cityItems;
        city.required = false;
        city.title = getResources().getString(R.string.fa_chooseCity);
        city.key = "Cityspinner";
        city.dialog = this.cityDialog;
        if (!this.userInfo.cityCode.equals("")) {
            city.selectedText = this.userInfo.cityName;
            city.selectedValue = this.userInfo.cityCode;
        }
        EditTextFormItem name = new EditTextFormItem();
        name.title = getResources().getString(R.string.fa_name);
        name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        name.editable = false;
        name.type = "edittext";
        name.key = "Name";
        name.hint = getResources().getString(R.string.fa_name);
        if (!this.userInfo.firstName.equals("")) {
            name.value = this.userInfo.firstName;
        }
        EditTextFormItem family = new EditTextFormItem();
        family.title = getResources().getString(R.string.fa_Familyname);
        family.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        family.editable = false;
        family.key = "LastName";
        family.type = "edittext";
        family.hint = getResources().getString(R.string.fa_Familyname);
        if (!this.userInfo.lastName.equals("")) {
            family.value = this.userInfo.lastName;
        }
        EditTextFormItem national = new EditTextFormItem();
        national.title = getResources().getString(R.string.fa_Nationalcode);
        national.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        national.editable = true;
        national.key = "NationalCode";
        national.hint = getResources().getString(R.string.fa_Nationalcode);
        national.type = "edittext";
        EditTextFormItem phone = new EditTextFormItem();
        phone.title = getResources().getString(R.string.fa_HomePhone);
        phone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        // Unlike the billing form, required is never set on the phone fields here, so they keep
        // whatever default the item class gives.
        phone.editable = true;
        phone.key = "HomePhone";
        phone.hint = getResources().getString(R.string.fa_HomePhone);
        phone.type = "edittext";
        LabelItem homephonelabel = new LabelItem();
        homephonelabel.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        homephonelabel.type = "lablewotitle";
        EditTextFormItem mobilefoem = new EditTextFormItem();
        mobilefoem.title = getResources().getString(R.string.fa_Phone);
        mobilefoem.value = this.account.getMobileNumber();
        mobilefoem.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        mobilefoem.editable = true;
        mobilefoem.key = "Phone";
        mobilefoem.hint = getResources().getString(R.string.fa_Phone);
        mobilefoem.type = "edittext";
        LabelItem mobilelabel = new LabelItem();
        mobilelabel.text = "نمونه: ۰۹۱۱۱۲۳۴۵۶۷";
        mobilelabel.type = "lablewotitle";
        SpinnerItem roletype = new SpinnerItem();
        // The account type dialogs are built with an empty title string. Only the item's title and
        // hint name the field.
        this.cityDialog = new SpinnerDialog(this, this.accountTypeOptions, "", getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.accountTypeOptions, "", R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        roletype.type = "spinner";
        roletype.hint = getResources().getString(R.string.fa_CurrentAccountType);
        roletype.title = getResources().getString(R.string.fa_CurrentAccountType);
        roletype.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        roletype.values = this.accountTypeValues;
        roletype.key = "Accounttypespinner";
        // Taken before the field is rebuilt for the second account type spinner.
        roletype.dialog = this.cityDialog;
        roletype.required = false;
        // Both account type spinners start on the user's current account type when one is saved.
        // When it is empty, both start without a selection.
        if (!this.userInfo.accountTypeCode.equals("")) {
            roletype.selectedText = this.userInfo.accountTypeName;
            roletype.selectedValue = this.userInfo.accountTypeCode;
        }
        // Second spinner for the new account type. It shares accountTypeOptions and
        // accountTypeValues with the current type spinner, so changing either list changes both.
        SpinnerItem rt1 = new SpinnerItem();
        this.cityDialog = new SpinnerDialog(this, this.accountTypeOptions, "", getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.accountTypeOptions, "", R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        rt1.type = "spinner";
        rt1.hint = getResources().getString(R.string.fa_NewAccountType);
        rt1.title = getResources().getString(R.string.fa_NewAccountType);
        rt1.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        rt1.values = this.accountTypeValues;
        roletype.key = "Accounttypespinner";
        rt1.dialog = this.cityDialog;
        if (!this.userInfo.accountTypeCode.equals("")) {
            rt1.selectedText = this.userInfo.accountTypeName;
            rt1.selectedValue = this.userInfo.accountTypeCode;
        }
        // A plain "button" row with key "CL". It differs from the "buttonconfirm" row added at the
        // end, and the adapter tells them apart by type.
        ButtonFormItem licenseplate = new ButtonFormItem();
        licenseplate.title = getResources().getString(R.string.fa_Construction_licenseplate);
        licenseplate.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        licenseplate.type = "button";
        licenseplate.key = "CL";
        this.formItems.add(sw);
        this.formItems.add(location);
        this.formItems.add(postcode);
        this.formItems.add(email);
        this.formItems.add(city);
        this.formItems.add(name);
        this.formItems.add(family);
        this.formItems.add(national);
        this.formItems.add(phone);
        this.formItems.add(homephonelabel);
        this.formItems.add(mobilefoem);
        this.formItems.add(mobilelabel);
        this.formItems.add(roletype);
        this.formItems.add(rt1);
        this.formItems.add(licenseplate);
        FormItem ab = new ButtonFormItem();
        ab.type = "buttonconfirm";
        this.formItems.add(ab);
        // Same adapter setup as the billing form, except for the third argument, which differs
        // between the two forms.
        this.adapter = new ServiceListAdapter(this, this.formItems, this.attachments, "3", this.userInfo.year + "/" + this.userInfo.month + "/" + this.userInfo.day);
        this.listView.setAdapter(this.adapter);
    }
}
