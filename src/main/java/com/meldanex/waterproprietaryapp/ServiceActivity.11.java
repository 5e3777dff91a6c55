package com.meldanex.waterproprietaryapp;

import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.model.DatePickerItem;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelItem;
import com.meldanex.waterproprietaryapp.model.PersonInfo;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that builds one of two service-request forms as a flat list of FormItem entries and
 * shows them in listView through a ServiceFormAdapter.
 */
public class ServiceActivity extends AppCompatActivity {

    /**
     * Source of the file number and phone number that prefill both forms.
     */
    PreferenceStore account;

    ListView listView;
    ArrayList<String> choices = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<String> cityItems = new ArrayList<>();
    PersonInfo userInfo;
    SpinnerDialog cityDialog;
    ServiceFormAdapter adapter;
    List<FormItem> formItems;
    /**
     * The same list instance goes to every adapter built here, and neither form builder clears it,
     * so entries carry over when the form is rebuilt.
     */
    List<FormValue> attachments = new ArrayList<>();



    /**
     * Builds the meter form. account, userInfo and listView must be set first. Every userInfo
     * string read here must be non-null, because each is checked with equals("") and would throw
     * otherwise. Each call replaces formItems, cityDialog and adapter.
     */
    public void buildMeterForm() {

        formItems = new ArrayList<>();

        final FormField field1 = new FormField();
        field1.title = getResources().getString(R.string.fa_FileNumber);
        field1.leftImage = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field1.type = "edittext";
        field1.enable = false;
        field1.valueKey = "FileNumber";
        field1.value = account.getFileNumber();
        field1.hint = getResources().getString(R.string.fa_FileNumber);

        final FormField field3 = new FormField();
        field3.title = getResources().getString(R.string.fa_PostalCode);
        field3.leftImage = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field3.enable = true;
        field3.valueKey = "PostalCode";
        field3.hint = getResources().getString(R.string.fa_PostalCode);
        // An empty postal code leaves the field at its default value instead of showing a blank
        // string.
        if (!userInfo.postalCode.equals(""))
            field3.value = userInfo.postalCode;
        field3.type = "edittext";

        FormField field4 = new FormField();
        field4.title = getResources().getString(R.string.fa_email);
        field4.leftImage = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        field4.enable = true;
        field4.valueKey = "Email";
        field4.type = "edittext";
        field4.hint = getResources().getString(R.string.fa_email);
        field4.padding = false;

        final SpinnerItem spinner = new SpinnerItem();
        // the second dialog, built with the animation style, replaces the first one
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));

        spinner.type = "spinner";
        spinner.title = getResources().getString(R.string.fa_chooseCity);
        spinner.leftImage = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        // The spinner holds a reference to cityItems, not a copy, so later changes to that list
        // show up in the spinner.
        spinner.choices = cityItems;
        spinner.valueKey = "Cityspinner";
        // The spinner is not directly editable; the city is picked through the dialog assigned
        // below.
        spinner.enable = false;
        spinner.hint = getResources().getString(R.string.fa_chooseCity);
        spinner.dialog = cityDialog;

        // A stored city prefills both the display name and the code, but only when the code is
        // non-empty. A name without a code is ignored.
        if (!userInfo.cityCode.equals("")) {
            spinner.value = userInfo.cityName;
            spinner.valueCode = userInfo.cityCode;
        }

        final FormField field11 = new FormField();
        field11.title = getResources().getString(R.string.fa_name);
        field11.leftImage = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field11.enable = false;
        field11.type = "edittext";
        field11.valueKey = "Name";
        field11.hint = getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
            field11.value = userInfo.firstName;

        FormField field2 = new FormField();
        field2.title = getResources().getString(R.string.fa_Familyname);
        field2.leftImage = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field2.enable = false;
        field2.valueKey = "LastName";
        field2.type = "edittext";
        field2.hint = getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
            field2.value = userInfo.lastName;

        final FormField field10 = new FormField();
        field10.title = getResources().getString(R.string.fa_Nationalcode);
        field10.leftImage = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field10.enable = true;
        field10.padding = false;
        field10.valueKey = "NationalCode";
        field10.hint = getResources().getString(R.string.fa_Nationalcode);
        field10.type = "edittext";

        final FormField field5 = new FormField();
        field5.title = getResources().getString(R.string.fa_HomePhone);
        field5.leftImage = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        field5.enable = true;
        field5.padding = false;
        field5.valueKey = "HomePhone";
        field5.hint = getResources().getString(R.string.fa_HomePhone);
        field5.type = "edittext";

        LabelItem lbl1 = new LabelItem();
        // Sample-format hint placed under the home phone field by the add order below.
        lbl1.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        lbl1.type = "lablewotitle";

        FormField field6 = new FormField();
        field6.title = getResources().getString(R.string.fa_Phone);
        // The mobile number comes from account, not userInfo, unlike the other personal fields.
        field6.value = account.getPhone();
        field6.leftImage = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        field6.enable = true;
        field6.valueKey = "Phone";
        field6.hint = getResources().getString(R.string.fa_Phone);
        field6.type = "edittext";

        LabelItem lbl5 = new LabelItem();
        lbl5.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        lbl5.type = "lablewotitle";

        FormField field7 = new FormField();
        field7.title = getResources().getString(R.string.fa_previousMeterNumber);
        field7.leftImage = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field7.hint = getResources().getString(R.string.fa_previousMeterNumber);
        field7.valueKey = "CurrentMeterNumber";
        field7.type = "edittext";
        field7.padding = false;

        FormField field8 = new FormField();
        field8.title = getResources().getString(R.string.fa_CurrentMeterNumber);
        field8.leftImage = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field8.enable = true;
        field8.hint = getResources().getString(R.string.fa_CurrentMeterNumber);
        field8.valueKey = "NewMeterNumber";
        field8.type = "edittext";
        // The stored meter number fills field7 (key "CurrentMeterNumber"), not field8 (key
        // "NewMeterNumber"), which always starts empty.
        if (!userInfo.meterNumber.equals(""))
            field7.value = userInfo.meterNumber;

        final DatePickerItem field9 = new DatePickerItem();
        field9.leftImage = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field9.enable = true;
        field9.type = "datepicker";
        field9.valueKey = "ReadingDate";
        field9.padding = false;
        // Each date part is overwritten only when non-empty, so an empty stored part keeps the
        // DatePickerItem's own default.
        if (!userInfo.readingDay.equals(""))
            field9.ray = userInfo.readingDay;
        if (!userInfo.readingMonth.equals(""))
            field9.mah = userInfo.readingMonth;
        if (!userInfo.readingYear.equals(""))
            field9.sal = userInfo.readingYear;
        // The parts are joined with no separator in day, month, year order. For example, "7", "2"
        // and "3" give "723". The adapter below gets the slash form "7/2/3" instead.
        field9.startDate = field9.ray + field9.mah + field9.sal;


        // The add order is the on-screen order. Each label follows the phone field it illustrates.
        formItems.add(field1);
        formItems.add(field3);
        formItems.add(field4);
        formItems.add(spinner);
        formItems.add(field11);
        formItems.add(field2);
        formItems.add(field10);
        formItems.add(field5);
        formItems.add(lbl1);
        formItems.add(field6);
        formItems.add(lbl5);
        formItems.add(field7);
        formItems.add(field8);
        formItems.add(field9);

        // The confirm button is added after all fields so it renders last.
        FormItem btn = new ServiceItem();
        btn.type = "buttonconfirm";
        formItems.add(btn);

        // The date string uses the raw userInfo parts, so empty parts give "//". "17" here and
        // "11" in the description form are the only constructor arguments that differ between the
        // two forms.
        adapter = new ServiceFormAdapter(this, formItems, this.attachments, "17", userInfo.readingDay + "/" + userInfo.readingMonth + "/" + userInfo.readingYear);
        listView.setAdapter(adapter);

    }

    /**
     * Builds the description form. It has the same preconditions as buildMeterForm (non-null
     * userInfo strings, account and listView set). This form adds an address field and a free-text
     * description and has no meter or date fields. Each call replaces formItems, cityDialog and
     * adapter.
     */
    public void buildDescriptionForm() {

        formItems = new ArrayList<>();

        final FormField field1 = new FormField();
        field1.title = getResources().getString(R.string.fa_FileNumber);
        field1.leftImage = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field1.type = "edittext";
        field1.enable = false;
        field1.valueKey = "FileNumber";
        field1.value = account.getFileNumber();
        field1.hint = getResources().getString(R.string.fa_FileNumber);

        FormField field2 = new FormField();
        field2.title = getResources().getString(R.string.fa_Adress);
        field2.leftImage = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        field2.enable = false;
        field2.valueKey = "Address";
        field2.type = "edittext";
        field2.hint = getResources().getString(R.string.fa_Adress);
        // The address is read-only and is only prefilled when userInfo holds a non-empty value.
        if (!userInfo.address.equals(""))
            field2.value = userInfo.address;

        final FormField field3 = new FormField();
        field3.title = getResources().getString(R.string.fa_PostalCode);
        field3.leftImage = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field3.enable = true;
        field3.valueKey = "PostalCode";
        field3.hint = getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.postalCode.equals(""))
            field3.value = userInfo.postalCode;
        field3.type = "edittext";

        FormField field4 = new FormField();
        field4.title = getResources().getString(R.string.fa_email);
        field4.leftImage = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        field4.enable = true;
        field4.valueKey = "Email";
        field4.type = "edittext";
        field4.hint = getResources().getString(R.string.fa_email);
        field4.padding = false;

        final SpinnerItem spinner = new SpinnerItem();
        // the second dialog, built with the animation style, replaces the first one
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));

        spinner.type = "spinner";
        spinner.title = getResources().getString(R.string.fa_chooseCity);
        spinner.leftImage = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        spinner.choices = cityItems;
        spinner.enable = false;
        spinner.valueKey = "Cityspinner";
        spinner.dialog = cityDialog;
        spinner.hint = getResources().getString(R.string.fa_chooseCity);
        // As in the meter form, the city is prefilled only when the stored code is non-empty.
        if (!userInfo.cityCode.equals("")) {
            spinner.value = userInfo.cityName;
            spinner.valueCode = userInfo.cityCode;
        }

        final FormField field11 = new FormField();
        field11.title = getResources().getString(R.string.fa_name);
        field11.leftImage = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field11.enable = false;
        field11.type = "edittext";
        field11.valueKey = "Name";
        field11.hint = getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
            field11.value = userInfo.firstName;

        FormField field5 = new FormField();
        field5.title = getResources().getString(R.string.fa_Familyname);
        field5.leftImage = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field5.enable = false;
        field5.valueKey = "LastName";
        field5.type = "edittext";
        field5.hint = getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
            field5.value = userInfo.lastName;

        final FormField field6 = new FormField();
        field6.title = getResources().getString(R.string.fa_Nationalcode);
        field6.leftImage = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field6.enable = true;
        field6.valueKey = "NationalCode";
        field6.hint = getResources().getString(R.string.fa_Nationalcode);
        field6.type = "edittext";

        final FormField field7 = new FormField();
        field7.title = getResources().getString(R.string.fa_HomePhone);
        field7.leftImage = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        field7.enable = true;
        field7.valueKey = "HomePhone";
        field7.hint = getResources().getString(R.string.fa_HomePhone);
        field7.type = "edittext";

        LabelItem lbl1 = new LabelItem();
        lbl1.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        lbl1.type = "lablewotitle";

        FormField field8 = new FormField();
        field8.title = getResources().getString(R.string.fa_Phone);
        // The mobile number is prefilled from account even though it stays editable.
        field8.value = account.getPhone();
        field8.leftImage = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        field8.enable = true;
        field8.valueKey = "Phone";
        field8.hint = getResources().getString(R.string.fa_Phone);
        field8.type = "edittext";

        LabelItem lbl5 = new LabelItem();
        lbl5.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        lbl5.type = "lablewotitle";

        final FormField field12 = new FormField();
        field12.title = getResources().getString(R.string.fa_Description);
        field12.leftImage = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field12.enable = true;
        field12.hint = getResources().getString(R.string.fa_Description);
        field12.valueKey = "Description";
        field12.type = "edittext";
        field12.padding = false;

        // The add order is the display order. The description field comes last before the button.
        formItems.add(field1);
        formItems.add(field2);
        formItems.add(field3);
        formItems.add(field4);
        formItems.add(spinner);
        formItems.add(field11);
        formItems.add(field5);
        formItems.add(field6);
        formItems.add(field7);
        formItems.add(lbl1);
        formItems.add(field8);
        formItems.add(lbl5);
        formItems.add(field12);

        FormItem btn = new ServiceItem();
        btn.type = "buttonconfirm";
        formItems.add(btn);

        // The slash-joined date is passed even though this form has no date field. Empty stored
        // parts produce "//".
        adapter = new ServiceFormAdapter(this, formItems, this.attachments, "11", userInfo.readingDay + "/" + userInfo.readingMonth + "/" + userInfo.readingYear);
        listView.setAdapter(adapter);

    }
}
