package com.meldanex.waterproprietaryapp;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.UploadImageWithCrop.MainActivity;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelItem;
import com.meldanex.waterproprietaryapp.model.PersonInfo;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;

import animation.activity.transition.ActivityTransition;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for a service request. It shows a form in a list, sends profile, guide and branch-default
 * requests, and collects picked images as attachments.
 */
public class ServiceActivity extends AppCompatActivity {

    ApiClient appState;
    PreferenceStore account;
    ListView listView;
    ImageView headerImage;
    TextView titleView, guidButton;
    ImageView backButton;

    ServiceFormAdapter adapter;
    List<FormItem> formItems;
    SpinnerDialog cityDialog;
    PersonInfo userInfo;
    BooleanCallback cancelListener, onCancelCallback;
    /**
     * Single-result callback used by the submit and cancel setters.
     */
    public interface BooleanCallback {
        public void onResult(boolean b);
    }


    String attachmentType, pendingTitle, pendingCode;
    /**
     * Attachments from picker results. The list lives as long as the activity and is never cleared
     * here.
     */
    List<FormValue> attachments = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<String> cityItems = new ArrayList<>();

    /**
     * Rebuilds formItems from scratch and installs a new adapter. The account and userInfo fields
     * must already be set.
     */
    public void populateForm() {

        formItems = new ArrayList<>();

        // items
        EditTextFormItem fileNumber = new EditTextFormItem();
        fileNumber.title = getResources().getString(R.string.fa_FileNumber);
        fileNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        fileNumber.type = "edittext";
        fileNumber.optional = false;
        fileNumber.key = "FileNumber";
        // The file number is prefilled from preferences without an empty check, unlike the
        // userInfo fields below.
        fileNumber.value = account.getCurrentFileNumber();
        fileNumber.hint = getResources().getString(R.string.fa_FileNumber);



        EditTextFormItem address = new EditTextFormItem();
        address.title = getResources().getString(R.string.fa_Adress);
        address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        address.optional = false;
        address.key = "Address";
        address.type = "edittext";
        address.hint = getResources().getString(R.string.fa_Adress);

        // userInfo and its string fields must be non-null here, because each one is compared with
        // "" before it is copied into the form.
        if(!userInfo.address.equals("")) {
            address.value = userInfo.address;
        }



        EditTextFormItem postalCode = new EditTextFormItem();
        postalCode.title = getResources().getString(R.string.fa_PostalCode);
        postalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        postalCode.optional = true;
        postalCode.key = "PostalCode";
        postalCode.hint = getResources().getString(R.string.fa_PostalCode);
        if(!userInfo.postalCode.equals("")) {
            postalCode.value = userInfo.postalCode;;
        }
        postalCode.type = "edittext";



        EditTextFormItem email = new EditTextFormItem();
        email.title = getResources().getString(R.string.fa_email);
        email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        email.optional = true;
        email.key = "Email";
        email.type = "edittext";
        email.hint = getResources().getString(R.string.fa_email);
        // Email and description skip validation, unlike the other text fields.
        email.validate = false;



        SpinnerItem city = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        city.type = "spinner";
        city.placeholder = getResources().getString(R.string.fa_chooseCity);
        city.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        city.items = cityItems;
        city.optional = false;
        city.key = "Cityspinner";
        city.title = getResources().getString(R.string.fa_chooseCity);

        // The field gets the last dialog created above, built with the animation style.
        city.dialog = cityDialog;
        // The stored city is preselected only when it has a name, and then its id is applied
        // together with it.
        if(!userInfo.cityName.equals("")) {
            city.selectedId = userInfo.cityId;
            city.selectedName = userInfo.cityName;
        }


        EditTextFormItem name = new EditTextFormItem();
        name.title = getResources().getString(R.string.fa_name);
        name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        name.optional = false;
        name.type = "edittext";
        name.key = "Name";
        name.hint = getResources().getString(R.string.fa_name);
        if(!userInfo.firstName.equals("")) {
            name.value = userInfo.firstName;
        }



        EditTextFormItem familyName = new EditTextFormItem();
        familyName.title = getResources().getString(R.string.fa_Familyname);
        familyName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        familyName.optional = false;
        familyName.key = "LastName";
        familyName.type = "edittext";
        familyName.hint = getResources().getString(R.string.fa_Familyname);
        if(!userInfo.lastName.equals("")) {
            familyName.value = userInfo.lastName;
        }



        EditTextFormItem nationalCode = new EditTextFormItem();
        nationalCode.title = getResources().getString(R.string.fa_Nationalcode);
        nationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        nationalCode.optional = true;
        nationalCode.key = "NationalCode";
        nationalCode.hint = getResources().getString(R.string.fa_Nationalcode);
        nationalCode.type = "edittext";



        EditTextFormItem homePhone = new EditTextFormItem();
        homePhone.title = getResources().getString(R.string.fa_HomePhone);
        homePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        homePhone.optional = true;
        homePhone.key = "HomePhone";
        homePhone.hint = getResources().getString(R.string.fa_HomePhone);
        homePhone.type = "edittext";





        LabelItem labelWarning1 = new LabelItem();
        labelWarning1.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        labelWarning1.type = "lablewotitle";

        EditTextFormItem phone = new EditTextFormItem();
        phone.title = getResources().getString(R.string.fa_Phone);
        // The cellphone from preferences is always prefilled, even when it is null or empty.
        phone.value = account.getCellphone();
        phone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        phone.optional = true;
        phone.key = "Phone";
        phone.hint = getResources().getString(R.string.fa_Phone);
        phone.type = "edittext";


        LabelItem labelWarning2 = new LabelItem();
        labelWarning2.text = "نمونه: ۰۹۱۲۳۴۵۶۷۸۹";
        labelWarning2.type = "lablewotitle";

        EditTextFormItem description = new EditTextFormItem();
        description.title = getResources().getString(R.string.fa_Description);
        description.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        description.optional = true;
        description.hint = getResources().getString(R.string.fa_Description);
        description.key = "Description";
        description.type = "edittext";
        description.validate = false;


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



        // The date is built as year/month/day without padding, while onActivityResult passes
        // userInfo.date instead.
        adapter = new ServiceFormAdapter(this, formItems , attachments , "12", userInfo.year+"/"+userInfo.month+"/"+userInfo.day);
        listView.setAdapter(adapter);

    }


