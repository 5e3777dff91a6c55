package com.meldanex.waterproprietaryapp;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.meldanex.abfa.mazandaran.R;
import java.util.List;

/**
 * Screen that lists water and sewer services and opens a full-screen popup describing the one
 * chosen by pendingCode.
 */
public class ServiceActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Rows for the popup's list; each case passes this to a new ArrayAdapter, which shows each
     * element's toString() in a single-line row.
     */
    List<String> serviceNames;
    /**
     * Selects the switch case in showServicePopup; it must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    String pendingCode;
    /**
     * Appended to App.AppInfo.sessionId to form the image path. A null value is concatenated as
     * the text "null" rather than throwing.
     */
    String selectedCity;


    /**
     * Builds a new popup on every call, fills its texts, image and list according to pendingCode,
     * and wires the close label. Each call inflates a fresh layout, so no text from an earlier
     * popup carries over.
     */
    public void showServicePopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // With a null root the XML root's layout params are not applied; the popup's own size
        // below decides the dimensions.
        View layout = inflater.inflate(R.layout.popup_services, null);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height. Focusable true lets
        // the popup take key input, so the back key dismisses it.
        PopupWindow pw = new PopupWindow(layout, -1, -1, true);
        // A new container replaces containerLayout on every call and serves only as the anchor
        // view for showAtLocation.
        containerLayout = new LinearLayout(ServiceActivity.this);
        // The popup is already visible when the switch runs; the setText and setAdapter calls
        // below update the views it is showing.
        pw.showAtLocation(containerLayout, Gravity.CENTER, 0, 0);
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
                // The request passes up the whole ancestor chain, so no enclosing scroll container
                // steals the gesture while the finger is on the list.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the ListView still runs its own
                // scrolling and item clicks.
                return false;
            }
        });
        ServiceActivity.setListViewHeightBasedOnChildren(lv);


        // Assigned only inside the cases and never read after the switch, so cases that skip it
        // still compile.
        ArrayAdapter<String> adapter ;

        // Codes are compared by String equality. There is no default branch: an unmatched code,
        // like "1", leaves every view as inflated, and the list gets no adapter.
        switch (pendingCode) {
            case "1":
                break;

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

                // Slot roles shared by the cases: txt1 holds the service description, txt2 the
                // numbered document list, txt3 the fee or tariff text, txt4 the processing time
                // and txt5 the contact label.
                txt1.setText(e3);
                txt2.setText(e2);
                txt3.setText(e4);
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                txt4.setText(e5);
                // The image path is plain concatenation: sessionId followed directly by
                // selectedCity, with no separator added. Picasso loads it asynchronously into img.
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;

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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;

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

                // This case never sets txt5, so that view keeps the text from the inflated layout.
                txt1.setText(desc4);
                txt3.setText(tariffs4);

                txt4.setText(time4);

                txt2.setText(docs4);
                // Tapping the fee text here shows hint4 as a long toast. The local can be captured
                // by the anonymous class because it is never reassigned.
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ServiceActivity.this, hint4, Toast.LENGTH_LONG).show();

                    }
                });

                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;

            case "8":

                String desc8 = "نصب کنتورهای فرعی به درخواست مشترک در صورت دارا بودن شرایط  \n";
                String docs8 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tکارت ملی مالک \n" +
                        "3.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده)";
                String fee8 = "هزینه خدمت با توجه به شهر مورد درخواست متغیر می باشد \n";
                String time8 = "6 الی 10 روز پس از اخذ مجوزهای حفاری و دریافت وجه از مشترک \n";
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");

                txt1.setText(desc8);
                txt2.setText(docs8);
                txt3.setText(fee8);
                txt4.setText(time8);


                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;

            case "9":

                String desc9 = "جابجایی کنتور و سیفون فاضلاب، تغییر سطح انشعاب، تغییر مسیر انشعاب  \n";
                String docs9 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده)";
                String fee9 = "مشاهده تعرفه ها";
                String time9 = "6 الی 10 روز پس از اخذ مجوزهای حفاری و دریافت وجه از مشترک";
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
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


                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;

            case "10":

                String desc10 = "بررسی صحت عملکرد کنتور پس از درخواست مشترک و پرداخت هزینه های مربوطه  \n";
                String docs10 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String fee10 = "مشاهده تعرفه ها";
                String time10 = "7 روز (یک هفته)";
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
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


                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;
            case "11":

                String desc11 = "جایگزین کردن کنتور جدید به جای کنتور خراب یا فرسوده ملک  \n";
                String docs11 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String fee11 = "هزینه ندارد.";
                String time11 = "7 روز (یک هفته)";


                txt1.setText(desc11);
                txt2.setText(docs11);

                txt3.setText(fee11);
                txt4.setText(time11);

                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");

                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;

            case "12":

                String desc12 = "نصب انشعاب دوم یا سوم فاضلاب ملک بر اساس درخواست متقاضی و در صورت وجود شرایط لازم  \n";
                String docs12 = "1.\tسند مالکیت یا اسناد مثبته دیگر \n" +
                        "2.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده)";
                String fee12 = "هزینه خدمت با توجه به شهر مورد درخواست متغیر می باشد \n";
                String time12 = "6 الی 10 روز پس از اخذ مجوزهای حفاری و دریافت وجه از مشترک \n";
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                txt1.setText(desc12);
                txt2.setText(docs12);
                txt3.setText(fee12);
                txt4.setText(time12);

                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");

                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;
            case "16":

                String desc16 = "بررسی صورتحساب از نظر صحت محاسبه و همچنین بررسی مصارف آن از لحاظ اشتباه قرائت، خرابی کنتور و یا لوله¬ترکیدگی  \n";
                String docs16 = "1.\tآخرین قبض آب یا اراییه شماره اشتراک (پرونده) \n";
                String fee16 = "هزینه ندارد.";
                String time16 = "2 روز";

                txt1.setText(desc16);
                txt2.setText(docs16);
                txt3.setText(fee16);
                txt4.setText(time16);

                txt5.setText("مشاهده تماس با مسولین خدمت");
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;

            case "21":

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
                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("مشاهده تماس با مسولین خدمت");
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;
            case "22":

                // txt3 is not set in this case, so it shows the layout's own text. txt2 is set to
                // an empty string, and txt5 is cleared below.
                String desc22 = "امکان ثبت پیشنهاد ، درخواست و شکایت از طریق سامانه و پاسخگوئی به درخواستها ";
                String docs22 = "";
                // Two processing times are shown on separate lines within one text.
                String time22 = "7 روز (یک هفته) \n" +
                        "برخط (همان لحظه)";

                txt1.setText(desc22);
                txt2.setText(docs22);
                txt4.setText(time22);

                com.squareup.picasso.Picasso.get().load(App.AppInfo.sessionId + selectedCity).into(img);
                txt5.setText("");
                adapter = new ArrayAdapter<String>(ServiceActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                lv.setAdapter(adapter);
                break;

        }
            // The close label dismisses the popup. pw can be captured here because the local is
            // never reassigned.
            TextView txt6 = (TextView) layout.findViewById(R.id.txtClose);
            txt6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    pw.dismiss();
                }
            });

            // Returns false so touches on the popup body are not consumed and still reach the
            // views inside it.
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

        }

    /**
     * Anchor view for the popup; replaced on each showServicePopup call.
     */
    LinearLayout containerLayout;

}
