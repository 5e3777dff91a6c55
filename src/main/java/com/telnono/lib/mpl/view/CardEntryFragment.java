/*
 * A dialog that collects card data and starts one payment through PaymentManager. The constructor
 * takes the session's key parts and reads the saved cards from the initiator's sessionDetails.
 * onCreate wires the views and registers the dialog as an extended listener. onClick checks the
 * entries and posts them encrypted, and onExtendedResult builds the receipt whose confirm button
 * passes the result on. The static cardSelected and cardToken are cleared in the constructor and
 * by PaymentInitiator.forgetPickedCard.
 */
package com.telnono.lib.mpl.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.card.model.PayInfo;
import app.card.model.PayItem;
import app.card.model.PayResult;
import app.card.payment.PaymentManager;
import app.card.payment.listener.ExtendedListener;
import app.card.payment.sdk.AnimResources;
import com.telnono.lib.mpl.R;
import com.telnono.lib.mpl.core.crypto.RsaUtil;
import com.telnono.lib.mpl.data.model.BankCardItem;
import com.telnono.lib.mpl.view.adapter.ResultListAdapter;
import com.telnono.lib.mpl.view.customView.KeyboardView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The card form of a bill payment: a saved card or a typed card number, CVV2, expiry and PIN2 on
 * the in-app keypad, the dynamic password for the BINs that need it, then pay. The card data is
 * encrypted with the session's key; the server's answer shows as a receipt whose OK ends the
 * payment.
 */
public final class CardEntryFragment extends Dialog implements View.OnClickListener, ExtendedListener {
    /**
     * The saved card the payer picked; its token goes with the payment instead of a typed number.
     */
    public static boolean cardSelected;
    /**
     * Paired with cardSelected; both are static, so each new dialog's constructor clears them.
     */
    public static String cardToken;
    public static boolean fixedPan;
    public static String presetPan;
    /**
     * Static; each onCreate replaces it with this dialog's scroll view.
     */
    public static ScrollView scrollView;
    Context context;
    Activity activity;
    String amount;
    List<BankCardItem> savedCards;
    TextView cardHintView;
    AutoCompleteTextView cardNumberView;
    /**
     * Refers to the same view as cardNumberView (set in onCreate); onClick reads the typed number
     * from it.
     */
    EditText panInput;
    Button payButton;
    KeyboardView keyboardView;
    /**
     * Taken from the card-number watcher's bankPrefixes in onCreate, so it is null before onCreate
     * runs.
     */
    Map<String, Integer> bankIcons;
    Collection<String> specialBins;
    int selectedCardIndex = -1;
    boolean hidePayButtonText;
    /**
     * The status of the last pay reply, set in onExtendedResult.
     */
    int resultCode;
    int requestState;
    LinearLayout sharingLayout;
    private PaymentInitiator initiator;
    private String token;
    private String exponent;
    private String modulus;
    private String merchantName;
    private boolean flagE;

