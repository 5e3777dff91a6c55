package com.meldanex.waterproprietaryapp;

import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelItem;
import com.meldanex.waterproprietaryapp.model.PersonInfo;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one of two form layouts into listView. Each show method assumes account, userInfo and
 * listView are already set, since none of them is checked for null here.
 */
public class ServiceActivity extends AppCompatActivity {

    PreferenceStore account;
    PersonInfo userInfo;
    List<FormItem> formItems;
    /**
     * Created once per activity and passed to every adapter this class builds, so attachments
     * persist when the form is rebuilt.
     */
    List<FormValue> attachments = new ArrayList<>();
    ListView listView;
    ServiceFormAdapter adapter;
    ArrayList<String> cityNames = new ArrayList<>();
    SpinnerDialog cityDialog;
    /**
     * Shared by reference with every city spinner built below, so later changes to this list are
     * visible to the spinner without rebuilding the form.
     */
    ArrayList<String> cityItems = new ArrayList<>();



    /**
     * Replaces formItems and the adapter on every call. Any values typed into the previous form
     * exist only in the old items and are dropped.
     */
    public void showRegistrationForm() {

        formItems = new ArrayList<>();
        TextField Title = new TextField();
        Title.hint = this.getResources().getString(R.string.fa_Title);
        Title.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Title.type = "edittext";
        Title.enabled = true;
        Title.required = false;
        Title.key = "Title";
        Title.label = this.getResources().getString(R.string.fa_Title);
        TextField FullName = new TextField();
        FullName.hint = this.getResources().getString(R.string.fa_name);
        FullName.icon = this.getResources().getDrawable(R.drawable.circle_yellow_person_black);
        FullName.enabled =  true;
        FullName.required = false;
        FullName.type = "edittext";
        FullName.key = "FullName";
        FullName.label =this.getResources().getString(R.string.fa_name);

        TextField Description = new TextField();
        Description.hint = this.getResources().getString(R.string.fa_Description);
        Description.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Description.enabled = true;
        Description.required = false;
        Description.label = this.getResources().getString(R.string.fa_Description);
        Description.key = "Description";
        Description.type = "edittext";

        TextField Solution = new TextField();
        Solution.hint = this.getResources().getString(R.string.fa_Solution);
        Solution.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Solution.enabled = true;
        Solution.label = this.getResources().getString(R.string.fa_Solution);
        Solution.key = "Solution";
        Solution.type = "edittext";
        Solution.required = false;

        TextField Methods = new TextField();
        Methods.hint = this.getResources().getString(R.string.fa_Methods);
        Methods.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Methods.enabled = true;
        Methods.label = this.getResources().getString(R.string.fa_Methods);
        Methods.key = "Methods";
        Methods.type = "edittext";
        Methods.required = false;

        TextField Advantages = new TextField();
        Advantages.hint = this.getResources().getString(R.string.fa_Advantages);
        Advantages.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Advantages.enabled = true;
        Advantages.label = this.getResources().getString(R.string.fa_Advantages);
        Advantages.key = "Advantages";
        Advantages.type = "edittext";
        Advantages.required = false;

        TextField Disadvantages = new TextField();

        Disadvantages.hint = this.getResources().getString(R.string.fa_Disadvantages);
        Disadvantages.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Disadvantages.enabled = true;
        Disadvantages.label = this.getResources().getString(R.string.fa_Disadvantages);
        Disadvantages.key = "Disadvantages";
        Disadvantages.type = "edittext";
        Disadvantages.required = false;

        TextField Adress = new TextField();
        Adress.hint = this.getResources().getString(R.string.fa_Adress);
        Adress.icon = this.getResources().getDrawable(R.drawable.circle_yellow_change_location);
        // Read-only and filled from the stored account rather than from userInfo.
        Adress.enabled = false;
        Adress.value = account.getAddress();
        Adress.key = "Address";
        Adress.type = "edittext";
        Adress.label = this.getResources().getString(R.string.fa_Adress);
        Adress.required = false;

        // Throws a NullPointerException if userInfo.address is null. An empty string leaves the
        // field's value unset.
        if (!userInfo.address.equals("")) {
            FullName.value = userInfo.address;
        }


        TextField MobilePhone = new TextField();
        MobilePhone.hint = this.getResources().getString(R.string.fa_Phone);
        MobilePhone.value =  account.getCellphone();
        MobilePhone.icon = this.getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        MobilePhone.enabled = true;
        MobilePhone.key = "Phone";
        MobilePhone.label = this.getResources().getString(R.string.fa_Phone);
        MobilePhone.type = "edittext";
        MobilePhone.required = false;


        // Added right after MobilePhone so the sample number appears directly beneath the phone
        // field.
        LabelItem mobilenumberlabel = new LabelItem();
        mobilenumberlabel.text = "نمونه: ۰۹۱۲۳۴۵۶۷۸۹";
        mobilenumberlabel.type = "lablewotitle";



        TextField Email = new TextField();
        Email.hint = this.getResources().getString(R.string.fa_email);
        Email.icon = this.getResources().getDrawable(R.drawable.circle_yellow_email_black);
        Email.enabled = true;
        Email.key = "Email";
        Email.type = "edittext";
        Email.label = this.getResources().getString(R.string.fa_email);
        Email.required = false;

        TextField EducationalStatus = new TextField();
        EducationalStatus.hint = this.getResources().getString(R.string.fa_Education);
        EducationalStatus.icon = this.getResources().getDrawable(R.drawable.circle_yellow_email_black);
        EducationalStatus.enabled = true;
        EducationalStatus.key = "Education";
        EducationalStatus.type = "edittext";
        EducationalStatus.label = this.getResources().getString(R.string.fa_Education);
        EducationalStatus.required = false;

        SpinnerItem city = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, this.getResources().getString(R.string.fa_chooseCity), this.getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, this.getResources().getString(R.string.fa_chooseCity), R.style.DialogAnimations_SmileWindow, this.getResources().getString(R.string.fa_Close));


