package com.meldanex.waterproprietaryapp;

import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.model.FormItem;
import com.meldanex.waterproprietaryapp.model.FormValue;
import com.meldanex.waterproprietaryapp.model.LabelItem;
import com.meldanex.waterproprietaryapp.model.PersonInfo;
import com.meldanex.waterproprietaryapp.model.SpinnerItem;

import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends AppCompatActivity {


    //Define a listview
    ListView listView;

    //Define an adapter for listview
    ServiceFormAdapter adapter;
    List<FormItem> formItems;

    /**
     * Created once and handed to every adapter this class builds, so switching between the full
     * and basic form keeps the same list instance. Neither form method clears it.
     */
    List<FormValue> attachments = new ArrayList<FormValue>();
    String pendingTitle;
    PreferenceStore account;
    SpinnerDialog cityDialog;
    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<String> cityItems = new ArrayList<>();
    ApiClient appState;
    PersonInfo userInfo;





    /**
     * Rebuilds the whole list from scratch and installs a new adapter, so any earlier form is
     * replaced. It needs listView, account and userInfo set beforehand. The userInfo fields read
     * below must be non-null, or equals("") throws.
     */
    public void showFullForm (){


        FormItem serviceItem ;


        //Create an empty list for listview, it will be filled with the form items
        formItems = new ArrayList<FormItem>();

        //Fill items
        FormField item1 = new FormField();
        item1.a=getResources().getString(R.string.fa_FileNumber);
        item1.f=getResources().getDrawable(R.drawable.circle_yellow_documents);
        item1.b="edittext";
        item1.g=false;
        item1.d="FileNumber";
        // Unlike the userInfo values, this is copied without an emptiness check, whatever account
        // returns.
        item1.e=account.e();
        item1.h=getResources().getString(R.string.fa_FileNumber);

        FormField item2 = new FormField();
        item2.a=getResources().getString(R.string.fa_Adress);
        item2.f=getResources().getDrawable(R.drawable.circle_yellow_change_location);
        item2.g=false;
        item2.d="Address";
        item2.b="edittext";
        item2.h=getResources().getString(R.string.fa_Adress);
        // Prefill only when the stored value is non-empty, so a blank profile field leaves the
        // item's own default in place instead of an empty string.
        if (!userInfo.e.equals(""))
            item2.e=userInfo.e;

        FormField item3 = new FormField();
        item3.a=getResources().getString(R.string.fa_PostalCode);
        item3.f=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item3.g=true;
        item3.d="PostalCode";
        item3.h=getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.f.equals(""))
            item3.e=userInfo.f;
        item3.b="edittext";

        FormField item4 = new FormField();
        item4.a=getResources().getString(R.string.fa_email);
        item4.f=getResources().getDrawable(R.drawable.circle_yellow_email_black);
        item4.g=true;
        item4.d="Email";
        item4.b="edittext";
        item4.h=getResources().getString(R.string.fa_email);
        item4.c = false;

        SpinnerItem item5 = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),R.style.DialogAnimations_SmileWindow
                , getResources().getString(R.string.fa_Close));

        item5.b="spinner";
        item5.f=getResources().getString(R.string.fa_chooseCity);
        item5.l=getResources().getDrawable(R.drawable.circle_yellow_change_location);
        // This is the activity's own cityItems list, not a copy, so later changes to the field's
        // contents are seen through this item.
        item5.j=cityItems;
        item5.k="Cityspinner";
        item5.a = getResources().getString(R.string.fa_chooseCity);
        item5.i = false;
        item5.e=cityDialog;
        // The spinner's preset pair is taken only when d is non-empty, and c is copied along with
        // it. A blank d leaves both unset even if c has a value.
        if (!userInfo.d.equals("")) {
            item5.g = userInfo.c;
            item5.h = userInfo.d;
        }


        FormField item6 = new FormField();
        item6.a=getResources().getString(R.string.fa_name);
        item6.f=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item6.g=false;
        item6.b="edittext";
        item6.d="Name";
        item6.h=getResources().getString(R.string.fa_name);
        if (!userInfo.a.equals(""))
            item6.e=userInfo.a;

        FormField item7 = new FormField();
        item7.a=getResources().getString(R.string.fa_Familyname);
        item7.f=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item7.g=false;
        item7.d="LastName";
        item7.b="edittext";
        item7.h=getResources().getString(R.string.fa_Familyname);
        if (!userInfo.b.equals(""))
            item7.e=userInfo.b;

        FormField item8 = new FormField();
        item8.a=getResources().getString(R.string.fa_Nationalcode);
        item8.f=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item8.g=true;
        item8.d="NationalCode";
        item8.h=getResources().getString(R.string.fa_Nationalcode);
        item8.b="edittext";


        FormField item9 = new FormField();
        item9.a=getResources().getString(R.string.fa_HomePhone);
        item9.f=getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        item9.g=true;
        item9.d="HomePhone";
        item9.h=getResources().getString(R.string.fa_HomePhone);
        item9.b="edittext";

        // This example label is added straight after the home phone field, and item12 straight
        // after the phone field. Reordering the adds would separate each hint from its field.
        LabelItem item10 = new LabelItem();
        item10.e="نمونه: 011۱۲۳۴۵۶۷۸";
        item10.b="lablewotitle";


        FormField item11 = new FormField();
        item11.a=getResources().getString(R.string.fa_Phone);
        item11.e=account.d();
        item11.f=getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        item11.g=true;
        item11.d="Phone";
        item11.h=getResources().getString(R.string.fa_Phone);
        item11.b="edittext";

        LabelItem item12 = new LabelItem();
        item12.e="نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        item12.b="lablewotitle";




        FormField item13 = new FormField();
        item13.a=getResources().getString(R.string.fa_Description);
        item13.f=getResources().getDrawable(R.drawable.circle_yellow_documents);
        item13.g=true;
        item13.h=getResources().getString(R.string.fa_Description);
        item13.d="Description";
        item13.b="edittext";


        // These two button items are what the full form adds over the basic one. Their h codes
        // tell them apart.
        ServiceItem item14 = new ServiceItem();
        item14.a=getResources().getString(R.string.fa_Construction_licenseplate);
        item14.f= getResources().getDrawable(R.drawable.circle_yellow_documents);
        item14.b="button";
        item14.h="CL";
        item14.c=false;

        ServiceItem item15 = new ServiceItem();
        item15.a=getResources().getString(R.string.fa_Picture_legal_facility);
        item15.f= getResources().getDrawable(R.drawable.circle_yellow_documents);
        item15.b="button";
        item15.h="LF";
        item15.c=false;


        // The add order is the on-screen order. The adapter receives exactly this sequence.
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

        // Appended after every field so the confirm button is the final row.
        serviceItem = new ServiceItem();
        serviceItem.b="buttonconfirm";
        formItems.add(serviceItem);
        // The full form passes "19" and the basic form passes "15". The only other difference is
        // the two attachment buttons, CL and LF. The last argument joins three userInfo fields
        // with slashes, so m="1", n="2", o="3" gives "1/2/3".
        adapter = new ServiceFormAdapter(this, formItems, attachments, "19",userInfo.m+"/"+userInfo.n+"/"+userInfo.o);
        listView.setAdapter(adapter);
    }
    /**
     * Same rows as showFullForm in the same order, minus the CL and LF buttons. It also replaces
     * formItems and the adapter on each call and has the same non-null preconditions.
     */
    public void showBasicForm (){
        formItems = new ArrayList<FormItem>();


        //Fill items
        FormField item1 = new FormField();
        item1.a=getResources().getString(R.string.fa_FileNumber);
        item1.f=getResources().getDrawable(R.drawable.circle_yellow_documents);
        item1.b="edittext";
        item1.g=false;
        item1.d="FileNumber";
        item1.e=account.e();
        item1.h=getResources().getString(R.string.fa_FileNumber);

        FormField item2 = new FormField();
        item2.a=getResources().getString(R.string.fa_Adress);
        item2.f=getResources().getDrawable(R.drawable.circle_yellow_change_location);
        item2.g=false;
        item2.d="Address";
        item2.b="edittext";
        item2.h=getResources().getString(R.string.fa_Adress);
        if (!userInfo.e.equals(""))
            item2.e=userInfo.e;

        FormField item3 = new FormField();
        item3.a=getResources().getString(R.string.fa_PostalCode);
        item3.f=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item3.g=true;
        item3.d="PostalCode";
        item3.h=getResources().getString(R.string.fa_PostalCode);
        if (!userInfo.f.equals(""))
            item3.e=userInfo.f;


        item3.b="edittext";

        FormField item4 = new FormField();
        item4.a=getResources().getString(R.string.fa_email);
        item4.f=getResources().getDrawable(R.drawable.circle_yellow_email_black);
        item4.g=true;
        item4.d="Email";
        item4.b="edittext";
        item4.h=getResources().getString(R.string.fa_email);
        item4.c = false;

        SpinnerItem item5 = new SpinnerItem();
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity), getResources().getString(R.string.fa_Close));
        cityDialog = new SpinnerDialog(this, cityNames, getResources().getString(R.string.fa_chooseCity),R.style.DialogAnimations_SmileWindow, getResources().getString(R.string.fa_Close));
        item5.b="spinner";
        item5.f=getResources().getString(R.string.fa_chooseCity);
        item5.l=getResources().getDrawable(R.drawable.circle_yellow_change_location);
        item5.j=cityItems;
        item5.i = false;
        item5.k="Cityspinner";
        item5.a = getResources().getString(R.string.fa_chooseCity);
        item5.e=cityDialog;
        // As in the full form, c and d are taken together only when d is non-empty.
        if (!userInfo.d.equals("")) {
            item5.g = userInfo.c;
            item5.h = userInfo.d;
        }

         FormField item6 = new FormField();
        item6.a=getResources().getString(R.string.fa_name);
        item6.f=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item6.g=false;
        item6.b="edittext";
        item6.d="Name";
        item6.h=getResources().getString(R.string.fa_name);
        if (!userInfo.a.equals(""))
            item6.e=userInfo.a;



        FormField item7 = new FormField();
        item7.a=getResources().getString(R.string.fa_Familyname);
        item7.f=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item7.g=false;
        item7.d="LastName";
        item7.b="edittext";
        item7.h=getResources().getString(R.string.fa_Familyname);
        if (!userInfo.b.equals(""))
            item7.e=userInfo.b;



        FormField item8 = new FormField();
        item8.a=getResources().getString(R.string.fa_Nationalcode);
        item8.f=getResources().getDrawable(R.drawable.circle_yellow_person_black);
        item8.g=true;
        item8.d="NationalCode";
        item8.h=getResources().getString(R.string.fa_Nationalcode);
        item8.b="edittext";


        FormField item9 = new FormField();
        item9.a=getResources().getString(R.string.fa_HomePhone);
        item9.f=getResources().getDrawable(R.drawable.circle_yellow_old_phone_black);
        item9.g=true;
        item9.d="HomePhone";
        item9.h=getResources().getString(R.string.fa_HomePhone);
        item9.b="edittext";

        LabelItem item10 = new LabelItem();
        item10.e="نمونه: 011۱۲۳۴۵۶۷۸";
        item10.b="lablewotitle";


        FormField item11 = new FormField();
        item11.a=getResources().getString(R.string.fa_Phone);
        item11.e=account.d();
        item11.f=getResources().getDrawable(R.drawable.circle_yellow_phone_black);
        item11.g=true;
        item11.d="Phone";
        item11.h=getResources().getString(R.string.fa_Phone);
        item11.b="edittext";

        LabelItem item12 = new LabelItem();
        item12.e="نمونه: ۰۹۱۱۲۲۲۳۳۵۵";
        item12.b="lablewotitle";

        FormField item13 = new FormField();
        item13.a=getResources().getString(R.string.fa_Description);
        item13.f=getResources().getDrawable(R.drawable.circle_yellow_documents);
        item13.g=true;
        item13.h=getResources().getString(R.string.fa_Description);
        item13.d="Description";
        item13.b="edittext";
        item13.c=false;


        // Display order. The example labels must stay directly after the home phone and phone
        // fields.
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

        // Kept last so the confirm row sits below all fields.
        FormItem serviceItem = new ServiceItem();
        serviceItem.b="buttonconfirm";
        formItems.add(serviceItem);
        // "15" here against "19" in showFullForm. The joined m/n/o value is built the same way.
        adapter = new ServiceFormAdapter(this, formItems, attachments, "15",userInfo.m+"/"+userInfo.n+"/"+userInfo.o);

        listView.setAdapter(adapter);
    }

}
