package com.meldanex.waterproprietaryapp;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelFormItem;
import com.meldanex.waterproprietaryapp.model.PersonInfo;
import com.meldanex.waterproprietaryapp.model.SpinnerFormItem;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a service request form rendered as rows of a ListView. Each build method creates a fresh
 * list of form items and a new ServiceFormAdapter over it.
 */
public class ServiceActivity extends AppCompatActivity {

    PreferenceStore account;
    ApiClient appState;
    SpinnerDialog cityDialog;
    /**
     * Names shown in the city chooser dialog.
     */
    ArrayList<String> cityNames = new ArrayList();
    /**
     * Items backing the city spinner row. The spinner keeps a reference to this list.
     */
    ArrayList<String> cityItems = new ArrayList();
    String pendingTitle;
    String pendingCode;
    /**
     * Shared with each adapter the activity creates, so attachments outlive a rebuild of the form.
     */
    List<FormValue> attachments = new ArrayList();
    List<FormItem> formItems;
    ListView listView;
    ImageView backButton;
    TextView guidButton;
    ImageView headerImage;
    TextView titleView;
    String attachmentType;
    String selectedCity;
    List<String> selectedNames;

    PersonInfo userInfo;

    BooleanCallback onCancelCallback;
    ArrayList<String> facilityTypes = new ArrayList();
    ArrayList<String> choices = new ArrayList();
    ArrayList<String> moreChoices = new ArrayList();
    ArrayList<String> extraOptions = new ArrayList();
    ArrayList<String> constructionDocumentTypes = new ArrayList();
    ArrayList<String> accountTypeOptions = new ArrayList();
    ArrayList<String> accountTypeValues = new ArrayList();
    ArrayList<String> otherOptions = new ArrayList();
    ServiceFormAdapter adapter;
    BooleanCallback cancelListener;
    LinearLayout containerLayout;


