/*
 * Runs a four-page card-to-card transfer dialog over a host activity. The first page collects the
 * source card, destination card and amount; an inquiry fills a confirmation page; a payment page
 * takes card details; and a result page shows the outcome, with the option to share a screenshot.
 * The dialog is itself the listener for pager, focus, click, item-click, action-mode,
 * bank-selection, inquiry and payment callbacks, and many small listener classes are built with
 * it. onCreate builds the pager from four page layouts and hands the dialog to the pager adapter,
 * and each public setup method wires one inflated page. A successful inquiry or payment moves the
 * pager one page forward and stops the bank logo auto-scroll, which the dialog runs as a Runnable
 * on a shared Handler.
 */
package com.telnono.lib.mpl.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telnono.lib.mpl.R;
import com.telnono.lib.mpl.core.listener.BankSelectListener;
import com.telnono.lib.mpl.core.listener.InquiryResultListener;
import com.telnono.lib.mpl.core.listener.PageDotsListener;
import com.telnono.lib.mpl.core.listener.PaymentResultListener;
import com.telnono.lib.mpl.data.model.BankCardItem;
import com.telnono.lib.mpl.data.model.CardToCardData;
import com.telnono.lib.mpl.data.model.InquiryResult;
import com.telnono.lib.mpl.data.model.PaymentResult;
import com.telnono.lib.mpl.view.adapter.CardPagerAdapter;
import com.telnono.lib.mpl.view.adapter.DestBankAdapter;
import com.telnono.lib.mpl.view.adapter.LargeBankListAdapter;
import com.telnono.lib.mpl.view.adapter.ResultListAdapter;
import com.telnono.lib.mpl.view.adapter.SmallBankListAdapter;
import com.telnono.lib.mpl.view.adapter.SourceBankAdapter;
import com.telnono.lib.mpl.view.customView.KeyboardView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class CardToCardDialog extends Dialog implements ViewPager.OnPageChangeListener, ActionMode.Callback, View.OnClickListener,
        View.OnFocusChangeListener, AdapterView.OnItemClickListener, PageDotsListener, BankSelectListener,
        InquiryResultListener, PaymentResultListener, Runnable {
    /**
     * Package-visible views and state like this can be reached by other classes in this package,
     * such as the listeners that are constructed with this dialog.
     */
    CheckBox tspCheckBox;
    LinearLayout tspLayout;
    private ListView resultList;
    private Button shareButton;
    private Button resultExitButton;
    private TextView resultMessage;
    private CheckMarkView checkMark;
    private ErrorMarkView errorMark;
    public LinearLayout sharingLayout;
    private LargeBankListAdapter largeBankAdapter;
    private SmallBankListAdapter smallBankAdapter;
    CTCViewPager viewPager;
    private CardPagerAdapter pagerAdapter;
    private LinearLayout dotsLayout;
    /**
     * Rebuilt by updateDots on every page change, with one bullet per page layout.
     */
    private TextView[] dots;
    /**
     * Layout resources of the pager pages in order; its length fixes both the page count and the
     * dot count.
     */
    private int[] pageLayoutIds;
    InquiryResult inquiryResult;
    /**
     * Limit for the chosen source card, looked up by the card's six-digit prefix in onItemClick.
     */
    int minAmount;
    ProgressBar progressBar;
    int maxAmount;
    ImageView backButton;
    private RecyclerView bankRecycler;
    private SourceBankAdapter sourceCardAdapter;
    private DestBankAdapter destCardAdapter;
    AutoCompleteTextView sourcePanInput;
    AutoCompleteTextView destPanInput;
    ImageView sourceBankImage;
    ImageView destBankImage;
    Button inquiryButton;
    EditText amountInput;
    private LinearLayout badBankWarning;
    private ImageView clearSourceButton;
    private ImageView clearDestButton;
    Button exitButton;
    private TextView destPanText;
    private TextView destBankText;
    private TextView destNameText;
    private TextView amountText;
    KeyboardView keyboard;
    EditText panInput;
    Button payButton;
    ImageView bankImage;
    /**
     * Set when a destination card is supplied up front, so that onInquiryResult leaves the
     * destination field disabled.
     */
    private boolean destPanPreset = false;
    /**
     * Set when an amount is supplied up front, so that onInquiryResult leaves the amount field
     * disabled.
     */
    private boolean amountPreset = false;
    /**
     * Logo resources for the banks in cardData; this same list instance is handed to whichever
     * bank list adapter is created, so loadBankIcons refills it in place and then notifies that
     * adapter.
     */
    private ArrayList<Integer> bankIcons = new ArrayList<>();
    /**
     * Keyed by the first six digits of a card number; a missing prefix yields null, and callers
     * that unbox the result catch the exception and fall back to a default logo.
     */
    HashMap<String, Integer> bankLogos = new HashMap<>();
    private HashMap<String, String> bankNames = new HashMap<>();
    /**
     * True after a source card has been picked from the dropdown; the next time the source field
     * gains focus it is cleared, so the user picks again.
     */
    boolean suggestionPicked = false;
    boolean destCleared = false;
    String selectedCardNumber = "";
    String selectedPan = "";
    String destDescription1 = "";
    String sourceDescription = "";
    String destDescription = "";
    /**
     * Bound to the thread that constructs the dialog; it schedules the logo auto-scroll.
     */
    Handler handler = new Handler();
    /**
     * The dialog is its own scroll task (see run), kept under this name so that postDelayed and
     * removeCallbacks always refer to the same object.
     */
    Runnable scrollRunnable = this;
    /**
     * Starts ahead of the layout manager's initial position of 1000, so the first tick
     * smooth-scrolls to 1006 and each later tick moves one item further.
     */
    private int scrollPosition = 1005;
    private ViewPager.OnPageChangeListener pageChangeListener = this;
    public Context context;
    Activity ownerActivity;
    CardToCardData cardData;
    String amount;
    private int type;
    private CardToCardInitiator initiator;

    /**
     * Stores the inputs and fills the two prefix maps; no views exist until onCreate runs.
     */
    public CardToCardDialog(Context context, Activity activity, CardToCardData cardToCardData, String amount, int type,
                            CardToCardInitiator initiator) {
        super(context);
        this.context = context;
        ownerActivity = activity;
        cardData = cardToCardData;
        this.amount = amount;
        this.type = type;
        this.initiator = initiator;

        // card number prefix to bank logo
        bankLogos.put("603799", R.drawable.bank_meli_iran_pec);  //Meli
        bankLogos.put("589210", R.drawable.bank_sepah_pec);        //Sepah
        bankLogos.put("627648", R.drawable.bank_tosee_saderat_pec);       //Tosee Saderat
        bankLogos.put("207177", R.drawable.bank_tosee_saderat_pec);       //Tosee Saderat
        bankLogos.put("627961", R.drawable.bank_sanaat_o_maadan_pec);     //Sanat - Madan
        bankLogos.put("603770", R.drawable.bank_keshavarzi_pec);      //Keshavarzi
        bankLogos.put("639217", R.drawable.bank_keshavarzi_pec);      //Keshavarzi
        bankLogos.put("628023", R.drawable.bank_maskan_pec);        //Maskan
        bankLogos.put("627760", R.drawable.bank_post_nabk_pec);     //Post bank
        bankLogos.put("502908", R.drawable.bank_toose_taavon_pec);     //Tose Taavon
        bankLogos.put("627412", R.drawable.bank_eghtesad_novin_pec);  //Eghtesad Novin
        bankLogos.put("622106", R.drawable.bank_parsian_pec);  //Parsian
        bankLogos.put("627884", R.drawable.bank_parsian_pec);     //Parsian
        bankLogos.put("639194", R.drawable.bank_parsian_pec);        //Parsian
        bankLogos.put("639347", R.drawable.bank_pasargad_pec);  //Pasargad
        bankLogos.put("502229", R.drawable.bank_pasargad_pec);
        bankLogos.put("627488", R.drawable.bank_karafarin_pec);  //karafarin
        bankLogos.put("502910", R.drawable.bank_karafarin_pec);
        bankLogos.put("621986", R.drawable.bank_saman_pec);
        bankLogos.put("639346", R.drawable.bank_sina_pec);            //Sina
        bankLogos.put("639607", R.drawable.bank_sarmaye_pec);         //Sarmayeh
        bankLogos.put("636214", R.drawable.bank_ayande_pec);          //Ayandeh
        bankLogos.put("502806", R.drawable.bank_shahr_pec);
        bankLogos.put("504706", R.drawable.bank_shahr_pec);
        bankLogos.put("502938", R.drawable.bank_dey_pec);
        bankLogos.put("603769", R.drawable.bank_saderat_pec);
        bankLogos.put("610433", R.drawable.bank_mellat_pec);
        bankLogos.put("991975", R.drawable.bank_mellat_pec);
        bankLogos.put("627353", R.drawable.bank_tejarat_pec);
        bankLogos.put("589463", R.drawable.bank_refah_pec);
        bankLogos.put("627381", R.drawable.bank_ansar_pec);
        bankLogos.put("505785", R.drawable.bank_iran_zamin_pec);
        bankLogos.put("585983", R.drawable.bank_tejarat_pec);
        bankLogos.put("636949", R.drawable.bank_hekmat_pec);
        bankLogos.put("505416", R.drawable.bank_gardeshgari_pec);
        bankLogos.put("606373", R.drawable.bank_gh_mehr);
        bankLogos.put("628157", R.drawable.bank_etebarie_tosee_pec);
        bankLogos.put("505801", R.drawable.bank_kosar_pec);
        bankLogos.put("639370", R.drawable.bank_mehr_pec);
        bankLogos.put("639599", R.drawable.bank_ghavamin_pec);
        bankLogos.put("170019", R.drawable.bank_meli_iran_pec);   //Meli
        bankLogos.put("502937", R.drawable.bank_dey_pec);
        bankLogos.put("504172", R.drawable.bank_resalat_pec);
        bankLogos.put("505809", R.drawable.bank_khavar_pec);
        bankLogos.put("606256", R.drawable.bank_melal_pec);
        bankLogos.put("672041", R.drawable.bank_saman_pec);   //Saman

        // card number prefix to bank name
        bankNames.put("603799", "\u0645\u0644\u06cc");
        bankNames.put("589210", "\u0633\u067e\u0647");
        bankNames.put("585983", "\u062a\u062c\u0627\u0631\u062a");
        bankNames.put("627648", "\u062a\u0648\u0633\u0639\u0647 \u0635\u0627\u062f\u0631\u0627\u062a");
        bankNames.put("207177", "\u062a\u0648\u0633\u0639\u0647 \u0635\u0627\u062f\u0631\u0627\u062a");
        bankNames.put("627961", "\u0635\u0646\u0639\u062a \u0648 \u0645\u0639\u062f\u0646");
        bankNames.put("603770", "\u06a9\u0634\u0627\u0648\u0631\u0632\u06cc");
        bankNames.put("639217", "\u06a9\u0634\u0627\u0648\u0631\u0632\u06cc");
        bankNames.put("628023", "\u0645\u0633\u06a9\u0646");
        bankNames.put("627760", "\u067e\u0633\u062a \u0628\u0627\u0646\u06a9");
        bankNames.put("502908", "\u062a\u0648\u0633\u0639\u0647 \u062a\u0639\u0627\u0648\u0646");
        bankNames.put("627412", "\u0627\u0642\u062a\u0635\u0627\u062f \u0646\u0648\u06cc\u0646");
        bankNames.put("622106", "\u067e\u0627\u0631\u0633\u06cc\u0627\u0646");
        bankNames.put("627884", "\u067e\u0627\u0631\u0633\u06cc\u0627\u0646");
        bankNames.put("639194", "\u067e\u0627\u0631\u0633\u06cc\u0627\u0646");
        bankNames.put("639347", "\u067e\u0627\u0633\u0627\u0631\u06af\u0627\u062f");
        bankNames.put("502229", "\u067e\u0627\u0633\u0627\u0631\u06af\u0627\u062f");
        bankNames.put("627488", "\u06a9\u0627\u0631\u0622\u0641\u0631\u06cc\u0646");
        bankNames.put("502910", "\u06a9\u0627\u0631\u0622\u0641\u0631\u06cc\u0646");
        bankNames.put("621986", "\u0633\u0627\u0645\u0627\u0646");
        bankNames.put("639346", "\u0633\u06cc\u0646\u0627");
        bankNames.put("639607", "\u0633\u0631\u0645\u0627\u06cc\u0647");
        bankNames.put("636214", "\u0622\u06cc\u0646\u062f\u0647");
        bankNames.put("502806", "\u0628\u0627\u0646\u06a9 \u0634\u0647\u0631");
        bankNames.put("504706", "\u0628\u0627\u0646\u06a9 \u0634\u0647\u0631");
        bankNames.put("502938", "\u062f\u06cc");
        bankNames.put("603769", "\u0635\u0627\u062f\u0631\u0627\u062a");
        bankNames.put("610433", "\u0645\u0644\u062a");
        bankNames.put("991975", "\u0645\u0644\u062a");
        bankNames.put("627353", "\u062a\u062c\u0627\u0631\u062a");
        bankNames.put("589463", "\u0631\u0641\u0627\u0647");
        bankNames.put("627381", "\u0627\u0646\u0635\u0627\u0631");
        bankNames.put("505785", "\u0627\u06cc\u0631\u0627\u0646 \u0632\u0645\u06cc\u0646");
        bankNames.put("636949", "\u062d\u06a9\u0645\u062a \u0627\u06cc\u0631\u0627\u0646\u06cc\u0627\u0646");
        bankNames.put("505416", "\u06af\u0631\u062f\u0634\u06af\u0631\u06cc");
        bankNames.put("606373", "\u0642\u0631\u0636 \u0627\u0644\u062d\u0633\u0646\u0647 \u0645\u0647\u0631");
        bankNames.put("628157", "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u062a\u0648\u0633\u0639\u0647");
        bankNames.put("505801", "\u06a9\u0648\u062b\u0631");
        bankNames.put("639370", "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u0645\u0647\u0631");
        bankNames.put("639599", "\u0642\u0648\u0627\u0645\u06cc\u0646");
        bankNames.put("170019", "\u0645\u0644\u06cc");   //Meli
        bankNames.put("502937", "\u062f\u06cc");
        bankNames.put("504172", "\u0631\u0633\u0627\u0644\u062a");
        bankNames.put("505801", "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u06a9\u0648\u062b\u0631");
        bankNames.put("505809", "\u062e\u0627\u0648\u0631\u0645\u06cc\u0627\u0646\u0647");
        bankNames.put("606256", "\u0645\u0644\u0644");
        bankNames.put("672041", "\u0633\u0627\u0645\u0627\u0646");   //Saman

        // A transparent window background means only the layout's own shapes are drawn, without
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Saves a view's drawing cache as a PNG in the activity's cache directory, then offers it
     * through a share chooser. The file name is fixed, so each share overwrites the previous
     * image. FileProvider needs a provider declared with the authority of the package name plus
     * ".fileprovider" and a path covering the cache directory; otherwise getUriForFile throws. If
     * writing fails, the stack trace is printed and nothing is shared.
     */
    public static void shareScreenshot(Activity activity, View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        File file = new File(activity.getCacheDir(), "screenshot.png");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws; the
                // outer catch then handles the error.
                outputStream.close();
            }
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
            return;
        } catch (IOException iOException) {
            iOException.printStackTrace();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "\u0631\u0633\u06cc\u062f");
        intent.putExtra(Intent.EXTRA_TEXT,
                "\u0631\u0633\u06cc\u062f \u062a\u0631\u0627\u06a9\u0646\u0634 \u0645\u0627\u0644\u06cc ");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding any file permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Rebuilds bankIcons from the bank prefixes in set and skips prefixes that have no logo, so
     * the list can be shorter than the set. For example, prefixes {A, B} where only A has a logo
     * give a single icon.
     */
    private void loadBankIcons(Set<String> set) {
        bankIcons.clear();
        for (String prefix : set) {
            if (bankLogos.get(prefix) != null) {
                bankIcons.add(bankLogos.get(prefix));
            }
        }
        // notify whichever list adapter was created in setupCardsPage
        if (largeBankAdapter != null) {
            largeBankAdapter.notifyDataSetChanged();
        } else {
            smallBankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recreates one bullet TextView per page and colours the dots from resource arrays indexed by
     * the current page. Every dot gets that page's inactive colour, then the current dot gets that
     * page's active colour. For example, on page 2 all dots take inactive[2] and dot 2 takes
     * active[2]. Both arrays therefore need an entry for every page index.
     */
    private void updateDots(int currentPage) {
        dots = new TextView[pageLayoutIds.length];
        int[] activeColors = context.getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = context.getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        for (int index = 0; index < dots.length; index++) {
            dots[index] = new TextView(context);
            dots[index].setText(Html.fromHtml("&#8226;"));
            dots[index].setTextSize(35.0f);
            dots[index].setTextColor(inactiveColors[currentPage]);
            dotsLayout.addView(dots[index]);
        }
        if (dots.length > 0) {
            dots[currentPage].setTextColor(activeColors[currentPage]);
        }
    }

    /**
     * Disables the keyboard's action button before starting the countdown, which receives this
     * dialog.
     */
    public final void startOtpTimer() {
        keyboard.actionButton.setEnabled(false);
        new OtpCountDownTimer(this).start();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * On status 0, updates the source card list in cardData for the chosen position and installs a
     * new adapter built from that list, so the dropdown shows it. Any other status shows a generic
     * error toast.
     */
    @Override
    public final void onSourceBankSelected(int status, int position) {
        if (status == 0) {
            cardData.updateSourceCards(position);
            sourceCardAdapter = new SourceBankAdapter(context, R.layout.dropdown_item, cardData.getSourceCards(), amount, this);
            sourcePanInput.setAdapter(sourceCardAdapter);
            sourceCardAdapter.notifyDataSetChanged();
            return;
        }
        Toast.makeText(context,
                "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a",
                Toast.LENGTH_LONG).show();
    }

    /**
     * Binds the result page views and applies the font loaded from assets. onPaymentResult writes
     * to these fields, so this page must be set up before a payment result arrives.
     */
    public final void setupResultPage(View view) {
        resultList = (ListView) view.findViewById(R.id.FinalResponceLists);
        shareButton = (Button) view.findViewById(R.id.share_btn);
        resultExitButton = (Button) view.findViewById(R.id.extbtt);
        resultMessage = (TextView) view.findViewById(R.id.resultMessage);
        checkMark = (CheckMarkView) view.findViewById(R.id.checkmarks);
        errorMark = (ErrorMarkView) view.findViewById(R.id.errormarks);
        sharingLayout = (LinearLayout) view.findViewById(R.id.sharing_layout);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "IRANSansMobile.ttf");
        resultMessage.setTypeface(typeface);
        resultExitButton.setTypeface(typeface);
        shareButton.setTypeface(typeface);
    }

    /**
     * status tells whether a result came back at all, while paymentResult.getStatus() tells
     * whether the payment itself succeeded.
     */
    @Override
    public final void onPaymentResult(PaymentResult paymentResult, int status) {
        // Hides the soft keyboard in both branches.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A returned result restores the pay controls, fills the result page, and then picks the
        // success view or the error view.
        if (status == 0) {
            keyboard.setEnabled(true);
            payButton.setText("\u067e\u0631\u062f\u0627\u062e\u062a");
            payButton.setEnabled(true);
            progressBar.setVisibility(View.INVISIBLE);
            resultMessage.setText(paymentResult.getMessage());
            ResultListAdapter resultListAdapter = new ResultListAdapter(getOwnerActivity(), context, paymentResult.getItems());
            resultList.setAdapter(resultListAdapter);
            // Only a successful payment gets the share listener and the check mark; otherwise the
            // item list and share button are hidden and the error mark animates.
            if (paymentResult.getStatus() == 0) {
                shareButton.setOnClickListener(new StoragePermissionClickListener(this));
                errorMark.setVisibility(View.GONE);
                checkMark.setVisibility(View.VISIBLE);
                checkMark.startAnimation(new NoOpRunnable2(this));
            } else {
                //show error results
                resultList.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
                checkMark.setVisibility(View.GONE);
                errorMark.setVisibility(View.VISIBLE);
                errorMark.startAnimation(new NoOpRunnable2(this));
            }
            //-----------------Exit button on result page-----------------
            resultExitButton.setOnClickListener(new PayClickListener(this, paymentResult));
            backButton.setVisibility(View.INVISIBLE);
            // Advances to the result page and stops the logo auto-scroll, because the first page
            // is no longer shown.
            int nextPage = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(nextPage);
            handler.removeCallbacks(scrollRunnable);
            return;
        }
        // Without a result, the user stays on the payment page with the controls re-enabled so
        // they can retry.
        Toast.makeText(context,
                "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a",
                Toast.LENGTH_LONG).show();
        progressBar.setVisibility(View.INVISIBLE);
        payButton.setEnabled(true);
        keyboard.setEnabled(true);
        payButton.setText("\u067e\u0631\u062f\u0627\u062e\u062a");
    }

    /**
     * Re-enables the first-page inputs in every case, except fields locked by preset values. On
     * code 0 it keeps the result, fills the confirmation page and moves forward; on any other code
     * it shows the returned message.
     */
    @Override
    public final void onInquiryResult(InquiryResult data, int code, String message) {
        inquiryButton.setEnabled(true);
        if (!amountPreset) {
            amountInput.setEnabled(true);
        }
        sourcePanInput.setEnabled(true);
        if (!destPanPreset) {
            destPanInput.setEnabled(true);
        }
        progressBar.setVisibility(View.INVISIBLE);
        inquiryButton.setText("\u0627\u0633\u062a\u0639\u0644\u0627\u0645");
        exitButton.setVisibility(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (code == 0) {
            inquiryResult = data;
            destPanText.setText(data.getPan());
            destBankText.setText(data.getBankName());
            destNameText.setText(data.getOwnerName());
            // group the amount digits by thousands
            String string = data.getAmount().replaceAll(",", "");
            // Inserts commas from the right every three digits after stripping the existing ones.
            // For example, "1234567" has length 7: index 4 gives "1234,567", index 1 gives
            // "1,234,567", and index -2 ends the loop. An amount of three digits or fewer gets no
            // comma.
            for (int index = string.length() - 3; index > 0; index -= 3) {
                string = string.substring(0, index) + "," + string.substring(index);
            }
            amountText.setText(string);
            backButton.setVisibility(View.VISIBLE);
            int nextPage = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(nextPage);
            handler.removeCallbacks(scrollRunnable);
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The dots follow whichever page the pager selects.
     */
    @Override
    public final void onPageSelected(int position) {
        updateDots(position);
    }

    /**
     * On status 0, updates the destination card list for the chosen position and installs a new
     * adapter built from it. Any other status shows the generic error toast.
     */
    @Override
    public final void onDestBankSelected(int status, int position) {
        if (status == 0) {
            cardData.updateDestCards(position);
            destCardAdapter = new DestBankAdapter(context, R.layout.destcard_dropdown_item, cardData.getDestCards(), amount, this);
            destPanInput.setAdapter(destCardAdapter);
            destCardAdapter.notifyDataSetChanged();
            return;
        }
        Toast.makeText(context,
                "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a",
                Toast.LENGTH_LONG).show();
    }

    /**
     * Wires the first page. Some views are found through the dialog, which searches its whole
     * window, and others through the page view; the dialog-wide lookups only find this page's
     * views once it is in the dialog's view tree.
     */
    public final void setupCardsPage(View view) {
        bankRecycler = (RecyclerView) findViewById(R.id.recycler_view_ctc_banks);
        sourcePanInput = (AutoCompleteTextView) findViewById(R.id.c1_pan);
        destPanInput = (AutoCompleteTextView) findViewById(R.id.c2_pan);
        inquiryButton = (Button) view.findViewById(R.id.InquiryBtn);
        sourceBankImage = (ImageView) view.findViewById(R.id.bank_pic_source);
        destBankImage = (ImageView) view.findViewById(R.id.bank_pic_dest);
        amountInput = (EditText) view.findViewById(R.id.amount_ctc);
        badBankWarning = (LinearLayout) view.findViewById(R.id.bad_bank_warning);
        clearSourceButton = (ImageView) findViewById(R.id.clear);
        clearDestButton = (ImageView) findViewById(R.id.clear_dest);
        // Turning off long-press works together with the action-mode callbacks below to keep the
        // text selection menu off these fields.
        sourcePanInput.setLongClickable(false);
        destPanInput.setLongClickable(false);
        amountInput.setLongClickable(false);

        // With more than five banks, the list starts at position 1000 and auto-scroll begins two
        // seconds later. With five or fewer, a small static list is used and nothing scrolls.
        if (cardData.getBanks().keySet().size() > 5) {
            largeBankAdapter = new LargeBankListAdapter(bankIcons);
            LinearLayoutManager linearLayoutManager = new SpeedyLinearLayoutManager(context);
            linearLayoutManager.scrollToPosition(1000);
            bankRecycler.setLayoutManager(linearLayoutManager);
            bankRecycler.setItemAnimator(new DefaultItemAnimator());
            bankRecycler.setAdapter(largeBankAdapter);
            loadBankIcons(cardData.getBanks().keySet());
            // Removing first means a repeated call never leaves two scroll chains running.
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, 2000L);
        } else {
            smallBankAdapter = new SmallBankListAdapter(bankIcons);
            SpeedyLinearLayoutManager speedyLinearLayoutManager = new SpeedyLinearLayoutManager(context);
            bankRecycler.setLayoutManager(speedyLinearLayoutManager);
            bankRecycler.setItemAnimator(new DefaultItemAnimator());
            bankRecycler.setAdapter(smallBankAdapter);
            loadBankIcons(cardData.getBanks().keySet());
        }
        sourceCardAdapter = new SourceBankAdapter(context, R.layout.dropdown_item, cardData.getSourceCards(), amount, this);
        sourcePanInput.setAdapter(sourceCardAdapter);
        destCardAdapter = new DestBankAdapter(context, R.layout.destcard_dropdown_item, cardData.getDestCards(), amount, this);
        destPanInput.setAdapter(destCardAdapter);
        // The source field uses this dialog for focus and item clicks; the destination field uses
        // separate listener objects built with the dialog.
        sourcePanInput.setOnClickListener(new DropDownClickListener(this));
        sourcePanInput.setOnFocusChangeListener(this);
        sourcePanInput.setOnItemClickListener(this);
        destPanInput.setOnClickListener(new PasswordFieldClickListener(this));
        destPanInput.setOnFocusChangeListener(new DropDownFocusListener(this));
        destPanInput.setOnItemClickListener(new BankItemClickListener(this));
        AutoCompleteTextView sourceInput = sourcePanInput;
        // Each card-number watcher is given its bank image and the next field to use. Only the
        // source watcher receives the bank map and the warning layout; the destination watcher
        // gets null for both.
        sourceInput.addTextChangedListener(new CardNumberWatcher(sourceInput, sourceBankImage, cardData.getBanks(), badBankWarning, destPanInput));
        AutoCompleteTextView destInput = destPanInput;
        destInput.addTextChangedListener(new CardNumberWatcher(destInput, destBankImage, null, null, amountInput));
        EditText amountField = amountInput;
        amountField.addTextChangedListener(new CommaTextWatcher(amountField));
        clearSourceButton.setOnClickListener(new ClearFieldsClickListener(this));
        clearDestButton.setOnClickListener(this);
        exitButton = (Button) view.findViewById(R.id.exitBtn);
        exitButton.setOnClickListener(new RetryClickListener(this));
        inquiryButton.setOnClickListener(new SubmitPaymentClickListener(this));
        // An exception here is ignored so that the rest of the page still gets set up.
        try {
            sourcePanInput.setCustomSelectionActionModeCallback(this);
        } catch (Exception ignored) {
        }
        try {
            destPanInput.setCustomSelectionActionModeCallback(new DefaultActionModeCallback(this));
        } catch (Exception ignored) {
        }
        try {
            amountInput.setCustomSelectionActionModeCallback(new EmptyActionModeCallback(this));
        } catch (Exception ignored) {
        }
        // A non-empty static destinationCard fills and locks the destination field, removes its
        // dropdown and shows its bank logo. The value must have at least 16 characters, or the
        // substrings throw. For example, "1111222233334444" is shown as "1111-2222-3333-4444".
        if (!CardToCardInitiator.destinationCard.equals("")) {
            destPanInput.setText(CardToCardInitiator.destinationCard);
            destPanInput.setEnabled(false);
            clearDestButton.setEnabled(false);
            destPanPreset = true;
            destPanInput.setAdapter(null);
            destBankImage.setVisibility(View.VISIBLE);
            // An unknown prefix makes get return null, so intValue throws and the catch shows the
            // default logo.
            try {
                destBankImage.setImageResource(bankLogos.get(CardToCardInitiator.destinationCard.substring(0, 6)).intValue());
            } catch (Exception exception) {
                destBankImage.setImageResource(R.drawable.default_bank_pec);
            }
            destPanInput.setText(CardToCardInitiator.destinationCard.substring(0, 4) + "-"
                    + CardToCardInitiator.destinationCard.substring(4, 8) + "-"
                    + CardToCardInitiator.destinationCard.substring(8, 12) + "-"
                    + CardToCardInitiator.destinationCard.substring(12, 16));
        }
        // -1 means no preset amount; any other value is shown and locked.
        if (CardToCardInitiator.amount != -1) {
            amountInput.setText("" + CardToCardInitiator.amount);
            amountInput.setEnabled(false);
            amountPreset = true;
        }
    }

    /**
     * Wires the payment page. The keyboard is initialized before its action button gets a
     * listener, and the exit, pay and info controls get listeners built with this dialog.
     */
    public final void setupPaymentPage(View view) {
        View exitView = (Button) view.findViewById(R.id.exitBtn);
        keyboard = (KeyboardView) view.findViewById(R.id.PassKey);
        keyboard.initialize();
        panInput = (EditText) view.findViewById(R.id.pan);
        payButton = (Button) view.findViewById(R.id.Paybutton);
        bankImage = (ImageView) view.findViewById(R.id.bank_pic);
        tspCheckBox = (CheckBox) view.findViewById(R.id.user_tsp_ctc);
        tspLayout = (LinearLayout) view.findViewById(R.id.TSPLayout_ctc);
        exitView.setOnClickListener(new ExitClickListener(this));
        payButton.setOnClickListener(new SubmitCardDetailsClickListener(this));
        keyboard.actionButton.setOnClickListener(new KeyboardButtonClickListener(this));
        ((TextView) findViewById(R.id.harimInfoBtn)).setOnClickListener(new ResizedDialogOpenerB(this));
    }

    /**
     * Binds the confirmation texts that onInquiryResult writes, so this page must be set up before
     * an inquiry succeeds. The exit and pay buttons get listeners built with this dialog.
     */
    public final void setupConfirmPage(View view) {
        destPanText = (TextView) findViewById(R.id.destPanCTC_2);
        destBankText = (TextView) findViewById(R.id.destBankCTC);
        destNameText = (TextView) findViewById(R.id.destNameCTC);
        amountText = (TextView) findViewById(R.id.amountCTC);
        View exitView = (Button) view.findViewById(R.id.exitBtn);
        View payView = (Button) view.findViewById(R.id.CTCPayBtn);
        exitView.setOnClickListener(new DismissClickListener(this));
        payView.setOnClickListener(new ShowSummaryClickListener(this));
    }

    /**
     * No menu item is ever handled, because onCreateActionMode never lets the mode start.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    /**
     * Only the destination clear button uses this dialog as its click listener; a click empties
     * the destination field and resets destCleared.
     */
    @Override
    public final void onClick(View view) {
        destPanInput.setText("");
        destCleared = false;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Closes the initiator's progress dialog as soon as this one is created, so that field
        // must not be null.
        initiator.progressDialog.dismiss();
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } catch (Exception ignored) {
        }
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clearing these flags lets the dialog window take focus and receive the soft keyboard for
        // its text fields.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout extend behind the status bar while keeping insets stable.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.card_to_card_view);
        progressBar = (ProgressBar) findViewById(R.id.payment_progress);
        backButton = (ImageView) findViewById(R.id.ctc_backBtn);
        viewPager = (CTCViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        backButton.setOnClickListener(new ResetPageClickListener(this));
        pageLayoutIds = new int[]{R.layout.ctc_1, R.layout.ctc_2, R.layout.ctc_3, R.layout.ctc_4};
        // Builds the dots for page 0 before the adapter is attached, so they exist before any page
        // change.
        updateDots(0);
        pagerAdapter = new CardPagerAdapter(context, pageLayoutIds, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Returning false keeps the text selection action mode from starting, so the source field
     * shows no copy or paste menu.
     */
    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Acts only for the source field when it gains focus. A card picked earlier is cleared
        // along with both descriptions, so the dropdown starts fresh.
        if (hasFocus) {
            if (suggestionPicked) {
                sourcePanInput.setText("");
                suggestionPicked = false;
                destDescription = "";
                sourceDescription = "";
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            inquiryButton.setText(R.string.inq_btn);
            exitButton.setVisibility(View.VISIBLE);
            // Posts the source field's click listener as a Runnable 100 ms later on a new Handler.
            new Handler().postDelayed(new DropDownClickListener(this), 100L);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes cardData.getSourceCards(), the same list that the source adapter was
        // built from.
        selectedCardNumber = ((BankCardItem) cardData.getSourceCards().get(position)).getCardNumber();
        // Unboxing a missing prefix throws, so every source card's prefix needs an entry in both
        // the minimum and maximum maps.
        minAmount = cardData.getMinAmounts().get(((BankCardItem) cardData.getSourceCards().get(position)).getPan().substring(0, 6));
        maxAmount = cardData.getMaxAmounts().get(((BankCardItem) cardData.getSourceCards().get(position)).getPan().substring(0, 6));
        // Both descriptions are replaced only when extra data exists; otherwise the earlier values
        // remain.
        if (((BankCardItem) cardData.getSourceCards().get(position)).getExtraData() != null) {
            sourceDescription = ((BankCardItem) cardData.getSourceCards().get(position)).getExtraData();
            destDescription = ((BankCardItem) cardData.getSourceCards().get(position)).getDescription();
        }
        // Marks the field so that the next focus on it clears it.
        suggestionPicked = true;
        sourcePanInput.setText(((BankCardItem) cardData.getSourceCards().get(position)).getDisplayText());
        sourceBankImage.setVisibility(View.VISIBLE);
        try {
            // An unknown prefix makes intValue throw, and the catch falls back to the default
            // logo.
            sourceBankImage.setImageResource(bankLogos.get(((BankCardItem) cardData.getSourceCards().get(position)).getPan().substring(0, 6)).intValue());
            cardData.getBanks().get(((BankCardItem) cardData.getSourceCards().get(position)).getPan().substring(0, 6));
        } catch (Exception exception) {
            sourceBankImage.setImageResource(R.drawable.default_bank_pec);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    // scrolls the bank logo list one step every two seconds
    @Override
    public final void run() {
        // Moves one item further on each tick, starting from the field's initial value.
        scrollPosition++;
        bankRecycler.smoothScrollToPosition(scrollPosition);
        // Reposts itself, so the chain keeps running until removeCallbacks is called in onStop,
        // onStart, setupCardsPage or on a page advance.
        handler.postDelayed(scrollRunnable, 2000L);
    }

    @Override
    protected final void onStart() {
        super.onStart();
        // Restarts auto-scroll only when the large list exists and the first page is showing;
        // removing first avoids running a second chain.
        if (largeBankAdapter != null && viewPager.getCurrentItem() == 0) {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, 2000L);
        }
    }

    @Override
    protected final void onStop() {
        super.onStop();
        // Stops the auto-scroll chain while the dialog is not visible.
        handler.removeCallbacks(scrollRunnable);
    }
}
