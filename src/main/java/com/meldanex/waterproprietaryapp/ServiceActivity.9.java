package com.meldanex.waterproprietaryapp;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.model.PersonInfo;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelItem;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts two service-request forms, diameter change and capacity change, each shown as a list of
 * FormItem rows in listView through ServiceFormAdapter. Both builders share the same fields and
 * order and differ only in the last two inputs and the code string given to the adapter.
 */
public class ServiceActivity extends AppCompatActivity {
    SpinnerDialog cityDialog;
    ServiceFormAdapter adapter;
    PersonInfo userInfo;
    PreferenceStore account;
    List<FormItem> formItems;
    ListView listView;
    ImageView headerImage;
    List<FormValue> attachments = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<String> cityItems = new ArrayList<>();

    /**
     * Rebuilds the diameter-change form from scratch and replaces the adapter. account, userInfo
     * and listView must be set first. The userInfo string fields read here must not be null,
     * because each is compared with equals("") and a null would throw.
     */
    public void buildDiameterForm() {
        // A new list on every call, so calling again drops any earlier rows and their entered
        // values.
        formItems = new ArrayList();

        EditTextFormItem fileNumber = new EditTextFormItem();
        fileNumber.setHint(getResources().getString(R.string.fa_FileNumber));
        fileNumber.setIcon(getResources().getDrawable(R.drawable.circle_yellow_documents));
        fileNumber.setType("edittext");
        fileNumber.setEnabled(false);
        fileNumber.setKey("FileNumber");
        // The file number comes from the stored account, not userInfo. It is read-only, so the
        // user cannot change it.
        fileNumber.setValue(account.getCurrentFileNumber());
        fileNumber.setLabel(getResources().getString(R.string.fa_FileNumber));

        EditTextFormItem address = new EditTextFormItem();
        address.setHint(getResources().getString(R.string.fa_Adress));
        address.setIcon(getResources().getDrawable(R.drawable.circle_yellow_change_location));
        address.setEnabled(false);
        address.setKey("Address");
        address.setType("edittext");
        address.setLabel(getResources().getString(R.string.fa_Adress));
        // An empty profile value leaves the field unset and shows the hint instead.
        if (!userInfo.address.equals(""))
            address.setValue(userInfo.address);

        EditTextFormItem postalCode = new EditTextFormItem();
        postalCode.setHint(getResources().getString(R.string.fa_PostalCode));
        postalCode.setIcon(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        postalCode.setEnabled(true);
        postalCode.setKey("PostalCode");
        postalCode.setLabel(getResources().getString(R.string.fa_PostalCode));
        if (!userInfo.postalCode.equals(""))
            postalCode.setValue(userInfo.postalCode);
        postalCode.setType("edittext");

        EditTextFormItem email = new EditTextFormItem();
        email.setHint(getResources().getString(R.string.fa_email));
        email.setIcon(getResources().getDrawable(R.drawable.circle_yellow_email_black));
        email.setEnabled(true);
        email.setKey("Email");
        email.setType("edittext");
        email.setLabel(getResources().getString(R.string.fa_email));
        // Hidden, but still added to formItems below, so the row keeps its place and key in the
        // list.
        email.setVisible(false);


        final SpinnerItem city = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                getResources().getString(R.string.fa_Close));
        // replaced at once by the animated variant of the dialog
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        city.setType("spinner");
        city.setLabel(getResources().getString(R.string.fa_chooseCity));
        city.setIcon(getResources().getDrawable(R.drawable.circle_yellow_change_location));
        city.setItems(cityItems);
        city.setKey("Cityspinner");
        city.setVisible(false);
        city.setHint(getResources().getString(R.string.fa_chooseCity));

        city.setDialog(cityDialog);
        // The check is on cityName, but the selected value set is cityId. A profile with a name
        // but no id would preselect text with an empty value.
        if (!userInfo.cityName.equals("")) {
            city.setSelectedValue(userInfo.cityId);
            city.setSelectedText(userInfo.cityName);
        }


        EditTextFormItem name = new EditTextFormItem();
        name.setHint(getResources().getString(R.string.fa_name));
        name.setIcon(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        name.setEnabled(false);
        name.setType("edittext");
        name.setKey("Name");
        name.setLabel(getResources().getString(R.string.fa_name));
        if (!userInfo.name.equals(""))
            name.setValue(userInfo.name);

        EditTextFormItem lastName = new EditTextFormItem();
        lastName.setHint(getResources().getString(R.string.fa_Familyname));
        lastName.setIcon(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        lastName.setEnabled(false);
        lastName.setKey("LastName");
        lastName.setType("edittext");
        lastName.setLabel(getResources().getString(R.string.fa_Familyname));
        if (!userInfo.familyName.equals(""))
            lastName.setValue(userInfo.familyName);

        EditTextFormItem nationalCode = new EditTextFormItem();
        nationalCode.setHint(getResources().getString(R.string.fa_Nationalcode));
        nationalCode.setIcon(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        nationalCode.setEnabled(true);
        nationalCode.setKey("NationalCode");
        nationalCode.setLabel(getResources().getString(R.string.fa_Nationalcode));
        nationalCode.setType("edittext");

        EditTextFormItem homePhone = new EditTextFormItem();
        homePhone.setHint(getResources().getString(R.string.fa_HomePhone));
        homePhone.setIcon(getResources().getDrawable(R.drawable.circle_yellow_old_phone_black));
        homePhone.setEnabled(true);
        homePhone.setKey("HomePhone");
        homePhone.setLabel(getResources().getString(R.string.fa_HomePhone));
        homePhone.setType("edittext");


        // Sample-format text, placed in the list right after homePhone so it reads as that field's
        // example.
        LabelItem label = new LabelItem();
        label.setText("نمونه: 011۱۲۳۴۵۶۷۸");
        label.setType("lablewotitle");


        EditTextFormItem phone = new EditTextFormItem();
        phone.setHint(getResources().getString(R.string.fa_Phone));
        // Prefilled from the account's cellphone but left editable, unlike the profile fields
        // above.
        phone.setValue(account.getCellphone());
        phone.setIcon(getResources().getDrawable(R.drawable.circle_yellow_phone_black));
        phone.setEnabled(true);
        phone.setKey("Phone");
        phone.setLabel(getResources().getString(R.string.fa_Phone));
        phone.setType("edittext");

        // Sample-format text, placed right after phone in the list.
        LabelItem label2 = new LabelItem();
        label2.setText("نمونه: ۰۹۱۱۱۲۳۴۵۶۷");
        label2.setType("lablewotitle");

        EditTextFormItem currentDiameter = new EditTextFormItem();
        currentDiameter.setHint(getResources().getString(R.string.fa_CurrentDiameter));
        currentDiameter.setIcon(getResources().getDrawable(R.drawable.circle_yellow_documents));
        currentDiameter.setEnabled(false);
        currentDiameter.setKey("CurrentBranchDiameter");
        currentDiameter.setLabel(getResources().getString(R.string.fa_CurrentDiameter));
        currentDiameter.setType("edittext");
        // The current diameter is display-only and comes from the profile. newDiameter below is
        // the value the user supplies.
        if (!userInfo.currentDiameter.equals(""))
            currentDiameter.setValue(userInfo.currentDiameter);

        EditTextFormItem newDiameter = new EditTextFormItem();
        newDiameter.setHint(getResources().getString(R.string.fa_NewDiameter));
        newDiameter.setIcon(getResources().getDrawable(R.drawable.circle_yellow_documents));
        newDiameter.setEnabled(true);
        newDiameter.setKey("NewBranchDiameter");
        newDiameter.setLabel(getResources().getString(R.string.fa_NewDiameter));
        newDiameter.setType("edittext");


        // The add order is the on-screen order. Each LabelItem must stay directly after the phone
        // field it illustrates.
        formItems.add(fileNumber);
        formItems.add(address);
        formItems.add(postalCode);
        formItems.add(email);
        formItems.add(city);
        formItems.add(name);
        formItems.add(lastName);
        formItems.add(nationalCode);
        formItems.add(homePhone);
        formItems.add(label);
        formItems.add(phone);
        formItems.add(label2);
        formItems.add(currentDiameter);
        formItems.add(newDiameter);

        // The confirm button is added last so it sits below every input.
        FormItem buttonItem = new ButtonFormItem();
        buttonItem.setType("buttonconfirm");
        formItems.add(buttonItem);

        // "7" is the only argument that separates this form from the capacity form's "6". The date
        // string joins year, month and day with "/" exactly as stored, adding no padding of its
        // own.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "7", (userInfo.year + "/" + userInfo.month + "/" + userInfo.day));
        listView.setAdapter(adapter);


    }

    /**
     * Rebuilds the capacity-change form, with the same preconditions and row layout as
     * buildDiameterForm. Only the last two inputs and the adapter code differ.
     */
    public void buildCapacityForm() {
        formItems = new ArrayList();

        EditTextFormItem fileNumber = new EditTextFormItem();
        fileNumber.setHint(getResources().getString(R.string.fa_FileNumber));
        fileNumber.setIcon(getResources().getDrawable(R.drawable.circle_yellow_documents));
        fileNumber.setType("edittext");
        fileNumber.setEnabled(false);
        fileNumber.setKey("FileNumber");
        fileNumber.setValue(account.getCurrentFileNumber());
        fileNumber.setLabel(getResources().getString(R.string.fa_FileNumber));

        EditTextFormItem address = new EditTextFormItem();
        address.setHint(getResources().getString(R.string.fa_Adress));
        address.setIcon(getResources().getDrawable(R.drawable.circle_yellow_change_location));
        address.setEnabled(false);
        address.setKey("Address");
        address.setType("edittext");
        address.setLabel(getResources().getString(R.string.fa_Adress));
        if (!userInfo.address.equals(""))
            address.setValue(userInfo.address);

        EditTextFormItem postalCode = new EditTextFormItem();
        postalCode.setHint(getResources().getString(R.string.fa_PostalCode));
        postalCode.setIcon(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        postalCode.setEnabled(true);
        postalCode.setKey("PostalCode");
        postalCode.setLabel(getResources().getString(R.string.fa_PostalCode));
        if (!userInfo.postalCode.equals(""))
            postalCode.setValue(userInfo.postalCode);
        postalCode.setType("edittext");

        EditTextFormItem email = new EditTextFormItem();
        email.setHint(getResources().getString(R.string.fa_email));
        email.setIcon(getResources().getDrawable(R.drawable.circle_yellow_email_black));
        email.setEnabled(true);
        email.setKey("Email");
        email.setType("edittext");
        email.setLabel(getResources().getString(R.string.fa_email));
        email.setVisible(false);


        final SpinnerItem city = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                getResources().getString(R.string.fa_Close));
        // replaced at once by the animated variant of the dialog
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        city.setType("spinner");
        city.setLabel(getResources().getString(R.string.fa_chooseCity));
        city.setIcon(getResources().getDrawable(R.drawable.circle_yellow_change_location));
        city.setItems(cityItems);
        city.setVisible(false);
        city.setHint(getResources().getString(R.string.fa_chooseCity));
        city.setKey("Cityspinner");


        city.setDialog(cityDialog);
        // As in the diameter form, the check is on cityName, while the selected value comes from
        // cityId.
        if (!userInfo.cityName.equals("")) {
            city.setSelectedValue(userInfo.cityId);
            city.setSelectedText(userInfo.cityName);
        }


        EditTextFormItem name = new EditTextFormItem();
        name.setHint(getResources().getString(R.string.fa_name));
        name.setIcon(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        name.setEnabled(false);
        name.setType("edittext");
        name.setKey("Name");
        name.setLabel(getResources().getString(R.string.fa_name));
        if (!userInfo.name.equals(""))
            name.setValue(userInfo.name);

        EditTextFormItem lastName = new EditTextFormItem();
        lastName.setHint(getResources().getString(R.string.fa_Familyname));
        lastName.setIcon(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        lastName.setEnabled(false);
        lastName.setKey("LastName");
        lastName.setType("edittext");
        lastName.setLabel(getResources().getString(R.string.fa_Familyname));
        if (!userInfo.familyName.equals(""))
            lastName.setValue(userInfo.familyName);

        EditTextFormItem nationalCode = new EditTextFormItem();
        nationalCode.setHint(getResources().getString(R.string.fa_Nationalcode));
        nationalCode.setIcon(getResources().getDrawable(R.drawable.circle_yellow_person_black));
        nationalCode.setEnabled(true);
        nationalCode.setKey("NationalCode");
        nationalCode.setLabel(getResources().getString(R.string.fa_Nationalcode));
        nationalCode.setType("edittext");

        EditTextFormItem homePhone = new EditTextFormItem();
        homePhone.setHint(getResources().getString(R.string.fa_HomePhone));
        homePhone.setIcon(getResources().getDrawable(R.drawable.circle_yellow_old_phone_black));
        homePhone.setEnabled(true);
        homePhone.setKey("HomePhone");
        homePhone.setLabel(getResources().getString(R.string.fa_HomePhone));
        homePhone.setType("edittext");


        LabelItem label = new LabelItem();
        label.setText("نمونه: 011۱۲۳۴۵۶۷۸");
        label.setType("lablewotitle");


        EditTextFormItem phone = new EditTextFormItem();
        phone.setHint(getResources().getString(R.string.fa_Phone));
        phone.setValue(account.getCellphone());
        phone.setIcon(getResources().getDrawable(R.drawable.circle_yellow_phone_black));
        phone.setEnabled(true);
        phone.setKey("Phone");
        phone.setLabel(getResources().getString(R.string.fa_Phone));
        phone.setType("edittext");

        LabelItem label2 = new LabelItem();
        label2.setText("نمونه: ۰۹۱۱۱۲۳۴۵۶۷");
        label2.setType("lablewotitle");

        // Unlike currentDiameter in the other form, this row is also hidden. It is still prefilled
        // and kept in the list under its key.
        EditTextFormItem currentCapacity = new EditTextFormItem();
        currentCapacity.setHint(getResources().getString(R.string.fa_CurrentCapicity));
        currentCapacity.setIcon(getResources().getDrawable(R.drawable.circle_yellow_documents));
        currentCapacity.setEnabled(false);
        currentCapacity.setVisible(false);
        currentCapacity.setKey("CurrentCapacity");
        currentCapacity.setLabel(getResources().getString(R.string.fa_CurrentCapicity));
        currentCapacity.setType("edittext");
        if (!userInfo.currentCapacity.equals(""))
            currentCapacity.setValue(userInfo.currentCapacity);

        EditTextFormItem newCapacity = new EditTextFormItem();
        newCapacity.setHint(getResources().getString(R.string.fa_NewCapicity));
        newCapacity.setIcon(getResources().getDrawable(R.drawable.circle_yellow_documents));
        newCapacity.setEnabled(true);
        newCapacity.setKey("NewCapacity");
        newCapacity.setLabel(getResources().getString(R.string.fa_NewCapicity));
        newCapacity.setType("edittext");

        // The add order matches buildDiameterForm, so the two forms keep the same layout.
        formItems.add(fileNumber);
        formItems.add(address);
        formItems.add(postalCode);
        formItems.add(email);
        formItems.add(city);
        formItems.add(name);
        formItems.add(lastName);
        formItems.add(nationalCode);
        formItems.add(homePhone);
        formItems.add(label);
        formItems.add(phone);
        formItems.add(label2);
        formItems.add(currentCapacity);
        formItems.add(newCapacity);

        FormItem buttonItem = new ButtonFormItem();
        buttonItem.setType("buttonconfirm");
        formItems.add(buttonItem);

        // "6" is the capacity form's counterpart to "7" in buildDiameterForm. The date is built
        // the same way.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "6", (userInfo.year + "/" + userInfo.month + "/" + userInfo.day));
        listView.setAdapter(adapter);


    }
}