    /**
     * Requests the selectable data for this cellphone. The response goes to
     * ProfileResponseHandler.
     */
    public void loadServices() {
        Map<String, String> params = new HashMap<>();
        // Every request reads the cellphone from a fresh PreferenceStore, so it always uses the
        // stored value.
        params.put("Cellphone", new PreferenceStore(this).getCellphone());
        Map<String, String> headers = new HashMap<>();
        // The token type and access token are joined with one space. Both come from SessionStore
        // at send time.
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        // Each call creates a new ApiClient and replaces appState, so the handlers set below
        // belong only to this request.
        appState = new ApiClient();
        // send request to server
        appState.sendWithAuth(this, ServiceNames.getSelectsData, params, headers);
        appState.setResponseListener(new ProfileResponseHandler(this));
        appState.setErrorListener(new ProfileErrorHandler(this));
    }



    public void setOnSubmitListener(BooleanCallback cb) {
        // This stores the callback in onCancelCallback, not in cancelListener.
        onCancelCallback = cb;
    }



    /**
     * Asks for the guide information for one service code together with the current file number.
     */
    public void requestServices(String requestCode) {
        account = new PreferenceStore(ServiceActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", new PreferenceStore(ServiceActivity.this).getCellphone());
        // A missing file number is sent as an empty string, so the FileNumber parameter is always
        // present.
        params.put("FileNumber", account.getCurrentFileNumber()==null?"":account.getCurrentFileNumber());
        // The caller's code is forwarded unchanged as ServiceType.
        params.put("ServiceType", requestCode);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        appState = new ApiClient();
        // send request to server
        appState.sendWithAuth(this, ServiceNames.getGuideInformation, params, headers);
        appState.setResponseListener(new ServiceSubmitHandler(this));
        appState.setErrorListener(new ServiceSubmitErrorHandler(this));
    }



    public void setOnCancelListener(BooleanCallback cb) {
        cancelListener = cb;
    }





    /**
     * Looks up the header views and sets the title from the launch extras.
     */
    public void bindViews() {

        headerImage = (ImageView) findViewById(R.id.imgHale2);
        headerImage.setColorFilter(getResources().getColor(R.color.primarydark2));
        listView = (ListView) findViewById(R.id.lvServices);
        titleView = (TextView) findViewById(R.id.txtActionbarTitle);
        backButton = (ImageView) findViewById(R.id.txtBack);
        guidButton = (TextView) findViewById(R.id.txtGuid);


        // The activity must be started with extras, because getExtras() is dereferenced without a
        // check.
        Bundle b = getIntent().getExtras();
        String title = b.getString("ActionbarTitle");
        titleView.setText(title);

    }




    /**
     * Requests the branch default values for the current file number. The response goes to
     * FileNumberHandler.
     */
    public void submitRequest(  ) {
        account = new PreferenceStore(ServiceActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", new PreferenceStore(ServiceActivity.this).getCellphone());
        // A null file number becomes an empty string, as it does in requestServices.
        params.put("FileNumber",account.getCurrentFileNumber()==null?"":account.getCurrentFileNumber());
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
        appState = new ApiClient();
        // send request to server
        appState.sendWithAuth(this, ServiceNames.getBranchDefaultValues, params, headers);
        appState.setResponseListener(new FileNumberHandler(this));
        appState.setErrorListener(new FileNumberErrorHandler(this));
    }



    public void bindClickListeners() {
        // bindViews must run first, or these views are still null.
        backButton.setOnClickListener(new ServiceBackListener(this));
        guidButton.setOnClickListener(new GuidClickListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 to 5 are the ones onRequestPermissionsResult passes to startActivityForResult,
        // so only the image picker it starts can reach this branch.
        if (requestCode == 0 || requestCode == 1 || requestCode == 2 ||
                requestCode == 3 || requestCode == 4 || requestCode == 5) {
            // Only a result code of 0 with non-null data and a "Type" extra adds an attachment;
            // anything else leaves the list and adapter untouched.
            if (resultCode == 0) {
                if(data!=null) {
                    pendingTitle = data.getStringExtra("PicUrl");
                    attachmentType = data.getStringExtra("Type");
                    if(attachmentType!=null) {
                        FormValue value = new FormValue();
                        value.picUrl = pendingTitle;
                        value.type = attachmentType;
                        // Attachments only accumulate. Each accepted result appends one entry,
                        // duplicates included, and the adapter is rebuilt with the whole list.
                        attachments.add(value);
                        // pendingCode comes from the "ServiceType" extra read in onCreate. Codes
                        // 18, 20 and 21 pass an empty date string instead of userInfo.date.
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
                            default:
                                // An unlisted code returns before setAdapter, but the attachment
                                // added above stays in the list and shows up on the next rebuild.
                                return;
                        }
                        listView.setAdapter(adapter);
                    }
                }
            }
        }
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is applied after super.onBackPressed() has started finishing the
        // activity.
        ActivityTransition.animateExit(ServiceActivity.this);
    }



    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_service);
        bindViews();
        bindClickListeners();
        // This reads the same "ActionbarTitle" extra that bindViews already set.
        titleView.setText(getIntent().getStringExtra("ActionbarTitle"));
        // pendingCode must be set before any picker result arrives, because onActivityResult
        // switches on it.
        pendingCode = getIntent().getExtras().getString("ServiceType");
        // Loading starts only after the views are bound, so the response handlers can use them.
        loadServices();
    }


    @Override
    public void onRequestPermissionsResult(int req_code, String[] permissions, int[] results) {
        // Only the first permission in the result is checked, so a request must put the permission
        // that matters first.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(ServiceActivity.this, MainActivity.class);
            String type;
            // Maps the request code to the type string the picker receives. Codes outside 0 to 5
            // send an empty type.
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
                    type = "";
                    break;
            }

            intent.putExtra("Type", type);
            // The same code is reused as the activity request code so that onActivityResult can
            // recognise the picker's result.
            startActivityForResult(intent, req_code);
        } else {
            Toast.makeText(ServiceActivity.this, getResources().getString(R.string.fa_GalleryAccessDenied), Toast.LENGTH_SHORT).show();
        }
    }
}
