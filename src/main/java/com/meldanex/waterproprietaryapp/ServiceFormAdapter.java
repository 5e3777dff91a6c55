/*
 * Runs a dynamic service-request form shown in a list. getView draws each FormItem in items by its
 * type string. Per-row listeners are built with this adapter and the row index, so user input can
 * reach the same shared items list. On submit, one of the submit methods reads values back by key
 * through findItemValue, adds the stored cellphone and an Authorization header built from
 * SessionStore, and sends them with a fresh ApiClient to one ServiceNames endpoint, then attaches
 * a response and a done listener. While button rows are drawn, choices fills fixed item positions
 * chosen by serviceType.
 */
package com.meldanex.waterproprietaryapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.model.CheckBoxItem;
import com.meldanex.waterproprietaryapp.model.DatePickerItem;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelItem;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;
import com.meldanex.waterproprietaryapp.widget.datepicker.DateSelectorDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import net.igenius.customcheckbox.CustomCheckBox;

/**
 * Rows are addressed only by their position in items. getItem and getItemId carry no row data, so
 * anything that needs a row's data must read items directly.
 */
public class ServiceFormAdapter extends BaseAdapter {
    Context context;
    List<FormItem> items;
    /**
     * Each submit method replaces this field, so after a submit it holds the client of the request
     * sent most recently.
     */
    ApiClient apiClient;
    /**
     * getView compares this with fixed strings such as "20", "4" or "18" to decide which item
     * positions the entries of choices fill. It must be non-null once a button row is drawn.
     */
    String serviceType;
    /**
     * showServiceInfoPopup compares this with an empty string, so it must be non-null before that
     * method runs.
     */
    String requestDate;
    /**
     * Each entry carries a code such as BC, NC, NB, CL, LF or CD and a value. getView and
     * applyButtonResult copy that value onto the matching button item and give the item a green
     * icon.
     */
    List<FormValue> choices;
    /**
     * The field is static, so every adapter instance shares one inflater, and the adapter
     * constructed last decides which one it is.
     */
    private static LayoutInflater inflater = null;

    //datepicker
    EditText yearInput;
    int selectedYear;
    /**
     * Every datepicker row that getView draws reassigns yearInput, monthInput and dayInput, so
     * they point at the views of the datepicker row drawn last.
     */
    EditText monthInput;
    EditText dayInput;
    /**
     * When this is non-null, every spinner row that is drawn sets its item's text on the field
     * again.
     */
    String selectedValue;
    String pendingValue;

    //serviceinfo
    LinearLayout infoLayout;
    /**
     * Only the branch of saveViewAsImage for an already measured view sets this. It is null when
     * the MediaStore insert returns null.
     */
    Uri imageUri;