    CardEntryFragment(PaymentInitiator initiator, String token, String exponent, String modulus, String amount, String merchantName, boolean flagE, List<String> waitList) {
        super(initiator);
        this.initiator = initiator;
        this.context = initiator;
        this.activity = initiator;
        this.token = token;
        this.exponent = exponent;
        this.modulus = modulus;
        this.amount = amount;
        this.merchantName = merchantName;
        this.flagE = flagE;
        this.specialBins = waitList;
        // Needs sessionDetails to be set already; onPaymentResult sets it before it calls
        // startPayment.
        this.savedCards = initiator.sessionDetails.getCards();
        // Clears any pick left by an earlier dialog, so that pick is not paid with.
        cardSelected = false;
        cardToken = null;
        // A transparent window background, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android throws once the content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mpl_card_entry);
        // Back and outside touches do not close the dialog; the cancel button is the way out.
        setCancelable(false);
        scrollView = (ScrollView) findViewById(R.id.mpl_entry_scroll);
        ((TextView) findViewById(R.id.mpl_merchant)).setText(merchantName);
        ((TextView) findViewById(R.id.mpl_amount)).setText(amount);
        // The logo is fetched asynchronously, and only when a URL is set.
        if (PaymentManager.getLogoUrl() != null) {
            new ImageLoadTask((ImageView) findViewById(R.id.mpl_shop_logo)).execute((Object[]) new String[]{PaymentManager.getLogoUrl()});
        }
        cardHintView = (TextView) findViewById(R.id.mpl_card_hint);
        cardNumberView = (AutoCompleteTextView) findViewById(R.id.mpl_card_number);
        panInput = cardNumberView;
        payButton = (Button) findViewById(R.id.mpl_pay);
        keyboardView = (KeyboardView) findViewById(R.id.PassKey);
        keyboardView.initialize();
        // The action button is always wired but hidden unless flagE is true; finishEntry disables
        // it after the dynamic password is sent.
        keyboardView.actionButton.setOnClickListener(new PaymentActionListener(this));
        if (!flagE) {
            keyboardView.actionButton.setVisibility(View.GONE);
        }
        ImageView bankIcon = (ImageView) findViewById(R.id.mpl_bank_icon);
        ArrayList<String> cardNumbers = new ArrayList<>();
        for (BankCardItem card : savedCards) {
            cardNumbers.add(card.getDisplayNumber());
        }
        // With no saved cards only the hint is hidden; the empty adapter is still attached.
        if (cardNumbers.isEmpty()) {
            cardHintView.setVisibility(View.GONE);
        }
        // The dropdown lists the display numbers in savedCards order.
        cardNumberView.setAdapter(new ArrayAdapter<>(context, R.layout.dropdown_item, cardNumbers));
        cardNumberView.setOnItemClickListener(new BankItemClickListener2(this, bankIcon));
        cardNumberView.setOnClickListener(new PaymentButtonClickListener(this));
        cardNumberView.setOnFocusChangeListener(new FocusDropdownListener(this));
        // The watcher also gets the bank icon and the pay button, and its bankPrefixes map is kept
        // as bankIcons.
        CardNumberWatcher cardNumberWatcher = new CardNumberWatcher(cardNumberView, bankIcon, null, null, payButton);
        bankIcons = cardNumberWatcher.bankPrefixes;
        cardNumberView.addTextChangedListener(cardNumberWatcher);
        findViewById(R.id.mpl_otp_info).setOnClickListener(new ResizedDialogOpener(this));
        payButton.setOnClickListener(this);
        findViewById(R.id.mpl_cancel).setOnClickListener(this);
        // From this point PaymentManager can deliver the extended callbacks below to this dialog.
        PaymentManager.getInstance(context).addExtendedListener(this);
    }

