package com.meldanex.waterproprietaryapp;

import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.model.CheckBoxItem;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelItem;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends AppCompatActivity {

    /**
     * Reused for all three spinner dialogs in buildForm, so afterwards it points at the
     * property-document dialog. Each SpinnerItem keeps its own dialog through its dialog field.
     */
    SpinnerDialog cityDialog;
    ServiceFormAdapter adapter;
    PreferenceStore account;
    List<FormItem> formItems;
    ListView listView;
    List<FormValue> attachments = new ArrayList<>();
    ArrayList<String> facilityTypes = new ArrayList<>();
    ArrayList<String> choices = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<String> cityItems = new ArrayList<>();
    ArrayList<String> documentTypeNames = new ArrayList<>();
    ArrayList<String> constructionDocumentTypes = new ArrayList<>();
    ArrayList<String> extraOptions = new ArrayList<>();

    /**
     * Rebuilds the whole form each call: formItems, the three dialogs and the adapter are created
     * fresh, while the same attachments list is handed to every new adapter. listView must already
     * be set, or line 252 throws a NullPointerException.
     */
    public void buildForm() {
        formItems = new ArrayList<>();

        // Created before its fields are filled because the listener at line 172 is given this same
        // object. Its text, icon and type are set at line 193 on that shared instance.
        ServiceItem btnConstructionLicense = new ServiceItem();
        new ServiceItem();

        // Must be created before txtPhone is built, since line 120 fills the phone field from the
        // stored cellphone.
        account = new PreferenceStore(this);

        SpinnerItem citySpinner = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        citySpinner.type = "spinner";
        citySpinner.label = getResources().getString(R.string.fa_chooseCity);
        citySpinner.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        citySpinner.items = cityItems;
        citySpinner.key = "Cityspinner";
        citySpinner.hint = getResources().getString(R.string.fa_chooseCity);
        // Takes whatever cityDialog holds right now, so this assignment has to stay after the
        // dialog is constructed above.
        citySpinner.dialog = cityDialog;

        FormField txtLastName = new FormField();
        txtLastName.hint = getResources().getString(R.string.fa_Familyname);
        txtLastName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        txtLastName.type = "edittext";
        txtLastName.key = "LastName";
        txtLastName.enabled = true;
        txtLastName.label = getResources().getString(R.string.fa_Familyname);

        FormField txtName = new FormField();
        txtName.hint = getResources().getString(R.string.fa_name);
        txtName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        txtName.enabled = true;
        txtName.type = "edittext";
        txtName.key = "Name";
        txtName.label = getResources().getString(R.string.fa_name);

        FormField txtNationalCode = new FormField();
        txtNationalCode.hint = getResources().getString(R.string.fa_Nationalcode);
        txtNationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        txtNationalCode.enabled = true;
        txtNationalCode.key = "NationalCode";
        txtNationalCode.label = getResources().getString(R.string.fa_Nationalcode);
        txtNationalCode.type = "edittext";

        FormField txtPostalCode = new FormField();
        txtPostalCode.hint = getResources().getString(R.string.fa_PoctCodeOfPlace);
        txtPostalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        txtPostalCode.enabled = true;
        txtPostalCode.key = "PostalCode";
        txtPostalCode.type = "edittext";
        txtPostalCode.label = getResources().getString(R.string.fa_PoctCodeOfPlace);

        FormField txtEmail = new FormField();
        txtEmail.hint = getResources().getString(R.string.fa_email);
        txtEmail.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        txtEmail.enabled = true;
        txtEmail.key = "Email";
        txtEmail.type = "edittext";
        txtEmail.label = getResources().getString(R.string.fa_email);
        // Hidden at first but still added to formItems, so it keeps its place in the display
        // order.
        txtEmail.visible = false;

        FormField txtAddress = new FormField();
        txtAddress.hint = getResources().getString(R.string.fa_addressOfPlace);
        txtAddress.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        txtAddress.enabled = true;
        txtAddress.key = "Address";
        txtAddress.type = "edittext";
        txtAddress.label = getResources().getString(R.string.fa_addressOfPlace);

        LabelItem labelAddress = new LabelItem();
        // Example-format labels like this one are added directly after the field they illustrate.
        labelAddress.text = "نمونه: شهر - خیابان اول - کوچه دوم - پلاک ۱";
        labelAddress.type = "lablewotitle";

        FormField txtHomePhone = new FormField();
        txtHomePhone.hint = getResources().getString(R.string.fa_HomePhone);
        txtHomePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        txtHomePhone.enabled = true;
        txtHomePhone.key = "HomePhone";
        txtHomePhone.type = "edittext";
        txtHomePhone.label = getResources().getString(R.string.fa_HomePhone);

        LabelItem labelHomePhone = new LabelItem();
        labelHomePhone.text = "نمونه: 011۰۰۰۰۰۰۰۰";
        labelHomePhone.type = "lablewotitle";

        FormField txtPhone = new FormField();
        txtPhone.hint = getResources().getString(R.string.fa_Phone);
        txtPhone.value = account.getCellphone();
        txtPhone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        txtPhone.enabled = true;
        txtPhone.key = "Phone";
        txtPhone.label = getResources().getString(R.string.fa_Phone);
        txtPhone.type = "edittext";

        LabelItem labelPhone = new LabelItem();
        labelPhone.text = "نمونه: ۰۹۱۰۰۰۰۰۰۰۰";
        labelPhone.type = "lablewotitle";

        FormField txtPlaqe = new FormField();
        txtPlaqe.hint = getResources().getString(R.string.fa_Registration_plaque_number);
        txtPlaqe.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        txtPlaqe.enabled = true;
        txtPlaqe.key = "Plaque";
        txtPlaqe.label = getResources().getString(R.string.fa_Registration_plaque_number);
        txtPlaqe.type = "edittext";
        txtPlaqe.visible = false;

        LabelItem labelPlaqe = new LabelItem();
        labelPlaqe.text = getResources().getString(R.string.fa_band18);
        labelPlaqe.type = "lablewotitle";

        SpinnerItem facilitySpinner = new SpinnerItem();
        // Overwrites cityDialog. The city spinner is unaffected because it already copied its
        // dialog reference at line 51.
        cityDialog = new SpinnerDialog(this, facilityTypes, getResources().getString(R.string.fa_Type_request_alternate_facility), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, facilityTypes, getResources().getString(R.string.fa_Type_request_alternate_facility), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        facilitySpinner.type = "spinner";
        facilitySpinner.label = getResources().getString(R.string.fa_Type_request_alternate_facility);
        facilitySpinner.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        // Must stay after the constructor above, which is the dialog this spinner should open.
        facilitySpinner.dialog = cityDialog;
        facilitySpinner.key = "LegalFacilitiesRequestTypespinner";
        facilitySpinner.hint = getResources().getString(R.string.fa_Type_request_alternate_facility);
        facilitySpinner.items = choices;

        SpinnerItem documentSpinner = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, documentTypeNames, getResources().getString(R.string.fa_Type_of_property_document), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, documentTypeNames, getResources().getString(R.string.fa_Type_of_property_document), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        documentSpinner.type = "spinner";
        documentSpinner.label = getResources().getString(R.string.fa_Type_of_property_document);
        documentSpinner.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        // Same ordering rule as line 150: this picks up the dialog built just above.
        documentSpinner.dialog = cityDialog;
        documentSpinner.key = "ConstructionDocumentTypespinner";
        documentSpinner.hint = getResources().getString(R.string.fa_Type_of_property_document);
        documentSpinner.items = constructionDocumentTypes;

        CheckBoxItem cb = new CheckBoxItem();
        cb.text = "املاک فاقد مجوز قانونی با ارائه تعهد نامه محضری";
        cb.type = "checkbox";
        // Unchecked state is the string "0", not a boolean.
        cb.value = "0";
        cb.key = "CheckBox";

        // The listener receives btnConstructionLicense, which is why that item is created before
        // this point.
        setOnCancelListener(new ServiceCheckListener(this, btnConstructionLicense));

        ServiceItem btnBirth = new ServiceItem();
        btnBirth.text = getResources().getString(R.string.fa_Conventional_type_PictureApplicants_Identity_CardCommonDproperty);
        btnBirth.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnBirth.type = "button";
        btnBirth.subtitle = "BC";

        ServiceItem btnNational = new ServiceItem();
        btnNational.text = getResources().getString(R.string.fa_National_cardimage);
        btnNational.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnNational.type = "button";
        btnNational.subtitle = "NC";

        ServiceItem btnAdjoiningWater = new ServiceItem();
        btnAdjoiningWater.text = getResources().getString(R.string.fa_adjoining_common_price_water);
        btnAdjoiningWater.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnAdjoiningWater.type = "button";
        btnAdjoiningWater.subtitle = "NB";
        btnAdjoiningWater.visible = false;

        btnConstructionLicense.text = getResources().getString(R.string.fa_Construction_licenseplate);
        btnConstructionLicense.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnConstructionLicense.type = "button";
        btnConstructionLicense.subtitle = "CL";

        ServiceItem btnLegalFacility = new ServiceItem();
        btnLegalFacility.text = getResources().getString(R.string.fa_Picture_legal_facility);
        btnLegalFacility.visible = false;
        btnLegalFacility.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnLegalFacility.type = "button";
        btnLegalFacility.subtitle = "LF";

        ServiceItem btnContract = new ServiceItem();
        btnContract.text = getResources().getString(R.string.fa_Property_typedocument_contract_text);
        btnContract.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnContract.type = "button";
        btnContract.subtitle = "CD";

        ServiceItem btnSubmit = new ServiceItem();
        // Starts unchecked. The listener set at line 220 is given this same object.
        btnSubmit.checked = false;
        btnSubmit.type = "buttonconfirm";

        CheckBoxItem cb1 = new CheckBoxItem();
        cb1.text = "تایید صحت اطلاعات مندرج در فرم\n" + getResources().getString(R.string.fa_confirmInfo);
        cb1.type = "checkbox";
        cb1.value = "0";
        cb1.key = "ConfirmCheckBox";
        // Wired to btnSubmit, which must exist before this call and so is created above.
        setOnSubmitListener(new ServiceCheckListenerInverted(this, btnSubmit));

        LabelItem label = new LabelItem();
        label.text = getResources().getString(R.string.fa_confirmInfo);
        label.type = "lablewotitle";

        // The add order below is the order the adapter receives. A label or checkbox depends on
        // its position next to the field it belongs to.
        formItems.add(citySpinner);
        formItems.add(txtName);
        formItems.add(txtLastName);
        formItems.add(txtNationalCode);
        formItems.add(txtPostalCode);
        formItems.add(txtEmail);
        formItems.add(txtAddress);
        formItems.add(labelAddress);
        formItems.add(txtHomePhone);
        formItems.add(labelHomePhone);
        formItems.add(txtPhone);
        formItems.add(labelPhone);
        formItems.add(txtPlaqe);
        formItems.add(labelPlaqe);
        formItems.add(facilitySpinner);
        formItems.add(documentSpinner);
        formItems.add(cb);
        formItems.add(btnBirth);
        formItems.add(btnNational);
        formItems.add(btnAdjoiningWater);
        formItems.add(btnConstructionLicense);
        formItems.add(btnLegalFacility);
        formItems.add(btnContract);
        formItems.add(cb1);
        formItems.add(btnSubmit);
        // formItems and attachments are passed as they are, not copied here, so later changes to
        // either list go to the adapter's view of them as well.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "20", "");
        listView.setAdapter(adapter);
    }
}