        // The type strings are used verbatim, so keep their spelling exactly as written.
        city.type = "spinner";
        city.label = this.getResources().getString(R.string.fa_chooseCity);
        city.icon = this.getResources().getDrawable(R.drawable.circle_yellow_change_location);
        city.items = cityItems;
        city.key = "Cityspinner";
        city.hint = this.getResources().getString(R.string.fa_chooseCity);
        city.dialog = cityDialog;

        // Preselects a city only when a name is present. Otherwise selectedId and selectedName
        // keep their SpinnerItem defaults.
        if (!userInfo.cityName.equals(""))
        {

            city.selectedId = userInfo.cityId;
            city.selectedName = userInfo.cityName;
        }

        // The order of the adds is the display order in the list. The keys, not the variable
        // names, identify each value, so the Adress field is keyed "Address".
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




        // Added last so the confirm button always ends the list.
        FormItem serviceItem = new ServiceItem();
        serviceItem.type = "buttonconfirm";
        formItems.add(serviceItem);
        // The code string is passed through unchanged. The date is joined as year/month/day with
        // no padding or formatting applied here.
        adapter = new ServiceFormAdapter(this, formItems, attachments,"22",userInfo.year + "/" + userInfo.month + "/" + userInfo.day);
        listView.setAdapter(adapter);

    }




    /**
     * Builds the file form. The file number comes from the account, and the personal fields come
     * from userInfo. Each userInfo string it checks must be non-null, or equals("") throws.
     */
    public void showFileForm() {

        formItems = new ArrayList<>();
        TextField filenumber = new TextField();
        filenumber.hint = this.getResources().getString(R.string.fa_FileNumber);
        filenumber.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        filenumber.type = "edittext";
        // Read-only. The value is the account's current file number at build time and is not
        // refreshed afterward.
        filenumber.enabled = false;
        filenumber.key = "FileNumber";
        filenumber.value = account.getCurrentFileNumber();
        filenumber.label = this.getResources().getString(R.string.fa_FileNumber);

        TextField Adress = new TextField();
        Adress.hint = this.getResources().getString(R.string.fa_Adress);
        Adress.icon = this.getResources().getDrawable(R.drawable.circle_yellow_change_location);
        Adress.enabled = false;
        Adress.key = "Address";
        Adress.type = "edittext";
        Adress.label = this.getResources().getString(R.string.fa_Adress);

        // Address is read-only here and stays blank when userInfo has no address. Unlike the
        // registration form, it does not fall back to the account.
        if (!userInfo.address.equals(""))
        {
            Adress.value = userInfo.address;
        }


        TextField PostalCode = new TextField();
        PostalCode.hint = this.getResources().getString(R.string.fa_PostalCode);
        PostalCode.icon = this.getResources().getDrawable(R.drawable.circle_yellow_person_black);
        PostalCode.enabled = true;
        PostalCode.key = "PostalCode";
        PostalCode.label = this.getResources().getString(R.string.fa_PostalCode);
        // Editable, and prefilled only when a postal code is stored.
        if (!userInfo.postalCode.equals(""))
        {
            PostalCode.value = userInfo.postalCode;
        }
        PostalCode.type = "edittext";


        TextField Email = new TextField();
        Email.hint = this.getResources().getString(R.string.fa_email);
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
        city.label = this.getResources().getString(R.string.fa_chooseCity);
        city.icon = this.getResources().getDrawable(R.drawable.circle_yellow_change_location);
        city.items = cityItems;
        city.key = "Cityspinner";
        // Set explicitly here, whereas the registration form's city spinner leaves required at its
        // default.
        city.required=false;
        city.dialog = cityDialog;
        city.hint = this.getResources().getString(R.string.fa_chooseCity);
        if (!userInfo.cityName.equals(""))
        {
            city.selectedId = userInfo.cityId;
            city.selectedName = userInfo.cityName;
        }

        TextField FamilyName = new TextField();
        FamilyName.hint = this.getResources().getString(R.string.fa_name);
        FamilyName.icon = this.getResources().getDrawable(R.drawable.circle_yellow_person_black);
        // Name and last name are read-only, so an empty value in userInfo cannot be filled in from
        // this form.
        FamilyName.enabled = false;
        FamilyName.type = "edittext";
        FamilyName.key = "Name";
        FamilyName.label = this.getResources().getString(R.string.fa_name);
        if (!userInfo.firstName.equals(""))
        {
            FamilyName.value = userInfo.firstName;
        }

        TextField LastName = new TextField();
        LastName.hint = this.getResources().getString(R.string.fa_Familyname);
        LastName.icon = this.getResources().getDrawable(R.drawable.circle_yellow_person_black);
        LastName.enabled = false;
        LastName.key = "LastName";
        LastName.type = "edittext";
        LastName.label = this.getResources().getString(R.string.fa_Familyname);
        if (!userInfo.lastName.equals(""))
        {
            LastName.value = userInfo.lastName;
        }

        TextField NationalCode = new TextField();
        NationalCode.hint = this.getResources().getString(R.string.fa_Nationalcode);
        NationalCode.icon = this.getResources().getDrawable(R.drawable.circle_yellow_person_black);
        // National code and home phone start empty and do not read from userInfo.
        NationalCode.enabled = true;
        NationalCode.key = "NationalCode";
        NationalCode.label = this.getResources().getString(R.string.fa_Nationalcode);
        NationalCode.type = "edittext";

        TextField HomePhone = new TextField();
        HomePhone.hint = this.getResources().getString(R.string.fa_HomePhone);
        HomePhone.icon = this.getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        HomePhone.enabled = true;
        HomePhone.key = "HomePhone";
        HomePhone.label = this.getResources().getString(R.string.fa_HomePhone);
        HomePhone.type = "edittext";



        // Placed immediately after HomePhone so its sample shows under that field, just as
        // mobilenumberlabel follows MobilePhone.
        LabelItem homecodelabel = new LabelItem();
        homecodelabel.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        homecodelabel.type = "lablewotitle";

        TextField MobilePhone = new TextField();
        MobilePhone.hint = this.getResources().getString(R.string.fa_Phone);
        MobilePhone.value =  account.getCellphone();
        MobilePhone.icon = this.getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        MobilePhone.enabled = true;
        MobilePhone.key = "Phone";
        MobilePhone.label = this.getResources().getString(R.string.fa_Phone);
        MobilePhone.type = "edittext";



        LabelItem mobilenumberlabel = new LabelItem();
        mobilenumberlabel.text = "نمونه: ۰۹۱۲۳۴۵۶۷۸۹";
        mobilenumberlabel.type = "lablewotitle";


        TextField Description = new TextField();
        Description.hint = this.getResources().getString(R.string.fa_Description);
        Description.icon = this.getResources().getDrawable(R.drawable.circle_yellow_documents);
        Description.enabled = true;
        Description.label = this.getResources().getString(R.string.fa_Description);
        Description.key = "Description";
        Description.type = "edittext";
        Description.required = false;


        // The order determines screen position, and each label must stay right after the field it
        // illustrates. The confirm button is appended after this block so it remains last.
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

        FormItem serviceItem = new ServiceItem();
        serviceItem.type = "buttonconfirm";
        formItems.add(serviceItem);
        // Same adapter construction as the registration form, except for the code string passed as
        // its fourth argument.
        adapter = new ServiceFormAdapter(this, formItems, attachments,"13",userInfo.year + "/" + userInfo.month + "/" + userInfo.day);
        listView.setAdapter(adapter);

    }
}