    /**
     * Pay checks the entries and sends the encrypted card data; cancel asks before it ends the
     * payment with error 201.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.mpl_cancel) {
            new AlertDialog.Builder(context)
                    .setMessage("از پرداخت انصراف می‌دهید؟")
                    .setPositiveButton("بله", new ErrorExitClickListener(initiator))
                    .setNegativeButton("خیر", null).show();
            return;
        }
        // With a saved card picked, PAN is sent empty and the length check is skipped; a typed
        // number has its dashes removed, so 19 characters with three dashes become 16 digits.
        String pan = cardSelected ? "" : panInput.getText().toString().replace("-", "");
        // Exactly 16 characters must remain; 15 or 17 are refused and the field shakes.
        if (!cardSelected && pan.length() != 16) {
            Toast.makeText(context, "مشتری گرامی، لطفا ابتدا شماره کارت خود را وارد و یا انتخاب نمایید.", Toast.LENGTH_SHORT).show();
            panInput.startAnimation(AnimationUtils.loadAnimation(context, AnimResources.wrong_field));
            return;
        }
        String cvv2 = keyboardView.getCvv2();
        String month = keyboardView.getExpMonth();
        String year = keyboardView.getExpYear();
        String pin2 = keyboardView.getPin2();
        // Each keypad field only has to be non-empty; after this only the month is range-checked.
        if (cvv2.equals("") || month.equals("") || year.equals("") || pin2.equals("")) {
            Toast.makeText(context, "لطفا اطلاعات را کامل وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // The month must be from 1 to 12, so "00" and "13" are refused and "07" passes; the year
        // is not range-checked.
        if (Integer.parseInt(month) > 12 || Integer.parseInt(month) <= 0) {
            Toast.makeText(context, "لطفا تاریخ انقضا کارت را صحیح وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // The keys are the names the server reads; N carries PaymentManager's nonce along with the
        // card fields.
        JSONObject cardData = new JSONObject();
        try {
            cardData.put("PAN", pan);
            cardData.put("PIN2", pin2);
            cardData.put("N", PaymentManager.getNonce());
            cardData.put("CV", cvv2);
            cardData.put("ExpY", year);
            cardData.put("ExpM", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The keypad and pay button are disabled before the post, so a second tap cannot send the
        // card data again.
        keyboardView.setEnabled(false);
        payButton.setText("شکیبا باشید");
        payButton.setEnabled(false);
        // The whole JSON is RSA-encrypted with the session's modulus and exponent; PayInfo carries
        // only this ciphertext and the session token.
        PayInfo payInfo = new PayInfo(token, RsaUtil.encrypt(cardData.toString(), modulus, exponent));
        // Posts to the session's payment URL under its method name.
        PaymentManager.getInstance(context).postPayInfo(payInfo, initiator.sessionDetails.getPaymentUrl(), initiator.sessionDetails.getMethodName(), false);
    }

    /**
     * The pay reply: a receipt with the server's message and rows; its OK hands the encrypted
     * receipt, message and status to the host.
     */
    @Override
    public final void onExtendedResult(PayResult result, String message, int status, ArrayList<PayItem> items, boolean error, int errorCode) {
        resultCode = status;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ctc_4);
        // Not cancelable, so the payer must press extbtt, which hands the result on.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.resultMessage)).setText(message);
        ((ListView) dialog.findViewById(R.id.FinalResponceLists)).setAdapter(new ResultListAdapter(activity, context, items));
        CheckMarkView checkMark = (CheckMarkView) dialog.findViewById(R.id.checkmarks);
        ErrorMarkView errorMark = (ErrorMarkView) dialog.findViewById(R.id.errormarks);
        View shareButton = dialog.findViewById(R.id.share_btn);
        // Status 0 shows the check mark and enables sharing; any other status shows the error mark
        // and hides the share button.
        if (status == 0) {
            errorMark.setVisibility(View.GONE);
            checkMark.startAnimation(new HostRunnable(this));
            shareButton.setOnClickListener(new SharingClickListener(this, dialog));
        } else {
            checkMark.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            errorMark.startAnimation(new NoOpRunnable(this));
        }
        // result.getData() is cast to String and passed on as the encrypted receipt, with the
        // message, the status, error false and code -1.
        dialog.findViewById(R.id.extbtt).setOnClickListener(new ConfirmClickListener(this, dialog, (String) result.getData(), message, status, false, -1));
        dialog.show();
    }

    @Override
    public final void onExtendedError(int errorCode) {
        // Forwards the code to the error listeners with null data, status -1 and the error flag
        // set.
        PaymentManager.getInstance(context).notifyErrorListeners(null, null, -1, true, errorCode);
    }

    /**
     * The dynamic password was sent: the button that asks for it rests.
     */
    final void finishEntry() {
        // Disabled so the payer cannot ask for another dynamic password right away.
        keyboardView.actionButton.setEnabled(false);
        keyboardView.resendText.setText("رمز پویا ارسال شد");
    }

    /**
     * Saves the view as screenshot.png in the app's cache and offers to share it through the file provider.
     */
    public static void shareScreenshot(Activity activity, View view) {
        // The drawing cache must be enabled before getDrawingCache can return the view's bitmap.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        // The file name is fixed, so each share overwrites the previous screenshot.
        File file = new File(activity.getCacheDir(), "screenshot.png");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // The quality of 100 is ignored because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, nothing is shared.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "رسید");
        // Lets the app that receives the share read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider"; FileProvider throws
        // IllegalArgumentException if no provider is declared with that authority or if the cache
        // directory is not among its paths.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
