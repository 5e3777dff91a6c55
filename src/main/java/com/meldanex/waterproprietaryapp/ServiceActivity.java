/*
 * Runs one screen that shows a service request form as a ListView of FormItem rows, together with
 * a popup that describes the chosen service. onCreate binds the views and click listeners, reads
 * the service code from the ServiceType extra into pendingCode, and sends the first authenticated
 * request. requestServices and submitRequest send later requests, and each one replaces appState
 * and hands the reply to its own handler class. Each of the twenty builder methods replaces
 * formItems, gives every SpinnerItem row a newly built SpinnerDialog, ends with a buttonconfirm
 * row, and binds a new ServiceFormAdapter tagged with a service code string. Picture attachments
 * come back through onRequestPermissionsResult and onActivityResult, which turn request codes 0 to
 * 5 into document types, add a FormValue to the shared attachments list and rebuild the adapter
 * for pendingCode.
 */
package com.meldanex.waterproprietaryapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.UploadImageWithCrop.MainActivity;
import com.meldanex.waterproprietaryapp.model.CheckBoxItem;
import com.meldanex.waterproprietaryapp.model.DatePickerItem;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelItem;
import com.meldanex.waterproprietaryapp.model.PersonInfo;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import animation.activity.transition.ActivityTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceActivity extends AppCompatActivity {

    /**
     * Preference-backed store that the builders read for the current file number and the
     * cellphone. Only requestServices, submitRequest, buildRegistrationForm and buildForm assign
     * it. Every other builder calls it without assigning it first, so the field must already hold
     * a store when they run. Otherwise the first getCurrentFileNumber or getCellphone call throws
     * a NullPointerException on the unset field.
     */
    PreferenceStore account;
    /**
     * ApiClient of the most recent request. loadServices, requestServices and submitRequest each
     * create a new client and store it here before sending. The field therefore only ever refers
     * to the latest request's client, and the earlier clients are reachable only through whatever
     * their listeners keep.
     */
    ApiClient appState;
    /**
     * Despite its name, this field holds whichever SpinnerDialog was built last. The builders
     * reuse it for the city, facility type, document type, review type and account type pickers.
     * Each SpinnerItem copies the current reference into its listener right after the assignment,
     * so a later reassignment does not change rows that are already built. After a builder
     * finishes, the field holds the last picker that builder made.
     */
    SpinnerDialog cityDialog;
    /**
     * Item list passed to every city SpinnerDialog. The city SpinnerItem rows get cityItems
     * instead, so the dialog and the row each hold a different list. Code that fills one of the
     * two lists has to keep them consistent with each other.
     */
    ArrayList<String> cityNames = new ArrayList();
    /**
     * Given to each city SpinnerItem as its items. No method in this class adds to it, so the city
     * rows show whatever this list holds when the form is built.
     */
    ArrayList<String> cityItems = new ArrayList();
    /**
     * Written only in onActivityResult. There it receives the PicUrl extra of the returned
     * picture, which is then copied into FormValue.value. The value is kept after the call, so it
     * always holds the most recent picture's PicUrl.
     */
    String pendingTitle;
    /**
     * Service code read from the ServiceType extra in onCreate. showTelNumbers and
     * onActivityResult both switch on it. A switch on a null String throws a NullPointerException,
     * so the activity has to be started with that extra.
     */
    String pendingCode;
    /**
     * Gains one FormValue for each picture returned through onActivityResult and is passed to
     * every ServiceFormAdapter the class builds. No method here removes entries. Rebuilding a form
     * or switching to another builder therefore keeps the earlier attachments, and the new adapter
     * receives them as well.
     */
    List<FormValue> attachments = new ArrayList();
    /**
     * Rows of the current form. Each builder replaces the whole list, and onActivityResult reuses
     * whatever list the last builder left. An attachment that returns after a rebuild is therefore
     * shown against the newest form, not the one that started the picker.
     */
    List<FormItem> formItems;
    ListView listView;
    ImageView backButton;
    TextView guidButton;
    ImageView headerImage;
    TextView titleView;
    /**
     * Type extra of the returned picture, normally one of the document codes set in
     * onRequestPermissionsResult. When it is null, onActivityResult ignores the result entirely
     * and nothing is added to attachments.
     */
    String attachmentType;
    /**
     * Appended to AppInfo.sessionId to form the image address that showTelNumbers loads with
     * Picasso. Java string concatenation turns a null here into the text "null", so an address is
     * still built even when no city was chosen.
     */
    String selectedCity;
    /**
     * Phone rows for the popup list. Every case from "2" to "22" in showTelNumbers wraps this list
     * in a new ArrayAdapter, so it is read each time the popup opens for one of those codes.
     */
    List<String> telNumbers;

    /**
     * Profile of the current file, used to prefill rows. Most builders call equals("") on its
     * String fields, which throws on null. Each field a builder reads must therefore be a String,
     * possibly empty. buildRegistrationForm and buildForm are the only builders that never read
     * it.
     */
    PersonInfo userInfo;

    /**
     * Set by setOnSubmitListener, not by setOnCancelListener. buildForm stores here a
     * ServiceCheckListenerInverted bound to the form's submit button.
     */
    BooleanCallback onCancelCallback;
    /**
     * facilityTypes is the list given to the facility-type SpinnerDialog in buildForm. choices, on
     * the next line, becomes that row's items, so again the dialog and the row hold different
     * lists.
     */
    ArrayList<String> facilityTypes = new ArrayList();
    ArrayList<String> choices = new ArrayList();
    /**
     * listFour is the list given to the property-document SpinnerDialog in buildForm. The matching
     * row takes constructionDocumentTypes as its items.
     */
    ArrayList<String> listFour = new ArrayList<>();
    ArrayList<String> extraOptions = new ArrayList();
    ArrayList<String> constructionDocumentTypes = new ArrayList();
    /**
     * accountTypeOptions feeds both account-type dialogs in buildConstructionForm.
     * accountTypeValues is the items list of both rows, so the current-type and new-type pickers
     * share the same two lists.
     */
    ArrayList<String> accountTypeOptions = new ArrayList();
    ArrayList<String> accountTypeValues = new ArrayList();
    /**
     * listEight feeds the review-type SpinnerDialog in buildBillingForm. The row built there takes
     * extraOptions, declared above, as its items.
     */
    ArrayList<String> listEight = new ArrayList<>();
    /**
     * Adapter currently bound to listView. Every builder replaces it, and so does onActivityResult
     * when an attachment returns. Inside showTelNumbers, a local ArrayAdapter with the same name
     * hides this field, so that method never changes the form adapter.
     */
    ServiceFormAdapter adapter;
    /**
     * Set by setOnCancelListener. buildForm stores here a ServiceCheckListener bound to the
     * construction licence button.
     */
    BooleanCallback cancelListener;
    /**
     * A new LinearLayout is created here on each showTelNumbers call and passed to the popup as
     * the view to position against. The popup does not keep it after that call.
     */
    LinearLayout containerLayout;


    /**
     * Single-method callback that carries one boolean. The two listeners that buildForm registers
     * through setOnCancelListener and setOnSubmitListener are passed as this type.
     */
    public interface BooleanCallback {
        void onResult(boolean pressed);
    }

    /**
     * Hides the soft keyboard for the given activity. It asks InputMethodManager to close input
     * tied to a view's window token. A flags value of 0 adds no extra condition to the hide
     * request.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new View is created so that getWindowToken has an object to
        // call on. Without it, a null view would be dereferenced. That view is not attached to any
        // window.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sets a ListView's height to the total height of all its rows plus the dividers, so the list
     * can sit inside a scrolling parent without scrolling on its own. Each row is built through
     * the adapter, measured and added up, and the dividers are added at the end. showTelNumbers
     * calls it after binding the phone list.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        android.widget.ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to measure, so the method returns and the layout params
        // stay as they were.
        if (listAdapter == null) {

            return;
        }
        // Measure-spec mode 0 is MeasureSpec.UNSPECIFIED, so each row reports its natural height.
        // The list's current width goes along as the size part of the spec.
        int listHeightViewNotStretch = android.view.View.MeasureSpec.makeMeasureSpec(listView.getWidth(), 0);
        android.view.View listView_ = null;
        int maxHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing the previous row back as convertView lets the adapter reuse one view. At
            // most one row view is in use during the loop, and each height is read right after
            // that row is measured.
            listView_ = listAdapter.getView(i, listView_, listView);
            // Only the first row gets layout params. The -2 for the height is
            // ViewGroup.LayoutParams.WRAP_CONTENT. Later passes may return that same reused view,
            // which still carries these params.
            if (i == 0) {
                listView_.setLayoutParams(new android.view.ViewGroup.LayoutParams(listHeightViewNotStretch, -2));

            }
            listView_.measure(listHeightViewNotStretch, 0);
            maxHeight += listView_.getMeasuredHeight(); //sum up the childs height
        }
        android.view.ViewGroup.LayoutParams listViewParameters = listView.getLayoutParams();
        // For example, three rows measuring 40, 50 and 60 with a divider height of 2 give 150 + 2
        // × (3 − 1) = 154. The new params are then set back on the list so that it lays out at
        // that height.
        listViewParameters.height = maxHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));//height = total Height + divider Height
        listView.setLayoutParams(listViewParameters);
    }


    /**
     * Builds the form for service code "9". The file number, address, city, first name and last
     * name rows are shown disabled and prefilled. Postal code, email, national code, both phones
     * and the description stay editable. account, userInfo and listView must be set before the
     * call. Each call starts from a new formItems list and a new adapter.
     */
    public void buildEditForm() {
        this.formItems = new ArrayList();

        EditTextFormItem editTextFormItem_fileno = new EditTextFormItem();
        editTextFormItem_fileno.title = getResources().getString(R.string.fa_FileNumber);
        editTextFormItem_fileno.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        editTextFormItem_fileno.type = "edittext";
        editTextFormItem_fileno.enabled = false;
        editTextFormItem_fileno.key = "FileNumber";
        // The file number comes from preferences, not from userInfo, and the row is disabled, so
        // the user cannot change the file the request is filed against.
        editTextFormItem_fileno.value = account.getCurrentFileNumber();
        editTextFormItem_fileno.label = getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem editTextFormItem_address = new EditTextFormItem();
        editTextFormItem_address.title = getResources().getString(R.string.fa_Adress);
        editTextFormItem_address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        editTextFormItem_address.enabled = false;
        editTextFormItem_address.key = "Address";
        editTextFormItem_address.type = "edittext";
        editTextFormItem_address.label = getResources().getString(R.string.fa_Adress);
        // userInfo.address is copied only when it is non-empty. An empty string leaves the row
        // without a value. A null field makes equals throw before the row is added.
        if (!this.userInfo.address.equals("")) {
            editTextFormItem_address.value = this.userInfo.address;
        }
        EditTextFormItem editTextFormItem_postalcode = new EditTextFormItem();
        editTextFormItem_postalcode.title = getResources().getString(R.string.fa_PostalCode);
        editTextFormItem_postalcode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        editTextFormItem_postalcode.enabled = true;
        editTextFormItem_postalcode.key = "PostalCode";
        editTextFormItem_postalcode.label = getResources().getString(R.string.fa_PostalCode);
        // The postal code row stays editable, and it is prefilled only when userInfo has a
        // non-empty postal code.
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
        // Email and description are the only rows in this form with required set to false. The
        // other rows keep the EditTextFormItem default for required.
        editTextFormItem_email.required = false;


        SpinnerItem cityspinner = new SpinnerItem();

        // A plain dialog is built and then replaced at once by one that carries the
        // DialogAnimations_SmileWindow style. Only the second dialog stays in cityDialog and
        // becomes the spinner's listener.
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));


        cityspinner.type = "spinner";
        cityspinner.hint = getResources().getString(R.string.fa_chooseCity);
        cityspinner.items = this.cityItems;
        // The city row is disabled here, so the city preset below is shown but cannot be changed
        // in this form.
        cityspinner.enabled = false;

        cityspinner.spinnerKey = "Cityspinner";
        cityspinner.title = getResources().getString(R.string.fa_chooseCity);
        cityspinner.listener = this.cityDialog;


        // The guard tests cityName, yet value takes cityId as it stands. A profile with a name and
        // an empty id therefore shows the city text with an empty value.
        if (!this.userInfo.cityName.equals("")) {

            cityspinner.value = this.userInfo.cityId;
            cityspinner.text = this.userInfo.cityName;
        }

        EditTextFormItem editTextFormItem_name = new EditTextFormItem();
        editTextFormItem_name.title = getResources().getString(R.string.fa_name);
        editTextFormItem_name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        editTextFormItem_name.enabled = false;
        editTextFormItem_name.type = "edittext";
        editTextFormItem_name.key = "Name";
        editTextFormItem_name.label = getResources().getString(R.string.fa_name);
        // The first-name row is disabled and takes userInfo.firstName only when it is non-empty.
        // The last-name row below follows the same rule.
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
        // National code and home phone start empty and stay editable. No profile field is copied
        // into them.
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

        // A text row of type lablewotitle shown under the home phone field. Its text is a fixed
        // literal in the code, not a string resource.
        LabelItem lable_1 = new LabelItem();
        lable_1.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        lable_1.type = "lablewotitle";


        EditTextFormItem editTextFormItem_phone = new EditTextFormItem();
        editTextFormItem_phone.title = getResources().getString(R.string.fa_Phone);
        // The cellphone is prefilled from preferences and stays editable, so the number sent with
        // the form may differ from the one stored.
        editTextFormItem_phone.value = account.getCellphone();
        editTextFormItem_phone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        editTextFormItem_phone.enabled = true;
        editTextFormItem_phone.key = "Phone";
        editTextFormItem_phone.label = getResources().getString(R.string.fa_Phone);
        editTextFormItem_phone.type = "edittext";

        LabelItem lable_2 = new LabelItem();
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


        // The order of the add calls is the display order of the list. The confirm button, created
        // below, is added last.
        this.formItems.add(editTextFormItem_fileno);
        this.formItems.add(editTextFormItem_address);
        this.formItems.add(editTextFormItem_postalcode);
        this.formItems.add(editTextFormItem_email);
        this.formItems.add(cityspinner);
        this.formItems.add(editTextFormItem_name);
        this.formItems.add(editTextFormItem_familyinfo);
        this.formItems.add(editTextFormItem_nationalcode);
        this.formItems.add(editTextFormItem_homephone);
        this.formItems.add(lable_1);
        this.formItems.add(editTextFormItem_phone);
        this.formItems.add(lable_2);
        this.formItems.add(editTextFormItem_description);
        // The confirm row is a ButtonFormItem with only its type set to buttonconfirm. It has no
        // title, icon or subtitle.
        ButtonFormItem buttonFormItem_confirm = new ButtonFormItem();
        buttonFormItem_confirm.type = "buttonconfirm";
        this.formItems.add(buttonFormItem_confirm);
        // Code "9" tells the adapter which request this is. The last argument joins year, month
        // and day with slashes, so year "7", month "8" and day "9" give "7/8/9".
        this.adapter = new ServiceFormAdapter(this, this.formItems, this.attachments, "9", this.userInfo.currentYear + "/" + this.userInfo.currentMonth + "/" + this.userInfo.currentDay);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Builds the form for service code "2". Despite the name, postal code, email, national code,
     * both phones and description are enabled. It differs from buildEditForm in four ways: file
     * number and address are required, the city row comes before email, the description uses the
     * phone icon, and the adapter gets "2".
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
        // required is set to true on the file number row here, and on the address row below.
        // buildEditForm leaves both at the default.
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


        SpinnerItem cityspinner = new SpinnerItem();

        // As in buildEditForm, the animated dialog overwrites the plain one, and the row keeps the
        // animated one in its listener.
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity),R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));

        cityspinner.type = "spinner";
        cityspinner.hint = getResources().getString(R.string.fa_chooseCity);
        cityspinner.items = this.cityItems;
        cityspinner.title = getResources().getString(R.string.fa_chooseCity);
        cityspinner.enabled = false;
        cityspinner.spinnerKey = "Cityspinner";
        cityspinner.listener = this.cityDialog;


        // A city is preselected only when a name is present. cityId is copied without its own
        // check.
        if (!this.userInfo.cityName.equals("")) {

            cityspinner.value = this.userInfo.cityId;
            cityspinner.text = this.userInfo.cityName;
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

        LabelItem lable_1 = new LabelItem();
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

        LabelItem lable_2 = new LabelItem();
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


        this.formItems.add(editTextFormItem_fileno);
        this.formItems.add(editTextFormItem_address);
        this.formItems.add(editTextFormItem_postalcode);
        // The city row is added before the email row here, the reverse of buildEditForm's order.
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
        // Code "2". Case "2" in onActivityResult rebuilds with the same code but passes
        // userInfo.date instead of this string joined from year, month and day.
        this.adapter = new ServiceFormAdapter(this, this.formItems, this.attachments, "2", this.userInfo.currentYear + "/" + this.userInfo.currentMonth + "/" + this.userInfo.currentDay);
        this.listView.setAdapter(this.adapter);
    }
   
    /**
     * Builds the new-registration form for code "18". Every field is editable and starts empty
     * except the cellphone. There is no file number row, and userInfo is not read. It adds a water
     * volume field and one document button, and passes an empty date string to the adapter.
     */
    public void buildRegistrationForm() {

        formItems = new ArrayList<>();
        // A new store is assigned here so that the Phone row below can read the cellphone even
        // when no earlier method set account.
        account = new PreferenceStore(this);
        
        final EditTextFormItem address = new EditTextFormItem();
        address.title = getResources().getString(R.string.fa_Adress);
        address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        address.enabled = true;
        address.key = "Address";
        address.type="edittext";
        address.label =  getResources().getString(R.string.fa_Adress);
        
        final EditTextFormItem postalCode = new EditTextFormItem();
        postalCode.title = getResources().getString(R.string.fa_PostalCode);
        postalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        postalCode.enabled = true;
        postalCode.key = "PostalCode";
        postalCode.type="edittext";
        postalCode.label =  getResources().getString(R.string.fa_PostalCode);
        
        final EditTextFormItem email = new EditTextFormItem();
        email.title = getResources().getString(R.string.fa_email);
        email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        email.enabled = true;
        email.key = "Email";
        email.type="edittext";
        email.label =  getResources().getString(R.string.fa_email);
        
         SpinnerItem city = new SpinnerItem();
                 cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                         getResources().getString(R.string.fa_Close));
                 // replaced by a dialog that also carries the window animation style
                 cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                         R.style.DialogAnimations_SmileWindow,
                         getResources().getString(R.string.fa_Close));
                             
                 city.type = "spinner";
                 city.title = getResources().getString(R.string.fa_chooseCity);
                 city.items = cityItems;
                 // The city row is enabled and has no preset, since this builder reads nothing
                 // from userInfo.
                 city.enabled = true;
                 city.spinnerKey = "Cityspinner";
                 city.hint = getResources().getString(R.string.fa_chooseCity);
                 city.listener = cityDialog;
        
        final EditTextFormItem name = new EditTextFormItem();
        name.title = getResources().getString(R.string.fa_name);
        name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        name.enabled = true;
        name.type="edittext";
        name.key = "Name";
        name.label =  getResources().getString(R.string.fa_name);
        
        final EditTextFormItem familyName = new EditTextFormItem();
        familyName.title = getResources().getString(R.string.fa_Familyname);
        familyName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        familyName.enabled = true;
        familyName.key = "LastName";
        familyName.type="edittext";
        familyName.label =  getResources().getString(R.string.fa_Familyname);
        
        final EditTextFormItem nationalCode = new EditTextFormItem();
        nationalCode.title = getResources().getString(R.string.fa_Nationalcode);
        nationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        nationalCode.enabled = true;
        nationalCode.key = "NationalCode";
        nationalCode.label =  getResources().getString(R.string.fa_Nationalcode);
        nationalCode.type="edittext";
        
        final EditTextFormItem HomePhone = new EditTextFormItem();
        HomePhone.title = getResources().getString(R.string.fa_HomePhone);
        HomePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        HomePhone.enabled = true;
        HomePhone.key = "HomePhone";
        HomePhone.label =  getResources().getString(R.string.fa_HomePhone);
        HomePhone.type="edittext";
       
        final LabelItem HomePhoneLabel = new LabelItem();
        HomePhoneLabel.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        HomePhoneLabel.type = "lablewotitle";
        
        
        final EditTextFormItem Phone = new EditTextFormItem();
        Phone.title = getResources().getString(R.string.fa_Phone);
        Phone.value = account.getCellphone();
        Phone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        Phone.enabled = true;
        Phone.key = "Phone";
        Phone.label =  getResources().getString(R.string.fa_Phone);
        Phone.type="edittext";
        
        final LabelItem phoneLabel = new LabelItem();
        phoneLabel.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        phoneLabel.type = "lablewotitle";
        
        // A field keyed WaterVolume. Among the builders here, only this one adds it.
        final EditTextFormItem WaterVolume = new EditTextFormItem();
        WaterVolume.title = getResources().getString(R.string.fa_WaterVolume);
        WaterVolume.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        WaterVolume.enabled = true;
        WaterVolume.label =  getResources().getString(R.string.fa_WaterVolume);
        WaterVolume.key = "WaterVolume";
        WaterVolume.type="edittext";
        

        // Attachment button with subtitle "CD". This is the type that onRequestPermissionsResult
        // assigns to request code 5.
        ButtonFormItem documents = new ButtonFormItem();
        documents.title = getResources().getString(R.string.fa_required_document_pic);
        documents.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        documents.type = "button";
        documents.subtitle = "CD";

        formItems.add(address);
        formItems.add(postalCode);
        formItems.add(email);
        formItems.add(city);
        formItems.add(name);
        formItems.add(familyName);
        formItems.add(nationalCode);
        formItems.add(HomePhone);
        formItems.add(HomePhoneLabel);
        formItems.add(Phone);
        formItems.add(phoneLabel);
        formItems.add(WaterVolume);
        formItems.add(documents);
        // Declared as FormItem but built as ButtonFormItem. Only type is set, to buttonconfirm,
        // which marks it as the submit row.
        FormItem Confirm = new ButtonFormItem();
        Confirm.type = "buttonconfirm";

        formItems.add(Confirm);
        // Code "18" with an empty date string. Case "18" in onActivityResult also passes an empty
        // string, so both paths build the adapter the same way.
        adapter = new ServiceFormAdapter(ServiceActivity.this, formItems,attachments,"18","");
        listView.setAdapter(adapter);
    }
    /**
     * Builds the form for code "8". The profile rows match buildEditForm. Five attachment buttons
     * follow, with subtitles BC, NC, NB, CL and CD; the last three are created disabled. The
     * adapter gets a date joined as year/month/day.
     */
    public void buildEditForm2()
      {
          
          formItems = new ArrayList<>();
          
          final EditTextFormItem fileNumber = new EditTextFormItem();
          fileNumber.title = getResources().getString(R.string.fa_FileNumber);
          fileNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          fileNumber.type="edittext";
          fileNumber.enabled = false;
          fileNumber.key = "FileNumber";
          fileNumber.value = account.getCurrentFileNumber();
          fileNumber.label =  getResources().getString(R.string.fa_FileNumber);
          
          final EditTextFormItem address = new EditTextFormItem();
          address.title = getResources().getString(R.string.fa_Adress);
          address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
          address.enabled = false;
          address.key = "Address";
          address.type="edittext";
          address.label =  getResources().getString(R.string.fa_Adress);
          if(!userInfo.address.equals(""))
          address.value = userInfo.address;
          
          final EditTextFormItem postalCode = new EditTextFormItem();
          postalCode.title = getResources().getString(R.string.fa_PostalCode);
          postalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
          postalCode.enabled = true;
          
          postalCode.key = "PostalCode";
          postalCode.label =  getResources().getString(R.string.fa_PostalCode);
          if(!userInfo.postalCode.equals(""))
          postalCode.value = userInfo.postalCode;
          postalCode.type="edittext";
          
         
          final EditTextFormItem email = new EditTextFormItem();
          email.title = getResources().getString(R.string.fa_email);
          email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
          email.enabled = true;
          
          email.key = "Email";
          email.type="edittext";
          email.label =  getResources().getString(R.string.fa_email);
          
          SpinnerItem city = new SpinnerItem();
              cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                      getResources().getString(R.string.fa_Close));
              // replaced by a dialog that also carries the window animation style
              cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                      R.style.DialogAnimations_SmileWindow,
                      getResources().getString(R.string.fa_Close));
                          
              city.type = "spinner";
              city.title = getResources().getString(R.string.fa_chooseCity);
              city.items = cityItems;
              city.enabled = false;
              city.spinnerKey = "Cityspinner";
              city.listener = cityDialog;
              city.hint = getResources().getString(R.string.fa_chooseCity);
              // Only cityName is checked. cityId is copied as it stands, even when it is empty.
              if(!userInfo.cityName.equals(""))
            {
                city.value = userInfo.cityId;
                city.text = userInfo.cityName;
            }
         
          final EditTextFormItem name = new EditTextFormItem();
          name.title = getResources().getString(R.string.fa_name);
          name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
          name.enabled = false;
          
          name.type="edittext";
          name.key = "Name";
          name.label =  getResources().getString(R.string.fa_name);
          if(!userInfo.firstName.equals(""))
          name.value = userInfo.firstName;
          
          final EditTextFormItem familyName = new EditTextFormItem();
          familyName.title = getResources().getString(R.string.fa_Familyname);
         
          familyName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
          familyName.enabled = false;
          familyName.key = "LastName";
          familyName.type="edittext";
          familyName.label =  getResources().getString(R.string.fa_Familyname);
          if(!userInfo.lastName.equals(""))
          familyName.value = userInfo.lastName;
          
          final EditTextFormItem nationalCode = new EditTextFormItem();
          nationalCode.title = getResources().getString(R.string.fa_Nationalcode);
          
          nationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
          nationalCode.enabled = true; 
          nationalCode.key = "NationalCode";
          nationalCode.label =  getResources().getString(R.string.fa_Nationalcode);
          nationalCode.type="edittext";
         
          final EditTextFormItem HomePhone = new EditTextFormItem();
          HomePhone.title = getResources().getString(R.string.fa_HomePhone);
         
          HomePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
          HomePhone.enabled = true;
         
          HomePhone.key = "HomePhone";
          HomePhone.label =  getResources().getString(R.string.fa_HomePhone);
          HomePhone.type="edittext";
         
          
          final LabelItem HomePhoneLabel = new LabelItem();
          HomePhoneLabel.text = "نمونه: 011۱۲۳۴۵۶۷۸";
          HomePhoneLabel.type = "lablewotitle";
         
          
          final EditTextFormItem Phone = new EditTextFormItem();
          Phone.title = getResources().getString(R.string.fa_Phone);
          Phone.value = account.getCellphone();
          Phone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
          Phone.enabled = true;
          
          Phone.key = "Phone";
          Phone.label =  getResources().getString(R.string.fa_Phone);
          Phone.type="edittext";
          
          final LabelItem phoneLabel = new LabelItem();
          phoneLabel.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
          phoneLabel.type = "lablewotitle";
          
          final EditTextFormItem Description = new EditTextFormItem();
          Description.title = getResources().getString(R.string.fa_Description);
          Description.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          Description.enabled = true;
          Description.label =  getResources().getString(R.string.fa_Description);
          Description.key = "Description";
          Description.type="edittext";
          
          // Document buttons carry their type code in subtitle. BC, NC, NB, CL and CD are the
          // types that onRequestPermissionsResult assigns to request codes 0, 1, 2, 3 and 5.
          ButtonFormItem IdentityCard = new ButtonFormItem();
          IdentityCard.title = getResources().getString(R.string.fa_Conventional_type_PictureApplicants_Identity_CardCommonDproperty);
          IdentityCard.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          IdentityCard.type = "button";
          IdentityCard.subtitle = "BC";
          
          ButtonFormItem NationalCardButtonFormItem = new ButtonFormItem();
          NationalCardButtonFormItem.title = getResources().getString(R.string.fa_National_cardimage);
          NationalCardButtonFormItem.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          NationalCardButtonFormItem.type = "button";
          NationalCardButtonFormItem.subtitle = "NC";
          
          ButtonFormItem NationalWaterBill = new ButtonFormItem();
          NationalWaterBill.title = getResources().getString(R.string.fa_adjoining_common_price_water);
          NationalWaterBill.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          NationalWaterBill.type = "button";
          // The NB, CL and CD buttons get enabled set to false. BC and NC keep the ButtonFormItem
          // default.
          NationalWaterBill.enabled=false;
          NationalWaterBill.subtitle = "NB";
          
          ButtonFormItem constructionLicenseFile = new ButtonFormItem();
          constructionLicenseFile.title = getResources().getString(R.string.fa_Construction_licenseplate);
          constructionLicenseFile.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          constructionLicenseFile.type = "button";
          
          constructionLicenseFile.enabled=false;
          constructionLicenseFile.subtitle = "CL";
          
          ButtonFormItem otherDocuments = new ButtonFormItem();
          otherDocuments.title = getResources().getString(R.string.fa_Property_typedocument_contract_text);
          otherDocuments.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          otherDocuments.type = "button";
          otherDocuments.enabled=false;
          otherDocuments.subtitle = "CD";
          
          
          formItems.add(fileNumber);
          formItems.add(address);
          formItems.add(postalCode);
          formItems.add(email);
          formItems.add(city);
          formItems.add(name);
          formItems.add(familyName);
          formItems.add(nationalCode);
          formItems.add(HomePhone);
          formItems.add(HomePhoneLabel);
          formItems.add(Phone);
          formItems.add(phoneLabel);
          formItems.add(Description);
          formItems.add(IdentityCard);
          formItems.add(NationalCardButtonFormItem);
          formItems.add(NationalWaterBill);
          formItems.add(constructionLicenseFile);
          formItems.add(otherDocuments);
          FormItem Confirm = new ButtonFormItem();
          Confirm.type = "buttonconfirm";
          formItems.add(Confirm);
          
          
          // Code "8" with a year/month/day string. Case "8" in onActivityResult passes
          // userInfo.date instead.
          adapter = new ServiceFormAdapter(ServiceActivity.this, formItems, attachments,"8",userInfo.currentYear+"/"+userInfo.currentMonth+"/"+userInfo.currentDay);
          listView.setAdapter(adapter);

      }


    /**
     * Builds the full request form for code "20". It has editable identity and contact rows
     * without a file number, a registration plaque field, facility-type and document-type
     * spinners, two checkboxes, six document buttons and a confirm button. It also registers two
     * BooleanCallback listeners, one bound to the construction licence button and one to the
     * submit button.
     */
    public void buildForm() {
        formItems = new ArrayList<>();

        // The licence button is created first because the listener built further down needs the
        // object. Its title, icon, type and subtitle are filled in later on the same instance, so
        // the listener holds the finished row.
        ButtonFormItem btnConstructionLicense = new ButtonFormItem();
        new ButtonFormItem();

        // Assigned before txtPhone reads the cellphone from it further down.
        account = new PreferenceStore(this);

        // No preset and no enabled flag: this builder reads nothing from userInfo, so the city
        // starts unselected.
        SpinnerItem citySpinner = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        citySpinner.type = "spinner";
        citySpinner.title = getResources().getString(R.string.fa_chooseCity);
        citySpinner.items = cityItems;
        citySpinner.spinnerKey = "Cityspinner";
        citySpinner.hint = getResources().getString(R.string.fa_chooseCity);
        citySpinner.listener = cityDialog;

        EditTextFormItem txtLastName = new EditTextFormItem();
        txtLastName.title = getResources().getString(R.string.fa_Familyname);
        txtLastName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        txtLastName.type = "edittext";
        txtLastName.key = "LastName";
        txtLastName.enabled = true;
        txtLastName.label = getResources().getString(R.string.fa_Familyname);

        EditTextFormItem txtName = new EditTextFormItem();
        txtName.title = getResources().getString(R.string.fa_name);
        txtName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        txtName.enabled = true;
        txtName.type = "edittext";
        txtName.key = "Name";
        txtName.label = getResources().getString(R.string.fa_name);

        EditTextFormItem txtNationalCode = new EditTextFormItem();
        txtNationalCode.title = getResources().getString(R.string.fa_Nationalcode);
        txtNationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        txtNationalCode.enabled = true;
        txtNationalCode.key = "NationalCode";
        txtNationalCode.label = getResources().getString(R.string.fa_Nationalcode);
        txtNationalCode.type = "edittext";

        // The postal code and address rows use the PoctCodeOfPlace and addressOfPlace resources,
        // not the PostalCode and Adress resources that the file-based forms use. Their keys are
        // the same.
        EditTextFormItem txtPostalCode = new EditTextFormItem();
        txtPostalCode.title = getResources().getString(R.string.fa_PoctCodeOfPlace);
        txtPostalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        txtPostalCode.enabled = true;
        txtPostalCode.key = "PostalCode";
        txtPostalCode.type = "edittext";
        txtPostalCode.label = getResources().getString(R.string.fa_PoctCodeOfPlace);

        EditTextFormItem txtEmail = new EditTextFormItem();
        txtEmail.title = getResources().getString(R.string.fa_email);
        txtEmail.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        txtEmail.enabled = true;
        txtEmail.key = "Email";
        txtEmail.type = "edittext";
        txtEmail.label = getResources().getString(R.string.fa_email);

        EditTextFormItem txtAddress = new EditTextFormItem();
        txtAddress.title = getResources().getString(R.string.fa_addressOfPlace);
        txtAddress.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        txtAddress.enabled = true;
        txtAddress.key = "Address";
        txtAddress.type = "edittext";
        txtAddress.label = getResources().getString(R.string.fa_addressOfPlace);

        // Sample row under the address field. Like the other lablewotitle rows, it has text but no
        // title.
        LabelItem labelAddress = new LabelItem();
        labelAddress.text = "نمونه: شهر - خیابان اول - کوچه دوم - پلاک ۱";
        labelAddress.type = "lablewotitle";

        EditTextFormItem txtHomePhone = new EditTextFormItem();
        txtHomePhone.title = getResources().getString(R.string.fa_HomePhone);
        txtHomePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        txtHomePhone.enabled = true;
        txtHomePhone.key = "HomePhone";
        txtHomePhone.type = "edittext";
        txtHomePhone.label = getResources().getString(R.string.fa_HomePhone);

        LabelItem labelHomePhone = new LabelItem();
        labelHomePhone.text = "نمونه: 011۰۰۰۰۰۰۰۰";
        labelHomePhone.type = "lablewotitle";

        EditTextFormItem txtPhone = new EditTextFormItem();
        txtPhone.title = getResources().getString(R.string.fa_Phone);
        txtPhone.value = account.getCellphone();
        txtPhone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        txtPhone.enabled = true;
        txtPhone.key = "Phone";
        txtPhone.label = getResources().getString(R.string.fa_Phone);
        txtPhone.type = "edittext";

        LabelItem labelPhone = new LabelItem();
        labelPhone.text = "نمونه: ۰۹۱۰۰۰۰۰۰۰۰";
        labelPhone.type = "lablewotitle";

        // Plaque number field keyed Plaque. The label that follows takes its text from the
        // fa_band18 resource instead of a literal.
        EditTextFormItem txtPlaqe = new EditTextFormItem();
        txtPlaqe.title = getResources().getString(R.string.fa_Registration_plaque_number);
        txtPlaqe.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        txtPlaqe.enabled = true;
        txtPlaqe.key = "Plaque";
        txtPlaqe.label = getResources().getString(R.string.fa_Registration_plaque_number);
        txtPlaqe.type = "edittext";

        LabelItem labelPlaqe = new LabelItem();
        labelPlaqe.text = getResources().getString(R.string.fa_band18);
        labelPlaqe.type = "lablewotitle";

        // From here cityDialog holds a dialog over facilityTypes, not over cities. The row saves
        // it in listener before the next reassignment replaces the field.
        SpinnerItem facilitySpinner = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, facilityTypes, getResources().getString(R.string.fa_Type_request_alternate_facility), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, facilityTypes, getResources().getString(R.string.fa_Type_request_alternate_facility), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        facilitySpinner.type = "spinner";
        facilitySpinner.title = getResources().getString(R.string.fa_Type_request_alternate_facility);
        facilitySpinner.listener = cityDialog;
        facilitySpinner.spinnerKey = "LegalFacilitiesRequestTypespinner";
        facilitySpinner.hint = getResources().getString(R.string.fa_Type_request_alternate_facility);
        // The row shows choices while its dialog lists facilityTypes.
        facilitySpinner.items = choices;

        // cityDialog is reassigned again, now to a dialog over listFour for the property document
        // type. The row's items are constructionDocumentTypes.
        SpinnerItem documentSpinner = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, listFour, getResources().getString(R.string.fa_Type_of_property_document), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, listFour, getResources().getString(R.string.fa_Type_of_property_document), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        documentSpinner.type = "spinner";
        documentSpinner.title = getResources().getString(R.string.fa_Type_of_property_document);
        documentSpinner.listener = cityDialog;
        documentSpinner.spinnerKey = "ConstructionDocumentTypespinner";
        documentSpinner.hint = getResources().getString(R.string.fa_Type_of_property_document);
        documentSpinner.items = constructionDocumentTypes;

        // Checkbox rows keep their state as a string. "0" is the starting value here, under key
        // CheckBox.
        CheckBoxItem cb = new CheckBoxItem();
        cb.title = "املاک فاقد مجوز قانونی با ارائه تعهد نامه محضری";
        cb.type = "checkbox";
        cb.value = "0";
        cb.key = "CheckBox";

        // Stored in cancelListener through setOnCancelListener. The listener receives this
        // activity and the licence button built at the top.
        setOnCancelListener(new ServiceCheckListener(this, btnConstructionLicense));

        ButtonFormItem btnBirth = new ButtonFormItem();
        btnBirth.title = getResources().getString(R.string.fa_Conventional_type_PictureApplicants_Identity_CardCommonDproperty);
        btnBirth.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnBirth.type = "button";
        btnBirth.subtitle = "BC";

        ButtonFormItem btnNational = new ButtonFormItem();
        btnNational.title = getResources().getString(R.string.fa_National_cardimage);
        btnNational.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnNational.type = "button";
        btnNational.subtitle = "NC";

        ButtonFormItem btnAdjoiningWater = new ButtonFormItem();
        btnAdjoiningWater.title = getResources().getString(R.string.fa_adjoining_common_price_water);
        btnAdjoiningWater.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnAdjoiningWater.type = "button";
        btnAdjoiningWater.subtitle = "NB";

        btnConstructionLicense.title = getResources().getString(R.string.fa_Construction_licenseplate);
        btnConstructionLicense.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnConstructionLicense.type = "button";
        btnConstructionLicense.subtitle = "CL";

        // LF button. buildForm is the only builder with all six document types, BC, NC, NB, CL, LF
        // and CD, so each of request codes 0 to 5 can come back here.
        ButtonFormItem btnLegalFacility = new ButtonFormItem();
        btnLegalFacility.title = getResources().getString(R.string.fa_Picture_legal_facility);
        btnLegalFacility.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnLegalFacility.type = "button";
        btnLegalFacility.subtitle = "LF";

        ButtonFormItem btnContract = new ButtonFormItem();
        btnContract.title = getResources().getString(R.string.fa_Property_typedocument_contract_text);
        btnContract.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        btnContract.type = "button";
        btnContract.subtitle = "CD";

        // checked starts as false on the submit button. The inverted listener registered below is
        // bound to this button.
        ButtonFormItem btnSubmit = new ButtonFormItem();
        btnSubmit.checked = false;
        btnSubmit.type = "buttonconfirm";

        // The title is a fixed line, a newline, and then the fa_confirmInfo resource. The key is
        // ConfirmCheckBox.
        CheckBoxItem cb1 = new CheckBoxItem();
        cb1.title = "تایید صحت اطلاعات مندرج در فرم\n" + getResources().getString(R.string.fa_confirmInfo);
        cb1.type = "checkbox";
        cb1.value = "0";
        cb1.key = "ConfirmCheckBox";
        // Stored in onCancelCallback through setOnSubmitListener.
        setOnSubmitListener(new ServiceCheckListenerInverted(this, btnSubmit));

        LabelItem label = new LabelItem();
        label.text = getResources().getString(R.string.fa_confirmInfo);
        label.type = "lablewotitle";

        // Display order starts with the city row. The builders for existing files start with the
        // file number instead.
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
        // Code "20" with an empty date string, the same as case "20" in onActivityResult.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "20", "");
        listView.setAdapter(adapter);
    }

    /**
     * Builds the form for code "22". It starts with free-text title, full name, description,
     * solution, methods, advantages and disadvantages fields. A disabled address, the cellphone,
     * email, education and a city row follow. Every text row has required set to false; the city
     * row leaves required unset.
     */
    public void showRegistrationForm() {

        formItems = new ArrayList<>();
        EditTextFormItem Title = new EditTextFormItem();
        Title.title = this.getResources().getString(R.string.fa_Title);
        Title.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Title.type = "edittext";
        Title.enabled = true;
        Title.required = false;
        Title.key = "Title";
        Title.label = this.getResources().getString(R.string.fa_Title);
        EditTextFormItem FullName = new EditTextFormItem();
        FullName.title = this.getResources().getString(R.string.fa_name);
        FullName.icon = this.getResources().getDrawable(R.drawable.circle_yellow_person_black);
        FullName.enabled =  true;
        FullName.required = false;
        FullName.type = "edittext";
        FullName.key = "FullName";
        FullName.label =this.getResources().getString(R.string.fa_name);

        EditTextFormItem Description = new EditTextFormItem();
        Description.title = this.getResources().getString(R.string.fa_Description);
        Description.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Description.enabled = true;
        Description.required = false;
        Description.label = this.getResources().getString(R.string.fa_Description);
        Description.key = "Description";
        Description.type = "edittext";

        EditTextFormItem Solution = new EditTextFormItem();
        Solution.title = this.getResources().getString(R.string.fa_Solution);
        Solution.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Solution.enabled = true;
        Solution.label = this.getResources().getString(R.string.fa_Solution);
        Solution.key = "Solution";
        Solution.type = "edittext";
        Solution.required = false;

        EditTextFormItem Methods = new EditTextFormItem();
        Methods.title = this.getResources().getString(R.string.fa_Methods);
        Methods.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Methods.enabled = true;
        Methods.label = this.getResources().getString(R.string.fa_Methods);
        Methods.key = "Methode";
        Methods.type = "edittext";
        Methods.required = false;

        EditTextFormItem Advantages = new EditTextFormItem();
        Advantages.title = this.getResources().getString(R.string.fa_Advantages);
        Advantages.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Advantages.enabled = true;
        Advantages.label = this.getResources().getString(R.string.fa_Advantages);
        Advantages.key = "Advantages";
        Advantages.type = "edittext";
        Advantages.required = false;

        EditTextFormItem Disadvantages = new EditTextFormItem();

        Disadvantages.title = this.getResources().getString(R.string.fa_Disadvantages);
        Disadvantages.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Disadvantages.enabled = true;
        Disadvantages.label = this.getResources().getString(R.string.fa_Disadvantages);
        Disadvantages.key = "DisAdvantages";
        Disadvantages.type = "edittext";
        Disadvantages.required = false;

        EditTextFormItem Adress = new EditTextFormItem();
        Adress.title = this.getResources().getString(R.string.fa_Adress);
        Adress.icon = this.getResources().getDrawable(R.drawable.circle_yellow_change_location);
        Adress.enabled = false;
        // The address first takes account.getAddress() and is overwritten below by
        // userInfo.address when that is non-empty. No other builder here has this fallback.
        Adress.value = account.getAddress();
        Adress.key = "Address";
        Adress.type = "edittext";
        Adress.label = this.getResources().getString(R.string.fa_Adress);
        Adress.required = false;

        if (!userInfo.address.equals("")) {
            Adress.value = userInfo.address;
        }


        EditTextFormItem MobilePhone = new EditTextFormItem();
        MobilePhone.title = this.getResources().getString(R.string.fa_Phone);
        MobilePhone.value =  account.getCellphone();
        MobilePhone.icon = this.getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        MobilePhone.enabled = true;
        MobilePhone.key = "Phone";
        MobilePhone.label = this.getResources().getString(R.string.fa_Phone);
        MobilePhone.type = "edittext";
        MobilePhone.required = false;


        LabelItem mobilenumberlabel = new LabelItem();
        mobilenumberlabel.text = "نمونه: ۰۹۱۲۳۴۵۶۷۸۹";
        mobilenumberlabel.type = "lablewotitle";



        EditTextFormItem Email = new EditTextFormItem();
        Email.title = this.getResources().getString(R.string.fa_email);
        Email.icon = this.getResources().getDrawable(R.drawable.circle_yellow_email_black);
        Email.enabled = true;
        Email.key = "Email";
        Email.type = "edittext";
        Email.label = this.getResources().getString(R.string.fa_email);
        Email.required = false;

        EditTextFormItem EducationalStatus = new EditTextFormItem();
        EducationalStatus.title = this.getResources().getString(R.string.fa_Education);
        EducationalStatus.icon = this.getResources().getDrawable(R.drawable.circle_yellow_email_black);
        EducationalStatus.enabled = true;
        EducationalStatus.key = "Education";
        EducationalStatus.type = "edittext";
        EducationalStatus.label = this.getResources().getString(R.string.fa_Education);
        EducationalStatus.required = false;

        SpinnerItem city = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, this.getResources().getString(R.string.fa_chooseCity), this.getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, this.getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, this.getResources().getString(R.string.fa_Close));


        city.type = "spinner";
        city.title = this.getResources().getString(R.string.fa_chooseCity);
        city.items = cityItems;
        city.spinnerKey = "Cityspinner";
        city.hint = this.getResources().getString(R.string.fa_chooseCity);
        city.listener = cityDialog;

        // Preselects a city only when a name is present. Otherwise value and text
        // keep their SpinnerItem defaults.
        if (!userInfo.cityName.equals(""))
        {

            city.value = userInfo.cityId;
            city.text = userInfo.cityName;
        }

        formItems.add(Title);
        formItems.add(FullName);
        formItems.add(Description);
        formItems.add(Solution);
        formItems.add(Methods);
        formItems.add(Advantages);
        formItems.add(Disadvantages);
        formItems.add(Adress);
        formItems.add(MobilePhone);
        formItems.add(mobilenumberlabel);
        formItems.add(Email);
        formItems.add(EducationalStatus);
        formItems.add(city);




        FormItem serviceItem = new ButtonFormItem();
        serviceItem.type = "buttonconfirm";
        formItems.add(serviceItem);
        // Code "22" with a year/month/day string.
        adapter = new ServiceFormAdapter(this, formItems, attachments,"22",userInfo.currentYear + "/" + userInfo.currentMonth + "/" + userInfo.currentDay);
        listView.setAdapter(adapter);

    }




    /**
     * Builds the form for code "13". It matches buildEditForm, except that the city row is marked
     * not required and its enabled flag is not set, and the adapter gets "13".
     */
    public void showFileForm() {

        formItems = new ArrayList<>();
        EditTextFormItem filenumber = new EditTextFormItem();
        filenumber.title = this.getResources().getString(R.string.fa_FileNumber);
        filenumber.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        filenumber.type = "edittext";
        filenumber.enabled = false;
        filenumber.key = "FileNumber";
        filenumber.value = account.getCurrentFileNumber();
        filenumber.label = this.getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem Adress = new EditTextFormItem();
        Adress.title = this.getResources().getString(R.string.fa_Adress);
        Adress.icon = this.getResources().getDrawable(R.drawable.circle_yellow_change_location);
        Adress.enabled = false;
        Adress.key = "Address";
        Adress.type = "edittext";
        Adress.label = this.getResources().getString(R.string.fa_Adress);

        if (!userInfo.address.equals(""))
        {
            Adress.value = userInfo.address;
        }


        EditTextFormItem PostalCode = new EditTextFormItem();
        PostalCode.title = this.getResources().getString(R.string.fa_PostalCode);
        PostalCode.icon = this.getResources().getDrawable(R.drawable.circle_yellow_person_black);
        PostalCode.enabled = true;
        PostalCode.key = "PostalCode";
        PostalCode.label = this.getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.postalCode.equals(""))
        {
            PostalCode.value = userInfo.postalCode;
        }
        PostalCode.type = "edittext";


        EditTextFormItem Email = new EditTextFormItem();
        Email.title = this.getResources().getString(R.string.fa_email);
        Email.icon = this.getResources().getDrawable(R.drawable.circle_yellow_email_black);
        Email.enabled = true;
        Email.key = "Email";
        Email.type = "edittext";
        Email.label = this.getResources().getString(R.string.fa_email);
        Email.required = false;

        SpinnerItem city = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, this.getResources().getString(R.string.fa_chooseCity), this.getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, this.getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow,this.getResources().getString(R.string.fa_Close));
        city.type = "spinner";
        city.title = this.getResources().getString(R.string.fa_chooseCity);
        city.items = cityItems;
        city.spinnerKey = "Cityspinner";
        city.required=false;
        city.listener = cityDialog;
        city.hint = this.getResources().getString(R.string.fa_chooseCity);
        if (!userInfo.cityName.equals(""))
        {
            city.value = userInfo.cityId;
            city.text = userInfo.cityName;
        }

        // Whatever the variable name suggests, this row carries key Name and userInfo.firstName.
        // The next row, LastName, holds the last name.
        EditTextFormItem FamilyName = new EditTextFormItem();
        FamilyName.title = this.getResources().getString(R.string.fa_name);
        FamilyName.icon = this.getResources().getDrawable(R.drawable.circle_yellow_person_black);
        FamilyName.enabled = false;
        FamilyName.type = "edittext";
        FamilyName.key = "Name";
        FamilyName.label = this.getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
        {
            FamilyName.value = userInfo.firstName;
        }

        EditTextFormItem LastName = new EditTextFormItem();
        LastName.title = this.getResources().getString(R.string.fa_Familyname);
        LastName.icon = this.getResources().getDrawable(R.drawable.circle_yellow_person_black);
        LastName.enabled = false;
        LastName.key = "LastName";
        LastName.type = "edittext";
        LastName.label = this.getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
        {
            LastName.value = userInfo.lastName;
        }

        EditTextFormItem NationalCode = new EditTextFormItem();
        NationalCode.title = this.getResources().getString(R.string.fa_Nationalcode);
        NationalCode.icon = this.getResources().getDrawable(R.drawable.circle_yellow_person_black);
        NationalCode.enabled = true;
        NationalCode.key = "NationalCode";
        NationalCode.label = this.getResources().getString(R.string.fa_Nationalcode);
        NationalCode.type = "edittext";

        EditTextFormItem HomePhone = new EditTextFormItem();
        HomePhone.title = this.getResources().getString(R.string.fa_HomePhone);
        HomePhone.icon = this.getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        HomePhone.enabled = true;
        HomePhone.key = "HomePhone";
        HomePhone.label = this.getResources().getString(R.string.fa_HomePhone);
        HomePhone.type = "edittext";



        LabelItem homecodelabel = new LabelItem();
        homecodelabel.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        homecodelabel.type = "lablewotitle";

        EditTextFormItem MobilePhone = new EditTextFormItem();
        MobilePhone.title = this.getResources().getString(R.string.fa_Phone);
        MobilePhone.value =  account.getCellphone();
        MobilePhone.icon = this.getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        MobilePhone.enabled = true;
        MobilePhone.key = "Phone";
        MobilePhone.label = this.getResources().getString(R.string.fa_Phone);
        MobilePhone.type = "edittext";



        LabelItem mobilenumberlabel = new LabelItem();
        mobilenumberlabel.text = "نمونه: ۰۹۱۲۳۴۵۶۷۸۹";
        mobilenumberlabel.type = "lablewotitle";


        EditTextFormItem Description = new EditTextFormItem();
        Description.title = this.getResources().getString(R.string.fa_Description);
        Description.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Description.enabled = true;
        Description.label = this.getResources().getString(R.string.fa_Description);
        Description.key = "Description";
        Description.type = "edittext";
        Description.required = false;


        formItems.add(filenumber);
        formItems.add(Adress);
        formItems.add(PostalCode);
        formItems.add(Email);
        formItems.add(city);
        formItems.add(FamilyName);
        formItems.add(LastName);
        formItems.add(NationalCode);
        formItems.add(HomePhone);
        formItems.add(homecodelabel);
        formItems.add(MobilePhone);
        formItems.add(mobilenumberlabel);
        formItems.add(Description);

        FormItem serviceItem = new ButtonFormItem();
        serviceItem.type = "buttonconfirm";
        formItems.add(serviceItem);
        // Code "13" with a year/month/day string.
        adapter = new ServiceFormAdapter(this, formItems, attachments,"13",userInfo.currentYear + "/" + userInfo.currentMonth + "/" + userInfo.currentDay);
        listView.setAdapter(adapter);

    }

    /**
     * Builds the form for code "19". It has the profile rows of the file, a description, and two
     * document buttons, CL and LF, both marked not required.
     */
    public void showFullForm (){


        // Declared here but assigned only after all the other rows have been added.
        FormItem serviceItem ;


        //Create an empty list for listview, it will be filled with the form items
        formItems = new ArrayList<FormItem>();

        //Fill items
        EditTextFormItem item1 = new EditTextFormItem();
        item1.title=getResources().getString(R.string.fa_FileNumber);
        item1.icon=getResources().getDrawable(R.drawable.circle_yellow_documents);
        item1.type="edittext";
        item1.enabled=false;
        item1.key="FileNumber";
        item1.value=account.getCurrentFileNumber();
        item1.label=getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem item2 = new EditTextFormItem();
        item2.title=getResources().getString(R.string.fa_Adress);
        item2.icon=getResources().getDrawable(R.drawable.circle_yellow_change_location);
        item2.enabled=false;
        item2.key="Address";
        item2.type="edittext";
        item2.label=getResources().getString(R.string.fa_Adress);
        if (!userInfo.address.equals(""))
            item2.value=userInfo.address;

        EditTextFormItem item3 = new EditTextFormItem();
        item3.title=getResources().getString(R.string.fa_PostalCode);
        item3.icon=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item3.enabled=true;
        item3.key="PostalCode";
        item3.label=getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.postalCode.equals(""))
            item3.value=userInfo.postalCode;
        item3.type="edittext";

        EditTextFormItem item4 = new EditTextFormItem();
        item4.title=getResources().getString(R.string.fa_email);
        item4.icon=getResources().getDrawable(R.drawable.circle_yellow_email_black);
        item4.enabled=true;
        item4.key="Email";
        item4.type="edittext";
        item4.label=getResources().getString(R.string.fa_email);
        item4.required = false;

        SpinnerItem item5 = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),R.style.DialogAnimations_SmileWindow
                , getResources().getString(R.string.fa_Close));

        item5.type="spinner";
        item5.hint=getResources().getString(R.string.fa_chooseCity);
        item5.items=cityItems;
        item5.spinnerKey="Cityspinner";
        item5.title = getResources().getString(R.string.fa_chooseCity);
        item5.enabled = false;
        item5.listener=cityDialog;
        // The spinner's preset pair is taken only when cityId is non-empty, and cityName is copied along with
        // it. A blank cityId leaves both unset even if cityName has a value.
        if (!userInfo.cityId.equals("")) {
            item5.text = userInfo.cityName;
            item5.value = userInfo.cityId;
        }


        EditTextFormItem item6 = new EditTextFormItem();
        item6.title=getResources().getString(R.string.fa_name);
        item6.icon=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item6.enabled=false;
        item6.type="edittext";
        item6.key="Name";
        item6.label=getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
            item6.value=userInfo.firstName;

        EditTextFormItem item7 = new EditTextFormItem();
        item7.title=getResources().getString(R.string.fa_Familyname);
        item7.icon=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item7.enabled=false;
        item7.key="LastName";
        item7.type="edittext";
        item7.label=getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
            item7.value=userInfo.lastName;

        EditTextFormItem item8 = new EditTextFormItem();
        item8.title=getResources().getString(R.string.fa_Nationalcode);
        item8.icon=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item8.enabled=true;
        item8.key="NationalCode";
        item8.label=getResources().getString(R.string.fa_Nationalcode);
        item8.type="edittext";


        EditTextFormItem item9 = new EditTextFormItem();
        item9.title=getResources().getString(R.string.fa_HomePhone);
        item9.icon=getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        item9.enabled=true;
        item9.key="HomePhone";
        item9.label=getResources().getString(R.string.fa_HomePhone);
        item9.type="edittext";

        LabelItem item10 = new LabelItem();
        item10.text="نمونه: 011۱۲۳۴۵۶۷۸";
        item10.type="lablewotitle";


        EditTextFormItem item11 = new EditTextFormItem();
        item11.title=getResources().getString(R.string.fa_Phone);
        item11.value=account.getCellphone();
        item11.icon=getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        item11.enabled=true;
        item11.key="Phone";
        item11.label=getResources().getString(R.string.fa_Phone);
        item11.type="edittext";

        LabelItem item12 = new LabelItem();
        item12.text="نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        item12.type="lablewotitle";




        EditTextFormItem item13 = new EditTextFormItem();
        item13.title=getResources().getString(R.string.fa_Description);
        item13.icon=getResources().getDrawable(R.drawable.circle_yellow_documents);
        item13.enabled=true;
        item13.label=getResources().getString(R.string.fa_Description);
        item13.key="Description";
        // Unlike showBasicForm, this builder does not set required on the description row.
        item13.type="edittext";


        // These two button items are what the full form adds over the basic one. Their subtitle codes
        // tell them apart.
        ButtonFormItem item14 = new ButtonFormItem();
        item14.title=getResources().getString(R.string.fa_Construction_licenseplate);
        item14.icon= getResources().getDrawable(R.drawable.circle_yellow_documents);
        item14.type="button";
        item14.subtitle="CL";
        item14.required=false;

        ButtonFormItem item15 = new ButtonFormItem();
        item15.title=getResources().getString(R.string.fa_Picture_legal_facility);
        item15.icon= getResources().getDrawable(R.drawable.circle_yellow_documents);
        item15.type="button";
        item15.subtitle="LF";
        item15.required=false;


        formItems.add(item1);
        formItems.add(item2);
        formItems.add(item3);
        formItems.add(item4);
        formItems.add(item5);
        formItems.add(item6);
        formItems.add(item7);
        formItems.add(item8);
        formItems.add(item9);
        formItems.add(item10);
        formItems.add(item11);
        formItems.add(item12);
        formItems.add(item13);
        formItems.add(item14);
        formItems.add(item15);

        serviceItem = new ButtonFormItem();
        serviceItem.type="buttonconfirm";
        formItems.add(serviceItem);
        // The full form passes "19" and the basic form passes "15". The only other difference is
        // the two attachment buttons, CL and LF. The last argument joins three userInfo fields
        // with slashes, so year "1", month "2", day "3" give "1/2/3".
        adapter = new ServiceFormAdapter(this, formItems, attachments, "19",userInfo.currentYear+"/"+userInfo.currentMonth+"/"+userInfo.currentDay);
        listView.setAdapter(adapter);
    }
    /**
     * Builds the form for code "15". It has the same profile rows as showFullForm, a description
     * marked not required, and no document buttons.
     */
    public void showBasicForm (){
        formItems = new ArrayList<FormItem>();


        //Fill items
        EditTextFormItem item1 = new EditTextFormItem();
        item1.title=getResources().getString(R.string.fa_FileNumber);
        item1.icon=getResources().getDrawable(R.drawable.circle_yellow_documents);
        item1.type="edittext";
        item1.enabled=false;
        item1.key="FileNumber";
        item1.value=account.getCurrentFileNumber();
        item1.label=getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem item2 = new EditTextFormItem();
        item2.title=getResources().getString(R.string.fa_Adress);
        item2.icon=getResources().getDrawable(R.drawable.circle_yellow_change_location);
        item2.enabled=false;
        item2.key="Address";
        item2.type="edittext";
        item2.label=getResources().getString(R.string.fa_Adress);
        if (!userInfo.address.equals(""))
            item2.value=userInfo.address;

        EditTextFormItem item3 = new EditTextFormItem();
        item3.title=getResources().getString(R.string.fa_PostalCode);
        item3.icon=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item3.enabled=true;
        item3.key="PostalCode";
        item3.label=getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.postalCode.equals(""))
            item3.value=userInfo.postalCode;


        item3.type="edittext";

        EditTextFormItem item4 = new EditTextFormItem();
        item4.title=getResources().getString(R.string.fa_email);
        item4.icon=getResources().getDrawable(R.drawable.circle_yellow_email_black);
        item4.enabled=true;
        item4.key="Email";
        item4.type="edittext";
        item4.label=getResources().getString(R.string.fa_email);
        item4.required = false;

        SpinnerItem item5 = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        item5.type="spinner";
        item5.hint=getResources().getString(R.string.fa_chooseCity);
        item5.items=cityItems;
        item5.enabled = false;
        item5.spinnerKey="Cityspinner";
        item5.title = getResources().getString(R.string.fa_chooseCity);
        item5.listener=cityDialog;
        // As in the full form, cityName and cityId are taken together only when cityId is non-empty.
        if (!userInfo.cityId.equals("")) {
            item5.text = userInfo.cityName;
            item5.value = userInfo.cityId;
        }

         EditTextFormItem item6 = new EditTextFormItem();
        item6.title=getResources().getString(R.string.fa_name);
        item6.icon=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item6.enabled=false;
        item6.type="edittext";
        item6.key="Name";
        item6.label=getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
            item6.value=userInfo.firstName;



        EditTextFormItem item7 = new EditTextFormItem();
        item7.title=getResources().getString(R.string.fa_Familyname);
        item7.icon=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item7.enabled=false;
        item7.key="LastName";
        item7.type="edittext";
        item7.label=getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
            item7.value=userInfo.lastName;



        EditTextFormItem item8 = new EditTextFormItem();
        item8.title=getResources().getString(R.string.fa_Nationalcode);
        item8.icon=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item8.enabled=true;
        item8.key="NationalCode";
        item8.label=getResources().getString(R.string.fa_Nationalcode);
        item8.type="edittext";


        EditTextFormItem item9 = new EditTextFormItem();
        item9.title=getResources().getString(R.string.fa_HomePhone);
        item9.icon=getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        item9.enabled=true;
        item9.key="HomePhone";
        item9.label=getResources().getString(R.string.fa_HomePhone);
        item9.type="edittext";

        LabelItem item10 = new LabelItem();
        item10.text="نمونه: 011۱۲۳۴۵۶۷۸";
        item10.type="lablewotitle";


        EditTextFormItem item11 = new EditTextFormItem();
        item11.title=getResources().getString(R.string.fa_Phone);
        item11.value=account.getCellphone();
        item11.icon=getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        item11.enabled=true;
        item11.key="Phone";
        item11.label=getResources().getString(R.string.fa_Phone);
        item11.type="edittext";

        LabelItem item12 = new LabelItem();
        item12.text="نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        item12.type="lablewotitle";

        EditTextFormItem item13 = new EditTextFormItem();
        item13.title=getResources().getString(R.string.fa_Description);
        item13.icon=getResources().getDrawable(R.drawable.circle_yellow_documents);
        item13.enabled=true;
        item13.label=getResources().getString(R.string.fa_Description);
        item13.key="Description";
        item13.type="edittext";
        item13.required=false;


        formItems.add(item1);
        formItems.add(item2);
        formItems.add(item3);
        formItems.add(item4);
        formItems.add(item5);
        formItems.add(item6);
        formItems.add(item7);
        formItems.add(item8);
        formItems.add(item9);
        formItems.add(item10);
        formItems.add(item11);
        formItems.add(item12);
        formItems.add(item13);

        FormItem serviceItem = new ButtonFormItem();
        serviceItem.type="buttonconfirm";
        formItems.add(serviceItem);
        // "15" here against "19" in showFullForm. The joined date value is built the same way.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "15",userInfo.currentYear+"/"+userInfo.currentMonth+"/"+userInfo.currentDay);

        listView.setAdapter(adapter);
    }

    /**
     * Builds the form for code "12". It never sets enabled on any row. Instead, required marks
     * file number, address, city, name and last name as mandatory, and every other field as
     * optional.
     */
    public void populateForm() {

        formItems = new ArrayList<>();

        // items
        EditTextFormItem fileNumber = new EditTextFormItem();
        fileNumber.title = getResources().getString(R.string.fa_FileNumber);
        fileNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        fileNumber.type = "edittext";
        fileNumber.required = true;
        fileNumber.key = "FileNumber";
        fileNumber.value = account.getCurrentFileNumber();
        fileNumber.label = getResources().getString(R.string.fa_FileNumber);



        EditTextFormItem address = new EditTextFormItem();
        address.title = getResources().getString(R.string.fa_Adress);
        address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        address.required = true;
        address.key = "Address";
        address.type = "edittext";
        address.label = getResources().getString(R.string.fa_Adress);

        if(!userInfo.address.equals("")) {
            address.value = userInfo.address;
        }



        EditTextFormItem postalCode = new EditTextFormItem();
        postalCode.title = getResources().getString(R.string.fa_PostalCode);
        postalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        postalCode.required = false;
        postalCode.key = "PostalCode";
        postalCode.label = getResources().getString(R.string.fa_PostalCode);
        if(!userInfo.postalCode.equals("")) {
            postalCode.value = userInfo.postalCode;;
        }
        postalCode.type = "edittext";



        EditTextFormItem email = new EditTextFormItem();
        email.title = getResources().getString(R.string.fa_email);
        email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        email.required = false;
        email.key = "Email";
        email.type = "edittext";
        email.label = getResources().getString(R.string.fa_email);



        SpinnerItem city = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        city.type = "spinner";
        city.hint = getResources().getString(R.string.fa_chooseCity);
        city.items = cityItems;
        city.required = true;
        city.spinnerKey = "Cityspinner";
        city.title = getResources().getString(R.string.fa_chooseCity);

        city.listener = cityDialog;
        // Preset when a city name exists. value takes cityId without its own check.
        if(!userInfo.cityName.equals("")) {
            city.value = userInfo.cityId;
            city.text = userInfo.cityName;
        }


        EditTextFormItem name = new EditTextFormItem();
        name.title = getResources().getString(R.string.fa_name);
        name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        name.required = true;
        name.type = "edittext";
        name.key = "Name";
        name.label = getResources().getString(R.string.fa_name);
        if(!userInfo.firstName.equals("")) {
            name.value = userInfo.firstName;
        }



        EditTextFormItem familyName = new EditTextFormItem();
        familyName.title = getResources().getString(R.string.fa_Familyname);
        familyName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        familyName.required = true;
        familyName.key = "LastName";
        familyName.type = "edittext";
        familyName.label = getResources().getString(R.string.fa_Familyname);
        if(!userInfo.lastName.equals("")) {
            familyName.value = userInfo.lastName;
        }



        EditTextFormItem nationalCode = new EditTextFormItem();
        nationalCode.title = getResources().getString(R.string.fa_Nationalcode);
        nationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        nationalCode.required = false;
        nationalCode.key = "NationalCode";
        nationalCode.label = getResources().getString(R.string.fa_Nationalcode);
        nationalCode.type = "edittext";



        EditTextFormItem homePhone = new EditTextFormItem();
        homePhone.title = getResources().getString(R.string.fa_HomePhone);
        homePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        homePhone.required = false;
        homePhone.key = "HomePhone";
        homePhone.label = getResources().getString(R.string.fa_HomePhone);
        homePhone.type = "edittext";





        LabelItem labelWarning1 = new LabelItem();
        labelWarning1.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        labelWarning1.type = "lablewotitle";

        EditTextFormItem phone = new EditTextFormItem();
        phone.title = getResources().getString(R.string.fa_Phone);
        phone.value = account.getCellphone();
        phone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        phone.required = false;
        phone.key = "Phone";
        phone.label = getResources().getString(R.string.fa_Phone);
        phone.type = "edittext";


        LabelItem labelWarning2 = new LabelItem();
        labelWarning2.text = "نمونه: ۰۹۱۲۳۴۵۶۷۸۹";
        labelWarning2.type = "lablewotitle";

        EditTextFormItem description = new EditTextFormItem();
        description.title = getResources().getString(R.string.fa_Description);
        description.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        description.required = false;
        description.label = getResources().getString(R.string.fa_Description);
        description.key = "Description";
        description.type = "edittext";


        // Item Add
        formItems.add(fileNumber);
        formItems.add(address);
        formItems.add(postalCode);
        formItems.add(email);
        formItems.add(city);
        formItems.add(name);
        formItems.add(familyName);
        formItems.add(nationalCode);
        formItems.add(homePhone);
        formItems.add(labelWarning1);
        formItems.add(phone);
        formItems.add(labelWarning2);
        formItems.add(description);

        FormItem buttonFormItem = new ButtonFormItem();
        buttonFormItem.type = "buttonconfirm";
        formItems.add(buttonFormItem);



        // Code "12" with a year/month/day string.
        adapter = new ServiceFormAdapter(this, formItems , attachments , "12", userInfo.currentYear+"/"+userInfo.currentMonth+"/"+userInfo.currentDay);
        listView.setAdapter(adapter);

    }


    /**
     * Sends the first authenticated request, to getSelectsData, with only the cellphone as a
     * parameter. The reply goes to ProfileResponseHandler and the done callback to
     * ProfileErrorHandler.
     */
    public void loadServices() {
        Map<String, String> params = new HashMap<>();
        // Reads the cellphone from a new store rather than the account field, because account is
        // still unset when onCreate calls this method.
        params.put("Cellphone", new PreferenceStore(this).getCellphone());
        Map<String, String> headers = new HashMap<>();
        // The Authorization value is tokenType, one space, then accessToken, so type "T" and token
        // "X" give "T X".
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        appState = new ApiClient();
        // send request to server
        appState.sendWithAuth(this, ServiceNames.getSelectsData, params, headers);
        // Both listeners are attached after sendWithAuth has returned.
        appState.setResponseListener(new ProfileResponseHandler(this));
        appState.setDoneListener(new ProfileErrorHandler(this));
    }



    /**
     * Stores the callback in onCancelCallback. The method name and the field name do not match.
     */
    public void setOnSubmitListener(BooleanCallback cb) {
        onCancelCallback = cb;
    }



    /**
     * Requests guide information for a service. It posts the cellphone, the current file number
     * and requestCode as ServiceType to getGuideInformation. Replies go to ServiceDataCallback and
     * the done callback to ServiceSubmitErrorHandler.
     */
    public void requestServices(String requestCode) {
        // A new store replaces account, so builders called later read current preferences.
        account = new PreferenceStore(ServiceActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", new PreferenceStore(ServiceActivity.this).getCellphone());
        // A null file number is sent as an empty string instead of null.
        params.put("FileNumber", account.getCurrentFileNumber()==null?"":account.getCurrentFileNumber());
        params.put("ServiceType", requestCode);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        appState = new ApiClient();
        // send request to server
        appState.sendWithAuth(this, ServiceNames.getGuideInformation, params, headers);
        appState.setResponseListener(new ServiceDataCallback(this));
        appState.setDoneListener(new ServiceSubmitErrorHandler(this));
    }



    /**
     * Stores the callback in cancelListener.
     */
    public void setOnCancelListener(BooleanCallback cb) {
        cancelListener = cb;
    }





    /**
     * Looks up the header image, form list, title, back and guide views in activity_service, and
     * sets the title from the ActionbarTitle extra. It must run after setContentView, because
     * findViewById returns null before a layout is set.
     */
    public void bindViews() {

        headerImage = (ImageView) findViewById(R.id.imgHale2);
        // Tints the header image with the primarydark2 color.
        headerImage.setColorFilter(getResources().getColor(R.color.primarydark2));
        listView = (ListView) findViewById(R.id.lvServices);
        titleView = (TextView) findViewById(R.id.txtActionbarTitle);
        backButton = (ImageView) findViewById(R.id.txtBack);
        guidButton = (TextView) findViewById(R.id.txtGuid);


        // getExtras() returns null when the intent has no extras, and b.getString would then
        // throw. The activity must therefore be started with extras.
        Bundle b = getIntent().getExtras();
        String title = b.getString("ActionbarTitle");
        titleView.setText(title);

    }




    /**
     * Requests the branch default values for the current file number. The response goes to
     * ServiceResponseHandler2.
     */
    public void submitRequest(  ) {
        account = new PreferenceStore(ServiceActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", new PreferenceStore(ServiceActivity.this).getCellphone());
        params.put("FileNumber",account.getCurrentFileNumber()==null?"":account.getCurrentFileNumber());
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        appState = new ApiClient();
        // send request to server
        appState.sendWithAuth(this, ServiceNames.getBranchDefaultValues, params, headers);
        appState.setResponseListener(new ServiceResponseHandler2(this));
        appState.setDoneListener(new ServiceEmptyCallback3(this));
    }



    /**
     * Wires the back and guide buttons. bindViews must have run first, or these calls on null
     * fields throw.
     */
    public void bindClickListeners() {
        backButton.setOnClickListener(new ServiceBackListener(this));
        guidButton.setOnClickListener(new GuidClickListener(this));
    }


    /**
     * Receives the picture picked after a permission grant. For request codes 0 to 5 with result
     * code 0, non-null data and a Type extra, it adds a FormValue to attachments. It then rebuilds
     * the adapter for pendingCode so the list shows the new attachment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 to 5 are exactly the request codes that onRequestPermissionsResult passes to
        // startActivityForResult.
        if (requestCode == 0 || requestCode == 1 || requestCode == 2 ||
                requestCode == 3 || requestCode == 4 || requestCode == 5) {
            // Only result code 0 is accepted. 0 is the value of Activity.RESULT_CANCELED.
            if (resultCode == 0) {
                if(data!=null) {
                    pendingTitle = data.getStringExtra("PicUrl");
                    attachmentType = data.getStringExtra("Type");
                    if(attachmentType!=null) {
                        FormValue value = new FormValue();
                        value.value = pendingTitle;
                        value.code = attachmentType;
                        // The value is added before the switch. Even the default branch, which
                        // returns without rebinding, leaves it in attachments for the next
                        // adapter.
                        attachments.add(value);
                        // Each case rebuilds the adapter with its own code. For example,
                        // pendingCode "7" gives a new adapter tagged "7" with userInfo.date.
                        // Unlike the builders, these cases pass userInfo.date instead of a string
                        // joined from year, month and day.
                        switch (pendingCode) {
                            case "2":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "2" , userInfo.date);
                                break;
                            case "3":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "3" , userInfo.date);
                                break;
                            case "4":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "4" , userInfo.date);
                                break;
                            case "5":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "5" , userInfo.date);
                                break;
                            case "6":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "6" , userInfo.date);
                                break;
                            case "7":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "7" , userInfo.date);
                                break;
                            case "8":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "8" , userInfo.date);
                                break;
                            case "9":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "9" , userInfo.date);
                                break;
                            case "10":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "10" , userInfo.date);
                                break;
                            case "11":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "11" , userInfo.date);
                                break;
                            case "12":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "12" , userInfo.date);
                                break;
                            case "13":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "13" , userInfo.date);
                                break;
                            case "14":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "14" , userInfo.date);
                                break;
                            case "15":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "15" , userInfo.date);
                                break;
                            case "16":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "16" , userInfo.date);
                                break;
                            case "17":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "17" , userInfo.date);
                                break;
                            case "18":
                                // Codes "18", "20" and "21" get an empty date string.
                                // buildRegistrationForm and buildForm also pass an empty string
                                // for "18" and "20".
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "18" , "");
                                break;
                            case "19":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "19" , userInfo.date);
                                break;
                            case "20":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "20" , "");
                                break;
                            case "21":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "21" , "");
                                break;
                            case "22":
                                adapter = new ServiceFormAdapter(this, formItems , attachments, "22" , userInfo.date);
                                break;
                            // Any other code, including "1", returns without rebinding the list.
                            // The attachment is still kept in attachments.
                            default:
                                return;
                        }
                        // Binding the new adapter makes the list redraw with the added attachment.
                        listView.setAdapter(adapter);
                    }
                }
            }
        }
    }




    /**
     * Calls super first, then plays the exit transition through ActivityTransition.animateExit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityTransition.animateExit(ServiceActivity.this);
    }



    @Override
    protected void onCreate(Bundle b) {
        // The calls below depend on their order. The layout must exist before bindViews looks up
        // views, and views must exist before bindClickListeners attaches to them. The request is
        // sent last.
        super.onCreate(b);
        setContentView(R.layout.activity_service);
        bindViews();
        bindClickListeners();
        // Sets the title again from the same ActionbarTitle extra that bindViews already applied.
        titleView.setText(getIntent().getStringExtra("ActionbarTitle"));
        // The service code arrives as the ServiceType extra. It later selects the popup texts and
        // the adapter code used when an attachment returns.
        pendingCode = getIntent().getExtras().getString("ServiceType");
        loadServices();
    }


    /**
     * Handles a permission reply. On grant, it starts MainActivity from the UploadImageWithCrop
     * package for a result, with a Type extra taken from the request code. Otherwise it shows the
     * fa_GalleryAccessDenied toast.
     */
    @Override
    public void onRequestPermissionsResult(int req_code, String[] permissions, int[] results) {
        // Only the first result is checked. An empty results array counts as denied.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(ServiceActivity.this, MainActivity.class);
            String type;
            // Maps request codes to types: 0 is BC, 1 is NC, 2 is NB, 3 is CL, 4 is LF and 5 is
            // CD. These match the subtitles of the document buttons, and onActivityResult accepts
            // exactly codes 0 to 5.
            switch (req_code){
                case 0:
                    type = "BC";
                    break;
                case 1:
                    type = "NC";
                    break;
                case 2:
                    type = "NB";
                    break;
                case 3:
                    type = "CL";
                    break;
                case 4:
                    type = "LF";
                    break;
                case 5:
                    type = "CD";
                    break;
                default:
                    // Any other code sends an empty Type. onActivityResult then drops the result,
                    // because it only accepts codes 0 to 5.
                    type = "";
                    break;
            }

            intent.putExtra("Type", type);
            // req_code is reused as the request code, so onActivityResult receives it back and can
            // accept it.
            startActivityForResult(intent, req_code);
        } else {
            Toast.makeText(ServiceActivity.this, getResources().getString(R.string.fa_GalleryAccessDenied), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Opens a full-screen popup for the service in pendingCode. Four text views get the texts the
     * code names as description, documents, fee and time. A fifth view gets a fixed line, an image
     * for selectedCity is loaded, and telNumbers is listed. The list is then sized and the close
     * button wired.
     */
    public void showTelNumbers() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_services, null);
        // Focusable true lets the popup take key input, so the back key dismisses it.
        PopupWindow pw = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // The new LinearLayout is only the view passed to showAtLocation. Gravity.CENTER with
        // offsets 0, 0 centres the popup.
        containerLayout = new LinearLayout(ServiceActivity.this);
        pw.showAtLocation(containerLayout, Gravity.CENTER, 0, 0);
        // S1txt to S4txt become txt1 to txt4, S6txt is txt5, img5 shows the city image and
        // lvPhoneList holds the numbers.
        TextView txt1 = (TextView) layout.findViewById(R.id.S1txt);
        TextView txt2 = (TextView) layout.findViewById(R.id.S2txt);
        TextView txt3 = (TextView) layout.findViewById(R.id.S3txt);
        TextView txt4 = (TextView) layout.findViewById(R.id.S4txt);
        ImageView img = (ImageView) layout.findViewById(R.id.img5);
        ListView lv = (ListView) layout.findViewById(R.id.lvPhoneList);
        TextView txt5 = (TextView) layout.findViewById(R.id.S6txt);

        lv.setOnTouchListener(new View.OnTouchListener() {
            // Lets the list scroll inside its scrolling parent
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


        // This local name hides the adapter field, so the assignments below leave the form adapter
        // unchanged.
        ArrayAdapter<String> adapter ;

        // Each case sets the texts for its service code. The popup is already on screen, so the
        // texts appear as they are set.
        switch (pendingCode) {
            // Code "1" fills nothing, so the popup keeps the layout's own texts and the list gets
            // no adapter.
            case "1":
                break;

            // Code "2" puts its texts in e2 to e5. e3 goes to txt1, e2 to txt2, e4 to txt3 and e5
            // to txt4.
            case "2":
                String e2 = "1.\tدرخواست کتبی مشترک یا ارائه برگه استعلام دفترخانه (با قید پلاک ثبتی و شماره اشتراک) " +
                        "\n2.\tمعرفی¬نامه از سایر مالکین ( برای انشعابات چند واحدی )" +
                        " \n" +
                        "3.\tسند مالکیت " +
                        "\n" +
                        "4.\tکارت ملی " +
                        "\n" +
                        "5.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String e3 = "تعیین بدهی و وضعیت انشعاب آب و فاضلاب و پاسخ به استعلام. \n" +
                        "1.\tاستعلام بنا به درخواست مشترک \n" +
                        "2.\tاستعلام بنا به درخواست دفترخانه";
                String e4 = "مشاهده تعرفه ها";
                String e5 = "3 روز";

                txt1.setText(e3);
                txt2.setText(e2);
                txt3.setText(e4);
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                txt4.setText(e5);
                // The image address is AppInfo.sessionId followed directly by selectedCity, so "A"
                // and "B" give "AB". Picasso loads it into img.
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                // simple_list_item_1 shows each entry of telNumbers as one line of text.
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            // From code "3" on, each case fills txt1 to txt4 with its own texts. Every case except
            // "4" and "22" sets the same fixed line in txt5.
            case "3":

                String e9 = "تغییر نوع کاربری  \n";
                String e10 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tمدارک مستند جهت تعیین منطقه شهرداری یا شهر ـ جوازساخت یا پایان¬کار \n" +
                        "3.\tمدارک مستند جهت تعیین تعداد واحد و نوع کاربری \n" +
                        "4.\tکارت ملی مالک \n" +
                        "5.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String e11 = "هزینه خدمت با توجه به شهر مورد درخواست متغیر می باشد ";
                String t3d = "3 روز";

                txt1.setText(e9);
                txt3.setText(e11);
                txt2.setText(e10);
                txt4.setText(t3d);
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            // Code "4" does not set txt5. Its txt3 shows hint4 as a long toast when tapped.
            case "4":

                String desc4 = "تغییر مشخصات ملک و مالک پس از بررسی اسناد و مدارک ارائه شده   \n" +
                        "توضیح : شامل تغییر نام ، نشانی و ...  ";
                String tariffs4 = "مشاهده تعرفه ها";
                String docs4 = "1.\tسند مالکیت \n" +
                        "2.\tکارت ملی \n" +
                        "3.\tپروانه ساختمان یا پایان کار \n" +
                        "4.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String time4 = "3 روز";
                String hint4 = "استعلام، حسب نیاز";

                txt1.setText(desc4);
                txt3.setText(tariffs4);

                txt4.setText(time4);

                txt2.setText(docs4);
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hint4 is effectively final, which is what lets the anonymous listener
                        // read it.
                        Toast.makeText(ServiceActivity.this, hint4, Toast.LENGTH_LONG).show();

                    }
                });

                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "5":

                String e15 = "افزایش یا کاهش تعداد واحد مسکونی براساس مدارک ارائه شده  \n";
                String e16 = "هزینه خدمت با توجه به شهر مورد درخواست متغیر می باشد  \n";
                String t15 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tمدارک مستند جهت تعیین منطقه شهرداری یا شهر ـ جوازساخت یا پایان¬کار \n" +
                        "3.\tمدارک مستند جهت تعیین تعداد واحد \n" +
                        "4.\tکارت ملی مالک \n" +
                        "5.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String tt15 = "7 روز";

                txt1.setText(e15);
                txt3.setText(e16);
                txt2.setText(t15);
                txt4.setText(tt15);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "6":

                String e17 = "افزایش یا کاهش ظرفیت قراردادی املاک غیرمسکونی براساس مدارک ارائه شده ";
                String t17 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tمدارک مستند جهت تعیین منطقه شهرداری یا شهر ـ جوازساخت یا پایان¬کار \n" +
                        "3.\tمدارک مستند جهت تعیین تعداد واحد و نوع کاربری \n" +
                        "4.\tکارت ملی مالک \n" +
                        "5.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده)";
                String e17a = "هزینه خدمت با توجه به شهر مورد درخواست متغیر می باشد ";
                String tt17 = "7 روز";

                txt1.setText(e17);
                txt2.setText(t17);
                txt3.setText(e17a);
                txt4.setText(tt17);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "7":

                String e14 = "افزایش یا کاهش قطر انشعاب موجود به درخواست مشترک  \n";
                String tt14 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده)";
                String openh = "هزینه خدمت با توجه به شهر مورد درخواست متغیر می باشد  \n";
                String ttt14 = "2 روز";

                txt1.setText(e14);
                txt2.setText(tt14);
                txt3.setText(openh);
                txt4.setText(ttt14);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "8":

                String desc8 = "نصب کنتورهای فرعی به درخواست مشترک در صورت دارا بودن شرایط  \n";
                String docs8 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tکارت ملی مالک \n" +
                        "3.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده)";
                String fee8 = "هزینه خدمت با توجه به شهر مورد درخواست متغیر می باشد \n";
                String time8 = "6 الی 10 روز پس از اخذ مجوزهای حفاری و دریافت وجه از مشترک \n";
                // In cases such as "8", the image and txt5 are set before the four texts. The
                // order does not change what the popup shows.
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");

                txt1.setText(desc8);
                txt2.setText(docs8);
                txt3.setText(fee8);
                txt4.setText(time8);


                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "9":

                String desc9 = "جابجایی کنتور و سیفون فاضلاب، تغییر سطح انشعاب، تغییر مسیر انشعاب  \n";
                String docs9 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده)";
                String fee9 = "مشاهده تعرفه ها";
                String time9 = "6 الی 10 روز پس از اخذ مجوزهای حفاری و دریافت وجه از مشترک";
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                txt1.setText(desc9);
                txt2.setText(docs9);
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                txt3.setText(fee9);
                txt4.setText(time9);


                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "10":

                String desc10 = "بررسی صحت عملکرد کنتور پس از درخواست مشترک و پرداخت هزینه های مربوطه  \n";
                String docs10 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String fee10 = "مشاهده تعرفه ها";
                String time10 = "7 روز (یک هفته)";
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                txt1.setText(desc10);
                txt2.setText(docs10);
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                txt3.setText(fee10);
                txt4.setText(time10);


                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;
            case "11":

                String desc11 = "جایگزین کردن کنتور جدید به جای کنتور خراب یا فرسوده ملک  \n";
                String docs11 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                // Codes "11", "14", "15", "16" and "17" use the same literal fee text.
                String fee11 = "هزینه ندارد.";
                String time11 = "7 روز (یک هفته)";


                txt1.setText(desc11);
                txt2.setText(docs11);

                txt3.setText(fee11);
                txt4.setText(time11);

                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");

                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "12":

                String desc12 = "نصب انشعاب دوم یا سوم فاضلاب ملک بر اساس درخواست متقاضی و در صورت وجود شرایط لازم  \n";
                String docs12 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده)";
                String fee12 = "هزینه خدمت با توجه به شهر مورد درخواست متغیر می باشد \n";
                String time12 = "6 الی 10 روز پس از اخذ مجوزهای حفاری و دریافت وجه از مشترک \n";
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                txt1.setText(desc12);
                txt2.setText(docs12);
                txt3.setText(fee12);
                txt4.setText(time12);

                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "13":

                String desc13 = "قطع و وصل انشعاب آب / فاضلاب به درخواست مشترک  \n";
                String docs13 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده)";
                String fee13 = "\nمشاهده تعرفه ها";
                String time13 = "7 روز (یک هفته)";
                txt1.setText(desc13);
                txt2.setText(docs13);

                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                txt3.setText(fee13);
                txt4.setText(time13);
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");

                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "14":

                String desc14 = "بررسی صورتحساب از نظر صحت محاسبه و همچنین بررسی مصارف آن از لحاظ اشتباه قرائت، خرابی کنتور و یا لوله¬ترکیدگی  \n";
                String docs14 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String fee14 = "هزینه ندارد.";
                String time14 = "2 روز \n";
                txt1.setText(desc14);
                txt2.setText(docs14);
                txt3.setText(fee14);
                txt4.setText(time14);

                txt5.setText("مشاهده تماس با مسولین خدمت");
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;
            case "15":

                String desc15 = "جمع¬آوری انشعابات اضافی ملک در صورت ادغام دو یا چند ملک دارای انشعاب   \n";
                String docs15 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tکارت ملی مالک \n" +
                        "3.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String fee15 = "هزینه ندارد.";
                String time15 = "6 الی 10 روز پس از اخذ مجوز حفاری و دریافت وجه از مشترک \n";
                txt1.setText(desc15);
                txt2.setText(docs15);
                txt3.setText(fee15);
                txt4.setText(time15);

                txt5.setText("مشاهده تماس با مسولین خدمت");
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;
            case "16":

                // Code "16" uses the same description, document and fee texts as code "14". Its
                // time text differs only by the trailing space and newline.
                String desc16 = "بررسی صورتحساب از نظر صحت محاسبه و همچنین بررسی مصارف آن از لحاظ اشتباه قرائت، خرابی کنتور و یا لوله¬ترکیدگی  \n";
                String docs16 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String fee16 = "هزینه ندارد.";
                String time16 = "2 روز";

                txt1.setText(desc16);
                txt2.setText(docs16);
                txt3.setText(fee16);
                txt4.setText(time16);

                txt5.setText("مشاهده تماس با مسولین خدمت");
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;
            case "17":

                String desc17 = "اعلام شماره مصرف کنتور توسط مالک یا ساکنین ملک به دلیل عدم قرائت کنتور  \n";
                String docs17 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String fee17 = "هزینه ندارد.";
                String time17 = "2 روز";

                txt1.setText(desc17);
                txt2.setText(docs17);
                txt3.setText(fee17);
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                txt4.setText(time17);

                txt5.setText("مشاهده تماس با مسولین خدمت");
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;
            case "18":

                String desc18 = "فروش آب سیار از طریق تانکر  \n";
                String docs18 = "1.\tتکمیل فرم درخواست \n" +
                        "2.\tفیش واریزی پرداخت هزینه \n";
                String fee18 = "هزینه خدمت با توجه به شهر مورد درخواست متغیر می باشد \n";
                String time18 = "حداکثر یک روز \n";

                txt1.setText(desc18);
                txt2.setText(docs18);
                txt3.setText(fee18);
                txt4.setText(time18);

                txt5.setText("مشاهده تماس با مسولین خدمت");
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "19":

                String desc19 = "فراهم بودن امکان تخلیه و دفع فاضلاب به شبکه جمع آوری عمومی فاضلاب به تناسب مصرف آب و ظرفیت مقرر و مشخصات توافق شده در قرارداد برقراری انشعاب فاضلاب ، اعم از اینکه مشترک از این ظرفیت استفاده نماید یا ننماید ";
                String docs19 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tمدارک مستند جهت تعیین منطقه شهرداری (جواز ساخت یا پایان کار) \n" +
                        "3.\tمدارک مستند جهت تعیین تعداد واحدخانگی و برای املاک غیرخانگی نوع صنف و جواز کسب \n" +
                        "4.\tکارت ملی مالک";
                String fee19 = "مشاهده تعرفه ها";
                String time19 = "10 روز";

                txt1.setText(desc19);
                txt2.setText(docs19);
                txt3.setText(fee19);
                txt4.setText(time19);

                txt5.setText("مشاهده تماس با مسولین خدمت");
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;
            case "20":

                String desc20 = "در دسترس قراردادن و فراهم بودن امکان برداشت و استفاده آب از شبکه آبرسانی توسط انشعاب آب و وسایل اندازه-گیری (کنتور) ، با ظرفیت مشخص و با فشار مقرر و کیفیت مناسب (در نقطه تحویل) اعم از اینکه مشترک از این ظرفیت استفاده نماید یا ننماید. (بند ۱۷-۴ آئین نامه عملیاتی)";
                String docs20 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tمدارک مستند جهت تعیین منطقه شهرداری (جواز ساخت یا پایان کار) \n" +
                        "3.\tمدارک مستند جهت تعیین تعداد واحدخانگی و برای املاک غیرخانگی نوع صنف و جواز کسب \n" +
                        "4.\tکارت ملی مالک";
                String fee20 = "مشاهده تعرفه ها";
                String time20 = "10 روز";
                txt1.setText(desc20);
                txt2.setText(docs20);
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                txt3.setText(fee20);
                txt4.setText(time20);
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

            case "21":

                // Code "21" repeats the four texts of code "20" exactly.
                String desc21 = "در دسترس قراردادن و فراهم بودن امکان برداشت و استفاده آب از شبکه آبرسانی توسط انشعاب آب و وسایل اندازه-گیری (کنتور) ، با ظرفیت مشخص و با فشار مقرر و کیفیت مناسب (در نقطه تحویل) اعم از اینکه مشترک از این ظرفیت استفاده نماید یا ننماید. (بند ۱۷-۴ آئین نامه عملیاتی)";
                String docs21 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tمدارک مستند جهت تعیین منطقه شهرداری (جواز ساخت یا پایان کار) \n" +
                        "3.\tمدارک مستند جهت تعیین تعداد واحدخانگی و برای املاک غیرخانگی نوع صنف و جواز کسب \n" +
                        "4.\tکارت ملی مالک";
                String fee21 = "مشاهده تعرفه ها";
                String time21 = "10 روز";
                txt1.setText(desc21);
                txt2.setText(docs21);
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                txt3.setText(fee21);
                txt4.setText(time21);
                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;
            // Code "22" leaves txt3 unset, sets an empty documents text and clears txt5.
            case "22":

                String desc22 = "امکان ثبت پیشنهاد ، درخواست و شکایت از طریق سامانه و پاسخگوئی به درخواستها ";
                String docs22 = "";
                String time22 = "7 روز (یک هفته) \n" +
                        "برخط (همان لحظه)";

                txt1.setText(desc22);
                txt2.setText(docs22);
                txt4.setText(time22);

                com.squareup.picasso.Picasso.get().load(AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("");
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, telNumbers);
                lv.setAdapter(adapter);
                break;

        }
        // Runs after the switch so the list is measured with its adapter in place. For code "1"
        // the list has no adapter, so the helper returns at once.
        ServiceActivity.setListViewHeightBasedOnChildren(lv);
            // txtClose dismisses the popup. pw is effectively final, which lets the listener use
            // it.
            TextView txt6 = (TextView) layout.findViewById(R.id.txtClose);
            txt6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    pw.dismiss();
                }
            });

            // Returning false leaves each touch unconsumed, so it still reaches the views inside
            // the popup.
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

        }

    /**
     * Builds the billing review form. account, userInfo and listView must already be set, and
     * userInfo's cityId, firstName and lastName must be non-null, or the equals("") checks throw
     * a NullPointerException.
     */
    public void buildBillingForm() {
        this.formItems = new ArrayList();
        // sw holds the read-only file number row taken from preferences.
        EditTextFormItem sw = new EditTextFormItem();
        sw.title = getResources().getString(R.string.fa_FileNumber);
        sw.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        sw.type = "edittext";
        sw.enabled = false;
        sw.key = "FileNumber";
        sw.value = this.account.getCurrentFileNumber();
        sw.label = getResources().getString(R.string.fa_FileNumber);
        EditTextFormItem email = new EditTextFormItem();
        email.title = getResources().getString(R.string.fa_email);
        email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        email.enabled = true;
        email.key = "Email";
        email.type = "edittext";
        email.label = getResources().getString(R.string.fa_email);
        email.required = false;
        // The city row is marked not required, and its enabled flag is not set.
        SpinnerItem city = new SpinnerItem();
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        city.type = "spinner";
        city.hint = getResources().getString(R.string.fa_chooseCity);
        city.items = this.cityItems;
        city.required = false;
        city.spinnerKey = "Cityspinner";
        city.title = getResources().getString(R.string.fa_chooseCity);
        city.listener = this.cityDialog;
        // Preselects the saved city only when a city code exists. With an empty code, text
        // and value keep their defaults.
        if (!this.userInfo.cityId.equals("")) {
            city.text = this.userInfo.cityName;
            city.value = this.userInfo.cityId;
        }
        EditTextFormItem name = new EditTextFormItem();
        name.title = getResources().getString(R.string.fa_name);
        name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        name.enabled = false;
        name.type = "edittext";
        name.key = "Name";
        name.label = getResources().getString(R.string.fa_name);
        if (!this.userInfo.firstName.equals("")) {
            name.value = this.userInfo.firstName;
        }
        EditTextFormItem family = new EditTextFormItem();
        family.title = getResources().getString(R.string.fa_Familyname);
        family.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        family.enabled = false;
        family.key = "LastName";
        family.type = "edittext";
        family.label = getResources().getString(R.string.fa_Familyname);
        if (!this.userInfo.lastName.equals("")) {
            family.value = this.userInfo.lastName;
        }
        EditTextFormItem national = new EditTextFormItem();
        national.title = getResources().getString(R.string.fa_Nationalcode);
        national.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        national.enabled = true;
        national.key = "NationalCode";
        national.label = getResources().getString(R.string.fa_Nationalcode);
        national.type = "edittext";
        EditTextFormItem phone = new EditTextFormItem();
        phone.title = getResources().getString(R.string.fa_HomePhone);
        phone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        phone.enabled = true;
        phone.required = false;
        phone.key = "HomePhone";
        phone.label = getResources().getString(R.string.fa_HomePhone);
        phone.type = "edittext";
        LabelItem homephonelabel = new LabelItem();
        homephonelabel.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        homephonelabel.type = "lablewotitle";
        EditTextFormItem mobilefoem = new EditTextFormItem();
        mobilefoem.title = getResources().getString(R.string.fa_Phone);
        mobilefoem.value = this.account.getCellphone();
        mobilefoem.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        mobilefoem.enabled = true;
        mobilefoem.required = false;
        mobilefoem.key = "Phone";
        mobilefoem.label = getResources().getString(R.string.fa_Phone);
        mobilefoem.type = "edittext";
        // Here the address row is editable, optional and starts empty. The other forms show a
        // disabled, prefilled address.
        EditTextFormItem location = new EditTextFormItem();
        location.title = getResources().getString(R.string.fa_Adress);
        location.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        location.enabled = true;
        location.key = "Address";
        location.type = "edittext";
        location.label = getResources().getString(R.string.fa_Adress);
        location.required = false;
        LabelItem mobilelabel = new LabelItem();
        mobilelabel.text = "نمونه: ۰۹۱۱۱۲۳۴۵۶۷";
        mobilelabel.type = "lablewotitle";
        // Review-type picker. The dialog lists listEight, the row shows extraOptions, and this is
        // the only row in the form with required set to true.
        SpinnerItem listItem8 = new SpinnerItem();
        this.cityDialog = new SpinnerDialog(this, this.listEight, getResources().getString(R.string.fa_ReviewType), getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.listEight, getResources().getString(R.string.fa_ReviewType), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        listItem8.type = "spinner";
        listItem8.hint = getResources().getString(R.string.fa_ReviewType);
        listItem8.title = getResources().getString(R.string.fa_ReviewType);
        listItem8.items = this.extraOptions;
        listItem8.spinnerKey = "BillingReviewtypespinner";
        listItem8.required = true;
        listItem8.listener = this.cityDialog;
        // Address comes after city in this order, and the form has no postal code or description
        // row.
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
        FormItem ab = new ButtonFormItem();
        ab.type = "buttonconfirm";
        this.formItems.add(ab);
        // Code "16" with a year/month/day string.
        this.adapter = new ServiceFormAdapter(this, this.formItems, this.attachments, "16", this.userInfo.currentYear + "/" + this.userInfo.currentMonth + "/" + this.userInfo.currentDay);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Builds the form for code "3". It has the profile rows, two account-type pickers for the
     * current and the new type, and one CL document button.
     */
    public void buildConstructionForm() {
        this.formItems = new ArrayList();
        EditTextFormItem sw = new EditTextFormItem();
        sw.title = getResources().getString(R.string.fa_FileNumber);
        sw.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        sw.type = "edittext";
        sw.enabled = false;
        sw.key = "FileNumber";
        sw.value = this.account.getCurrentFileNumber();
        sw.label = getResources().getString(R.string.fa_FileNumber);
        EditTextFormItem location = new EditTextFormItem();
        location.title = getResources().getString(R.string.fa_Adress);
        location.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        location.enabled = false;
        location.key = "Address";
        location.type = "edittext";
        location.label = getResources().getString(R.string.fa_Adress);
        if (!this.userInfo.address.equals("")) {
            location.value = this.userInfo.address;
        }
        EditTextFormItem postcode = new EditTextFormItem();
        postcode.title = getResources().getString(R.string.fa_PostalCode);
        postcode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        postcode.enabled = true;
        postcode.key = "PostalCode";
        postcode.label = getResources().getString(R.string.fa_PostalCode);
        if (!this.userInfo.postalCode.equals("")) {
            postcode.value = this.userInfo.postalCode;
        }
        postcode.type = "edittext";
        EditTextFormItem email = new EditTextFormItem();
        email.title = getResources().getString(R.string.fa_email);
        email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        email.enabled = true;
        email.key = "Email";
        email.type = "edittext";
        email.label = getResources().getString(R.string.fa_email);
        email.required = false;
        SpinnerItem city = new SpinnerItem();
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        city.type = "spinner";
        city.hint = getResources().getString(R.string.fa_chooseCity);
        city.items = this.cityItems;
        city.required = false;
        city.title = getResources().getString(R.string.fa_chooseCity);
        city.spinnerKey = "Cityspinner";
        city.listener = this.cityDialog;
        if (!this.userInfo.cityId.equals("")) {
            city.text = this.userInfo.cityName;
            city.value = this.userInfo.cityId;
        }
        EditTextFormItem name = new EditTextFormItem();
        name.title = getResources().getString(R.string.fa_name);
        name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        name.enabled = false;
        name.type = "edittext";
        name.key = "Name";
        name.label = getResources().getString(R.string.fa_name);
        if (!this.userInfo.firstName.equals("")) {
            name.value = this.userInfo.firstName;
        }
        EditTextFormItem family = new EditTextFormItem();
        family.title = getResources().getString(R.string.fa_Familyname);
        family.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        family.enabled = false;
        family.key = "LastName";
        family.type = "edittext";
        family.label = getResources().getString(R.string.fa_Familyname);
        if (!this.userInfo.lastName.equals("")) {
            family.value = this.userInfo.lastName;
        }
        EditTextFormItem national = new EditTextFormItem();
        national.title = getResources().getString(R.string.fa_Nationalcode);
        national.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        national.enabled = true;
        national.key = "NationalCode";
        national.label = getResources().getString(R.string.fa_Nationalcode);
        national.type = "edittext";
        EditTextFormItem phone = new EditTextFormItem();
        phone.title = getResources().getString(R.string.fa_HomePhone);
        phone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        phone.enabled = true;
        phone.key = "HomePhone";
        phone.label = getResources().getString(R.string.fa_HomePhone);
        phone.type = "edittext";
        LabelItem homephonelabel = new LabelItem();
        homephonelabel.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        homephonelabel.type = "lablewotitle";
        EditTextFormItem mobilefoem = new EditTextFormItem();
        mobilefoem.title = getResources().getString(R.string.fa_Phone);
        mobilefoem.value = this.account.getCellphone();
        mobilefoem.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        mobilefoem.enabled = true;
        mobilefoem.key = "Phone";
        mobilefoem.label = getResources().getString(R.string.fa_Phone);
        mobilefoem.type = "edittext";
        LabelItem mobilelabel = new LabelItem();
        mobilelabel.text = "نمونه: ۰۹۱۱۱۲۳۴۵۶۷";
        mobilelabel.type = "lablewotitle";
        SpinnerItem roletype = new SpinnerItem();
        // Both account-type dialogs get an empty title string and list accountTypeOptions.
        this.cityDialog = new SpinnerDialog(this, this.accountTypeOptions, "", getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.accountTypeOptions, "", R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        roletype.type = "spinner";
        roletype.hint = getResources().getString(R.string.fa_CurrentAccountType);
        roletype.title = getResources().getString(R.string.fa_CurrentAccountType);
        roletype.items = this.accountTypeValues;
        roletype.spinnerKey = "Accounttypespinner";
        roletype.listener = this.cityDialog;
        roletype.required = false;
        // The current-type row is preset only when currentAccountTypeId is non-empty. The name
        // goes into text and the id into value.
        if (!this.userInfo.currentAccountTypeId.equals("")) {
            roletype.text = this.userInfo.currentAccountTypeName;
            roletype.value = this.userInfo.currentAccountTypeId;
        }
        SpinnerItem rt1 = new SpinnerItem();
        this.cityDialog = new SpinnerDialog(this, this.accountTypeOptions, "", getResources().getString(R.string.fa_Close));
        this.cityDialog = new SpinnerDialog(this, this.accountTypeOptions, "", R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        rt1.type = "spinner";
        rt1.hint = getResources().getString(R.string.fa_NewAccountType);
        rt1.title = getResources().getString(R.string.fa_NewAccountType);
        rt1.items = this.accountTypeValues;
        rt1.spinnerKey = "NewAccounttypespinner";
        rt1.listener = this.cityDialog;
        // The new-type row starts with the same preset as the current-type row. Leaving it
        // unchanged submits the current type as the new one.
        if (!this.userInfo.currentAccountTypeId.equals("")) {
            rt1.text = this.userInfo.currentAccountTypeName;
            rt1.value = this.userInfo.currentAccountTypeId;
        }
        // A plain "button" row with subtitle "CL". It differs from the "buttonconfirm" row added at the
        // end, and the adapter tells them apart by type.
        ButtonFormItem licenseplate = new ButtonFormItem();
        licenseplate.title = getResources().getString(R.string.fa_Construction_licenseplate);
        licenseplate.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        licenseplate.type = "button";
        licenseplate.subtitle = "CL";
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
        // Code "3" with a year/month/day string.
        this.adapter = new ServiceFormAdapter(this, this.formItems, this.attachments, "3", this.userInfo.currentYear + "/" + this.userInfo.currentMonth + "/" + this.userInfo.currentDay);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Builds the form for code "7". It has the profile rows, then the current branch diameter
     * (disabled, prefilled from userInfo) and an editable new diameter.
     */
    public void buildDiameterForm() {
        formItems = new ArrayList();

        EditTextFormItem fileNumber = new EditTextFormItem();
        fileNumber.title = getResources().getString(R.string.fa_FileNumber);
        fileNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        fileNumber.type = "edittext";
        fileNumber.enabled = false;
        fileNumber.key = "FileNumber";
        fileNumber.value = account.getCurrentFileNumber();
        fileNumber.label = getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem address = new EditTextFormItem();
        address.title = getResources().getString(R.string.fa_Adress);
        address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        address.enabled = false;
        address.key = "Address";
        address.type = "edittext";
        address.label = getResources().getString(R.string.fa_Adress);
        if (!userInfo.address.equals(""))
            address.value = userInfo.address;

        EditTextFormItem postalCode = new EditTextFormItem();
        postalCode.title = getResources().getString(R.string.fa_PostalCode);
        postalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        postalCode.enabled = true;
        postalCode.key = "PostalCode";
        postalCode.label = getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.postalCode.equals(""))
            postalCode.value = userInfo.postalCode;
        postalCode.type = "edittext";

        EditTextFormItem email = new EditTextFormItem();
        email.title = getResources().getString(R.string.fa_email);
        email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        email.enabled = true;
        email.key = "Email";
        email.type = "edittext";
        email.label = getResources().getString(R.string.fa_email);


        final SpinnerItem city = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                getResources().getString(R.string.fa_Close));
        // replaced at once by the animated variant of the dialog
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        city.type = "spinner";
        city.hint = getResources().getString(R.string.fa_chooseCity);
        city.items = cityItems;
        city.spinnerKey = "Cityspinner";
        city.title = getResources().getString(R.string.fa_chooseCity);

        city.listener = cityDialog;
        if (!userInfo.cityName.equals("")) {
            city.value = userInfo.cityId;
            city.text = userInfo.cityName;
        }


        EditTextFormItem name = new EditTextFormItem();
        name.title = getResources().getString(R.string.fa_name);
        name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        name.enabled = false;
        name.type = "edittext";
        name.key = "Name";
        name.label = getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
            name.value = userInfo.firstName;

        EditTextFormItem lastName = new EditTextFormItem();
        lastName.title = getResources().getString(R.string.fa_Familyname);
        lastName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        lastName.enabled = false;
        lastName.key = "LastName";
        lastName.type = "edittext";
        lastName.label = getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
            lastName.value = userInfo.lastName;

        EditTextFormItem nationalCode = new EditTextFormItem();
        nationalCode.title = getResources().getString(R.string.fa_Nationalcode);
        nationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        nationalCode.enabled = true;
        nationalCode.key = "NationalCode";
        nationalCode.label = getResources().getString(R.string.fa_Nationalcode);
        nationalCode.type = "edittext";

        EditTextFormItem homePhone = new EditTextFormItem();
        homePhone.title = getResources().getString(R.string.fa_HomePhone);
        homePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        homePhone.enabled = true;
        homePhone.key = "HomePhone";
        homePhone.label = getResources().getString(R.string.fa_HomePhone);
        homePhone.type = "edittext";


        LabelItem label = new LabelItem();
        label.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        label.type = "lablewotitle";


        EditTextFormItem phone = new EditTextFormItem();
        phone.title = getResources().getString(R.string.fa_Phone);
        phone.value = account.getCellphone();
        phone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        phone.enabled = true;
        phone.key = "Phone";
        phone.label = getResources().getString(R.string.fa_Phone);
        phone.type = "edittext";

        LabelItem label2 = new LabelItem();
        label2.text = "نمونه: ۰۹۱۱۱۲۳۴۵۶۷";
        label2.type = "lablewotitle";

        EditTextFormItem currentDiameter = new EditTextFormItem();
        currentDiameter.title = getResources().getString(R.string.fa_CurrentDiameter);
        currentDiameter.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        currentDiameter.enabled = false;
        currentDiameter.key = "CurrentBranchDiameter";
        currentDiameter.label = getResources().getString(R.string.fa_CurrentDiameter);
        currentDiameter.type = "edittext";
        // Prefilled only when currentBranchDiameter is non-empty. A null value would make equals
        // throw.
        if (!userInfo.currentBranchDiameter.equals(""))
            currentDiameter.value = userInfo.currentBranchDiameter;

        EditTextFormItem newDiameter = new EditTextFormItem();
        newDiameter.title = getResources().getString(R.string.fa_NewDiameter);
        newDiameter.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        newDiameter.enabled = true;
        newDiameter.key = "NewBranchDiameter";
        newDiameter.label = getResources().getString(R.string.fa_NewDiameter);
        newDiameter.type = "edittext";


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

        FormItem buttonItem = new ButtonFormItem();
        buttonItem.type = "buttonconfirm";
        formItems.add(buttonItem);

        // Code "7". The date string is joined year/month/day.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "7", (userInfo.currentYear + "/" + userInfo.currentMonth + "/" + userInfo.currentDay));
        listView.setAdapter(adapter);


    }

    /**
     * Builds the form for code "6". It has the same profile rows as buildDiameterForm, then a
     * disabled current contract capacity and an editable new capacity.
     */
    public void buildCapacityForm() {
        formItems = new ArrayList();

        EditTextFormItem fileNumber = new EditTextFormItem();
        fileNumber.title = getResources().getString(R.string.fa_FileNumber);
        fileNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        fileNumber.type = "edittext";
        fileNumber.enabled = false;
        fileNumber.key = "FileNumber";
        fileNumber.value = account.getCurrentFileNumber();
        fileNumber.label = getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem address = new EditTextFormItem();
        address.title = getResources().getString(R.string.fa_Adress);
        address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        address.enabled = false;
        address.key = "Address";
        address.type = "edittext";
        address.label = getResources().getString(R.string.fa_Adress);
        if (!userInfo.address.equals(""))
            address.value = userInfo.address;

        EditTextFormItem postalCode = new EditTextFormItem();
        postalCode.title = getResources().getString(R.string.fa_PostalCode);
        postalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        postalCode.enabled = true;
        postalCode.key = "PostalCode";
        postalCode.label = getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.postalCode.equals(""))
            postalCode.value = userInfo.postalCode;
        postalCode.type = "edittext";

        EditTextFormItem email = new EditTextFormItem();
        email.title = getResources().getString(R.string.fa_email);
        email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        email.enabled = true;
        email.key = "Email";
        email.type = "edittext";
        email.label = getResources().getString(R.string.fa_email);


        final SpinnerItem city = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                getResources().getString(R.string.fa_Close));
        // replaced at once by the animated variant of the dialog
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        city.type = "spinner";
        city.hint = getResources().getString(R.string.fa_chooseCity);
        city.items = cityItems;
        city.title = getResources().getString(R.string.fa_chooseCity);
        city.spinnerKey = "Cityspinner";


        city.listener = cityDialog;
        if (!userInfo.cityName.equals("")) {
            city.value = userInfo.cityId;
            city.text = userInfo.cityName;
        }


        EditTextFormItem name = new EditTextFormItem();
        name.title = getResources().getString(R.string.fa_name);
        name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        name.enabled = false;
        name.type = "edittext";
        name.key = "Name";
        name.label = getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
            name.value = userInfo.firstName;

        EditTextFormItem lastName = new EditTextFormItem();
        lastName.title = getResources().getString(R.string.fa_Familyname);
        lastName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        lastName.enabled = false;
        lastName.key = "LastName";
        lastName.type = "edittext";
        lastName.label = getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
            lastName.value = userInfo.lastName;

        EditTextFormItem nationalCode = new EditTextFormItem();
        nationalCode.title = getResources().getString(R.string.fa_Nationalcode);
        nationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        nationalCode.enabled = true;
        nationalCode.key = "NationalCode";
        nationalCode.label = getResources().getString(R.string.fa_Nationalcode);
        nationalCode.type = "edittext";

        EditTextFormItem homePhone = new EditTextFormItem();
        homePhone.title = getResources().getString(R.string.fa_HomePhone);
        homePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        homePhone.enabled = true;
        homePhone.key = "HomePhone";
        homePhone.label = getResources().getString(R.string.fa_HomePhone);
        homePhone.type = "edittext";


        LabelItem label = new LabelItem();
        label.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        label.type = "lablewotitle";


        EditTextFormItem phone = new EditTextFormItem();
        phone.title = getResources().getString(R.string.fa_Phone);
        phone.value = account.getCellphone();
        phone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        phone.enabled = true;
        phone.key = "Phone";
        phone.label = getResources().getString(R.string.fa_Phone);
        phone.type = "edittext";

        LabelItem label2 = new LabelItem();
        label2.text = "نمونه: ۰۹۱۱۱۲۳۴۵۶۷";
        label2.type = "lablewotitle";

        EditTextFormItem currentCapacity = new EditTextFormItem();
        currentCapacity.title = getResources().getString(R.string.fa_CurrentCapicity);
        currentCapacity.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        currentCapacity.enabled = false;
        currentCapacity.key = "CurrentCapacity";
        currentCapacity.label = getResources().getString(R.string.fa_CurrentCapicity);
        currentCapacity.type = "edittext";
        // Prefilled only when currentContractCapacity is non-empty.
        if (!userInfo.currentContractCapacity.equals(""))
            currentCapacity.value = userInfo.currentContractCapacity;

        EditTextFormItem newCapacity = new EditTextFormItem();
        newCapacity.title = getResources().getString(R.string.fa_NewCapicity);
        newCapacity.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        newCapacity.enabled = true;
        newCapacity.key = "NewCapacity";
        newCapacity.label = getResources().getString(R.string.fa_NewCapicity);
        newCapacity.type = "edittext";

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
        buttonItem.type = "buttonconfirm";
        formItems.add(buttonItem);

        // Code "6" with a year/month/day string.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "6", (userInfo.currentYear + "/" + userInfo.currentMonth + "/" + userInfo.currentDay));
        listView.setAdapter(adapter);


    }

    // Builds the form for a change of owner name (service type "4").
    public void fillOwnerForm() {
        formItems = new ArrayList<>();
        EditTextFormItem itemFileNumber = new EditTextFormItem();
        itemFileNumber.title = getResources().getString(R.string.fa_FileNumber);
        itemFileNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemFileNumber.type = "edittext";
        itemFileNumber.enabled = false;
        itemFileNumber.key = "FileNumber";
        itemFileNumber.value = account.getCurrentFileNumber();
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

        // The city row is marked not required. Its enabled flag is not set, so it keeps the
        // SpinnerItem default.
        SpinnerItem itemSpinnerCity = new SpinnerItem();
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        itemSpinnerCity.type = "spinner";
        itemSpinnerCity.hint = getResources().getString(R.string.fa_chooseCity);
        itemSpinnerCity.items = cityItems;
        itemSpinnerCity.required = false;
        itemSpinnerCity.spinnerKey = "Cityspinner";
        itemSpinnerCity.title = getResources().getString(R.string.fa_chooseCity);
        itemSpinnerCity.listener = cityDialog;
        // The city id is copied only when a city name is present, even if the id itself is
        // empty. With no city, both selections keep their defaults.
        if (!userInfo.cityName.equals("")) {
            itemSpinnerCity.value = userInfo.cityId;
            itemSpinnerCity.text = userInfo.cityName;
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

        // The label text is written as Unicode escape sequences. Java reads them as the characters
        // they stand for, so the row shows them like any literal text.
        LabelItem labelTest = new LabelItem();
        labelTest.text = "\u0646\u0645\u0648\u0646\u0647: 011\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8";
        labelTest.type = "lablewotitle";

        EditTextFormItem itemPhone = new EditTextFormItem();
        itemPhone.title = getResources().getString(R.string.fa_Phone);
        itemPhone.value = account.getCellphone();
        itemPhone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        itemPhone.enabled = true;
        itemPhone.key = "Phone";

        itemPhone.label = getResources().getString(R.string.fa_Phone);
        itemPhone.type = "edittext";


        LabelItem labelPhone = new LabelItem();
        labelPhone.text = "\u0646\u0645\u0648\u0646\u0647: \u06f0\u06f9\u06f1\u06f1\u06f2\u06f2\u06f2\u06f3\u06f3\u06f5\u06f5";
        labelPhone.type = "lablewotitle";

        // New name and new last name start with the current names, so the user edits them instead
        // of typing them again. The keys NewFirstName and NewLastName keep them separate from Name
        // and LastName.
        EditTextFormItem itemNewName = new EditTextFormItem();
        itemNewName.title = getResources().getString(R.string.fa_NewName);
        itemNewName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemNewName.enabled = true;
        itemNewName.key = "NewFirstName";
        itemNewName.label = getResources().getString(R.string.fa_NewName);
        itemNewName.type = "edittext";
        if (!userInfo.firstName.equals(""))
            itemNewName.value = userInfo.firstName;

        EditTextFormItem itemNewFamilyName = new EditTextFormItem();
        itemNewFamilyName.title = getResources().getString(R.string.fa_NewFamilyName);
        itemNewFamilyName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        itemNewFamilyName.enabled = true;
        itemNewFamilyName.key = "NewLastName";
        itemNewFamilyName.label = getResources().getString(R.string.fa_NewFamilyName);
        itemNewFamilyName.type = "edittext";
        if (!userInfo.lastName.equals(""))
            itemNewFamilyName.value = userInfo.lastName;

        // Three document buttons with subtitles CD, NC and BC. These are the types for request
        // codes 5, 1 and 0 in onRequestPermissionsResult.
        ButtonFormItem itemContractFile = new ButtonFormItem();
        itemContractFile.title = getResources().getString(R.string.fa_Property_typedocument_contract_text);
        itemContractFile.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemContractFile.type = "button";
        itemContractFile.required = false;
        itemContractFile.subtitle = "CD";

        ButtonFormItem itemCardImage = new ButtonFormItem();
        itemCardImage.title = getResources().getString(R.string.fa_National_cardimage);
        itemCardImage.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        // required is not set here, unlike the other two attachment buttons, so this one keeps the
        // ButtonFormItem default.
        itemCardImage.type = "button";
        itemCardImage.subtitle = "NC";

        ButtonFormItem itemPersonImage = new ButtonFormItem();
        itemPersonImage.title = getResources().getString(R.string.fa_Conventional_type_PictureApplicants_Identity_CardCommonDproperty);
        itemPersonImage.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemPersonImage.type = "button";
        itemPersonImage.required = false;
        itemPersonImage.subtitle = "BC";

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


        FormItem itemConfirm = new ButtonFormItem();
        itemConfirm.type = "buttonconfirm";
        formItems.add(itemConfirm);

        // Code "4" with a year/month/day string.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "4", userInfo.currentYear + "/" + userInfo.currentMonth + "/" + userInfo.currentDay);
        listView.setAdapter(adapter);
    }


    // Builds the form for a change of the number of units (service type "5").
    public void fillUnitForm() {
        formItems = new ArrayList<>();

        EditTextFormItem itemFileNumber = new EditTextFormItem();
        itemFileNumber.title = getResources().getString(R.string.fa_FileNumber);
        itemFileNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemFileNumber.type = "edittext";
        itemFileNumber.enabled = false;
        itemFileNumber.key = "FileNumber";
        itemFileNumber.value = account.getCurrentFileNumber();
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
        itemSpinnerCity.items = cityItems;
        itemSpinnerCity.required = false;
        itemSpinnerCity.spinnerKey = "Cityspinner";
        itemSpinnerCity.listener = cityDialog;
        itemSpinnerCity.title = getResources().getString(R.string.fa_chooseCity);
        if (!userInfo.cityName.equals("")) {
            itemSpinnerCity.value = userInfo.cityId;
            itemSpinnerCity.text = userInfo.cityName;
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
        itemPhone.value = account.getCellphone();
        itemPhone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        itemPhone.enabled = true;
        itemPhone.key = "Phone";

        itemPhone.label = getResources().getString(R.string.fa_Phone);
        itemPhone.type = "edittext";


        LabelItem labelPhone = new LabelItem();
        labelPhone.text = "\u0646\u0645\u0648\u0646\u0647: \u06f0\u06f9\u06f1\u06f1\u06f2\u06f2\u06f2\u06f3\u06f3\u06f5\u06f5";
        labelPhone.type = "lablewotitle";


        // The current unit count is shown read-only, prefilled from currentUnitsNumber when that
        // is non-empty. The new count below is editable.
        EditTextFormItem itemCurrentUnitNumber = new EditTextFormItem();
        itemCurrentUnitNumber.title = getResources().getString(R.string.fa_CurrentUnitNumber);
        itemCurrentUnitNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemCurrentUnitNumber.enabled = false;
        itemCurrentUnitNumber.required = false;
        itemCurrentUnitNumber.key = "CurrentUnit";
        itemCurrentUnitNumber.label = getResources().getString(R.string.fa_CurrentUnitNumber);
        itemCurrentUnitNumber.type = "edittext";
        if (!userInfo.currentUnitsNumber.equals(""))
            itemCurrentUnitNumber.value = userInfo.currentUnitsNumber;

        EditTextFormItem itemNewUnitNumber = new EditTextFormItem();
        itemNewUnitNumber.title = getResources().getString(R.string.fa_NewUnitNumber);
        itemNewUnitNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemNewUnitNumber.enabled = true;
        itemNewUnitNumber.key = "NewUnit";
        itemNewUnitNumber.label = getResources().getString(R.string.fa_NewUnitNumber);
        itemNewUnitNumber.type = "edittext";

        // Despite the variable name, this button uses the construction licence title and subtitle
        // CL. The next button uses LF.
        ButtonFormItem itemDeedImage = new ButtonFormItem();
        itemDeedImage.title = getResources().getString(R.string.fa_Construction_licenseplate);
        itemDeedImage.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        itemDeedImage.type = "button";
        itemDeedImage.required = false;
        itemDeedImage.subtitle = "CL";

        ButtonFormItem itemPropertyImage = new ButtonFormItem();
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


        FormItem itemConfirm = new ButtonFormItem();
        itemConfirm.type = "buttonconfirm";
        formItems.add(itemConfirm);

        // Code "5" with a year/month/day string.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "5", userInfo.currentYear + "/" + userInfo.currentMonth + "/" + userInfo.currentDay);
        listView.setAdapter(adapter);
    }

    /**
     * Builds the meter reading form for code "17". It has no address row. It includes a disabled
     * city row, previous and new meter numbers, a reading date picker preset from userInfo, and a
     * confirm button.
     */
    public void buildMeterForm() {

        formItems = new ArrayList<>();

        final EditTextFormItem field1 = new EditTextFormItem();
        field1.title = getResources().getString(R.string.fa_FileNumber);
        field1.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field1.type = "edittext";
        field1.enabled = false;
        field1.key = "FileNumber";
        field1.value = account.getCurrentFileNumber();
        field1.label = getResources().getString(R.string.fa_FileNumber);

        // field3 is the postal code. The numbered variable names do not follow display order.
        final EditTextFormItem field3 = new EditTextFormItem();
        field3.title = getResources().getString(R.string.fa_PostalCode);
        field3.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field3.enabled = true;
        field3.key = "PostalCode";
        field3.label = getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.postalCode.equals(""))
            field3.value = userInfo.postalCode;
        field3.type = "edittext";

        EditTextFormItem field4 = new EditTextFormItem();
        field4.title = getResources().getString(R.string.fa_email);
        field4.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        field4.enabled = true;
        field4.key = "Email";
        field4.type = "edittext";
        field4.label = getResources().getString(R.string.fa_email);

        final SpinnerItem spinner = new SpinnerItem();
        // the second dialog, built with the animation style, replaces the first one
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));

        spinner.type = "spinner";
        spinner.title = getResources().getString(R.string.fa_chooseCity);
        spinner.items = cityItems;
        spinner.spinnerKey = "Cityspinner";
        spinner.enabled = false;
        spinner.hint = getResources().getString(R.string.fa_chooseCity);
        spinner.listener = cityDialog;

        if (!userInfo.cityId.equals("")) {
            spinner.text = userInfo.cityName;
            spinner.value = userInfo.cityId;
        }

        final EditTextFormItem field11 = new EditTextFormItem();
        field11.title = getResources().getString(R.string.fa_name);
        field11.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field11.enabled = false;
        field11.type = "edittext";
        field11.key = "Name";
        field11.label = getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
            field11.value = userInfo.firstName;

        EditTextFormItem field2 = new EditTextFormItem();
        field2.title = getResources().getString(R.string.fa_Familyname);
        field2.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field2.enabled = false;
        field2.key = "LastName";
        field2.type = "edittext";
        field2.label = getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
            field2.value = userInfo.lastName;

        final EditTextFormItem field10 = new EditTextFormItem();
        field10.title = getResources().getString(R.string.fa_Nationalcode);
        field10.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field10.enabled = true;
        field10.key = "NationalCode";
        field10.label = getResources().getString(R.string.fa_Nationalcode);
        field10.type = "edittext";

        final EditTextFormItem field5 = new EditTextFormItem();
        field5.title = getResources().getString(R.string.fa_HomePhone);
        field5.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        field5.enabled = true;
        field5.key = "HomePhone";
        field5.label = getResources().getString(R.string.fa_HomePhone);
        field5.type = "edittext";

        LabelItem lbl1 = new LabelItem();
        lbl1.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        lbl1.type = "lablewotitle";

        EditTextFormItem field6 = new EditTextFormItem();
        field6.title = getResources().getString(R.string.fa_Phone);
        field6.value = account.getCellphone();
        field6.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        field6.enabled = true;
        field6.key = "Phone";
        field6.label = getResources().getString(R.string.fa_Phone);
        field6.type = "edittext";

        LabelItem lbl5 = new LabelItem();
        lbl5.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        lbl5.type = "lablewotitle";

        // enabled is not set on the previous meter number row. It keeps the EditTextFormItem
        // default.
        EditTextFormItem field7 = new EditTextFormItem();
        field7.title = getResources().getString(R.string.fa_previousMeterNumber);
        field7.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field7.label = getResources().getString(R.string.fa_previousMeterNumber);
        field7.key = "CurrentMeterNumber";
        field7.type = "edittext";

        EditTextFormItem field8 = new EditTextFormItem();
        field8.title = getResources().getString(R.string.fa_CurrentMeterNumber);
        field8.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field8.enabled = true;
        field8.label = getResources().getString(R.string.fa_CurrentMeterNumber);
        field8.key = "NewMeterNumber";
        field8.type = "edittext";
        // This check fills field7, the previous meter row, not field8 just above it.
        if (!userInfo.previousMeterNumber.equals(""))
            field7.value = userInfo.previousMeterNumber;

        // Date picker keyed ReadingDate. Each part is copied from userInfo only when it is
        // non-empty; otherwise it keeps the value DatePickerItem starts with.
        final DatePickerItem field9 = new DatePickerItem();
        field9.enabled = true;
        field9.type = "datepicker";
        field9.key = "ReadingDate";
        if (!userInfo.currentDay.equals(""))
            field9.day = userInfo.currentDay;
        if (!userInfo.currentMonth.equals(""))
            field9.month = userInfo.currentMonth;
        if (!userInfo.currentYear.equals(""))
            field9.year = userInfo.currentYear;
        // savedDate joins day, month and year with no separator, so day "9", month "8" and year
        // "7" give "987".
        field9.savedDate = field9.day + field9.month + field9.year;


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

        FormItem btn = new ButtonFormItem();
        btn.type = "buttonconfirm";
        formItems.add(btn);

        // Unlike most builders, the date string here is in day/month/year order, so the same
        // values give "9/8/7".
        adapter = new ServiceFormAdapter(this, formItems, this.attachments, "17", userInfo.currentDay + "/" + userInfo.currentMonth + "/" + userInfo.currentYear);
        listView.setAdapter(adapter);

    }

    /**
     * Builds the form for code "11". Address, city, name and last name are disabled and prefilled.
     * An editable description follows the phone rows.
     */
    public void buildDescriptionForm() {

        formItems = new ArrayList<>();

        final EditTextFormItem field1 = new EditTextFormItem();
        field1.title = getResources().getString(R.string.fa_FileNumber);
        field1.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field1.type = "edittext";
        field1.enabled = false;
        field1.key = "FileNumber";
        field1.value = account.getCurrentFileNumber();
        field1.label = getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem field2 = new EditTextFormItem();
        field2.title = getResources().getString(R.string.fa_Adress);
        field2.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        field2.enabled = false;
        field2.key = "Address";
        field2.type = "edittext";
        field2.label = getResources().getString(R.string.fa_Adress);
        if (!userInfo.address.equals(""))
            field2.value = userInfo.address;

        final EditTextFormItem field3 = new EditTextFormItem();
        field3.title = getResources().getString(R.string.fa_PostalCode);
        field3.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field3.enabled = true;
        field3.key = "PostalCode";
        field3.label = getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.postalCode.equals(""))
            field3.value = userInfo.postalCode;
        field3.type = "edittext";

        EditTextFormItem field4 = new EditTextFormItem();
        field4.title = getResources().getString(R.string.fa_email);
        field4.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        field4.enabled = true;
        field4.key = "Email";
        field4.type = "edittext";
        field4.label = getResources().getString(R.string.fa_email);

        final SpinnerItem spinner = new SpinnerItem();
        // the second dialog, built with the animation style, replaces the first one
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));

        spinner.type = "spinner";
        spinner.title = getResources().getString(R.string.fa_chooseCity);
        spinner.items = cityItems;
        spinner.enabled = false;
        spinner.spinnerKey = "Cityspinner";
        spinner.listener = cityDialog;
        spinner.hint = getResources().getString(R.string.fa_chooseCity);
        if (!userInfo.cityId.equals("")) {
            spinner.text = userInfo.cityName;
            spinner.value = userInfo.cityId;
        }

        final EditTextFormItem field11 = new EditTextFormItem();
        field11.title = getResources().getString(R.string.fa_name);
        field11.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field11.enabled = false;
        field11.type = "edittext";
        field11.key = "Name";
        field11.label = getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
            field11.value = userInfo.firstName;

        EditTextFormItem field5 = new EditTextFormItem();
        field5.title = getResources().getString(R.string.fa_Familyname);
        field5.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field5.enabled = false;
        field5.key = "LastName";
        field5.type = "edittext";
        field5.label = getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
            field5.value = userInfo.lastName;

        final EditTextFormItem field6 = new EditTextFormItem();
        field6.title = getResources().getString(R.string.fa_Nationalcode);
        field6.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        field6.enabled = true;
        field6.key = "NationalCode";
        field6.label = getResources().getString(R.string.fa_Nationalcode);
        field6.type = "edittext";

        final EditTextFormItem field7 = new EditTextFormItem();
        field7.title = getResources().getString(R.string.fa_HomePhone);
        field7.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        field7.enabled = true;
        field7.key = "HomePhone";
        field7.label = getResources().getString(R.string.fa_HomePhone);
        field7.type = "edittext";

        LabelItem lbl1 = new LabelItem();
        lbl1.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        lbl1.type = "lablewotitle";

        EditTextFormItem field8 = new EditTextFormItem();
        field8.title = getResources().getString(R.string.fa_Phone);
        field8.value = account.getCellphone();
        field8.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        field8.enabled = true;
        field8.key = "Phone";
        field8.label = getResources().getString(R.string.fa_Phone);
        field8.type = "edittext";

        LabelItem lbl5 = new LabelItem();
        lbl5.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        lbl5.type = "lablewotitle";

        final EditTextFormItem field12 = new EditTextFormItem();
        field12.title = getResources().getString(R.string.fa_Description);
        field12.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        field12.enabled = true;
        field12.label = getResources().getString(R.string.fa_Description);
        field12.key = "Description";
        field12.type = "edittext";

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

        FormItem btn = new ButtonFormItem();
        btn.type = "buttonconfirm";
        formItems.add(btn);

        // Code "11", with the date in day/month/year order.
        adapter = new ServiceFormAdapter(this, formItems, this.attachments, "11", userInfo.currentDay + "/" + userInfo.currentMonth + "/" + userInfo.currentYear);
        listView.setAdapter(adapter);

    }

    /**
     * Builds a second meter reading form, for code "14". It sets required instead of enabled.
     * Postal code, email, national code, both phones, the new meter number and the date are
     * required. It includes the address row that buildMeterForm lacks.
     */
    public void showMeterForm() {
        formItems = new ArrayList<>();

        EditTextFormItem eitem = new EditTextFormItem();
        eitem.title = getResources().getString(R.string.fa_FileNumber);
        eitem.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        eitem.type = "edittext";
        eitem.required = false;
        eitem.key = "FileNumber";
        // The file number and the cellphone default come from preferences without a check. The
        // userInfo fields below are only used when they are non-empty.
        eitem.value = account.getCurrentFileNumber();
        eitem.label = getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem ftxvalue = new EditTextFormItem();
        ftxvalue.title = getResources().getString(R.string.fa_Adress);
        ftxvalue.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        ftxvalue.required = false;
        ftxvalue.key = "Address";
        ftxvalue.type = "edittext";
        ftxvalue.label = getResources().getString(R.string.fa_Adress);

        // userInfo fields must not be null, because equals on null throws. An empty string
        // leaves the field without a default.
        if(!userInfo.address.equals("")) {
            ftxvalue.value = userInfo.address;
        }

        EditTextFormItem ftxvalue2 = new EditTextFormItem();
        ftxvalue2.title = getResources().getString(R.string.fa_PostalCode);
        ftxvalue2.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        ftxvalue2.required = true;
        ftxvalue2.key = "PostalCode";
        ftxvalue2.label = getResources().getString(R.string.fa_PostalCode);
        if(!userInfo.postalCode.equals("")) {
            ftxvalue2.value = userInfo.postalCode;
        }
        ftxvalue2.type = "edittext";

        EditTextFormItem ftxvalue3 = new EditTextFormItem();
        ftxvalue3.title = getResources().getString(R.string.fa_email);
        ftxvalue3.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        ftxvalue3.required = true;
        ftxvalue3.key = "Email";
        ftxvalue3.type = "edittext";
        ftxvalue3.label = getResources().getString(R.string.fa_email);

        SpinnerItem spinner = new SpinnerItem();
        // the second dialog, with the animation style, replaces the first
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(ServiceActivity.this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(ServiceActivity.this, cityNames, getResources().getString(R.string.fa_chooseCity),  R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        spinner.type = "spinner";
        spinner.title = getResources().getString(R.string.fa_chooseCity);
        spinner.items = cityItems;
        spinner.required = false;
        spinner.spinnerKey = "Cityspinner";
        spinner.hint = getResources().getString(R.string.fa_chooseCity);
        spinner.listener = cityDialog;
        if(!userInfo.cityId.equals("")) {
            spinner.text = userInfo.cityName;
            spinner.value = userInfo.cityId;
        }
        EditTextFormItem ftxvalue5 = new EditTextFormItem();
        ftxvalue5.title = getResources().getString(R.string.fa_name);
        ftxvalue5.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        ftxvalue5.required = false;
        ftxvalue5.type = "edittext";
        ftxvalue5.key = "Name";
        ftxvalue5.label = getResources().getString(R.string.fa_name);
        if(!userInfo.firstName.equals("")) {
            ftxvalue5.value = userInfo.firstName;
        }

        EditTextFormItem ftxvalue6 = new EditTextFormItem();
        ftxvalue6.title = getResources().getString(R.string.fa_Familyname);
        ftxvalue6.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        ftxvalue6.required = false;
        ftxvalue6.key = "LastName";
        ftxvalue6.type = "edittext";
        ftxvalue6.label = getResources().getString(R.string.fa_Familyname);
        if(!userInfo.lastName.equals("")) {
            ftxvalue6.value = userInfo.lastName;
        }

        EditTextFormItem ftxvalue7 = new EditTextFormItem();
        ftxvalue7.title = getResources().getString(R.string.fa_Nationalcode);
        ftxvalue7.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        ftxvalue7.required = true;
        ftxvalue7.key = "NationalCode";
        ftxvalue7.label = getResources().getString(R.string.fa_Nationalcode);
        ftxvalue7.type = "edittext";

        EditTextFormItem ftxvalue8 = new EditTextFormItem();
        ftxvalue8.title = getResources().getString(R.string.fa_HomePhone);
        ftxvalue8.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        ftxvalue8.required = true;
        ftxvalue8.key = "HomePhone";
        ftxvalue8.label = getResources().getString(R.string.fa_HomePhone);
        ftxvalue8.type = "edittext";

        LabelItem labelitem = new LabelItem();
        labelitem.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        labelitem.type = "lablewotitle";

        EditTextFormItem ftxvalue9 = new EditTextFormItem();
        ftxvalue9.title = getResources().getString(R.string.fa_Phone);
        ftxvalue9.value = account.getCellphone();
        ftxvalue9.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        ftxvalue9.required = true;
        ftxvalue9.key = "Phone";
        ftxvalue9.label = getResources().getString(R.string.fa_Phone);
        ftxvalue9.type = "edittext";

        LabelItem labelitem2 = new LabelItem();
        labelitem2.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        labelitem2.type = "lablewotitle";

        EditTextFormItem ftxvalue10 = new EditTextFormItem();
        ftxvalue10.title = getResources().getString(R.string.fa_previousMeterNumber);
        ftxvalue10.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        ftxvalue10.required = false;
        ftxvalue10.label = getResources().getString(R.string.fa_previousMeterNumber);
        ftxvalue10.key = "CurrentMeterNumber";
        ftxvalue10.type = "edittext";
        if(!userInfo.previousMeterNumber.equals("")) {
            ftxvalue10.value = userInfo.previousMeterNumber;
        }

        EditTextFormItem ftxvalue11 = new EditTextFormItem();
        ftxvalue11.title = getResources().getString(R.string.fa_CurrentMeterNumber);
        ftxvalue11.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        ftxvalue11.required = true;
        ftxvalue11.key = "NewMeterNumber";
        ftxvalue11.label = getResources().getString(R.string.fa_CurrentMeterNumber);
        ftxvalue11.type = "edittext";

        // This date picker has a title, which buildMeterForm's does not. Its parts are copied in
        // year, month, day order, but the saved string still puts the day first.
        DatePickerItem dtitem = new DatePickerItem();
        dtitem.title = getResources().getString(R.string.fa_Date);
        dtitem.required = true;
        dtitem.type = "datepicker";
        dtitem.key = "ReadingDate";

        if(!userInfo.currentYear.equals("")) {
            dtitem.year = userInfo.currentYear;
        }
        if(!userInfo.currentMonth.equals("")) {
            dtitem.month = userInfo.currentMonth;
        }
        if(!userInfo.currentDay.equals("")) {
            dtitem.day = userInfo.currentDay;
        }
        String dt = dtitem.day + dtitem.month + dtitem.year;
        dtitem.savedDate = dt;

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
        ButtonFormItem finalbutton = new ButtonFormItem();
        finalbutton.type = "buttonconfirm";
        formItems.add(finalbutton);
        // The adapter gets the code "14" and a date built straight from userInfo in
        // day/month/year order with "/" between the parts. If all three parts are empty the string
        // is "//".
        adapter = new ServiceFormAdapter(this, formItems, attachments, "14", userInfo.currentDay + "/" + userInfo.currentMonth + "/" + userInfo.currentYear);
        listView.setAdapter(adapter);
    }


    /**
     * Builds the form for code "10". The rows it shares with showMeterForm carry the same required
     * flags. A required description takes the place of the meter and date rows.
     */
    public void showRegistrationForm2() {
        formItems = new ArrayList<>();

        EditTextFormItem eitem = new EditTextFormItem();
        eitem.title = getResources().getString(R.string.fa_FileNumber);
        eitem.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        eitem.type = "edittext";
        eitem.required = false;
        eitem.key = "FileNumber";
        eitem.value = account.getCurrentFileNumber();
        eitem.label = getResources().getString(R.string.fa_FileNumber);

        EditTextFormItem ftxvalue = new EditTextFormItem();
        ftxvalue.title = getResources().getString(R.string.fa_Adress);
        ftxvalue.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        ftxvalue.required = false;
        ftxvalue.key = "Address";
        ftxvalue.type = "edittext";
        ftxvalue.label = getResources().getString(R.string.fa_Adress);

        // As in showMeterForm, empty userInfo values leave the field blank, and null values
        // throw.
        if(!userInfo.address.equals("")) {
            ftxvalue.value = userInfo.address;
        }

        EditTextFormItem ftxvalue2 = new EditTextFormItem();
        ftxvalue2.title = getResources().getString(R.string.fa_PostalCode);
        ftxvalue2.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        ftxvalue2.required = true;
        ftxvalue2.key = "PostalCode";
        ftxvalue2.label = getResources().getString(R.string.fa_PostalCode);
        if(!userInfo.postalCode.equals("")) {
            ftxvalue2.value = userInfo.postalCode;
        }
        ftxvalue2.type = "edittext";

        EditTextFormItem ftxvalue3 = new EditTextFormItem();
        ftxvalue3.title = getResources().getString(R.string.fa_email);
        ftxvalue3.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        ftxvalue3.required = true;
        ftxvalue3.key = "Email";
        ftxvalue3.type = "edittext";
        ftxvalue3.label = getResources().getString(R.string.fa_email);

        SpinnerItem spinner = new SpinnerItem();
        // the second dialog, with the animation style, replaces the first
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(ServiceActivity.this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(ServiceActivity.this, cityNames, getResources().getString(R.string.fa_chooseCity),  R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        spinner.type = "spinner";
        spinner.title = getResources().getString(R.string.fa_chooseCity);
        spinner.items = cityItems;
        spinner.required = false;
        spinner.spinnerKey = "Cityspinner";
        spinner.hint = getResources().getString(R.string.fa_chooseCity);
        spinner.listener = cityDialog;
        if(!userInfo.cityId.equals("")) {
            spinner.text = userInfo.cityName;
            spinner.value = userInfo.cityId;
        }
        EditTextFormItem ftxvalue5 = new EditTextFormItem();
        ftxvalue5.title = getResources().getString(R.string.fa_name);
        ftxvalue5.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        ftxvalue5.required = false;
        ftxvalue5.type = "edittext";
        ftxvalue5.key = "Name";
        ftxvalue5.label = getResources().getString(R.string.fa_name);
        if(!userInfo.firstName.equals("")) {
            ftxvalue5.value = userInfo.firstName;
        }

        EditTextFormItem ftxvalue6 = new EditTextFormItem();
        ftxvalue6.title = getResources().getString(R.string.fa_Familyname);
        ftxvalue6.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        ftxvalue6.required = false;
        ftxvalue6.key = "LastName";
        ftxvalue6.type = "edittext";
        ftxvalue6.label = getResources().getString(R.string.fa_Familyname);
        if(!userInfo.lastName.equals("")) {
            ftxvalue6.value = userInfo.lastName;
        }

        EditTextFormItem ftxvalue7 = new EditTextFormItem();
        ftxvalue7.title = getResources().getString(R.string.fa_Nationalcode);
        ftxvalue7.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        ftxvalue7.required = true;
        ftxvalue7.key = "NationalCode";
        ftxvalue7.label = getResources().getString(R.string.fa_Nationalcode);
        ftxvalue7.type = "edittext";

        EditTextFormItem ftxvalue8 = new EditTextFormItem();
        ftxvalue8.title = getResources().getString(R.string.fa_HomePhone);
        ftxvalue8.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        ftxvalue8.required = true;
        ftxvalue8.key = "HomePhone";
        ftxvalue8.label = getResources().getString(R.string.fa_HomePhone);
        ftxvalue8.type = "edittext";

        LabelItem labelitem = new LabelItem();
        labelitem.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        labelitem.type = "lablewotitle";

        EditTextFormItem ftxvalue9 = new EditTextFormItem();
        ftxvalue9.title = getResources().getString(R.string.fa_Phone);
        ftxvalue9.value = account.getCellphone();
        ftxvalue9.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        ftxvalue9.required = true;
        ftxvalue9.key = "Phone";
        ftxvalue9.label = getResources().getString(R.string.fa_Phone);
        ftxvalue9.type = "edittext";

        LabelItem labelitem2 = new LabelItem();
        labelitem2.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        labelitem2.type = "lablewotitle";

        EditTextFormItem ftxvalue10 = new EditTextFormItem();
        ftxvalue10.title = getResources().getString(R.string.fa_Description);
        ftxvalue10.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        ftxvalue10.required = true;
        ftxvalue10.label = getResources().getString(R.string.fa_Description);
        ftxvalue10.key = "Description";
        ftxvalue10.type = "edittext";

        // The confirm button is built before the add calls but is still added last.
        ButtonFormItem finalbutton = new ButtonFormItem();
        finalbutton.type = "buttonconfirm";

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
        // Code "10", with the date in day/month/year order.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "10", userInfo.currentDay + "/" + userInfo.currentMonth + "/" + userInfo.currentYear);
    listView.setAdapter(adapter);
    }
}
