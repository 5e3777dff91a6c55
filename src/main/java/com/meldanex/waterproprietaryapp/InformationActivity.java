/*
 * Shows the details of one account, chosen from a list passed in the starting intent, across three
 * tabs for general information, usage and costs. initViews reads the serialized "branches" list
 * and the "position" index, builds and styles the tabs, then fills three InfoItem lists. Each list
 * is shown in its own ListView through an InformationListAdapter. Every row pairs a
 * string-resource or literal title with one field of the chosen AccountItem and an icon.
 * setListeners wires the back and guide buttons, and showGuide opens a full-screen guide popup
 * with a given text.
 */
package com.meldanex.waterproprietaryapp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.adapter.InformationListAdapter;
import com.meldanex.waterproprietaryapp.model.AccountItem;
import com.meldanex.waterproprietaryapp.model.InfoItem;

import animation.activity.transition.ActivityTransition;

import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends AppCompatActivity {

    TextView guideButton;
    /**
     * Row lists for the three tabs: they are created empty in initViews and only appended to by
     * the load methods, so a second load call adds duplicate rows.
     */
    ArrayList<InfoItem> infoItems;
    ArrayList<InfoItem> usageItems;
    ArrayList<InfoItem> costItems;
    LinearLayout popup;
    ListView infoList;
    ListView usageList;
    ListView costList;
    ImageView backButton;
    /**
     * Accounts received through the intent; the position extra indexes into this list.
     */
    List<AccountItem> branches;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then ActivityTransition.animateExit plays its exit
        // animation for this activity.
        ActivityTransition.animateExit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // initViews must finish before setListeners, since backButton is looked up only at the end
        // of initViews.
        initViews();
        setListeners();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();
        // With nothing focused, a new View is created so that getWindowToken has a receiver.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds the usage tab from seven rows, in order: previous date, current date, previous
     * number, current number, average consumption, total days and total consumption, all with the
     * same icon. Each call appends to usageItems and binds a new adapter, and position must be a
     * valid index into branches or get throws.
     */
    private void loadUsage(int position) {
        InfoItem prevdate = new InfoItem();
        prevdate.title = getResources().getString(R.string.prevDate);
        prevdate.mainText = branches.get(position).prevDate;
        prevdate.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        usageItems.add(prevdate);

        InfoItem currentdate = new InfoItem();
        currentdate.title = getResources().getString(R.string.CurrentDate);
        currentdate.mainText = branches.get(position).currentDate;
        currentdate.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        usageItems.add(currentdate);

        InfoItem PrevNum = new InfoItem();
        PrevNum.title = getResources().getString(R.string.PrevNum);
        PrevNum.mainText = branches.get(position).prevNumber;
        PrevNum.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        usageItems.add(PrevNum);

        InfoItem currentnum = new InfoItem();
        currentnum.title = getResources().getString(R.string.CurrentNum);
        currentnum.mainText = branches.get(position).currentNumber;
        currentnum.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        usageItems.add(currentnum);

        InfoItem averageconsumption = new InfoItem();
        averageconsumption.title = getResources().getString(R.string.AverageConsumption);
        averageconsumption.mainText = branches.get(position).averageConsumption;
        averageconsumption.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        usageItems.add(averageconsumption);

        InfoItem totalday = new InfoItem();
        totalday.title = getResources().getString(R.string.TotalDay);
        totalday.mainText = branches.get(position).totalDays;
        totalday.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        usageItems.add(totalday);

        InfoItem totalConsumption = new InfoItem();
        totalConsumption.title = getResources().getString(R.string.TotalConsumption);
        totalConsumption.mainText = branches.get(position).totalConsumption;
        totalConsumption.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        usageItems.add(totalConsumption);

        InformationListAdapter informationListAdapter = new InformationListAdapter(this, usageItems);
        usageList.setAdapter(informationListAdapter);
    }


    /**
     * Gives every tab title the unselected look (tab background, dark text, transparent
     * background, 300 width, centered), then selects tab 0 and restyles its title white on blue,
     * so the first tab appears selected.
     */
    public void styleTabs(TabHost host) {

        for (int i = 0; i < host.getTabWidget().getChildCount(); i++) {
            host.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tabbackground);
            TextView tv = (TextView) host.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(getResources().getColor(R.color.darktransmid));
            tv.setBackground(getResources().getDrawable(R.drawable.bk_trans));
            // setWidth takes pixels, so each title is 300 px wide regardless of screen density.
            tv.setWidth(300);
            tv.setGravity(Gravity.CENTER);
        }

        // After tab 0 is selected, getCurrentTabView returns the first tab, whose title then gets
        // the selected colors.
        host.getTabWidget().setCurrentTab(0);
        TextView tv = (TextView) host.getCurrentTabView().findViewById(android.R.id.title); //for Selected Tab
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackground(getResources().getDrawable(R.drawable.bk_blue));
        tv.setWidth(300);
    }

    public void showGuide(String title) {
        hideKeyboard(this);
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_up_guide, null);
        // The popup fills the screen, and the true flag makes it focusable.
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                true);

        // A new LinearLayout, kept in popup, is passed as the parent view to showAtLocation, and
        // the popup is centered with no offset.
        popup = new LinearLayout(this);
        popupWindow.showAtLocation(popup, Gravity.CENTER, 0, 0);

        TextView lblTitle = (TextView) popupView.findViewById(R.id.txtDescription);
        lblTitle.setText(title);

        TextView lblClose = (TextView) popupView.findViewById(R.id.txtClose);
        lblClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Returning true consumes every touch on the popup's content view.
        popupView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Builds the information tab from seven rows: name, city, address, postal code, account type,
     * file number and number of units. Name uses a person icon, the three location fields a
     * location icon, and the rest the tasknumber icon; the rows are then bound to infoList.
     */
    public void loadInfo(int position) {

        InfoItem infoItem1 = new InfoItem();
        infoItem1.title = getResources().getString(R.string.fa_name);
        infoItem1.mainText = branches.get(position).name;
        infoItem1.icon = getResources().getDrawable(R.drawable.circle_blue_size2_person);
        infoItems.add(infoItem1);

        InfoItem infoItem2 = new InfoItem();
        infoItem2.title = getResources().getString(R.string.fa_City);
        infoItem2.mainText = branches.get(position).city;
        infoItem2.icon = getResources().getDrawable(R.drawable.circle_blue_location);
        infoItems.add(infoItem2);

        InfoItem infoItem3 = new InfoItem();
        infoItem3.title = getResources().getString(R.string.fa_Adress);
        infoItem3.mainText = branches.get(position).address;
        infoItem3.icon = getResources().getDrawable(R.drawable.circle_blue_location);
        infoItems.add(infoItem3);

        InfoItem infoItem4 = new InfoItem();
        // This title and the units title below are literal strings rather than string resources,
        // so they do not change with resource localization.
        infoItem4.title = "کد پستی";
        infoItem4.mainText = branches.get(position).postalCode;
        infoItem4.icon = getResources().getDrawable(R.drawable.circle_blue_location);
        infoItems.add(infoItem4);

        InfoItem infoItem5 = new InfoItem();
        infoItem5.title = getResources().getString(R.string.fa_AccountType);
        infoItem5.mainText = branches.get(position).accountType;
        infoItem5.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        infoItems.add(infoItem5);

        InfoItem infoItem6 = new InfoItem();
        infoItem6.title = getResources().getString(R.string.fa_FileNumber);
        infoItem6.mainText = branches.get(position).fileNumber;
        infoItem6.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        infoItems.add(infoItem6);

        InfoItem infoItem7 = new InfoItem();
        infoItem7.title = "تعداد واحد";
        infoItem7.mainText = branches.get(position).unitsNumber;
        infoItem7.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        infoItems.add(infoItem7);

        InformationListAdapter informationListAdapter = new InformationListAdapter(this, infoItems);
        infoList.setAdapter(informationListAdapter);
    }

    /**
     * Builds the cost tab from five rows: water price, wastewater price, tax, previous debt and
     * deduction amount. Each row comes from the selected account and uses the same icon, and the
     * rows are then bound to costList.
     */
    public void loadCost(int position) {

        InfoItem waterprice = new InfoItem();
        waterprice.title = getResources().getString(R.string.WaterPrice);
        waterprice.mainText = branches.get(position).waterPrice;
        waterprice.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        costItems.add(waterprice);

        InfoItem waterwasteprice = new InfoItem();
        waterwasteprice.title = getResources().getString(R.string.WasteWaterPrice);
        waterwasteprice.mainText = branches.get(position).wasteWaterPrice;
        waterwasteprice.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        costItems.add(waterwasteprice);

        InfoItem tax = new InfoItem();
        tax.title = getResources().getString(R.string.Tax);
        tax.mainText = branches.get(position).tax;
        tax.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        costItems.add(tax);

        InfoItem prevdept = new InfoItem();
        prevdept.title = getResources().getString(R.string.PrevDebt);
        prevdept.mainText = branches.get(position).prevDebt;
        prevdept.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        costItems.add(prevdept);

        InfoItem deduction = new InfoItem();
        deduction.title = getResources().getString(R.string.DeductionAmount1000Rial);
        deduction.mainText = branches.get(position).deductionAmount;
        deduction.icon = getResources().getDrawable(R.drawable.circle_blue_size2_tasknumber);
        costItems.add(deduction);

        InformationListAdapter informationListAdapter = new InformationListAdapter(this, costItems);
        costList.setAdapter(informationListAdapter);
    }

    /**
     * Looks up the views, creates the empty row lists, reads the extras and fills all three tabs;
     * the lists must exist before the load calls because those calls append to them.
     */
    public void initViews() {
        guideButton = (TextView) findViewById(R.id.txtGuid);
        infoList = findViewById(R.id.InformationList);
        usageList = findViewById(R.id.InformationListUsage);
        costList = findViewById(R.id.InformationListCost);

        infoItems = new ArrayList<>();
        usageItems = new ArrayList<>();
        costItems = new ArrayList<>();

        // Expects extras holding a serializable "branches" list of AccountItem and an int
        // "position"; missing extras leave extras null, and a missing position makes the int cast
        // unbox null and throw.
        Bundle extras = getIntent().getExtras();
        branches = (ArrayList<AccountItem>) extras.getSerializable("branches");
        // For example, position 2 selects the third account, and the same index feeds all three
        // load calls.
        Integer position = Integer.valueOf((int) extras.get("position"));
        setupTabs();

        loadInfo(position);
        loadUsage(position);
        loadCost(position);

        backButton = (ImageView) findViewById(R.id.txtBack);
    }

    public void setListeners() {
        backButton.setOnClickListener(new InformationBackListener(this));
        guideButton.setOnClickListener(new InformationGuideListener(this));
    }

    /**
     * Creates three tabs tagged "bills", "useage" and "cost" over content views tab1 to tab3,
     * clears the compound drawables on their titles and centers them, and sizes each tab. It then
     * applies styleTabs, installs InformationTabListener as the tab-change listener and sets every
     * title to text size 12.
     */
    public void setupTabs() {
        TabHost tabs = findViewById(R.id.tab);
        // setup must be called before addTab when the TabHost is found by id rather than supplied
        // by a TabActivity.
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("bills");
        spec.setContent(R.id.tab1);
        spec.setIndicator(getResources().getString(R.string.fa_Branch));
        tabs.addTab(spec);
        // The tab's view is fetched by child index right after addTab, so index 0 here is the tab
        // just added.
        View tabView = tabs.getTabWidget().getChildAt(0);
        TextView tv1 = (TextView) tabView.findViewById(android.R.id.title);
        tv1.setGravity(Gravity.CENTER);
        tv1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        spec = tabs.newTabSpec("useage");
        spec.setContent(R.id.tab2);
        spec.setIndicator(getResources().getString(R.string.fa_Usage));
        tabs.addTab(spec);
        View tabView1 = tabs.getTabWidget().getChildAt(1);
        TextView tv2 = (TextView) tabView1.findViewById(android.R.id.title);
        tv2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tv2.setGravity(Gravity.CENTER);

        spec = tabs.newTabSpec("cost");
        spec.setContent(R.id.tab3);
        spec.setIndicator(getResources().getString(R.string.fa_Hazine));
        tabs.addTab(spec);
        View tabView2 = tabs.getTabWidget().getChildAt(2);
        TextView tv3 = (TextView) tabView2.findViewById(android.R.id.title);
        tv2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tv2.setGravity(Gravity.CENTER);

        for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {

            // Height converts 40 dp to pixels with the screen density, for example 40 × 2.0 = 80
            // px on a density-2 screen or 60 px at 1.5, while width stays a raw 300 px.
            tabs.getTabWidget().getChildAt(i).getLayoutParams().height = (int) (40 * getResources().getDisplayMetrics().density);
            tabs.getTabWidget().getChildAt(i).getLayoutParams().width = 300;

        }
        // Styling runs after all three tabs exist, since styleTabs walks the tab widget's
        // children.
        styleTabs(tabs);
        tabs.setOnTabChangedListener(new InformationTabListener(this,tabs));
        // The widget is found by the framework id android.R.id.tabs so that each tab view can be
        // reached by index.
        TabWidget tabWidget = (TabWidget) tabs.findViewById(android.R.id.tabs);
        final View tabView4 = tabWidget.getChildTabViewAt(0);
        final View tabView5 = tabWidget.getChildTabViewAt(1);
        final View tabView6 = tabWidget.getChildTabViewAt(2);

        TextView tv4 = (TextView) tabView4.findViewById(android.R.id.title);
        // setTextSize with a single float uses scaled pixels, so each title is 12 sp.
        tv4.setTextSize(12);
        TextView tv5 = (TextView) tabView5.findViewById(android.R.id.title);
        tv5.setTextSize(12);
        TextView tv6 = (TextView) tabView6.findViewById(android.R.id.title);
        tv6.setTextSize(12);
    }
}