    /**
     * Single-method callback that reports a yes/no outcome.
     */
    public interface BooleanCallback {
        void onResult(boolean pressed);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a throwaway View stands in so that getWindowToken() is not called
        // on null.
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 requests no extra hide behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Grows the list to the summed height of all its rows so that it does not scroll on its own,
     * for a ListView nested inside another scrolling parent. A null adapter returns without
     * touching the layout.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        android.widget.ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {

            return;
        }
        // Mode 0 is MeasureSpec.UNSPECIFIED, so each row reports the height it wants and is not
        // clipped to a parent limit.
        int listHeightViewNotStretch = android.view.View.MeasureSpec.makeMeasureSpec(listView.getWidth(), 0);
        android.view.View listView_ = null;
        int maxHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as convertView, so the adapter may reuse one
            // view for every measurement instead of inflating a row each time.
            listView_ = listAdapter.getView(i, listView_, listView);
            if (i == 0) {
                // Only the first view gets layout params. Later iterations measure a reused or
                // adapter-built view. -2 is WRAP_CONTENT for the height.
                listView_.setLayoutParams(new android.view.ViewGroup.LayoutParams(listHeightViewNotStretch, -2));

            }
            listView_.measure(listHeightViewNotStretch, 0);
            maxHeight += listView_.getMeasuredHeight(); //sum up the childs height
        }
        android.view.ViewGroup.LayoutParams listViewParameters = listView.getLayoutParams();
        // The final height is the row heights plus one divider between each pair of rows. For
        // example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
        listViewParameters.height = maxHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));//height = total Height + divider Height
        listView.setLayoutParams(listViewParameters);
    }


    /**
     * Builds the editable service form and replaces both the item list and the adapter. userInfo,
     * account and listView must already be set. userInfo's address, postalCode, cityName,
     * firstName and lastName must be non-null, since each is compared with equals("").
     */
    public void buildEditForm() {
        // A new list on every call, so items from an earlier build are never reused.
        this.formItems = new ArrayList();

        EditTextFormItem editTextFormItem_fileno = new EditTextFormItem();
        editTextFormItem_fileno.title = getResources().getString(R.string.fa_FileNumber);
        editTextFormItem_fileno.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        editTextFormItem_fileno.type = "edittext";
        editTextFormItem_fileno.enabled = false;
        editTextFormItem_fileno.key = "FileNumber";
        editTextFormItem_fileno.value = account.getCurrentFileNumber();
        editTextFormItem_fileno.label = getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem editTextFormItem_address = new EditTextFormItem();
        editTextFormItem_address.title = getResources().getString(R.string.fa_Adress);
        editTextFormItem_address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        editTextFormItem_address.enabled = false;
        editTextFormItem_address.key = "Address";
        editTextFormItem_address.type = "edittext";
        editTextFormItem_address.label = getResources().getString(R.string.fa_Adress);
        // An empty address leaves the field's value at its default rather than showing an empty
        // string. The same rule applies to postal code, city, first name and last name below.
        if (!this.userInfo.address.equals("")) {
            editTextFormItem_address.value = this.userInfo.address;
        }
        EditTextFormItem editTextFormItem_postalcode = new EditTextFormItem();
        editTextFormItem_postalcode.title = getResources().getString(R.string.fa_PostalCode);
        editTextFormItem_postalcode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        editTextFormItem_postalcode.enabled = true;
        editTextFormItem_postalcode.key = "PostalCode";
        editTextFormItem_postalcode.label = getResources().getString(R.string.fa_PostalCode);
        if (!this.userInfo.postalCode.equals("")) {
            editTextFormItem_postalcode.value = this.userInfo.postalCode;
        }
        editTextFormItem_postalcode.type = "edittext";


        EditTextFormItem editTextFormItem_email = new EditTextFormItem();
        editTextFormItem_email.title = getResources().getString(R.string.fa_email);
        editTextFormItem_email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        editTextFormItem_email.enabled = true;
        editTextFormItem_email.key = "Email";
        editTextFormItem_email.type = "edittext";
        editTextFormItem_email.label = getResources().getString(R.string.fa_email);
        editTextFormItem_email.required = false;


        SpinnerFormItem cityspinner = new SpinnerFormItem();

        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));


        cityspinner.type = "spinner";
        cityspinner.label = getResources().getString(R.string.fa_chooseCity);
        cityspinner.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        // The spinner holds the same ArrayList as cityItems, not a copy, so later changes to
        // cityItems show up in it.
        cityspinner.items = this.cityItems;
        cityspinner.enabled = false;

        cityspinner.key = "Cityspinner";
        cityspinner.title = getResources().getString(R.string.fa_chooseCity);
        cityspinner.dialog = this.cityDialog;


        // A city is preselected only when a name is present. The code is copied along with it,
        // even if the code itself is empty.
        if (!this.userInfo.cityName.equals("")) {

            cityspinner.selectedCode = this.userInfo.cityCode;
            cityspinner.selectedName = this.userInfo.cityName;
        }

        EditTextFormItem editTextFormItem_name = new EditTextFormItem();
        editTextFormItem_name.title = getResources().getString(R.string.fa_name);
        editTextFormItem_name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        editTextFormItem_name.enabled = false;
        editTextFormItem_name.type = "edittext";
        editTextFormItem_name.key = "Name";
        editTextFormItem_name.label = getResources().getString(R.string.fa_name);
        if (!this.userInfo.firstName.equals("")) {
            editTextFormItem_name.value = this.userInfo.firstName;
        }

        EditTextFormItem editTextFormItem_familyinfo = new EditTextFormItem();
        editTextFormItem_familyinfo.title = getResources().getString(R.string.fa_Familyname);
        editTextFormItem_familyinfo.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        editTextFormItem_familyinfo.enabled = false;
        editTextFormItem_familyinfo.key = "LastName";
        editTextFormItem_familyinfo.type = "edittext";
        editTextFormItem_familyinfo.label = getResources().getString(R.string.fa_Familyname);
        if (!this.userInfo.lastName.equals("")) {
            editTextFormItem_familyinfo.value = this.userInfo.lastName;
        }
        EditTextFormItem editTextFormItem_nationalcode = new EditTextFormItem();
        editTextFormItem_nationalcode.title = getResources().getString(R.string.fa_Nationalcode);
        editTextFormItem_nationalcode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        editTextFormItem_nationalcode.enabled = true;
        editTextFormItem_nationalcode.key = "NationalCode";
        editTextFormItem_nationalcode.label = getResources().getString(R.string.fa_Nationalcode);
        editTextFormItem_nationalcode.type = "edittext";


        EditTextFormItem editTextFormItem_homephone = new EditTextFormItem();
        editTextFormItem_homephone.title = getResources().getString(R.string.fa_HomePhone);
        editTextFormItem_homephone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        editTextFormItem_homephone.enabled = true;
        editTextFormItem_homephone.key = "HomePhone";
        editTextFormItem_homephone.label = getResources().getString(R.string.fa_HomePhone);
        editTextFormItem_homephone.type = "edittext";

        LabelFormItem lable_1 = new LabelFormItem();
        lable_1.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        lable_1.type = "lablewotitle";


        EditTextFormItem editTextFormItem_phone = new EditTextFormItem();
        editTextFormItem_phone.title = getResources().getString(R.string.fa_Phone);
        editTextFormItem_phone.value = account.getCellphone();
        editTextFormItem_phone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        editTextFormItem_phone.enabled = true;
        editTextFormItem_phone.key = "Phone";
        editTextFormItem_phone.label = getResources().getString(R.string.fa_Phone);
        editTextFormItem_phone.type = "edittext";

        LabelFormItem lable_2 = new LabelFormItem();
        lable_2.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        lable_2.type = "lablewotitle";


        EditTextFormItem editTextFormItem_description = new EditTextFormItem();
        editTextFormItem_description.title = getResources().getString(R.string.fa_Description);
        editTextFormItem_description.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        editTextFormItem_description.enabled = true;
        editTextFormItem_description.label = getResources().getString(R.string.fa_Description);
        editTextFormItem_description.key = "Description";
        editTextFormItem_description.type = "edittext";
        editTextFormItem_description.required = false;


        // The order of the adds is the on-screen row order. Here email comes before the city
        // spinner, while buildReadOnlyForm puts the city first.
        this.formItems.add(editTextFormItem_fileno);
        this.formItems.add(editTextFormItem_address);
        this.formItems.add(editTextFormItem_postalcode);
        this.formItems.add(editTextFormItem_email);
        this.formItems.add(cityspinner);
        this.formItems.add(editTextFormItem_name);
        this.formItems.add(editTextFormItem_familyinfo);
        this.formItems.add(editTextFormItem_nationalcode);
        this.formItems.add(editTextFormItem_homephone);
        // Each label row directly follows the phone field whose sample format it shows.
        this.formItems.add(lable_1);
        this.formItems.add(editTextFormItem_phone);
        this.formItems.add(lable_2);
        this.formItems.add(editTextFormItem_description);
        // The confirm button is always the last row.
        ButtonFormItem buttonFormItem_confirm = new ButtonFormItem();
        buttonFormItem_confirm.type = "buttonconfirm";
        this.formItems.add(buttonFormItem_confirm);
        // The date argument joins year, month and day with "/", for example 1400, 5 and 3 give
        // "1400/5/3". No padding is added here. The attachments list is the same instance in both
        // form builders.
        this.adapter = new ServiceFormAdapter(this, this.formItems, this.attachments, "9", this.userInfo.year + "/" + this.userInfo.month + "/" + this.userInfo.day);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Builds the second variant of the form with the same fields. It differs from buildEditForm in
     * three ways: file number and address are marked required, the city spinner sits before email,
     * and the adapter gets "2" instead of "9".
     */
    public void buildReadOnlyForm() {
        this.formItems = new ArrayList();

        EditTextFormItem editTextFormItem_fileno = new EditTextFormItem();
        editTextFormItem_fileno.title = getResources().getString(R.string.fa_FileNumber);
        editTextFormItem_fileno.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        editTextFormItem_fileno.type = "edittext";
        editTextFormItem_fileno.enabled = false;
        editTextFormItem_fileno.key = "FileNumber";
        editTextFormItem_fileno.value = account.getCurrentFileNumber();
        editTextFormItem_fileno.label = getResources().getString(R.string.fa_FileNumber);
        // This builder sets required explicitly on the file number and address. buildEditForm
        // leaves them at their default.
        editTextFormItem_fileno.required = true;

        EditTextFormItem editTextFormItem_address = new EditTextFormItem();
        editTextFormItem_address.title = getResources().getString(R.string.fa_Adress);
        editTextFormItem_address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        editTextFormItem_address.enabled = false;
        editTextFormItem_address.key = "Address";
        editTextFormItem_address.type = "edittext";
        editTextFormItem_address.label = getResources().getString(R.string.fa_Adress);
        editTextFormItem_address.required = true;

        if (!this.userInfo.address.equals("")) {
            editTextFormItem_address.value = this.userInfo.address;
        }
        EditTextFormItem editTextFormItem_postalcode = new EditTextFormItem();
        editTextFormItem_postalcode.title = getResources().getString(R.string.fa_PostalCode);
        editTextFormItem_postalcode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        editTextFormItem_postalcode.enabled = true;
        editTextFormItem_postalcode.key = "PostalCode";
        editTextFormItem_postalcode.label = getResources().getString(R.string.fa_PostalCode);
        if (!this.userInfo.postalCode.equals("")) {
            editTextFormItem_postalcode.value = this.userInfo.postalCode;
        }
        editTextFormItem_postalcode.type = "edittext";

        EditTextFormItem editTextFormItem_email = new EditTextFormItem();
        editTextFormItem_email.title = getResources().getString(R.string.fa_email);
        editTextFormItem_email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        editTextFormItem_email.enabled = true;
        editTextFormItem_email.key = "Email";
        editTextFormItem_email.type = "edittext";
        editTextFormItem_email.label = getResources().getString(R.string.fa_email);
        editTextFormItem_email.required = false;


        SpinnerFormItem cityspinner = new SpinnerFormItem();

        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity),R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));

        cityspinner.type = "spinner";
        cityspinner.label = getResources().getString(R.string.fa_chooseCity);
        cityspinner.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        // The spinner holds the same ArrayList as cityItems, so later changes to cityItems show up
        // in it.
        cityspinner.items = this.cityItems;
        cityspinner.title = getResources().getString(R.string.fa_chooseCity);
        cityspinner.enabled = false;
        cityspinner.dialog = this.cityDialog;


        // A city is preselected only when a name is present. cityCode is copied without its own
        // check.
        if (!this.userInfo.cityName.equals("")) {

            cityspinner.selectedCode = this.userInfo.cityCode;
            cityspinner.selectedName = this.userInfo.cityName;
        }

        EditTextFormItem editTextFormItem_name = new EditTextFormItem();
        editTextFormItem_name.title = getResources().getString(R.string.fa_name);
        editTextFormItem_name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        editTextFormItem_name.enabled = false;
        editTextFormItem_name.type = "edittext";
        editTextFormItem_name.key = "Name";
        editTextFormItem_name.label = getResources().getString(R.string.fa_name);
        if (!this.userInfo.firstName.equals("")) {
            editTextFormItem_name.value = this.userInfo.firstName;
        }

        EditTextFormItem editTextFormItem_familyinfo = new EditTextFormItem();
        editTextFormItem_familyinfo.title = getResources().getString(R.string.fa_Familyname);
        editTextFormItem_familyinfo.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        editTextFormItem_familyinfo.enabled = false;
        editTextFormItem_familyinfo.key = "LastName";
        editTextFormItem_familyinfo.type = "edittext";
        editTextFormItem_familyinfo.label = getResources().getString(R.string.fa_Familyname);
        if (!this.userInfo.lastName.equals("")) {
            editTextFormItem_familyinfo.value = this.userInfo.lastName;
        }
        EditTextFormItem editTextFormItem_nationalcode = new EditTextFormItem();
        editTextFormItem_nationalcode.title = getResources().getString(R.string.fa_Nationalcode);
        editTextFormItem_nationalcode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        editTextFormItem_nationalcode.enabled = true;
        editTextFormItem_nationalcode.key = "NationalCode";
        editTextFormItem_nationalcode.label = getResources().getString(R.string.fa_Nationalcode);
        editTextFormItem_nationalcode.type = "edittext";


        EditTextFormItem editTextFormItem_homephone = new EditTextFormItem();
        editTextFormItem_homephone.title = getResources().getString(R.string.fa_HomePhone);
        editTextFormItem_homephone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        editTextFormItem_homephone.enabled = true;
        editTextFormItem_homephone.key = "HomePhone";
        editTextFormItem_homephone.label = getResources().getString(R.string.fa_HomePhone);
        editTextFormItem_homephone.type = "edittext";

        LabelFormItem lable_1 = new LabelFormItem();
        lable_1.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        lable_1.type = "lablewotitle";


        EditTextFormItem editTextFormItem_phone = new EditTextFormItem();
        editTextFormItem_phone.title = getResources().getString(R.string.fa_Phone);
        editTextFormItem_phone.value = account.getCellphone();
        editTextFormItem_phone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        editTextFormItem_phone.enabled = true;
        editTextFormItem_phone.key = "Phone";
        editTextFormItem_phone.label = getResources().getString(R.string.fa_Phone);
        editTextFormItem_phone.type = "edittext";

        LabelFormItem lable_2 = new LabelFormItem();
        lable_2.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        lable_2.type = "lablewotitle";


        EditTextFormItem editTextFormItem_description = new EditTextFormItem();
        editTextFormItem_description.title = getResources().getString(R.string.fa_Description);
        editTextFormItem_description.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        editTextFormItem_description.enabled = true;
        editTextFormItem_description.label = getResources().getString(R.string.fa_Description);
        editTextFormItem_description.key = "Description";
        editTextFormItem_description.type = "edittext";
        editTextFormItem_description.required = false;


        // The order of the adds is the on-screen row order. The city spinner comes before email
        // here.
        this.formItems.add(editTextFormItem_fileno);
        this.formItems.add(editTextFormItem_address);
        this.formItems.add(editTextFormItem_postalcode);
        this.formItems.add(cityspinner);
        this.formItems.add(editTextFormItem_email);
        this.formItems.add(editTextFormItem_name);
        this.formItems.add(editTextFormItem_familyinfo);
        this.formItems.add(editTextFormItem_nationalcode);
        this.formItems.add(editTextFormItem_homephone);
        this.formItems.add(lable_1);
        this.formItems.add(editTextFormItem_phone);
        this.formItems.add(lable_2);
        this.formItems.add(editTextFormItem_description);
        ButtonFormItem buttonFormItem_confirm = new ButtonFormItem();
        buttonFormItem_confirm.type = "buttonconfirm";
        this.formItems.add(buttonFormItem_confirm);
        // The date joins year, month and day with "/" exactly as stored, for example "1400/5/3".
        this.adapter = new ServiceFormAdapter(this, this.formItems, this.attachments, "2", this.userInfo.year + "/" + this.userInfo.month + "/" + this.userInfo.day);
        this.listView.setAdapter(this.adapter);
    }
}
