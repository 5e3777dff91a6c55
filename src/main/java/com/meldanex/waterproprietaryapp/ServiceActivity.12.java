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

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the service forms. Each form is a list of FormItem rows shown in listView through
 * ServiceFormAdapter. listView, personInfo and preferenceStore must be set before either show
 * method runs, or the first call on them throws a NullPointerException.
 */
public class ServiceActivity extends AppCompatActivity {
    /**
     * Reassigned on every form build, so only the latest instance is the one attached to the city
     * spinner.
     */
    in.galaxyofandroid.spinerdialog.SpinnerDialog cityDialog;
    ArrayList<String> cityNames = new ArrayList<>();
    List<FormItem> formItems;
    ArrayList<String> citySpinnerValues = new ArrayList<>();
    ArrayList<String> extraValues = new ArrayList<>();
    PersonInfo personInfo;
    /**
     * Created once and handed to every adapter. Building another form replaces formItems but does
     * not empty this list.
     */
    List<FormValue> formValues = new ArrayList<>();
    PreferenceStore preferenceStore;
    ServiceFormAdapter formAdapter;
    ListView listView;

    /**
     * Builds the meter form and replaces both formItems and the list adapter, so calling it again
     * discards the rows of whatever form was shown before.
     */
    public void showMeterForm() {
        formItems = new ArrayList<>();

        EditTextFormItem eitem = new EditTextFormItem();
        eitem.setTitle(getResources().getString(R.string.fa_FileNumber));
        eitem.setHint(getResources().getDrawable(R.drawable.circle_yellow_documents));
        eitem.setType("edittext");
        eitem.setMandatory(false);
        eitem.setValueName("FileNumber");
        // The file number and the cellphone default come from preferences without a check. The
        // personInfo fields below are only used when they are non-empty.
        eitem.setValueDefStr(preferenceStore.getCurrentFileNumber());
        eitem.setInputName(getResources().getString(R.string.fa_FileNumber));

        EditTextFormItem ftxvalue = new EditTextFormItem();
        ftxvalue.setTitle(getResources().getString(R.string.fa_Adress));
        ftxvalue.setHint(getResources().getDrawable(R.drawable.circle_yellow_change_location));
        ftxvalue.setMandatory(false);
        ftxvalue.setValueName("Address");
        ftxvalue.setType("edittext");
        ftxvalue.setInputName(getResources().getString(R.string.fa_Adress));

        // personInfo getters must not return null, because equals on null throws. An empty string
        // leaves the field without a default.
        if(!personInfo.getAddress().equals("")) {
            ftxvalue.setValueDefStr(personInfo.getAddress());
        }

        EditTextFormItem ftxvalue2 = new EditTextFormItem();
        ftxvalue2.setTitle(getResources().getString(R.string.fa_PostalCode));
        ftxvalue2.setHint(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        ftxvalue2.setMandatory(true);
        ftxvalue2.setValueName("PostalCode");
        ftxvalue2.setInputName(getResources().getString(R.string.fa_PostalCode));
        if(!personInfo.getPostalcode().equals("")) {
            ftxvalue2.setValueDefStr(personInfo.getPostalcode());
        }
        ftxvalue2.setType("edittext");

        EditTextFormItem ftxvalue3 = new EditTextFormItem();
        ftxvalue3.setTitle(getResources().getString(R.string.fa_email));
        ftxvalue3.setHint(getResources().getDrawable(R.drawable.circle_yellow_email_black));
        ftxvalue3.setMandatory(true);
        ftxvalue3.setValueName("Email");
        ftxvalue3.setType("edittext");
        ftxvalue3.setInputName(getResources().getString(R.string.fa_email));
        ftxvalue3.setMultiLine(false);

        SpinnerItem spinner = new SpinnerItem();
        // the second dialog, with the animation style, replaces the first
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(ServiceActivity.this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(ServiceActivity.this, cityNames, getResources().getString(R.string.fa_chooseCity),  R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        spinner.setType("spinner");
        spinner.setTitle(getResources().getString(R.string.fa_chooseCity));
        spinner.setHint(getResources().getDrawable(R.drawable.circle_yellow_change_location));
        spinner.setSpinerValues(citySpinnerValues);
        spinner.setMandatory(false);
        spinner.setValueName("Cityspinner");
        spinner.setInputName(getResources().getString(R.string.fa_chooseCity));
        spinner.setSpinner(cityDialog);
        // Name and code are set together so they stay paired. Only the id is tested, so a city
        // name with an empty id is not prefilled.
        if(!personInfo.getCityid().equals("")) {
            spinner.setInputValueName(personInfo.getCity());
            spinner.setInputValueCode(personInfo.getCityid());
        }
        EditTextFormItem ftxvalue5 = new EditTextFormItem();
        ftxvalue5.setTitle(getResources().getString(R.string.fa_name));
        ftxvalue5.setHint(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        ftxvalue5.setMandatory(false);
        ftxvalue5.setType("edittext");
        ftxvalue5.setValueName("Name");
        ftxvalue5.setInputName(getResources().getString(R.string.fa_name));
        if(!personInfo.getName().equals("")) {
            ftxvalue5.setValueDefStr(personInfo.getName());
        }

        EditTextFormItem ftxvalue6 = new EditTextFormItem();
        ftxvalue6.setTitle(getResources().getString(R.string.fa_Familyname));
        ftxvalue6.setHint(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        ftxvalue6.setMandatory(false);
        ftxvalue6.setValueName("LastName");
        ftxvalue6.setType("edittext");
        ftxvalue6.setInputName(getResources().getString(R.string.fa_Familyname));
        if(!personInfo.getFamilyname().equals("")) {
            ftxvalue6.setValueDefStr(personInfo.getFamilyname());
        }

        EditTextFormItem ftxvalue7 = new EditTextFormItem();
        ftxvalue7.setTitle(getResources().getString(R.string.fa_Nationalcode));
        ftxvalue7.setHint(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        ftxvalue7.setMandatory(true);
        ftxvalue7.setValueName("NationalCode");
        ftxvalue7.setMultiLine(false);
        ftxvalue7.setInputName(getResources().getString(R.string.fa_Nationalcode));
        ftxvalue7.setType("edittext");

        EditTextFormItem ftxvalue8 = new EditTextFormItem();
        ftxvalue8.setTitle(getResources().getString(R.string.fa_HomePhone));
        ftxvalue8.setHint(getResources().getDrawable(R.drawable.circle_yellow_old_phone_black));
        ftxvalue8.setMandatory(true);
        ftxvalue8.setMultiLine(false);
        ftxvalue8.setValueName("HomePhone");
        ftxvalue8.setInputName(getResources().getString(R.string.fa_HomePhone));
        ftxvalue8.setType("edittext");

        // Listed right after the home phone field so this sample text shows beneath it. Keep the
        // two adds next to each other.
        LabelItem labelitem = new LabelItem();
        labelitem.settxtValue("نمونه: 011۱۲۳۴۵۶۷۸");
        labelitem.setType("lablewotitle");

        EditTextFormItem ftxvalue9 = new EditTextFormItem();
        ftxvalue9.setTitle(getResources().getString(R.string.fa_Phone));
        ftxvalue9.setValueDefStr(preferenceStore.getCellphone());
        ftxvalue9.setHint(getResources().getDrawable(R.drawable.circle_yellow_phone_black));
        ftxvalue9.setMandatory(true);
        ftxvalue9.setValueName("Phone");
        ftxvalue9.setInputName(getResources().getString(R.string.fa_Phone));
        ftxvalue9.setType("edittext");

        // Sample text for the cellphone field, so it is added directly after ftxvalue9.
        LabelItem labelitem2 = new LabelItem();
        labelitem2.settxtValue("نمونه: ۰۹۱۱۲۲۲۳۳۵۵");
        labelitem2.setType("lablewotitle");

        EditTextFormItem ftxvalue10 = new EditTextFormItem();
        ftxvalue10.setTitle(getResources().getString(R.string.fa_previousMeterNumber));
        ftxvalue10.setHint(getResources().getDrawable(R.drawable.circle_yellow_documents));
        ftxvalue10.setMandatory(false);
        ftxvalue10.setInputName(getResources().getString(R.string.fa_previousMeterNumber));
        ftxvalue10.setValueName("MeterNumber");
        ftxvalue10.setMultiLine(false);
        ftxvalue10.setType("edittext");
        if(!personInfo.getPreviousMeterNumber().equals("")) {
            ftxvalue10.setValueDefStr(personInfo.getPreviousMeterNumber());
        }

        EditTextFormItem ftxvalue11 = new EditTextFormItem();
        ftxvalue11.setTitle(getResources().getString(R.string.fa_CurrentMeterNumber));
        ftxvalue11.setHint(getResources().getDrawable(R.drawable.circle_yellow_documents));
        ftxvalue11.setMandatory(true);
        ftxvalue11.setValueName("MeterNumber");
        ftxvalue11.setInputName(getResources().getString(R.string.fa_CurrentMeterNumber));
        ftxvalue11.setType("edittext");

        DatePickerItem dtitem = new DatePickerItem();
        dtitem.setTitle(getResources().getString(R.string.fa_Date));
        dtitem.setHint(getResources().getDrawable(R.drawable.circle_yellow_documents));
        dtitem.setMandatory(true);
        dtitem.setType("datepicker");
        dtitem.setMultiLine(false);

        if(!personInfo.getPersianDay().equals("")) {
            dtitem.setsYear(personInfo.getPersianYear());
        }
        if(!personInfo.getPersianMonth().equals("")) {
            dtitem.setsMonth(personInfo.getPersianMonth());
        }
        if(!personInfo.getPersianYear().equals("")) {
            dtitem.setsDay(personInfo.getPersianDay());
        }
        String dt = dtitem.getsDay() + dtitem.getsMonth() + dtitem.getsYear();
        dtitem.setsDate(dt);

        // The order of these adds is the order of the rows on screen.
        formItems.add(eitem);
        formItems.add(ftxvalue);
        formItems.add(ftxvalue2);
        formItems.add(ftxvalue3);
        formItems.add(spinner);
        formItems.add(ftxvalue5);
        formItems.add(ftxvalue6);
        formItems.add(ftxvalue7);
        formItems.add(ftxvalue8);
        formItems.add(labelitem);
        formItems.add(ftxvalue9);
        formItems.add(labelitem2);
        formItems.add(ftxvalue10);
        formItems.add(ftxvalue11);
        formItems.add(dtitem);
        // The confirm button is added last, after every input, so it ends the list.
        ButtonFormItem finalbutton = new ButtonFormItem();
        finalbutton.setType("buttonconfirm");
        formItems.add(finalbutton);
        // The adapter gets the code "14" and a date built straight from personInfo in
        // day/month/year order with "/" between the parts. If all three parts are empty the string
        // is "//".
        formAdapter = new ServiceFormAdapter(this, formItems, formValues, "14", personInfo.getPersianDay() + "/" + personInfo.getPersianMonth() + "/" + personInfo.getPersianYear());
        listView.setAdapter(formAdapter);
    }


    /**
     * Registration variant. Its first rows match the meter form, then a mandatory Description
     * field takes the place of the meter numbers and the date picker. It passes "10" to the
     * adapter instead of "14".
     */
    public void showRegistrationForm2() {
        formItems = new ArrayList<>();

        EditTextFormItem eitem = new EditTextFormItem();
        eitem.setTitle(getResources().getString(R.string.fa_FileNumber));
        eitem.setHint(getResources().getDrawable(R.drawable.circle_yellow_documents));
        eitem.setType("edittext");
        eitem.setMandatory(false);
        eitem.setValueName("FileNumber");
        // Same unconditional preference default as in the meter form.
        eitem.setValueDefStr(preferenceStore.getCurrentFileNumber());
        eitem.setInputName(getResources().getString(R.string.fa_FileNumber));

        EditTextFormItem ftxvalue = new EditTextFormItem();
        ftxvalue.setTitle(getResources().getString(R.string.fa_Adress));
        ftxvalue.setHint(getResources().getDrawable(R.drawable.circle_yellow_change_location));
        ftxvalue.setMandatory(false);
        ftxvalue.setValueName("Address");
        ftxvalue.setType("edittext");
        ftxvalue.setInputName(getResources().getString(R.string.fa_Adress));

        // As in showMeterForm, empty personInfo values leave the field blank, and null values
        // throw.
        if(!personInfo.getAddress().equals("")) {
            ftxvalue.setValueDefStr(personInfo.getAddress());
        }

        EditTextFormItem ftxvalue2 = new EditTextFormItem();
        ftxvalue2.setTitle(getResources().getString(R.string.fa_PostalCode));
        ftxvalue2.setHint(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        ftxvalue2.setMandatory(true);
        ftxvalue2.setValueName("PostalCode");
        ftxvalue2.setInputName(getResources().getString(R.string.fa_PostalCode));
        if(!personInfo.getPostalcode().equals("")) {
            ftxvalue2.setValueDefStr(personInfo.getPostalcode());
        }
        ftxvalue2.setType("edittext");

        EditTextFormItem ftxvalue3 = new EditTextFormItem();
        ftxvalue3.setTitle(getResources().getString(R.string.fa_email));
        ftxvalue3.setHint(getResources().getDrawable(R.drawable.circle_yellow_email_black));
        ftxvalue3.setMandatory(true);
        ftxvalue3.setValueName("Email");
        ftxvalue3.setType("edittext");
        ftxvalue3.setInputName(getResources().getString(R.string.fa_email));
        ftxvalue3.setMultiLine(false);

        SpinnerItem spinner = new SpinnerItem();
        // the second dialog, with the animation style, replaces the first
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(ServiceActivity.this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(ServiceActivity.this, cityNames, getResources().getString(R.string.fa_chooseCity),  R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        spinner.setType("spinner");
        spinner.setTitle(getResources().getString(R.string.fa_chooseCity));
        spinner.setHint(getResources().getDrawable(R.drawable.circle_yellow_change_location));
        spinner.setSpinerValues(citySpinnerValues);
        spinner.setMandatory(false);
        spinner.setValueName("Cityspinner");
        spinner.setInputName(getResources().getString(R.string.fa_chooseCity));
        spinner.setSpinner(cityDialog);
        // Only the id is checked, and name and code are set as a pair.
        if(!personInfo.getCityid().equals("")) {
            spinner.setInputValueName(personInfo.getCity());
            spinner.setInputValueCode(personInfo.getCityid());
        }
        EditTextFormItem ftxvalue5 = new EditTextFormItem();
        ftxvalue5.setTitle(getResources().getString(R.string.fa_name));
        ftxvalue5.setHint(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        ftxvalue5.setMandatory(false);
        ftxvalue5.setType("edittext");
        ftxvalue5.setValueName("Name");
        ftxvalue5.setInputName(getResources().getString(R.string.fa_name));
        if(!personInfo.getName().equals("")) {
            ftxvalue5.setValueDefStr(personInfo.getName());
        }

        EditTextFormItem ftxvalue6 = new EditTextFormItem();
        ftxvalue6.setTitle(getResources().getString(R.string.fa_Familyname));
        ftxvalue6.setHint(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        ftxvalue6.setMandatory(false);
        ftxvalue6.setValueName("LastName");
        ftxvalue6.setType("edittext");
        ftxvalue6.setInputName(getResources().getString(R.string.fa_Familyname));
        if(!personInfo.getFamilyname().equals("")) {
            ftxvalue6.setValueDefStr(personInfo.getFamilyname());
        }

        EditTextFormItem ftxvalue7 = new EditTextFormItem();
        ftxvalue7.setTitle(getResources().getString(R.string.fa_Nationalcode));
        ftxvalue7.setHint(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        ftxvalue7.setMandatory(true);
        ftxvalue7.setValueName("NationalCode");
        ftxvalue7.setInputName(getResources().getString(R.string.fa_Nationalcode));
        ftxvalue7.setType("edittext");

        EditTextFormItem ftxvalue8 = new EditTextFormItem();
        ftxvalue8.setTitle(getResources().getString(R.string.fa_HomePhone));
        ftxvalue8.setHint(getResources().getDrawable(R.drawable.circle_yellow_old_phone_black));
        ftxvalue8.setMandatory(true);
        ftxvalue8.setValueName("HomePhone");
        ftxvalue8.setInputName(getResources().getString(R.string.fa_HomePhone));
        ftxvalue8.setType("edittext");

        // Must stay directly after ftxvalue8 so the sample appears under the home phone field.
        LabelItem labelitem = new LabelItem();
        labelitem.settxtValue("نمونه: 011۱۲۳۴۵۶۷۸");
        labelitem.setType("lablewotitle");

        EditTextFormItem ftxvalue9 = new EditTextFormItem();
        ftxvalue9.setTitle(getResources().getString(R.string.fa_Phone));
        ftxvalue9.setValueDefStr(preferenceStore.getCellphone());
        ftxvalue9.setHint(getResources().getDrawable(R.drawable.circle_yellow_phone_black));
        ftxvalue9.setMandatory(true);
        ftxvalue9.setValueName("Phone");
        ftxvalue9.setInputName(getResources().getString(R.string.fa_Phone));
        ftxvalue9.setType("edittext");

        LabelItem labelitem2 = new LabelItem();
        labelitem2.settxtValue("نمونه: ۰۹۱۱۲۲۲۳۳۵۵");
        labelitem2.setType("lablewotitle");

        EditTextFormItem ftxvalue10 = new EditTextFormItem();
        ftxvalue10.setTitle(getResources().getString(R.string.fa_Description));
        ftxvalue10.setHint(getResources().getDrawable(R.drawable.circle_yellow_documents));
        ftxvalue10.setMandatory(true);
        ftxvalue10.setInputName(getResources().getString(R.string.fa_Description));
        ftxvalue10.setValueName("Description");
        ftxvalue10.setType("edittext");
        ftxvalue10.setMultiLine(false);

        // Created before the adds, but still appended last, so the button stays at the bottom.
        ButtonFormItem finalbutton = new ButtonFormItem();
        finalbutton.setType("buttonconfirm");

        // Row order on screen follows these adds.
        formItems.add(eitem);
        formItems.add(ftxvalue);
        formItems.add(ftxvalue2);
        formItems.add(ftxvalue3);
        formItems.add(spinner);
        formItems.add(ftxvalue5);
        formItems.add(ftxvalue6);
        formItems.add(ftxvalue7);
        formItems.add(ftxvalue8);
        formItems.add(labelitem);
        formItems.add(ftxvalue9);
        formItems.add(labelitem2);
        formItems.add(ftxvalue10);
        formItems.add(finalbutton);
        // Same date string rule as the meter form: day/month/year joined with "/", giving "//"
        // when all parts are empty.
        formAdapter = new ServiceFormAdapter(this, formItems, formValues, "10", personInfo.getPersianDay() + "/" + personInfo.getPersianMonth() + "/" + personInfo.getPersianYear());
    listView.setAdapter(formAdapter);
    }
    /**
     * Single-method callback for a yes/no result, so a lambda can implement it.
     */
    public interface BooleanCallback{
         void onResult(boolean res);
    }
}
