/*
 * HomeActivity is the home screen. onCreate builds a right-side sliding drawer, two tabs and the
 * bound views, attaches click listeners, fills the service cover flow from the ValueStrings flags
 * and sends the app-options request. onResume then requests branch info for the current file
 * number every time the screen comes back. Replies go to separate listener classes built with this
 * activity, which reach back into its public members such as billInfo, billsListView, drawChart
 * and the popup builders. The order of steps in onCreate matters: session must exist before
 * bindViews reads it, and bindViews must run before setClickListeners uses the bound views.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.DeviceId;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.adapter.AccountListAdapter;
import com.meldanex.waterproprietaryapp.adapter.ServiceListAdapter;
import com.meldanex.waterproprietaryapp.components.ui.containers.FeatureCoverFlow;
import com.meldanex.waterproprietaryapp.coverflow.DataItem;
import com.meldanex.waterproprietaryapp.coverflow.ItemAdapter;
import com.meldanex.waterproprietaryapp.g.SlideGravity;
import com.meldanex.waterproprietaryapp.g.SlidingRootNav;
import com.meldanex.waterproprietaryapp.g.SlidingRootNavBuilder;
import com.meldanex.waterproprietaryapp.hellocharts.model.Axis;
import com.meldanex.waterproprietaryapp.hellocharts.model.AxisValue;
import com.meldanex.waterproprietaryapp.hellocharts.model.Line;
import com.meldanex.waterproprietaryapp.hellocharts.model.LineChartData;
import com.meldanex.waterproprietaryapp.hellocharts.model.PointValue;
import com.meldanex.waterproprietaryapp.hellocharts.model.Viewport;
import com.meldanex.waterproprietaryapp.hellocharts.view.LineChartView;
import com.meldanex.waterproprietaryapp.model.AccountItem;
import com.meldanex.waterproprietaryapp.model.ServiceItem;
import com.meldanex.waterproprietaryapp.model.ValueStrings;
import com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.contentimpl.labellist.OnRapidFloatingActionContentLabelListListener;
import com.meldanex.waterproprietaryapp.sample.drawer.DrawerAdapter;
import com.meldanex.waterproprietaryapp.sample.drawer.DrawerItem;
import com.meldanex.waterproprietaryapp.sample.drawer.SimpleItem;
import com.meldanex.waterproprietaryapp.sample.drawer.SpaceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

public class HomeActivity extends AppCompatActivity implements DrawerAdapter.OnItemSelectedListener,
        OnRapidFloatingActionContentLabelListListener {
    /**
     * Bound to the same view id as unreadMsgCountLabel, so both fields refer to one TextView and
     * each write replaces the other's.
     */
    TextView unreadMsgCountView;
    /**
     * Created in onCreate before bindViews, which reads the unread count from it. fetchBills later
     * swaps in a new PreferenceStore.
     */
    PreferenceStore session;
    List<AccountItem>  accounts;
    /**
     * Set to the device's Android id by both loadUserData and fetchBills.
     */
    public String token;
    TextView cityText;
    TextView nameText;
    TextView drawerNameText;
    TextView drawerPhoneText;
    TextView deadlineText;
    TextView amountText ;
    TextView accountTypeText;
    TextView fileNumberText ;
    TextView taskNumberText ;
    TextView unitsNumberText;
    TextView unreadMsgCountLabel ;
    /**
     * Read by drawChart, which needs it to be non-null and needs all twelve series strings to be
     * parseable numbers before it runs.
     */
    public AccountItem billInfo ;
    /**
     * Replaced by a new, unattached LinearLayout each time a popup is shown; it only gives
     * showAtLocation a view to position against.
     */
    LinearLayout popupAnchor ;
    LinearLayout informationLayout;
    LinearLayout newQueryLayout;
    LinearLayout  traceLayout;
    FancyButton addNewQueryButton ;
    FancyButton payButton ;
    RapidFloatingActionButton floatingActionButton ;
    RapidFloatingActionLayout floatingActionLayout ;
    LinearLayout myRequestLayout;
    LinearLayout websiteLayout;
    FancyButton completeInfoButton;
    int counter;
    TextView versionText ;
    LinearLayout transactionsLayout;
    LinearLayout serviceListLayout ;
    LinearLayout otherServicesLayout ;
    LinearLayout deadlineLayout;
    TextSwitcher titleSwitcher;
    SlidingRootNav drawer ;
    FeatureCoverFlow coverFlow ;
    ItemAdapter coverFlowAdapter ;
    String cellphone ;
    String fileNumber ;
    ArrayList<String> titles;
    private LineChartData lineChartData;
    /**
     * screenTitles and screenIcons are parallel arrays indexed by drawer position. buildSampleItem
     * reads the same index from both.
     */
    private String[] screenTitles;
    private Drawable[] screenIcons;
    public ListView billsListView ;
    Button actionBarButton ;
    LinearLayout addSubscriptLayout ;
    String statusText;
    LineChartView chartView ;
    FancyButton accountHistoryButton ;
    LinearLayout manageDocumentsLayout ;
    LinearLayout messageBoxLayout ;
    /**
     * Filled only by loadCoverFlowItems, which appends. A second call would add a second copy of
     * every card.
     */
    ArrayList<DataItem> coverFlowItems = new ArrayList<DataItem>(0);
    /**
     * Turns a color resource id into a packed ARGB int, using ContextCompat so the lookup also
     * works on API levels without the theme-aware getColor.
     */
    private int resolveColor(int color) {
        return ContextCompat.getColor(this, color);
    }
    /**
     * Builds one drawer row from the icon and title at idx, with secondary/primary tints when the
     * row is idle and the accent tint when it is selected. onCreate passes 0, 1, 2, 3 and 5, so
     * both resource arrays need at least six entries; entry 4 is never read because that slot is a
     * SpaceItem.
     */
    private DrawerItem buildSampleItem(int idx) {
        SimpleItem item = new SimpleItem(this.screenIcons[idx], this.screenTitles[idx]);
        item.withIconTint(this.resolveColor(R.color.textColorSecondary));
        item.withTextTint(this.resolveColor(R.color.textColorPrimary));
        item.withSelectedIconTint(this.resolveColor(R.color.colorAccent));
        item.withSelectedTextTint(this.resolveColor(R.color.colorAccent));
        return item;
    }

    /**
     * Plots two six-point series from billInfo and sizes the Y axis to the larger of their maxima.
     * Every series string must be an integer literal, because Integer.valueOf runs on each one
     * before the points are built; a value such as "12.5" throws NumberFormatException here.
     * Example: series one 3,5,9,2,4,1 and series two 6,7,8,10,2,3 give max 9 and max2 10.
     */
    final void drawChart() {

        float max = maxOfSix( Integer.valueOf(billInfo.seriesOneValue1) , Integer.valueOf(billInfo.seriesOneValue2),
                Integer.valueOf(billInfo.seriesOneValue3),Integer.valueOf(billInfo.seriesOneValue4),
                Integer.valueOf(billInfo.seriesOneValue5),Integer.valueOf(billInfo.seriesOneValue6));

        float max2 = maxOfSix(Integer.valueOf(billInfo.seriesTwoValue1) , Integer.valueOf(billInfo.seriesTwoValue2),
                Integer.valueOf(billInfo.seriesTwoValue3),Integer.valueOf(billInfo.seriesTwoValue4),
                Integer.valueOf(billInfo.seriesTwoValue5),Integer.valueOf(billInfo.seriesTwoValue6));

         // Continuing the example, max becomes 10. That value sets both the number of Y labels and
         // the top of the viewport below.
         max = Math.max(max, max2);
        List<Line> lines = new ArrayList<Line>();
        List<PointValue> lineOnePointsList = new ArrayList<PointValue>();
        // Both series use X positions 1 to 6, so point n of each line sits at the same period and
        // the two lines line up vertically.
        lineOnePointsList.add(new PointValue(1, Float.valueOf(billInfo.seriesOneValue1)));
        lineOnePointsList.add(new PointValue(2, Float.valueOf(billInfo.seriesOneValue2)));
        lineOnePointsList.add(new PointValue(3, Float.valueOf(billInfo.seriesOneValue3)));
        lineOnePointsList.add(new PointValue(4, Float.valueOf(billInfo.seriesOneValue4)));
        lineOnePointsList.add(new PointValue(5, Float.valueOf(billInfo.seriesOneValue5)));
        lineOnePointsList.add(new PointValue(6, Float.valueOf(billInfo.seriesOneValue6)));
        Line line = new Line(lineOnePointsList);
        line.setColor(getResources().getColor(R.color.yellow));
        // Only the connecting line is drawn, with no point markers; the second line below gets the
        // same style in a different color.
        line.setHasPoints(false);
        line.setStrokeWidth(2);
        lines.add(line);

        List<PointValue> lineTwoPointsList = new ArrayList<PointValue>();
        lineTwoPointsList.add(new PointValue(1, Float.valueOf(billInfo.seriesTwoValue1)));
        lineTwoPointsList.add(new PointValue(2, Float.valueOf(billInfo.seriesTwoValue2)));
        lineTwoPointsList.add(new PointValue(3, Float.valueOf(billInfo.seriesTwoValue3)));
        lineTwoPointsList.add(new PointValue(4, Float.valueOf(billInfo.seriesTwoValue4)));
        lineTwoPointsList.add(new PointValue(5, Float.valueOf(billInfo.seriesTwoValue5)));
        lineTwoPointsList.add(new PointValue(6, Float.valueOf(billInfo.seriesTwoValue6)));
        Line lineTwo = new Line(lineTwoPointsList);
        lineTwo.setColor(getResources().getColor(R.color.primarydark2));
        lineTwo.setHasPoints(false);
        lineTwo.setStrokeWidth(2);
        lines.add(lineTwo);
        lineChartData = new LineChartData(lines);
        Axis axis = new Axis();
        axis.setName("\u062f\u0648\u0631\u0647");
        axis.setTextColor(getResources().getColor(R.color.colorPrimary2));
        // The font is read from the app's assets. Typeface.createFromAsset throws if font/iran.ttf
        // is missing, and the Y axis loads the same file again below.
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "font/iran.ttf");
        axis.setTypeface(tf);
        // The X axis reserves width for at most six label characters, and the Y axis for four.
        axis.setMaxLabelChars(6);
        axis.setHasLines(true);
        axis.setHasSeparationLine(true);
        lineChartData.setAxisXBottom(axis);
        List<AxisValue> axisValues=new ArrayList<AxisValue>();
        // one axis label per unit up to the highest value of both series
        for(int i=0;i<max;i++)
            axisValues.add(new AxisValue(i));
        // The Y axis gets an explicit label list instead of automatic values. With max 10 it holds
        // labels 0 to 9. If max is 0 or negative the loop adds nothing and the axis has no labels.
        Axis yAxis = new Axis(axisValues);
        yAxis.setName(getResources().getString(R.string.fa_Average));
        yAxis.setTypeface(Typeface.createFromAsset(getAssets(), "font/iran.ttf"));
        yAxis.setHasLines(true);
        yAxis.setMaxLabelChars(4);
        yAxis.setTextColor(getResources().getColor(R.color.colorPrimary2));
        lineChartData.setAxisYLeft(yAxis);
        // The data is attached before the maximum viewport is read, so the viewport read next
        // reflects these two lines.
        chartView.setLineChartData(lineChartData);
        Viewport viewport = chartView.getMaximumViewport();
        // Passes max and 0 alongside the viewport's existing left and right fields. The same object then
        // becomes both the maximum and the current viewport, so the visible range equals the
        // allowed range.
        viewport.set(viewport.left, max, viewport.right, 0);
        chartView.setMaximumViewport(viewport);
        chartView.setCurrentViewport(viewport);
    }
    /**
     * Resolves each entry of the icon resource array to a Drawable. An entry that is not a
     * resource reference gives id 0, and its slot stays null. The TypedArray is recycled only
     * after every index has been read, because it cannot be used afterwards.
     */
    private Drawable[] loadScreenIcons() {
        TypedArray typedArray = this.getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] icons = new Drawable[typedArray.length()];

        for(int i = 0; i < typedArray.length(); ++i) {
            int id = typedArray.getResourceId(i, 0);
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id);
            }
        }

        typedArray.recycle();
        return icons;
    }
    /**
     * Must have the same length and order as the icon array, because buildSampleItem pairs them by
     * index.
     */
    private String[] loadScreenTitles() {
        return this.getResources().getStringArray(R.array.ld_activityScreenTitles);
    }
    /**
     * Finds the largest of six ints with a single linear scan, keeping the first value on ties.
     * Example: 3,5,9,2,4,1 holds 3, then 5, then 9, and returns 9. Negative inputs are handled the
     * same way.
     */
    public int maxOfSix(int a, int b,int c,int d,int e,int f) {
        int[] numbers = new int[]{a, b, c,d,e,f};
        int largest = numbers[0]; // start by assuming a is the largest
        for (int i = 1; i < numbers.length; i++) {
            if (numbers[i] > largest) {
                largest = numbers[i];
            }
        }
        return largest;
    }
    /**
     * Posts the cellphone number with Object=AppServices to the getAppOptions service. The
     * Authorization header joins SessionStore.tokenType and accessToken with a space, so both
     * static fields should be filled before this runs. The reply goes to ValuesResponseHandler and
     * the completion callback to EmptyErrorHandler. The local session reads from the given context
     * and shadows the field of the same name.
     */
    public void loadUserData(Context context ){
        DeviceId device = new DeviceId();
        PreferenceStore session = new PreferenceStore(context) ;
        this.token = device.getAndroidId(context);
        Map<String, String> postData = new HashMap<>();
        postData.put("Cellphone",session.getCellphone());
        postData.put("Object", "AppServices");
        Map<String,String> header = new HashMap<>();
        header.put("Authorization", SessionStore.tokenType+" "+ SessionStore.accessToken);
        ApiClient http = new ApiClient();
        http.sendWithAuth(context, ServiceNames.getAppOptions, postData,header);
        http.setResponseListener(new ValuesResponseHandler(this));
        http.setDoneListener(new EmptyErrorHandler(this));
    }
    /**
     * Paints every tab in the unselected style, then selects tab 0 and repaints it in the selected
     * style. Each tab title TextView must already have a left compound drawable, as setupTabs
     * gives it; otherwise getCompoundDrawables()[0] is null and setColorFilter throws.
     */
    public void styleTabs(TabHost allotTabs){
        for (int i = 0; i < allotTabs.getTabWidget().getChildCount(); i++){
            allotTabs.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tabbackground);
            TextView tv = (TextView) allotTabs.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(getResources().getColor(R.color.colorPrimary2));
            Drawable drawable = tv.getCompoundDrawables()[0];
            drawable.setColorFilter(getResources().getColor(R.color.colorPrimary2),PorterDuff.Mode.SRC_ATOP);
            // Setting the tinted drawable back on the TextView makes the color filter show on the
            // title.
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Index 0 is selected here before the current-tab view is read, so the highlight below
        // lands on the first tab.
        allotTabs.getTabWidget().setCurrentTab(0);
        TextView tv = (TextView) allotTabs.getCurrentTabView().findViewById(android.R.id.title);
        tv.setTextColor(getResources().getColor(R.color.primarydark2));
        allotTabs.getTabWidget().getChildAt(allotTabs.getCurrentTab()).setBackgroundResource(R.drawable.tab);
        Drawable drawable = tv.getCompoundDrawables()[0];
        drawable.setColorFilter(getResources().getColor(R.color.primarydark2),PorterDuff.Mode.SRC_ATOP);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
    /**
     * Shows a full-screen, focusable popup that lists the given accounts. PopupItemClickListener
     * receives the same list and the popup window, so a clicked row can be matched back to its
     * AccountItem.
     */
    public void showBranchPopup(final List<AccountItem> accounts) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_getbranch_info, null);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupAnchor = new LinearLayout(this);
        popupWindow.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
        final ListView lvAccounts = (ListView) popupView.findViewById(R.id.lvMultiAccounts);
        lvAccounts.setAdapter(new AccountListAdapter(this, accounts));
        lvAccounts.setOnItemClickListener(new PopupItemClickListener(this,accounts,popupWindow));
    }
    /**
     * Exact string match: only "1" counts as enabled, so "01", " 1" or "true" all give false, and
     * a null value throws NullPointerException.
     */
    public boolean isOne(String value){
        return value.equals("1");
    }
    @Override
    public void onDrawerItemClicked(int position) {

        // finish() does not return from this method, so drawer.closeMenu() and the switch still run for
        // position 5. Position 5 is the last SimpleItem built in onCreate; position 4 is a
        // SpaceItem.
        if (position == 5 ) {
            finish();
        }
        drawer.closeMenu();
        // Only position 0 has a case here. Every other position only closes the menu, plus
        // finish() for position 5.
        switch (position) {
            case 0:
                Toast.makeText(this, "uigiu", Toast.LENGTH_LONG);
                break;
        }
    }

    /**
     * Builds 21 service cards in a fixed order that matches the 21 rows of showServicesPopup, so a
     * position in one maps to the same service in the other. Each card is enabled by its
     * ValueStrings flag as that flag stands when this runs, which in onCreate is before the
     * app-options request is sent. The last water branch card and the combined water and
     * wastewater card both read waterBranchAssignment, so they are enabled or disabled together.
     */
    public void loadCoverFlowItems() {
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicereplytoinquiry, R.string.fa_ServicereplyToInquiry,
                isOne(ValueStrings.replyToInquiry)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicechangeuser,R.string.fa_ServicechangeUser,
                isOne(ValueStrings.changeAccountType)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicechangespecifications,R.string.fa_ServicechangeSpecifications,
                isOne(ValueStrings.changeSpecifications)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicechangeunits,R.string.fa_ServicechangeUnits,
                isOne(ValueStrings.changeUnit)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicegatherorintegratethebranching,
                R.string.fa_ServicechangeCapacityContractualBranching,
                isOne(ValueStrings.changeCapacityContractualBranching)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicechangediameterbranching,
                R.string.fa_ServicechangeDiameterBranching,
                isOne(ValueStrings.changeBranchDiameter)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_serviceseperatemeter,R.string.fa_ServiceSeparatingTheMeter,
                isOne(ValueStrings.separatingMeter)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicechangeplacemeasuringinstruments,
                R.string.fa_ServicechangePlaceMeasuringInstruments,
                isOne(ValueStrings.moveMeasuringDevices)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicemetertest,R.string.fa_ServicemeterTest,
                isOne(ValueStrings.meterTest)));
        coverFlowItems.add(new DataItem(R.drawable.coveflow_servicereplacingthemeter,R.string.fa_ServicereplacingTheMeter,
                isOne(ValueStrings.meterChange)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_serviceinstalladditionalsiphon,
                R.string.fa_ServiceinstallAdditionalSiphon,
                isOne(ValueStrings.installAdditionalSiphon)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_serviceinterruptingandconnectingthebranching,
                R.string.fa_ServiceinterruptingAndConnectingTheBranching,
                isOne(ValueStrings.temporaryDisconnectAndConnectBranch)));
        coverFlowItems.add(new DataItem(R.drawable.cover_servicemidtermbill,R.string.fa_ServicemidTermBill,
                isOne(ValueStrings.midTermBill)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicegatherorintegratethebranching,
                R.string.fa_ServicegatherOrIntegrateTheBranching,
                isOne(ValueStrings.collectOrMergeBranch)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicecheckthebills,R.string.fa_ServicecheckTheBills,
                isOne(ValueStrings.billingReview)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicedeclaremeteroperation,R.string.fa_ServicedeclareMeterOperation,
                isOne(ValueStrings.declareMeterConsumption)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicesalestankerwater,R.string.fa_ServicesalesTankerWater,
                isOne(ValueStrings.saleTankerWater)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_wastedwater,R.string.fa_ServicetransferBranchingWastewater,
                isOne(ValueStrings.wasteWaterBranchAssignment)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_water,R.string.fa_ServicetransferBranchingwater,
                isOne(ValueStrings.waterBranchAssignment)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicewaterandwastedwater,
                R.string.fa_ServicetransferBranchingwaterAndWastedWater,
                isOne(ValueStrings.waterBranchAssignment)));
        coverFlowItems.add(new DataItem(R.drawable.coverflow_servicesuggestions,R.string.fa_Service_Suggestions,
                isOne(ValueStrings.criticsAndSuggestions)));

        // The factory has to be set before the switcher shows any text, because it supplies the
        // two child views the switcher alternates between while animating.
        titleSwitcher = (TextSwitcher) findViewById(R.id.title);
        titleSwitcher.setFactory(new TitleViewFactory(this));
        // Set the in and out animations for the TextSwitcher
        Animation in = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        titleSwitcher.setInAnimation(in);
        titleSwitcher.setOutAnimation(out);

        // The adapter is given the list after all 21 cards have been added, so it starts out with
        // the full set.
        coverFlowAdapter = new ItemAdapter(this);
        coverFlowAdapter.setItems(coverFlowItems);

        coverFlow = (FeatureCoverFlow) findViewById(R.id.coverflow2);
        coverFlow.setAdapter(coverFlowAdapter);
        // Card clicks go to ServiceItemClickListener, and scroll-position changes go to
        // CoverFlowCallback.
        coverFlow.setOnItemClickListener(new ServiceItemClickListener(this));
        coverFlow.setOnScrollPositionListener(new CoverFlowCallback(this));
    }
    /**
     * Looks up every view this activity keeps in a field. It needs session to be non-null, because
     * it writes the unread message count from it. setClickListeners relies on the fields assigned
     * here.
     */
    public void bindViews() {
        billsListView = (ListView)findViewById(R.id.lvBills);


        actionBarButton = (Button)findViewById(R.id.btnActionBar);
        addSubscriptLayout = (LinearLayout)findViewById(R.id.layoutAddNewSubscript);
        accountHistoryButton = (FancyButton) findViewById(R.id.btn_AccountHistory);
        // The account history button starts at half opacity.
        accountHistoryButton.setAlpha(0.5f);
        manageDocumentsLayout = (LinearLayout) findViewById(R.id.ManageDocuments);
        messageBoxLayout = (LinearLayout) findViewById(R.id.layoutMsgBox);
        unreadMsgCountView = (TextView) findViewById(R.id.txtUnreadMsgCount);
        deadlineLayout = (LinearLayout) findViewById(R.id.layoutdeadline);
        unreadMsgCountView.setText(String.valueOf(this.session.getUnreadMsgCount()));
        cityText = (TextView) findViewById(R.id.txtCity);
        nameText = (TextView) findViewById(R.id.txtName);
        drawerNameText = (TextView)findViewById(R.id.txtNameDrawer);
        drawerPhoneText = (TextView)findViewById(R.id.txtPhoneDrawer);
        deadlineText = (TextView)findViewById(R.id.txtDeadLine);
        amountText = (TextView)findViewById(R.id.txtAmount);
        accountTypeText = (TextView)findViewById(R.id.txtAccountType);
        fileNumberText = (TextView)findViewById(R.id.txtFileNumber);
        taskNumberText = (TextView)findViewById(R.id.txtTaskNumber);
        unitsNumberText = (TextView)findViewById(R.id.txtUnitsNumber);
        unreadMsgCountLabel= (TextView)findViewById(R.id.txtUnreadMsgCount);
        // The same view as unreadMsgCountView, given the same count again.
        unreadMsgCountLabel.setText(String.valueOf(session.getUnreadMsgCount()));
        informationLayout = (LinearLayout)findViewById(R.id.layoutInformation) ;
        newQueryLayout = (LinearLayout)findViewById(R.id.layoutoutAddNewQuery) ;
        traceLayout = (LinearLayout)findViewById(R.id.layoutTrace);
        addNewQueryButton = (FancyButton) findViewById(R.id.btnAddNewQuery);
        payButton = (FancyButton) findViewById(R.id.btn_pay);
        floatingActionButton =  (RapidFloatingActionButton) findViewById(R.id.label_list_sample_rfab);
        floatingActionLayout = (RapidFloatingActionLayout) findViewById(R.id.label_list_sample_rfal);
        myRequestLayout = (LinearLayout)findViewById(R.id.layoutMyRequest);
        websiteLayout = (LinearLayout)findViewById(R.id.layoutMeldanex);

        completeInfoButton= (FancyButton) findViewById(R.id.btn_CompeleteInformation);
        versionText = (TextView)findViewById(R.id.txtVersion);
        // Shows the installed version name reported by AppInfo.
        versionText.setText(AppInfo.getVersionName(this));
        transactionsLayout = (LinearLayout)findViewById(R.id.layoutTransActionsList);
        serviceListLayout = (LinearLayout)findViewById(R.id.layoutServiceList);
        otherServicesLayout = (LinearLayout)findViewById(R.id.layoutOtherServices);

    }

    /**
     * Requests branch info for the current file number. It swaps in a new PreferenceStore and
     * sends the cellphone and current file number to getBranchInfo with the SessionStore
     * Authorization header. The reply goes to BranchesResponseHandler and the completion callback
     * to ConnectionErrorHandler. A null file number is still put into the HashMap, which accepts
     * null values.
     */
    public void fetchBills() {
        DeviceId device = new DeviceId();
        session = new PreferenceStore(this);
        token = device.getAndroidId(this);
        Map<String, String> postData = new HashMap<>();
        postData.put("Cellphone",session.getCellphone());
        postData.put("FileNumber",session.getCurrentFileNumber());
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", SessionStore.tokenType+" "+ SessionStore.accessToken);
        ApiClient http = new ApiClient();
        http.sendWithAuth(this, ServiceNames.getBranchInfo, postData,header);
        http.setResponseListener(new BranchesResponseHandler(this));
        http.setDoneListener(new ConnectionErrorHandler(this));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        chartView = (LineChartView)findViewById(R.id.charttempo);

        // The menu starts closed, the content does not take clicks while the menu is open, its
        // state is restored from savedInstanceState, and it slides in from the right. inject()
        // attaches it and returns the controller used by onDrawerItemClicked.
        SlidingRootNavBuilder builder = new SlidingRootNavBuilder(this);
        builder.withMenuOpened(false);
        builder.withContentClickableWhenMenuOpened(false);
        builder.withSavedState(savedInstanceState);
        builder.withMenuLayout(R.layout.menu_left_drawer);
        builder.withGravity(SlideGravity.RIGHT);
        drawer = builder.inject();
        screenIcons = loadScreenIcons();
        screenTitles = loadScreenTitles();
        // Slot indexes here are the positions that onDrawerItemClicked receives: 0 to 3 and 5 are
        // menu rows, and 4 is a 48-unit spacer.
        DrawerItem[] drawerItems = new DrawerItem[6];
        DrawerItem item = this.buildSampleItem(0);
        // Marking row 0 checked and calling setSelected(0) below both make the first row show as
        // selected when the drawer opens.
        item.setChecked(true);
        drawerItems[0] = item;

        drawerItems[1] = this.buildSampleItem(1);
        drawerItems[2] = this.buildSampleItem(2);
        drawerItems[3] = this.buildSampleItem(3);
        drawerItems[4] = new SpaceItem(48);
        drawerItems[5] = this.buildSampleItem(5);

        List sampleModels = Arrays.asList(drawerItems);
        DrawerAdapter adapter = new DrawerAdapter(sampleModels);
        adapter.setListener(this);
        RecyclerView list = (RecyclerView)this.findViewById(R.id.list);
        // Turning off nested scrolling keeps the drawer list from passing its scroll on to an
        // enclosing scrolling parent.
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setSelected(0);

        // session must be set before bindViews, and the calls after it depend on their order:
        // views are bound before listeners are attached and before the cover flow is filled.
        this.session = new PreferenceStore(this);
        setupTabs();
        bindViews();
        setClickListeners();
        loadCoverFlowItems();
        loadUserData(this);
        // The floating action button starts hidden, and the information panel is shown by default.
        floatingActionButton.setVisibility(View.GONE);
        informationLayout.setVisibility(View.VISIBLE);
        newQueryLayout.setVisibility(View.GONE);
        // When no file number is stored yet, the add-new-query panel replaces the information
        // panel.
        if(session.getCurrentFileNumber() == null){
            informationLayout.setVisibility(View.GONE) ;
            newQueryLayout.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_coverflow_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume(){
        super.onResume();

        fetchBills();

    }

    /**
     * Posts the cellphone and current file number to getDocumentsLinks. The reply goes to
     * TermsResponseCallback and the completion callback to LoadErrorCallback. Both callers send
     * this request and then build their popup straight away, without waiting for the reply.
     */
    public void fetchServices() {

        DeviceId device = new DeviceId();
        Map<String, String> postData = new HashMap<>();
        postData.put("Cellphone", session.getCellphone());
        postData.put("FileNumber",session.getCurrentFileNumber());
        Map<String,String> header = new HashMap<>();
        ApiClient http = new ApiClient();
        http.sendWithAuth(this, ServiceNames.getDocumentsLinks, postData,header);
        http.setResponseListener(new TermsResponseCallback(this));
        http.setDoneListener(new LoadErrorCallback(this));
    }
    /**
     * Each listener is built with this activity so it can call back into it. All fields used here
     * must already be set by bindViews, or the setOnClickListener calls throw
     * NullPointerException. The sign-out row is looked up directly instead of through a field.
     */
    public void setClickListeners() {

        findViewById(R.id.layoutSignout).setOnClickListener(new SignUpClickListener(this));
        actionBarButton.setOnClickListener(new ActionButtonClickListener(this));
        addSubscriptLayout.setOnClickListener(new AddSubscriptClickListener(this));
        accountHistoryButton.setOnClickListener(new NoOpClickListener(this));
        manageDocumentsLayout.setOnClickListener(new ManageDocumentsClickListener(this));
        messageBoxLayout.setOnClickListener(new MessageBoxClickListener(this));
        myRequestLayout.setOnClickListener(new MyRequestClickListener(this));
        addNewQueryButton.setOnClickListener(new AddSubscriptAltClickListener(this));
        payButton.setOnClickListener(new PaymentClickListener(this));
        websiteLayout.setOnClickListener(new WebsiteClickListener(this));
        completeInfoButton.setOnClickListener(new InformationClickListener(this));
        transactionsLayout.setOnClickListener(new AccountHistoryClickListener(this));
        traceLayout.setOnClickListener(new SearchFileNumberClickListener(this));
        serviceListLayout.setOnClickListener(new AuxiliaryClickListener(this));
        otherServicesLayout.setOnClickListener(new SecondaryClickListener(this));

    }

    /**
     * Sends the documents-links request, then shows a full-screen list of five fixed entries, all
     * enabled and sharing one icon. Row clicks go to HomeMenuItemClickListener, and the close icon
     * dismisses through DismissClickListener.
     */
    public void showOtherServicesPopup() {
        fetchServices();
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_sevicelist, null);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupAnchor = new LinearLayout(this);
        popupWindow.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
        ListView lvServices = (ListView) popupView.findViewById(R.id.lvServiceList);
        ImageView btnclose = (ImageView)popupView.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new DismissClickListener(this,popupWindow));
        List<ServiceItem> services = new ArrayList<ServiceItem>();
        ServiceItem serviceItem1 = new ServiceItem();
        serviceItem1.name = (getResources().getString(R.string.fa_Other_Service_track));
        serviceItem1.icon = (getResources().getDrawable(R.drawable.ic_other_services));
        serviceItem1.enabled = true;

        ServiceItem serviceItem2 = new ServiceItem();
        serviceItem2.name = (getResources().getString(R.string.fa_Other_Service_branch_installing_requirement));
        serviceItem2.icon = (getResources().getDrawable(R.drawable.ic_other_services));
        serviceItem2.enabled = true;

        ServiceItem serviceItem3 = new ServiceItem();
        serviceItem3.name = (getResources().getString(R.string.fa_Other_Service_terms));
        serviceItem3.icon = (getResources().getDrawable(R.drawable.ic_other_services));
        serviceItem3.enabled = true;

        ServiceItem serviceItem4 = new ServiceItem();
        serviceItem4.name = (getResources().getString(R.string.fa_Other_Service_poll));
        serviceItem4.icon = (getResources().getDrawable(R.drawable.ic_other_services));
        serviceItem4.enabled = true;

        ServiceItem serviceItem5 = new ServiceItem();
        serviceItem5.name = (getResources().getString(R.string.fa_Other_Service_faq));
        serviceItem5.icon = (getResources().getDrawable(R.drawable.ic_other_services));
        serviceItem5.enabled = true;


        services.add(serviceItem1);
        services.add(serviceItem2);
        services.add(serviceItem3);
        services.add(serviceItem4);
        services.add(serviceItem5);

        lvServices.setAdapter(new ServiceListAdapter(this, services));
        lvServices.setOnItemClickListener(new HomeMenuItemClickListener(this));
    }
    /**
     * Shows all 21 services in the same order as the cover flow, each enabled by its ValueStrings
     * flag at the time the popup opens. Row clicks go to HomeServiceItemClickListener, and the
     * close icon uses PopupDismissListener.
     */
    public void showServicesPopup() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_sevicelist, null);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupAnchor = new LinearLayout(this);
        popupWindow.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
        ListView lvServices = (ListView) popupView.findViewById(R.id.lvServiceList);
        ImageView btnclose = (ImageView)popupView.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new PopupDismissListener(this,popupWindow));
        List<ServiceItem> services = new ArrayList<ServiceItem>();
        ServiceItem serviceItem1 = new ServiceItem();
        serviceItem1.name = (getResources().getString(R.string.fa_ServicereplyToInquiry));
        serviceItem1.icon = (getResources().getDrawable(R.drawable.coverflow_servicereplytoinquiry));
        serviceItem1.enabled = isOne(ValueStrings.replyToInquiry);

        ServiceItem serviceItem2 = new ServiceItem();
        serviceItem2.name = (getResources().getString(R.string.fa_ServicechangeUser));
        serviceItem2.icon = (getResources().getDrawable(R.drawable.coverflow_servicechangeuser));
        serviceItem2.enabled = isOne(ValueStrings.changeAccountType);

        ServiceItem serviceItem3 = new ServiceItem();
        serviceItem3.name = (getResources().getString(R.string.fa_ServicechangeSpecifications));
        serviceItem3.icon = (getResources().getDrawable(R.drawable.coverflow_servicechangespecifications));
        serviceItem3.enabled = isOne(ValueStrings.changeSpecifications);

        ServiceItem serviceItem4 = new ServiceItem();
        serviceItem4.name = (getResources().getString(R.string.fa_ServicechangeUnits));
        serviceItem4.icon = (getResources().getDrawable(R.drawable.coverflow_servicechangeunits));
        serviceItem4.enabled = isOne(ValueStrings.changeUnit);

        ServiceItem serviceItem5 = new ServiceItem();
        serviceItem5.name = (getResources().getString(R.string.fa_ServicechangeCapacityContractualBranching));
        serviceItem5.icon = (getResources().getDrawable(R.drawable.coverflow_servicegatherorintegratethebranching));
        serviceItem5.enabled = isOne(ValueStrings.changeCapacityContractualBranching);

        ServiceItem serviceItem6 = new ServiceItem();
        serviceItem6.name = (getResources().getString(R.string.fa_ServicechangeDiameterBranching));
        serviceItem6.icon = (getResources().getDrawable(R.drawable.coverflow_servicechangediameterbranching));
        serviceItem6.enabled = isOne(ValueStrings.changeBranchDiameter);

        ServiceItem serviceItem7 = new ServiceItem();
        serviceItem7.name = (getResources().getString(R.string.fa_ServiceSeparatingTheMeter));
        serviceItem7.icon = (getResources().getDrawable(R.drawable.coverflow_serviceseperatemeter));
        serviceItem7.enabled = isOne(ValueStrings.separatingMeter);

        ServiceItem serviceItem8 = new ServiceItem();
        serviceItem8.name = (getResources().getString(R.string.fa_ServicechangePlaceMeasuringInstruments));
        serviceItem8.icon = (getResources().getDrawable(R.drawable.coverflow_servicechangeplacemeasuringinstruments));
        serviceItem8.enabled = isOne(ValueStrings.moveMeasuringDevices);

        ServiceItem serviceItem9 = new ServiceItem();
        serviceItem9.name = (getResources().getString(R.string.fa_ServicemeterTest));
        serviceItem9.icon = (getResources().getDrawable(R.drawable.coverflow_servicemetertest));
        serviceItem9.enabled = isOne(ValueStrings.meterTest);

        ServiceItem serviceItem10 = new ServiceItem();
        serviceItem10.name = (getResources().getString(R.string.fa_ServicereplacingTheMeter));
        serviceItem10.icon = (getResources().getDrawable(R.drawable.coveflow_servicereplacingthemeter));
        serviceItem10.enabled = isOne(ValueStrings.meterChange);

        ServiceItem serviceItem11 = new ServiceItem();
        serviceItem11.name = (getResources().getString(R.string.fa_ServiceinstallAdditionalSiphon));
        serviceItem11.icon = (getResources().getDrawable(R.drawable.coverflow_serviceinstalladditionalsiphon));
        serviceItem11.enabled = isOne(ValueStrings.installAdditionalSiphon);

        ServiceItem serviceItem12 = new ServiceItem();
        serviceItem12.name = (getResources().getString(R.string.fa_ServiceinterruptingAndConnectingTheBranching));
        serviceItem12.icon = (getResources().getDrawable(R.drawable.coverflow_serviceinterruptingandconnectingthebranching));
        serviceItem12.enabled = isOne(ValueStrings.temporaryDisconnectAndConnectBranch);

        ServiceItem serviceItem13 = new ServiceItem();
        serviceItem13.name = (getResources().getString(R.string.fa_ServicemidTermBill));
        serviceItem13.icon = (getResources().getDrawable(R.drawable.cover_servicemidtermbill));
        serviceItem13.enabled = isOne(ValueStrings.midTermBill);

        ServiceItem serviceItem14 = new ServiceItem();
        serviceItem14.name = (getResources().getString(R.string.fa_ServicegatherOrIntegrateTheBranching));
        serviceItem14.icon = (getResources().getDrawable(R.drawable.coverflow_servicegatherorintegratethebranching));
        serviceItem14.enabled = isOne(ValueStrings.collectOrMergeBranch);

        ServiceItem serviceItem15 = new ServiceItem();
        serviceItem15.name = (getResources().getString(R.string.fa_ServicecheckTheBills));
        serviceItem15.icon = (getResources().getDrawable(R.drawable.coverflow_servicecheckthebills));
        serviceItem15.enabled = isOne(ValueStrings.billingReview);


        ServiceItem serviceItem16 = new ServiceItem();
        serviceItem16.name = (getResources().getString(R.string.fa_ServicedeclareMeterOperation));
        serviceItem16.icon = (getResources().getDrawable(R.drawable.coverflow_servicedeclaremeteroperation));
        serviceItem16.enabled = isOne(ValueStrings.declareMeterConsumption);

        ServiceItem serviceItem17 = new ServiceItem();
        serviceItem17.name = (getResources().getString(R.string.fa_ServicesalesTankerWater));
        serviceItem17.icon = (getResources().getDrawable(R.drawable.coverflow_servicesalestankerwater));
        serviceItem17.enabled = isOne(ValueStrings.saleTankerWater);

        ServiceItem serviceItem18 = new ServiceItem();
        serviceItem18.name = (getResources().getString(R.string.fa_ServicetransferBranchingWastewater));
        serviceItem18.icon = (getResources().getDrawable(R.drawable.coverflow_wastedwater));
        serviceItem18.enabled = isOne(ValueStrings.wasteWaterBranchAssignment);

        ServiceItem serviceItem19 = new ServiceItem();
        serviceItem19.name = (getResources().getString(R.string.fa_ServicetransferBranchingwater));
        serviceItem19.icon = (getResources().getDrawable(R.drawable.coverflow_water));
        serviceItem19.enabled = isOne(ValueStrings.waterBranchAssignment);

        ServiceItem serviceItem20 = new ServiceItem();
        serviceItem20.name = (getResources().getString(R.string.fa_ServicetransferBranchingwaterAndWastedWater));
        serviceItem20.icon = (getResources().getDrawable(R.drawable.coverflow_servicewaterandwastedwater));
        serviceItem20.enabled = isOne(ValueStrings.waterBranchAssignment);

        ServiceItem serviceItem21 = new ServiceItem();
        serviceItem21.name = (getResources().getString(R.string.fa_Service_Suggestions));
        serviceItem21.icon = (getResources().getDrawable(R.drawable.coverflow_servicesuggestions));
        serviceItem21.enabled = isOne(ValueStrings.criticsAndSuggestions);

        services.add(serviceItem1);
        services.add(serviceItem2);
        services.add(serviceItem3);
        services.add(serviceItem4);
        services.add(serviceItem5);
        services.add(serviceItem6);
        services.add(serviceItem7);
        services.add(serviceItem8);
        services.add(serviceItem9);
        services.add(serviceItem10);
        services.add(serviceItem11);
        services.add(serviceItem12);
        services.add(serviceItem13);
        services.add(serviceItem14);
        services.add(serviceItem15);
        services.add(serviceItem16);
        services.add(serviceItem17);
        services.add(serviceItem18);
        services.add(serviceItem19);
        services.add(serviceItem20);
        services.add(serviceItem21);
        lvServices.setAdapter(new ServiceListAdapter(this, services));
        lvServices.setOnItemClickListener(new HomeServiceItemClickListener(this));
    }

    /**
     * Sends the documents-links request, then lists five fixed term entries, all enabled and
     * sharing one icon. Row clicks go to TermsItemClickListener.
     */
    public void showTermsPopup() {
        fetchServices();
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_sevicelist, null);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupAnchor = new LinearLayout(this);
        popupWindow.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
        ListView lvServices = (ListView) popupView.findViewById(R.id.lvServiceList);
        ImageView btnclose = (ImageView)popupView.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new PopupDismissOnClickListener(this,popupWindow));
        List<ServiceItem> services = new ArrayList<ServiceItem>();
        ServiceItem termItem1 = new ServiceItem();
        termItem1.name = (getResources().getString(R.string.fa_Other_Service_terms1));
        termItem1.icon = (getResources().getDrawable(R.drawable.ic_services));
        termItem1.enabled = true;

        ServiceItem termItem2 = new ServiceItem();
        termItem2.name = (getResources().getString(R.string.fa_Other_Service_terms2));
        termItem2.icon = (getResources().getDrawable(R.drawable.ic_services));
        termItem2.enabled = true;

        ServiceItem termItem3 = new ServiceItem();
        termItem3.name = (getResources().getString(R.string.fa_Other_Service_terms3));
        termItem3.icon = (getResources().getDrawable(R.drawable.ic_services));
        termItem3.enabled = true;

        ServiceItem termItem4 = new ServiceItem();
        termItem4.name = (getResources().getString(R.string.fa_Other_Service_terms4));
        termItem4.icon = (getResources().getDrawable(R.drawable.ic_services));
        termItem4.enabled = true;

        ServiceItem termItem5 = new ServiceItem();
        termItem5.name = (getResources().getString(R.string.fa_Other_Service_terms5));
        termItem5.icon = (getResources().getDrawable(R.drawable.ic_services));
        termItem5.enabled = true;


        services.add(termItem1);
        services.add(termItem2);
        services.add(termItem3);
        services.add(termItem4);
        services.add(termItem5);
        lvServices.setAdapter(new ServiceListAdapter(this, services));
        lvServices.setOnItemClickListener(new TermsItemClickListener(this));
    }
    public void setupTabs() {
        TabHost allotTabs=(TabHost)findViewById(R.id.tab);//tab
        // setup() must run before addTab when the TabHost comes from findViewById instead of a
        // TabActivity.
        allotTabs.setup();
        TabHost.TabSpec firstBox=allotTabs.newTabSpec("bills");
        firstBox.setContent(R.id.tab1);
        firstBox.setIndicator(getResources().getString(R.string.fa_MyAccounts));
        allotTabs.addTab(firstBox);
        TextView tv = (TextView) allotTabs.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // The left icon set here on each tab title is the drawable that styleTabs later reads and
        // tints.
        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_bills), null, null, null);


        TabHost.TabSpec thirdBox=allotTabs.newTabSpec("setting");
        thirdBox.setContent(R.id.tab2);
        thirdBox.setIndicator(getResources().getString(R.string.fa_Setting));
        allotTabs.addTab(thirdBox);
        tv = (TextView) allotTabs.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_setting), null, null, null);
        tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

        // Styling runs only after both tabs exist, because it loops over every child of the tab
        // widget.
        styleTabs(allotTabs);
        // TabChangeListener gets the host so it can restyle the tabs when the selection changes.
        allotTabs.setOnTabChangedListener(new TabChangeListener(this,allotTabs));
        TabWidget tw=(TabWidget) allotTabs.findViewById(android.R.id.tabs);
        View tabview = tw.getChildTabViewAt(0);
        View tabview1 = tw.getChildTabViewAt(1);
        TextView tv1=(TextView)tabview.findViewById(android.R.id.title); //for Title
        // Both tab titles are set to text size 12, in scaled pixels.
        tv1.setTextSize(12);

        tv1=(TextView)tabview1.findViewById(android.R.id.title); //for Title
        tv1.setTextSize(12);

    }
}
