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

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a list-based service form in one of two shapes: a blank registration form or an edit form
 * prefilled from userInfo and the stored account. Each build replaces the item list, the adapter
 * and the list's adapter as a whole.
 */
public class ServiceActivity extends AppCompatActivity {

    ListView listView;
    
    /**
     * Reassigned on every form build. The spinner row keeps a reference to whichever instance was
     * assigned last.
     */
    in.galaxyofandroid.spinerdialog.SpinnerDialog cityDialog;
    ServiceFormAdapter adapter;
    List<FormItem> formItems;
    
    /**
     * Never reset in this class, so every adapter built here receives this same list instance.
     */
    List<FormValue> attachments = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<String> cityItems = new ArrayList<>();
    ArrayList<String> accountTypeValues = new ArrayList<>();
    /**
     * Must be set before buildEditForm2 runs. Its address, postalCode, cityName, name and lastName
     * are read with equals(""), so a null in any of them throws there.
     */
    PersonInfo userInfo;
    /**
     * Only buildRegistrationForm assigns this. buildEditForm2 reads it for the file number and
     * phone, so it must already hold an instance by then.
     */
    PreferenceStore account;
    
   
    /**
     * Builds the blank registration form. listView must already be assigned, because the adapter
     * is attached to it at the end.
     */
    public void buildRegistrationForm() {

        formItems = new ArrayList<>();
        // A new store is created on every build, and the Phone row below reads the cellphone from
        // it.
        account = new PreferenceStore(this);
        
        final EditTextFormItem address = new EditTextFormItem();
        address.hint = getResources().getString(R.string.fa_Adress);
        address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
        address.enabled = true;
        address.editable = true;
        address.key = "Address";
        address.type="edittext";
        address.label =  getResources().getString(R.string.fa_Adress);
        
        final EditTextFormItem postalCode = new EditTextFormItem();
        postalCode.hint = getResources().getString(R.string.fa_PostalCode);
        postalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        postalCode.enabled = true;
        postalCode.key = "PostalCode";
        postalCode.editable = true;
        postalCode.type="edittext";
        postalCode.label =  getResources().getString(R.string.fa_PostalCode);
        
        final EditTextFormItem email = new EditTextFormItem();
        email.hint = getResources().getString(R.string.fa_email);
        email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
        email.enabled = true;
        email.editable = false;
        email.key = "Email";
        email.type="edittext";
        email.label =  getResources().getString(R.string.fa_email);
        email.editable = false;
        
         SpinnerItem city = new SpinnerItem();
                 cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                         getResources().getString(R.string.fa_Close));
                 // replaced by a dialog that also carries the window animation style
                 cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                         R.style.DialogAnimations_SmileWindow,
                         getResources().getString(R.string.fa_Close));
                             
                 city.type = "spinner";
                 city.label = getResources().getString(R.string.fa_chooseCity);
                 city.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
                 // The spinner gets the field list itself rather than a copy taken here.
                 city.items = cityItems;
                 city.enabled = true;
                 city.editable = true;
                 city.key = "Cityspinner";
                 city.hint = getResources().getString(R.string.fa_chooseCity);
                 city.dialog = cityDialog;
        
        final EditTextFormItem name = new EditTextFormItem();
        name.hint = getResources().getString(R.string.fa_name);
        name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        name.enabled = true;
        name.editable = true;
        name.type="edittext";
        name.key = "Name";
        name.label =  getResources().getString(R.string.fa_name);
        
        final EditTextFormItem familyName = new EditTextFormItem();
        familyName.hint = getResources().getString(R.string.fa_Familyname);
        familyName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        familyName.enabled = true;
        familyName.editable = true;
        familyName.key = "LastName";
        familyName.type="edittext";
        familyName.label =  getResources().getString(R.string.fa_Familyname);
        
        final EditTextFormItem nationalCode = new EditTextFormItem();
        nationalCode.hint = getResources().getString(R.string.fa_Nationalcode);
        nationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
        nationalCode.enabled = true;
        nationalCode.editable = true;
        nationalCode.key = "NationalCode";
        nationalCode.label =  getResources().getString(R.string.fa_Nationalcode);
        nationalCode.type="edittext";
        
        final EditTextFormItem HomePhone = new EditTextFormItem();
        HomePhone.hint = getResources().getString(R.string.fa_HomePhone);
        HomePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        HomePhone.enabled = true;
        HomePhone.editable = true;
        HomePhone.key = "HomePhone";
        HomePhone.label =  getResources().getString(R.string.fa_HomePhone);
        HomePhone.type="edittext";
       
        final LabelItem HomePhoneLabel = new LabelItem();
        // Fixed-text row with no title. Its position right after HomePhone in formItems is what
        // places it under that field.
        HomePhoneLabel.text = "نمونه: 011۱۲۳۴۵۶۷۸";
        HomePhoneLabel.type = "lablewotitle";
        
        
        final EditTextFormItem Phone = new EditTextFormItem();
        Phone.hint = getResources().getString(R.string.fa_Phone);
        // The only field prefilled in this form: the cellphone held in the account store.
        Phone.value = account.getCellphone();
        Phone.icon = getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        Phone.enabled = true;
        Phone.editable = true;
        Phone.key = "Phone";
        Phone.label =  getResources().getString(R.string.fa_Phone);
        Phone.type="edittext";
        
        final LabelItem phoneLabel = new LabelItem();
        phoneLabel.text = "نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        phoneLabel.type = "lablewotitle";
        
        final EditTextFormItem WaterVolume = new EditTextFormItem();
        WaterVolume.hint = getResources().getString(R.string.fa_WaterVolume);
        WaterVolume.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        WaterVolume.enabled = true;
        WaterVolume.editable = true;
        WaterVolume.label =  getResources().getString(R.string.fa_WaterVolume);
        WaterVolume.key = "WaterVolume";
        WaterVolume.type="edittext";
        

        ButtonFormItem documents = new ButtonFormItem();
        documents.hint = getResources().getString(R.string.fa_required_document_pic);
        documents.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
        documents.type = "button";
        // Same subtitle as the last document button of the edit form.
        documents.subtitle = "CD";

        // Adding order is display order. Each "lablewotitle" row follows the field it belongs to,
        // and the confirm row is always last.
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
        // Declared as FormItem, so only FormItem members are set on it here, although the instance
        // is a ButtonFormItem.
        FormItem Confirm = new ButtonFormItem();
        Confirm.type = "buttonconfirm";

        formItems.add(Confirm);
        // The fifth argument is an empty string here. The edit form passes the joined userInfo
        // date in its place.
        adapter = new ServiceFormAdapter(ServiceActivity.this, formItems,attachments,"18","");
        listView.setAdapter(adapter);
    }
    /**
     * Builds the edit form. It depends on account from an earlier buildRegistrationForm call, on
     * userInfo and on listView. The rows that identify the holder are disabled and prefilled,
     * while the contact rows stay enabled.
     */
    public void buildEditForm2()
      {
          
          // A fresh list, so the registration form's list is not mutated when this one is built.
          formItems = new ArrayList<>();
          
          final EditTextFormItem fileNumber = new EditTextFormItem();
          fileNumber.hint = getResources().getString(R.string.fa_FileNumber);
          fileNumber.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          fileNumber.type="edittext";
          fileNumber.enabled = false;
          fileNumber.key = "FileNumber";
          // Read-only row, so the file number comes only from the account store.
          fileNumber.value = account.getCurrentFileNumber();
          fileNumber.label =  getResources().getString(R.string.fa_FileNumber);
          
          final EditTextFormItem address = new EditTextFormItem();
          address.hint = getResources().getString(R.string.fa_Adress);
          address.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
          address.enabled = false;
          address.key = "Address";
          address.type="edittext";
          address.label =  getResources().getString(R.string.fa_Adress);
          // An empty stored value leaves the row's value unset instead of setting it to "".
          if(!userInfo.address.equals(""))
          address.value = userInfo.address;
          
          final EditTextFormItem postalCode = new EditTextFormItem();
          postalCode.hint = getResources().getString(R.string.fa_PostalCode);
          postalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
          postalCode.enabled = true;
          
          postalCode.key = "PostalCode";
          postalCode.label =  getResources().getString(R.string.fa_PostalCode);
          if(!userInfo.postalCode.equals(""))
          postalCode.value = userInfo.postalCode;
          postalCode.type="edittext";
          
         
          final EditTextFormItem email = new EditTextFormItem();
          email.hint = getResources().getString(R.string.fa_email);
          email.icon = getResources().getDrawable(R.drawable.circle_yellow_email_black);
          email.enabled = true;
          
          email.key = "Email";
          email.type="edittext";
          email.label =  getResources().getString(R.string.fa_email);
          email.editable = false;
          
          // Keys match those of the registration form, so the same field carries the same key in
          // both shapes.
          SpinnerItem city = new SpinnerItem();
              cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                      getResources().getString(R.string.fa_Close));
              // replaced by a dialog that also carries the window animation style
              cityDialog = new in.galaxyofandroid.spinerdialog.SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),
                      R.style.DialogAnimations_SmileWindow,
                      getResources().getString(R.string.fa_Close));
                          
              city.type = "spinner";
              city.label = getResources().getString(R.string.fa_chooseCity);
              city.icon = getResources().getDrawable(R.drawable.circle_yellow_change_location);
              city.items = cityItems;
              // Disabled because the stored city is shown as it is and is not meant to be picked
              // again.
              city.enabled = false;
              city.key = "Cityspinner";
              city.dialog = cityDialog;
              city.hint = getResources().getString(R.string.fa_chooseCity);
              // Only cityName is checked. cityCode is copied as it stands, even when it is empty.
              if(!userInfo.cityName.equals(""))
            {
                city.selectedCode = userInfo.cityCode;
                city.selectedName = userInfo.cityName;
            }
         
          final EditTextFormItem name = new EditTextFormItem();
          name.hint = getResources().getString(R.string.fa_name);
          name.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
          name.enabled = false;
          
          name.type="edittext";
          name.key = "Name";
          name.label =  getResources().getString(R.string.fa_name);
          if(!userInfo.name.equals(""))
          name.value = userInfo.name;
          
          final EditTextFormItem familyName = new EditTextFormItem();
          familyName.hint = getResources().getString(R.string.fa_Familyname);
         
          familyName.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
          familyName.enabled = false;
          familyName.key = "LastName";
          familyName.type="edittext";
          familyName.label =  getResources().getString(R.string.fa_Familyname);
          if(!userInfo.lastName.equals(""))
          familyName.value = userInfo.lastName;
          
          final EditTextFormItem nationalCode = new EditTextFormItem();
          nationalCode.hint = getResources().getString(R.string.fa_Nationalcode);
          
          nationalCode.icon = getResources().getDrawable(R.drawable.circle_yellow_person_black);
          // Enabled and, unlike the disabled rows, never prefilled from userInfo. The same holds
          // for HomePhone below.
          nationalCode.enabled = true; 
          nationalCode.key = "NationalCode";
          nationalCode.label =  getResources().getString(R.string.fa_Nationalcode);
          nationalCode.type="edittext";
         
          final EditTextFormItem HomePhone = new EditTextFormItem();
          HomePhone.hint = getResources().getString(R.string.fa_HomePhone);
         
          HomePhone.icon = getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
          HomePhone.enabled = true;
         
          HomePhone.key = "HomePhone";
          HomePhone.label =  getResources().getString(R.string.fa_HomePhone);
          HomePhone.type="edittext";
         
          
          final LabelItem HomePhoneLabel = new LabelItem();
          HomePhoneLabel.text = "نمونه: 011۱۲۳۴۵۶۷۸";
          HomePhoneLabel.type = "lablewotitle";
         
          
          final EditTextFormItem Phone = new EditTextFormItem();
          Phone.hint = getResources().getString(R.string.fa_Phone);
          // Prefilled from the account store as in the registration form, and left enabled so it
          // can be changed.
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
          Description.hint = getResources().getString(R.string.fa_Description);
          Description.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          Description.enabled = true;
          Description.label =  getResources().getString(R.string.fa_Description);
          Description.key = "Description";
          Description.type="edittext";
          Description.editable = false;
          
          // Each upload button carries a distinct subtitle except otherDocuments, which shares
          // "CD" with the registration form's documents button.
          ButtonFormItem IdentityCard = new ButtonFormItem();
          IdentityCard.hint = getResources().getString(R.string.fa_Conventional_type_PictureApplicants_Identity_CardCommonDproperty);
          IdentityCard.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          IdentityCard.type = "button";
          IdentityCard.subtitle = "BC";
          
          ButtonFormItem NationalCardButtonFormItem = new ButtonFormItem();
          NationalCardButtonFormItem.hint = getResources().getString(R.string.fa_National_cardimage);
          NationalCardButtonFormItem.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          NationalCardButtonFormItem.type = "button";
          NationalCardButtonFormItem.subtitle = "NC";
          
          ButtonFormItem NationalWaterBill = new ButtonFormItem();
          NationalWaterBill.hint = getResources().getString(R.string.fa_adjoining_common_price_water);
          NationalWaterBill.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          NationalWaterBill.type = "button";
          NationalWaterBill.editable=false;
          NationalWaterBill.subtitle = "NB";
          
          ButtonFormItem constructionLicenseFile = new ButtonFormItem();
          constructionLicenseFile.hint = getResources().getString(R.string.fa_Construction_licenseplate);
          constructionLicenseFile.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          constructionLicenseFile.type = "button";
          
          constructionLicenseFile.editable=false;
          constructionLicenseFile.subtitle = "CL";
          
          ButtonFormItem otherDocuments = new ButtonFormItem();
          otherDocuments.hint = getResources().getString(R.string.fa_Property_typedocument_contract_text);
          otherDocuments.icon = getResources().getDrawable(R.drawable.circle_yellow_documents);
          otherDocuments.type = "button";
          otherDocuments.editable=false;
          otherDocuments.subtitle = "CD";
          
          
          // Same order rules as the registration form. fileNumber comes first, and the upload
          // buttons come after Description.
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
          
          
          // The date is joined with "/" and no zero padding. For example, a month of 3 and a day
          // of 9 appear as "3" and "9".
          adapter = new ServiceFormAdapter(ServiceActivity.this, formItems, attachments,"8",userInfo.year+"/"+userInfo.month+"/"+userInfo.day);
          listView.setAdapter(adapter);

      }
      }