    /**
     * The lists are stored as given, not copied, so the caller, the listeners and this adapter all
     * work on the same items and choices.
     */
    public ServiceFormAdapter(Context context,List<FormItem> items,List<FormValue> choices,String serviceType,String date) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
        this.choices = choices;
        this.serviceType = serviceType;
        this.requestDate = date;
    }

    /**
     * Inserts the bitmap into the device image store with a fixed title and no description. It
     * then parses the returned string into a Uri.
     */
    private Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        // Compress the bitmap into memory
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // Save the bitmap to the MediaStore
        String picID = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        // insertImage returns null when the insert fails, and so does this method.
        return picID == null ? null : Uri.parse(picID);
    }


    /**
     * Static, so it works for any Activity without an adapter. The flags value 0 passed to
     * hideSoftInputFromWindow requests no special hide behaviour.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Looks the key up in the given list and reads the value of the last match from this adapter's items
    public String findItemValue(List<FormItem> items, String targetKey) {

        String targetValue = null;
        // Each type matches targetKey against a different field: edittext and checkbox use key,
        // spinner uses spinnerKey, button uses subtitle and datepicker uses key. The loop never
        // exits early, so among duplicates the last match wins. Types not listed, and keys that
        // match nothing, leave the result null.
        for (int i = 0; i < items.size(); i++) {

            switch (items.get(i).type) {
                case "edittext":
                    if (targetKey.equals(items.get(i).key)){
                        targetValue = ((EditTextFormItem) this.items.get(i)).value;
                    }
                    break;
                case "spinner":
                    if (targetKey.equals(((SpinnerItem) items.get(i)).spinnerKey)){
                        targetValue = ((SpinnerItem) this.items.get(i)).value;
                    }
                    break;
                case "button":
                    if (targetKey.equals(((ButtonFormItem) items.get(i)).subtitle)){
                        targetValue = ((ButtonFormItem) this.items.get(i)).value;
                    }
                    break;
                case "checkbox":
                    if (targetKey.equals(((CheckBoxItem) items.get(i)).key)){
                        targetValue = ((CheckBoxItem) this.items.get(i)).value;
                    }
                    break;
                case "datepicker":
                    if (targetKey.equals(((DatePickerItem) items.get(i)).key)){
                        // The three stored parts are joined with slashes exactly as stored, with
                        // no padding. Year "9", month "3" and day "7" give "9/3/7".
                        targetValue = ((DatePickerItem) this.items.get(i)).year + "/" + ((DatePickerItem) this.items.get(i)).month + "/" + ((DatePickerItem) this.items.get(i)).day;
                    }
                    break;
            }

        }
        return targetValue;

    }

    /**
     * Sends the contact fields plus the current and new branch diameters to the
     * changeBranchDiameter service.
     */
    public void submitBranchDiameter() {

        // A key that matches no item is still put, with a null value, which HashMap accepts. The
        // request therefore always carries every field name listed below.
        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        // The cellphone comes from the stored preferences, not from any form row.
        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        // City is the value of the spinner row whose spinnerKey is Cityspinner, not of an edittext
        // row.
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("CurrentBranchDiameter", findItemValue(items, "CurrentBranchDiameter"));
        map.put("NewBranchDiameter", findItemValue(items, "NewBranchDiameter"));

        Map<String, String> headers = new HashMap<>();
        // The header value is the session's token type, one space, then the access token. Both are
        // static SessionStore fields, read at the moment of sending.
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        // A new client for each submit keeps this request's listeners separate from those of
        // earlier requests.
        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.changeBranchDiameter, map, headers);

        // The response and done listeners are attached only after sendWithAuth has been called,
        // and every submit method below follows this same order.
        apiClient.setResponseListener(new FormResultHandler(this));
        apiClient.setDoneListener(new FormNoopCallback(this));

    }

    /**
     * setFilters replaces the whole filter array, so this cap removes any earlier filter on the
     * field. Calling it twice keeps only the second limit.
     */
    public void limitLength(int maxLength, EditText editText) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its measured size and stores it among the device
     * images. One branch handles a view that has not been measured yet, the other a view that has.
     */
    public void saveViewAsImage(View view) {

        Bitmap bitmap;
        // A view that has not been measured has a height of zero, and Bitmap.createBitmap rejects
        // a zero size. So this branch measures the view and lays it out at its measured size
        // before drawing it.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
            // This branch writes the bitmap to the gallery under the title "axx".
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "axx", "axx");
        } else {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.AT_MOST);
            // This branch reuses the size from the view's last measure pass and lays the view out
            // at that size before drawing.
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
            // Only this branch keeps the result, in imageUri, and the result is null when the
            // insert fails.
            imageUri = saveBitmapToUri(context,bitmap);

        }

    }

    /**
     * Opens a year/month/day wheel dialog for the datepicker row at position, using the close and
     * okay strings for its buttons and showing labelled columns.
     */
    public void showDatePicker(View view, int position) {

        // The context must be a ServiceActivity, or this cast throws ClassCastException.
        DateSelectorDialog picker = new DateSelectorDialog(((ServiceActivity) context));
        picker.setCancelable(true);
        picker.setWrapSelectorWheel(true);
        picker.setTextSize(15);
        picker.setNegativeButtonText(context.getResources().getString(R.string.fa_Close));
        picker.setPositiveButtonText(context.getResources().getString(R.string.fa_Okay));
        // If the stored year is Y, the range runs from Y-1, month 1, day 1 to Y, month 12, day 31,
        // which is two whole years. The year must be a numeric string, or parseInt throws
        // NumberFormatException.
        picker.setMinDate(Integer.parseInt(((DatePickerItem) items.get(position)).year) - 1, 1, 1);
        picker.setMaxDate(Integer.parseInt(((DatePickerItem) items.get(position)).year), 12, 31);
        picker.setColumnLabels(context.getResources().getString(R.string.fa_Year), context.getResources().getString(R.string.fa_Month), context.getResources().getString(R.string.fa_Day));
        picker.setShowColumnLabels(true);
        picker.setTextColor(Color.BLACK);

        // Both listeners carry the position, so the selection and each wheel turned act on this
        // item.
        picker.setOnDateSelectedListener(new EditableFieldCallback(this, picker, position));
        picker.setOnCodeSelectedListener(new CodeSelectionCallback(this, picker, position));
        picker.show();
    }

    /**
     * Shows the submitted details in a full-screen popup. Every argument but the address and the
     * home phone, which may be unset, must be non-null, because each one is compared with "" and a
     * null throws NullPointerException. An empty value hides its whole row rather than showing a blank.
     */
    public void showServiceInfoPopup(String name, String lastName, String traceNumber, String nationalCode, String address, String fileNumber, String homePhone, String phone, String date, String serviceName) {

        View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_up_show_service_info, null);
        // The final true makes the popup focusable, so it takes touch and key input while it is
        // shown. Both dimensions match the parent, so it fills the screen.
        PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // A new layout is created, stored in infoLayout and passed as the parent view to
        // showAtLocation, which centres the popup with no offset.
        infoLayout = new LinearLayout(context);
        popupWindow.showAtLocation(infoLayout, Gravity.CENTER, 0, 0);

        // Every row below follows the same pattern. An empty value sets the enclosing layout to
        // GONE, so the row takes no space. Otherwise the value is written into the row's text
        // view.
        TextView txtName = (TextView) popupView.findViewById(R.id.txtName);
        if (name.equals("")) {
            ((LinearLayout) popupView.findViewById(R.id.layoutName)).setVisibility(View.GONE);
        } else {
            txtName.setText(name);
        }

        TextView txtLastName = (TextView) popupView.findViewById(R.id.txtLastName);
        if (lastName.equals("")) {
            ((LinearLayout) popupView.findViewById(R.id.layoutLastName)).setVisibility(View.GONE);
        } else {
            txtLastName.setText(lastName);
        }

        TextView txtTraceNumber = (TextView) popupView.findViewById(R.id.txtTraceNumber);
        if (traceNumber.equals("")) {
            ((LinearLayout) popupView.findViewById(R.id.layoutTraceCode)).setVisibility(View.GONE);
        } else {
            txtTraceNumber.setText(traceNumber);
        }

        TextView txtNationalCode = (TextView) popupView.findViewById(R.id.txtNationalCode);
        if (nationalCode.equals("")) {
            ((LinearLayout) popupView.findViewById(R.id.layoutNationalcode)).setVisibility(View.GONE);
        } else {
            txtNationalCode.setText(nationalCode);
        }

        TextView txtAddress = (TextView) popupView.findViewById(R.id.txtAddress);
        if (address == null || address.equals("")) {
            ((LinearLayout) popupView.findViewById(R.id.layoutAddress)).setVisibility(View.GONE);
        } else {
            txtAddress.setText(address);
        }

        TextView txtFileNumber = (TextView) popupView.findViewById(R.id.txtFileNumber);
        if (fileNumber.equals("")) {
            ((LinearLayout) popupView.findViewById(R.id.layoutFileNumber)).setVisibility(View.GONE);
        } else {
            txtFileNumber.setText(fileNumber);
        }

        TextView txtHomePhone = (TextView) popupView.findViewById(R.id.txtHomePhone);
        if (homePhone == null || homePhone.equals("")) {
            ((LinearLayout) popupView.findViewById(R.id.layoutHomePhone)).setVisibility(View.GONE);
        } else {
            txtHomePhone.setText(homePhone);
        }

        TextView txtPhone = (TextView) popupView.findViewById(R.id.txtPhone);
        if (phone.equals("")) {
            ((LinearLayout) popupView.findViewById(R.id.layoutPhone)).setVisibility(View.GONE);
        } else {
            txtPhone.setText(phone);
        }

        // the request date shown is the one given to the adapter
        TextView txtRequestDate = (TextView) popupView.findViewById(R.id.txtRequestDate);
        // The stored adapter field decides this row, so its visibility does not depend on the
        // arguments passed in.
        if (requestDate.equals("")) {
            ((LinearLayout) popupView.findViewById(R.id.layoutDate)).setVisibility(View.GONE);
        } else {
            txtRequestDate.setText(requestDate);
        }

        TextView txtServiceType = (TextView) popupView.findViewById(R.id.txtServiceType);
        if (serviceName.equals("")) {
            ((LinearLayout) popupView.findViewById(R.id.layoutServiceType)).setVisibility(View.GONE);
        } else {
            txtServiceType.setText(serviceName);
        }

        // The share button's id is btnSahre in the layout, and the lookup must use that exact
        // spelling.
        FancyButton btnConfirm = (FancyButton) popupView.findViewById(R.id.btnConfirm);
        FancyButton btnShare = (FancyButton) popupView.findViewById(R.id.btnSahre);
        btnConfirm.setOnClickListener(new ServiceCloseListener(this, popupWindow));
        // The close listener receives the popup window and the share listener receives the popup's
        // content view, which is what saveViewAsImage takes.
        btnShare.setOnClickListener(new ShareViewClickListener(this, popupView));
    }

    /**
     * Every button item whose subtitle equals targetKey gets the value of choices at index
     * position and the green circle icon. position indexes choices, not items. Matching reads the
     * list passed in, while writing goes to this.items at the same index.
     */
    public void applyButtonResult(List<FormItem> items, String targetKey, int position) {

        for (int i = 0; i < items.size(); i++) {
            // Rows of any other type are skipped, so a label or edittext whose key equals
            // targetKey is left untouched.
            switch (items.get(i).type) {
                case "button":
                    if (targetKey.equals(((ButtonFormItem) items.get(i)).subtitle)) {
                        ((ButtonFormItem) this.items.get(i)).value = choices.get(position).value;
                        ((ButtonFormItem) this.items.get(i)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                    }
                    break;
            }
        }
    }

    /**
     * Sends the contact fields plus the current and new capacities to
     * changeCapacityContractualBranching.
     */
    public void submitCapacityChange() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("CurrentCapacity", findItemValue(items, "CurrentCapacity"));
        map.put("NewCapacity", findItemValue(items, "NewCapacity"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.changeCapacityContractualBranching, map, headers);

        apiClient.setResponseListener(new FormConfirmResultHandler(this));
        apiClient.setDoneListener(new ServiceDismissCallback(this));

    }

    /**
     * Sends the contact fields and Description to meterTest.
     */
    public void submitDescriptionRequest() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Description", findItemValue(items, "Description"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.meterTest, map, headers);

        apiClient.setResponseListener(new ServiceErrorCallback(this));
        apiClient.setDoneListener(new ServiceEmptyCallback2(this));

    }

    /**
     * Sends the same fields as the previous request, but to moveMeasuringDevices.
     */
    public void submitInspectionRequest() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Description", findItemValue(items, "Description"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.moveMeasuringDevices, map, headers);

        apiClient.setResponseListener(new ChangePlaceErrorCallback(this));
        apiClient.setDoneListener(new ServiceEmptyCallback22(this));

    }

    /**
     * Sends contact fields without PostalCode, plus the billing review type taken from the spinner
     * whose spinnerKey is BillingReviewtypespinner, to billingReview.
     */
    public void submitBillingReview() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("BillingReviewType", findItemValue(items, "BillingReviewtypespinner"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.billingReview, map, headers);

        apiClient.setResponseListener(new ServiceOrderResponseHandler(this));
        apiClient.setDoneListener(new ServiceOrderDoneListener(this));

    }

    /**
     * Adds the current and new account types from two spinners and the value of the button whose
     * subtitle is CL, then sends them to changeAccountType.
     */
    public void submitAccountTypeChange() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("CurrentAccountType", findItemValue(items, "Accounttypespinner"));
        map.put("NewAccountType", findItemValue(items, "NewAccounttypespinner"));
        // Document values come from button rows, which findItemValue matches by subtitle rather
        // than by key.
        map.put("ConstructionLicensePic", findItemValue(items, "CL"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.changeAccountType, map, headers);

        apiClient.setResponseListener(new ChangeUserResultHandler(this));
        apiClient.setDoneListener(new TransferCancelCallback(this));

    }

    /**
     * Sends the new first and last names plus the values of the CD, NC and BC document buttons to
     * changeSpecifications.
     */
    public void submitNameChange() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        // The form keys NewFirstName and NewLastName map to request fields of the same names,
        // while the current name still comes from the Name row.
        map.put("NewFirstName", findItemValue(items, "NewFirstName"));
        map.put("NewLastName", findItemValue(items, "NewLastName"));
        map.put("ConstructionDocumentPic", findItemValue(items, "CD"));
        map.put("NationalCardPic", findItemValue(items, "NC"));
        map.put("BirthCertificatePic", findItemValue(items, "BC"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.changeSpecifications, map, headers);

        apiClient.setResponseListener(new ChangeSpecificationResponseHandler(this));
        apiClient.setDoneListener(new DeclareMeterCancelCallback(this));

    }

    @Override
    public int getCount() {
        // Each item yields one row, including items whose type getView has no case for.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // No row object is exposed here; row data lives in items at the same index.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View getView(int i, View view, ViewGroup viewGroup) {

        // vi starts as the recycled view, so a type that matches no case returns that view
        // unchanged, possibly null. Each matched type inflates a fresh row with no parent instead
        // of reusing it.
        View vi = view;
        // Types are compared as exact strings, including the spellings lable and lablewotitle.
        switch (items.get(i).type) {
            case "lable":
                vi = inflater.inflate(R.layout.service_lables, null);
                TextView txtlable = (TextView) vi.findViewById(R.id.txtTitle);
                txtlable.setText(items.get(i).title);
                break;
            case "lablewotitle":
                vi = inflater.inflate(R.layout.service_lables_wo_title, null);
                if (vi == null)
                    vi = inflater.inflate(R.layout.service_lables_wo_title, null);
                TextView txtlable2 = (TextView) vi.findViewById(R.id.txt);
                // This label type shows the LabelItem's text field, while the plain lable type
                // shows the title.
                txtlable2.setText(((LabelItem) items.get(i)).text);
                break;
            case "edittext":
                vi = inflater.inflate(R.layout.service_edittext_customadaptor, null);
                if (vi == null)
                    vi = inflater.inflate(R.layout.service_edittext_customadaptor, null);
                TextView ttex = (TextView) vi.findViewById(R.id.txtTitle);
                EditText text = (EditText) vi.findViewById(R.id.edittexxt);
                    // The hint shows the item's label while the field is empty, and the row title
                    // above it shows title.
                    text.setHint(((EditTextFormItem) items.get(i)).label);
                    String key = items.get(i).key;
                    // A null value leaves the field empty so the hint stays visible. Any other
                    // value, including an empty string, is written into the field.
                    if (((EditTextFormItem) items.get(i)).value != null) {
                        text.setText(((EditTextFormItem) items.get(i)).value);
                    }


                ttex.setText(items.get(i).title);
                ImageView imageTick3 = (ImageView) vi.findViewById(R.id.icon);
                imageTick3.setImageDrawable(((EditTextFormItem) items.get(i)).icon);


                // Only an explicit false disables the field. It stays on screen at 0.8 alpha and
                // can no longer be edited.
                if (((EditTextFormItem) items.get(i)).enabled == false) {
                    text.setEnabled(false);
                    text.setAlpha(0.8f);
                }

                //displayRequired
                if (items.get(i).required == true) {
                    // INVISIBLE keeps the star's space in the layout, so titles line up whether or
                    // not the row is required.
                    vi.findViewById(R.id.iconStarrequested).setVisibility((View.VISIBLE));
                } else {
                    vi.findViewById(R.id.iconStarrequested).setVisibility((View.INVISIBLE));
                }

                if (((EditTextFormItem) items.get(i)).key.equals(null) || ((EditTextFormItem) items.get(i)).key.equals("")) {
                    break;
                }

                // Keys not listed below keep the layout's input type and get no length cap.
                switch (((EditTextFormItem) items.get(i)).key) {
                    case "Name":
                    case "NewFirstName":
                        // First names are capped at 20 characters and last names at 40.
                        text.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                        limitLength(20, text);
                        break;
                    case "LastName":
                    case "NewLastName":
                        text.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                        limitLength(40, text);
                        break;
                    case "Email":
                        text.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case "Phone":
                    case "HomePhone":
                        // Phone fields accept digits only, up to 11 of them.
                        text.setInputType(InputType.TYPE_CLASS_NUMBER);
                        limitLength(11, text);
                        break;
                    case "CurrentUnit":
                    case "NewUnit":
                    case "Diameter":
                    case "WaterVolume":
                        text.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // Unit, diameter and volume fields accept digits only, up to 5 of them.
                        limitLength(5, text);
                        break;
                    case "Plaque":
                    case "CurrentCapacity":
                    case "NewCapacity":
                    case "PostalCode":
                    case "NationalCode":
                    case "CurrentBranchDiameter":
                    case "OldBranchDiameter":
                        text.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // These identifiers and sizes share a cap of 10 digits.
                        limitLength(10, text);
                        break;
                    case "CurrentMeterNumber":
                    case "NewMeterNumber":
                        text.setInputType(InputType.TYPE_CLASS_NUMBER);
                        limitLength(8, text);
                        break;
                    case "Description":
                    case "Title":
                    case "Education":
                    case "Solution":
                    case "Methode":
                    case "Advantages":
                    case "DisAdvantages":
                        // Free-text fields are capped at 150 characters, wrap over several lines,
                        // and ask the keyboard to show no enter action.
                        limitLength(150, text);
                        text.setSingleLine(false);
                        text.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                        break;
                    case "FullName":
                        // FullName wraps like the free-text fields but is capped at 60 characters.
                        limitLength(60, text);
                        text.setSingleLine(false);
                        text.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                        break;
                    case "Address":
                        // Address is capped at 100 characters and shows at most two lines.
                        limitLength(100, text);
                        text.setMaxLines(2);
                        break;
                }

                //textChangeListener
                // after setInputType, which sets the text again: an untouched row keeps its null value
                text.addTextChangedListener(new FormTextWatcher(this,i,text));
                break;
            case "spinner":
                vi = inflater.inflate(R.layout.service_spinner_customadapter, null);
                if (vi == null)
                    vi = inflater.inflate(R.layout.service_spinner_customadapter, null);
                TextView ttex2 = (TextView) vi.findViewById(R.id.txtTitle);
                ttex2.setText(items.get(i).title);
                TextView s2 = (TextView) vi.findViewById(R.id.spinnerText);

                String listofitems = "";
                // The hint shows while the item's text is empty.
                s2.setHint(((SpinnerItem) items.get(i)).hint);
                ArrayList<String> txtItem = new ArrayList<String>();
                // The options are copied into a new list for the selection callback, so the
                // callback does not share the item's own options list.
                txtItem.addAll(((SpinnerItem) items.get(i)).items);

                // Both enabled branches set the same text from the item; they differ only in
                // whether the field can be tapped.
                if (((SpinnerItem) items.get(i)).enabled == false) {
                    s2.setEnabled(false);
                    listofitems = ((SpinnerItem) items.get(i)).text;
                    s2.setText(listofitems);
                }

                if (((SpinnerItem) items.get(i)).enabled == true) {
                    s2.setEnabled(true);
                    listofitems = ((SpinnerItem) items.get(i)).text;
                    s2.setText(listofitems);
                }

                // Tapping goes to a listener that holds the row index. The selection callback is
                // bound through the item's own listener object, which must therefore be non-null.
                s2.setOnClickListener(new ServiceItemClickListener2(this,i));
                ((SpinnerItem) items.get(i)).listener.bindOnSpinerListener(new ItemSelectionCallback(this,s2,txtItem,i));

                // A stored value, or any non-null selectedValue on the adapter, sets the item's
                // text on the field once more.
                if (((SpinnerItem) items.get(i)).value != null) {
                    listofitems = ((SpinnerItem) items.get(i)).text;
                    s2.setText(listofitems);
                }

                if (selectedValue != null) {
                    listofitems = ((SpinnerItem) items.get(i)).text;
                    s2.setText(listofitems);
                }

                //displayRequired
                if (items.get(i).required == true) {
                    // As with edittext rows, the star stays invisible rather than gone, so the
                    // layout keeps its space.
                    vi.findViewById(R.id.iconStarrequested).setVisibility((View.VISIBLE));
                } else {
                    vi.findViewById(R.id.iconStarrequested).setVisibility((View.INVISIBLE));
                }
                break;
            case "checkbox":
                vi = inflater.inflate(R.layout.service_checkbox, null);
                if (vi == null)
                    vi = inflater.inflate(R.layout.service_checkbox, null);
                TextView ttex3 = (TextView) vi.findViewById(R.id.title);
                // The checked state is restored from the item each time the row is drawn.
                ttex3.setText(((CheckBoxItem) items.get(i)).title);
                CustomCheckBox checkBox = (CustomCheckBox) vi.findViewById(R.id.scb);
                checkBox.setChecked(((CheckBoxItem) items.get(i)).checked, true);
                // Only the keys CheckBox and ConfirmCheckBox get a change listener, each of a
                // different class. Any other checkbox shows its state but reports no changes. The
                // key must be non-null here.
                if (((CheckBoxItem) items.get(i)).key.equals("CheckBox")) {
                    checkBox.setOnCheckedChangeListener(new ServiceCheckboxListener(this,i));
                }

                if (((CheckBoxItem) items.get(i)).key.equals("ConfirmCheckBox")) {
                    checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(this,i));
                }
                break;
            case "datepicker":
                vi = inflater.inflate(R.layout.mydatepicker, null);
                if (vi == null)
                    vi = inflater.inflate(R.layout.mydatepicker, null);
                // The row's stored year must be a numeric string, or parseInt throws
                // NumberFormatException before the row is built.
                selectedYear = Integer.parseInt(((DatePickerItem) items.get(i)).year);
                yearInput = vi.findViewById(R.id.edittxtYear);
                monthInput = vi.findViewById(R.id.edittxtMonth);
                dayInput = vi.findViewById(R.id.edittxtDay);

                LinearLayout lytMain = vi.findViewById(R.id.lytMain);
                // The whole row and the year field each get a click listener that holds the row
                // view and index. Month and day each get a listener of their own class.
                lytMain.setOnClickListener( new ServiceItemClickListener(this,vi,i));
                yearInput.setOnClickListener(new IndexedClickListener(this,vi,i));

                monthInput.setOnClickListener(new ServiceFormFieldClickListener(this,vi,i));
                dayInput.setOnClickListener(new ServiceFormFieldClickListener2(this,vi,i));

                //initialtextset
                if (((DatePickerItem) items.get(i)).savedDate != null) {
                    // The saved parts are shown only when savedDate is set; otherwise the three
                    // fields keep whatever the layout defines.
                    dayInput.setText(((DatePickerItem) items.get(i)).day);
                    monthInput.setText(((DatePickerItem) items.get(i)).month);
                    yearInput.setText(((DatePickerItem) items.get(i)).year);
                }

                //displayRequired
                if (items.get(i).required == true) {
                    vi.findViewById(R.id.iconStarrequested).setVisibility((View.VISIBLE));
                } else {
                    vi.findViewById(R.id.iconStarrequested).setVisibility((View.INVISIBLE));
                }
                break;
            case "button":
                vi = inflater.inflate(R.layout.service_button_customadaptor, null);
                if (vi == null)
                    vi = inflater.inflate(R.layout.service_button_customadaptor, null);
                TextView ttext = (TextView) vi.findViewById(R.id.txtTitle);
                final LinearLayout btnlayout = (LinearLayout) vi.findViewById(R.id.btnPic);
                ttext.setText(items.get(i).title);
                ImageView imageTick = (ImageView) vi.findViewById(R.id.icon);
                // The icon shown is read before the choices loop below runs, so a change that loop
                // makes to this same row appears only when the row is drawn again.
                imageTick.setImageDrawable(((ButtonFormItem) items.get(i)).icon);
                if (items.get(i).required == true) {
                    vi.findViewById(R.id.iconStarrequested).setVisibility((View.VISIBLE));
                } else {
                    vi.findViewById(R.id.iconStarrequested).setVisibility((View.INVISIBLE));
                }

                // uploaded documents mark their buttons at fixed positions of each service form
                for (int j = 0; j < choices.size(); j++) {

                    // The loop runs again each time any button row is drawn, and it writes the
                    // same values each time. For serviceType 20 or 21, a choice coded BC fills
                    // index 17, NC 18, NB 19, CL 20, LF 21 and CD 22. The item at each of those
                    // indexes must be a ButtonFormItem, or the cast throws ClassCastException.
                    if (serviceType.equals("20") || serviceType.equals("21")) {

                        switch (choices.get(j).code) {
                            case "BC":
                                ((ButtonFormItem) items.get(17)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(17)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "NC":
                                ((ButtonFormItem) items.get(18)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(18)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "NB":
                                ((ButtonFormItem) items.get(19)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(19)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "CL":
                                ((ButtonFormItem) items.get(20)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(20)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "LF":
                                ((ButtonFormItem) items.get(21)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(21)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "CD":
                                ((ButtonFormItem) items.get(22)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(22)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                        }
                    }
                    // For serviceType 4 the order runs backward: CD goes to 14, NC to 15 and BC to
                    // 16. Other codes are ignored.
                    if (serviceType.equals("4")) {
                        switch (choices.get(j).code) {
                            case "BC":
                                ((ButtonFormItem) items.get(16)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(16)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "NC":
                                ((ButtonFormItem) items.get(15)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(15)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "CD":
                                ((ButtonFormItem) items.get(14)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(14)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                        }
                    }
                    // For serviceType 5, CL goes to the fixed index 14, while LF is matched by
                    // subtitle through applyButtonResult, so an LF button can sit at any index.
                    if (serviceType.equals("5")) {
                        switch (choices.get(j).code) {
                            case "CL":
                                ((ButtonFormItem) items.get(14)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(14)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "LF":
                                applyButtonResult(this.items, "LF", j);
                                break;
                        }
                    }
                    // For serviceType 19, CL goes to 13 and LF to 14.
                    if (serviceType.equals("19")) {
                        switch (choices.get(j).code) {
                            case "CL":
                                ((ButtonFormItem) items.get(13)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(13)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "LF":
                                ((ButtonFormItem) items.get(14)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(14)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                        }
                    }
                    // For serviceType 8, the codes BC, NC, NB, CL and CD fill indexes 13 to 17 in
                    // that order.
                    if (serviceType.equals("8")) {
                        switch (choices.get(j).code) {
                            case "BC":
                                ((ButtonFormItem) items.get(13)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(13)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "NC":
                                ((ButtonFormItem) items.get(14)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(14)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "NB":
                                ((ButtonFormItem) items.get(15)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(15)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "CL":
                                ((ButtonFormItem) items.get(16)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(16)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                            case "CD":
                                ((ButtonFormItem) items.get(17)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(17)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                        }
                    }

                    // For serviceType 3, only CL is used, at index 14.
                    if (serviceType.equals("3")) {
                        switch (choices.get(j).code) {
                            case "CL":
                                ((ButtonFormItem) items.get(14)).value = choices.get(j).value;
                                ((ButtonFormItem) items.get(14)).icon = context.getResources().getDrawable(R.drawable.circle_green_bill_light);
                                break;
                        }
                    }
                    // For serviceType 18, every choice is applied to the buttons whose subtitle is
                    // CD, whatever the choice's code, so those buttons keep the value of the last
                    // choice.
                    if (serviceType.equals("18")) {
                        applyButtonResult(this.items, "CD", j);
                    }
                }
                // An unchecked button row is drawn at 0.1 alpha, disabled, and its picture area
                // gets a NoOpClickListener. A checked row is opaque and enabled, and its picture
                // area gets a PermissionRequestClickListener holding the row index.
                if (((ButtonFormItem) items.get(i)).checked == false) {
                    vi.setAlpha(0.1f);
                    vi.setEnabled(false);
                    btnlayout.setOnClickListener(new NoOpClickListener(this));
                } else {
                    vi.setAlpha(1f);
                    vi.setEnabled(true);
                    btnlayout.setOnClickListener(new PermissionRequestClickListener(this,i));
                }
                break;
            case "buttonconfirm":
                vi = inflater.inflate(R.layout.service_confirm_button, null);
                if (vi == null)
                    vi = inflater.inflate(R.layout.service_confirm_button, null);
                FancyButton btnConfirm = (FancyButton) vi.findViewById(R.id.btnConfirm);
                // An unchecked confirm button is dimmed to 0.8 alpha, disabled and left without a
                // listener. Only a checked one gets ValidateFormClickListener.
                if (((ButtonFormItem) items.get(i)).checked == false) {
                    btnConfirm.setAlpha(0.8f);
                    btnConfirm.setEnabled(false);
                }

                if (((ButtonFormItem) items.get(i)).checked == true) {
                    btnConfirm.setOnClickListener(new ValidateFormClickListener(this));
                }

                break;

        }
        // For matched types this is always a newly inflated row.
        return vi;

    }

    /**
     * Sends the contact fields, the current and new unit counts, and the CL and LF document values
     * to changeUnit.
     */
    public void submitComplaint() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("CurrentUnit", findItemValue(items, "CurrentUnit"));
        map.put("NewUnit", findItemValue(items, "NewUnit"));
        map.put("ConstructionLicensePic", findItemValue(items, "CL"));
        map.put("LegalFacilitiesPic", findItemValue(items, "LF"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.changeUnit, map, headers);

        apiClient.setResponseListener(new ServiceResponseCallback(this));
        apiClient.setDoneListener(new EmptyCallback(this));

    }

    /**
     * Sends the contact fields and Description to collectOrMergeBranch.
     */
    public void submitCapacityAndNothing() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Description", findItemValue(items, "Description"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.collectOrMergeBranch, map, headers);

        apiClient.setResponseListener(new TrackResponseHandler(this));
        apiClient.setDoneListener(new NoOpCallback(this));

    }

    /**
     * Sends no Address. The meter numbers and the reading date go to declareMeterConsumption.
     */
    public void submitMeterReading() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        // The form's CurrentMeterNumber is sent as PreviousMeterNumber, and NewMeterNumber as
        // CurrentMeterNumber. ReadingDate, when it is a datepicker row, arrives as year/month/day.
        map.put("PreviousMeterNumber", findItemValue(items, "CurrentMeterNumber"));
        map.put("CurrentMeterNumber", findItemValue(items, "NewMeterNumber"));
        map.put("ReadingDate", findItemValue(items, "ReadingDate"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.declareMeterConsumption, map, headers);

        apiClient.setResponseListener(new DeclareMeterResponseHandler(this));
        apiClient.setDoneListener(new ChangeUnitsCancelCallback(this));

    }

    /**
     * Sends the contact fields and Description to installAdditionalSiphon.
     */
    public void submitObjection() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Description", findItemValue(items, "Description"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.installAdditionalSiphon, map, headers);

        apiClient.setResponseListener(new ServiceResponseListener(this));
        apiClient.setDoneListener(new ServiceCancelListener(this));

    }

    /**
     * Sends the contact fields and Description to meterChange.
     */
    public void submitGeneralRequest() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Description", findItemValue(items, "Description"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.meterChange, map, headers);

        apiClient.setResponseListener(new ServiceRequestListener(this));
        apiClient.setDoneListener(new ServiceRequestFinishListener(this));

    }

    /**
     * Sends the meter numbers and reading date to midTermBill, with the same field shift as
     * the meter declaration above.
     */
    public void submitMeterReadingRevised() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        // Unlike the meter declaration, this request also carries Address.
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("PreviousMeterNumber", findItemValue(items, "CurrentMeterNumber"));
        map.put("CurrentMeterNumber", findItemValue(items, "NewMeterNumber"));
        map.put("ReadingDate", findItemValue(items, "ReadingDate"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.midTermBill, map, headers);

        apiClient.setResponseListener(new ServiceResponseHandler(this));
        apiClient.setDoneListener(new ServiceEmptyCallback(this));

    }

    /**
     * Sends the contact fields and Description to temporaryDisconnectAndConnectBranch.
     */
    public void submitServiceRequest() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Description", findItemValue(items, "Description"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.temporaryDisconnectAndConnectBranch, map, headers);

        apiClient.setResponseListener(new TraceResponseHandler(this));
        apiClient.setDoneListener(new BillEmptyCallback(this));

    }

    /**
     * Sends no FileNumber. WaterVolume and the value of the CD document button go to
     * saleTankerWater.
     */
    public void submitWaterVolumeRequest() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("WaterVolume", findItemValue(items, "WaterVolume"));
        map.put("ConstructionDocumentPic", findItemValue(items, "CD"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.saleTankerWater, map, headers);

        apiClient.setResponseListener(new ServiceSubmitResponseHandler(this));
        apiClient.setDoneListener(new ServiceFailureCallback(this));

    }

    /**
     * Sends the contact fields, Description and all five document values (BC, NC, NB, CL and CD)
     * to separatingMeter.
     */
    public void submitPersonalDocuments() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Description", findItemValue(items, "Description"));
        map.put("BirthCertificatePic", findItemValue(items, "BC"));
        map.put("NationalCardPic", findItemValue(items, "NC"));
        map.put("NeighborBillPic", findItemValue(items, "NB"));
        map.put("ConstructionLicensePic", findItemValue(items, "CL"));
        map.put("ConstructionDocumentPic", findItemValue(items, "CD"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.separatingMeter, map, headers);

        apiClient.setResponseListener(new SeparateMeterErrorCallback(this));
        apiClient.setDoneListener(new AccountHistoryEmptyCallback(this));

    }

    /**
     * Sends no name, national code, file number, postal code or home phone. The form key Methode
     * is sent as Methods and DisAdvantages as Disadvantages, and everything goes to
     * criticsAndSuggestions.
     */
    public void submitEducationRequest() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("Title", findItemValue(items, "Title"));
        map.put("FullName", findItemValue(items, "FullName"));
        map.put("Description", findItemValue(items, "Description"));
        map.put("Solution", findItemValue(items, "Solution"));
        map.put("Methods", findItemValue(items, "Methode"));
        map.put("Advantages", findItemValue(items, "Advantages"));
        map.put("Disadvantages", findItemValue(items, "DisAdvantages"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Education", findItemValue(items, "Education"));
        map.put("City", findItemValue(items, "Cityspinner"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.criticsAndSuggestions, map, headers);

        apiClient.setResponseListener(new BackOnSuccessResultHandler(this));
        apiClient.setDoneListener(new NoOpServiceFormCallback(this));

    }

    /**
     * Sends the contact fields and Description to replyToInquiry.
     */
    public void submitFileRequest() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Description", findItemValue(items, "Description"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.replyToInquiry, map, headers);

        apiClient.setResponseListener(new TraceNumberResultHandler(this));
        apiClient.setDoneListener(new NoOpServiceFormDismissCallback(this));

    }

    /**
     * Sends the contact fields, Description and the CL and LF document values to
     * wasteWaterBranchAssignment.
     */
    public void submitLegalFacilitiesRequest() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("FileNumber", findItemValue(items, "FileNumber"));
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Description", findItemValue(items, "Description"));
        map.put("ConstructionLicensePic", findItemValue(items, "CL"));
        map.put("LegalFacilitiesPic", findItemValue(items, "LF"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.wasteWaterBranchAssignment, map, headers);

        apiClient.setResponseListener(new ServiceErrorResponseHandler(this));
        apiClient.setDoneListener(new ChangeSpecCancelCallback(this));

    }

    /**
     * Sends no FileNumber. ServiceType is a fixed string rather than a form value, HasCertificate
     * is the value of the checkbox item keyed CheckBox, and all six document values go to
     * waterBranchAssignment.
     */
    public void submitNewServiceRequest() {

        Map<String, String> map = new HashMap<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);

        map.put("Cellphone", preferenceStore.getCellphone());
        map.put("ServiceType", "1-01");
        map.put("FirstName", findItemValue(items, "Name"));
        map.put("LastName", findItemValue(items, "LastName"));
        map.put("City", findItemValue(items, "Cityspinner"));
        map.put("NationalCode", findItemValue(items, "NationalCode"));
        map.put("PostalCode", findItemValue(items, "PostalCode"));
        map.put("Email", findItemValue(items, "Email"));
        map.put("Address", findItemValue(items, "Address"));
        map.put("TelNumber", findItemValue(items, "HomePhone"));
        map.put("MobileNumber", findItemValue(items, "Phone"));
        map.put("Plaque", findItemValue(items, "Plaque"));
        // Both request types come from spinner rows, matched by their spinnerKey strings.
        map.put("LegalFacilitiesRequestType", findItemValue(items, "LegalFacilitiesRequestTypespinner"));
        map.put("ConstructionDocumentType", findItemValue(items, "ConstructionDocumentTypespinner"));
        map.put("HasCertificate", findItemValue(items, "CheckBox"));
        map.put("BirthCertificatePic", findItemValue(items, "BC"));
        map.put("NationalCardPic", findItemValue(items, "NC"));
        map.put("NeighborBillPic", findItemValue(items, "NB"));
        map.put("ConstructionLicensePic", findItemValue(items, "CL"));
        map.put("LegalFacilitiesPic", findItemValue(items, "LF"));
        map.put("ConstructionDocumentPic", findItemValue(items, "CD"));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);

        apiClient = new ApiClient();
        apiClient.sendWithAuth(context, ServiceNames.waterBranchAssignment, map, headers);

        apiClient.setResponseListener(new ServiceFormResponseHandler(this));
        apiClient.setDoneListener(new ServiceFormEmptyCallback(this));

    }


}
