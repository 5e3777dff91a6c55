/*
 * Fills one list row per RequestItem and wires four row actions: three open activities for the
 * item's trace number, and one posts a trace request whose reply reaches showTrackPopup through
 * ShowTrackResultHandler. The popup's buttons load the returned picture, save it with saveImage,
 * request storage permission, switch between details and image, or dismiss. The listener classes
 * keep this adapter as owner and read its context and items fields directly, so those fields stay
 * package-visible.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.ApiClient;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.App.ServiceNames;
import com.meldanex.waterproprietaryapp.App.SessionStore;
import com.meldanex.waterproprietaryapp.model.RequestItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyRequestAdapter extends BaseAdapter {

    /**
     * Static and reassigned by every constructor, so all instances share the inflater from the
     * most recently built adapter's context.
     */
    private static LayoutInflater inflater = null;
    Context context;
    List<RequestItem> items;
    /**
     * Holds the ApiClient of the latest sendTrackRequest call; each call replaces it.
     */
    ApiClient request;
    LinearLayout popupLayout;

    public MyRequestAdapter(Context context, List<RequestItem> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Row count follows the list passed to the constructor, so items must not be null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and getItemId returns 0, so list click callbacks get no
        // item or distinct id; the row listeners read items by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        // A fresh row is inflated on every call and the recycled view v is ignored, so no
        // visibility change from an earlier row can carry over.
        View vi = inflater.inflate(R.layout.myrequest_list_adapter, null);

        //---------------Icons----------------
        ImageView imgeResult;
        imgeResult = (ImageView) vi.findViewById(R.id.imgeresult);

        ImageView tickView = (ImageView) vi.findViewById(R.id.tick);
        //---------------Taghati----------------
        LinearLayout dasht2 = (LinearLayout) vi.findViewById(R.id.dasht2);
        LinearLayout dasht = (LinearLayout) vi.findViewById(R.id.dasht);
        //-------------- Labels ---------------
        TextView txtFileNumber;
        TextView txtTraceNumber;
        TextView txtRequestedAt;
        TextView txtAlias;
        TextView txtServiceName;

        txtFileNumber = (TextView) vi.findViewById(R.id.txtFileNumber);
        txtTraceNumber = (TextView) vi.findViewById(R.id.txtTraceNumber);
        txtRequestedAt = (TextView) vi.findViewById(R.id.txtRequestedAt);
        txtAlias = (TextView) vi.findViewById(R.id.txtAlias);
        txtServiceName = (TextView) vi.findViewById(R.id.txtServiceName);



        txtFileNumber.setText(items.get(position).fileNumber);
        txtTraceNumber.setText(items.get(position).traceNumber);
        txtAlias.setText(items.get(position).alias);

        LinearLayout layoutAlias = (LinearLayout) vi.findViewById(R.id.layoutAlias);
        LinearLayout layoutFileNumber = (LinearLayout) vi.findViewById(R.id.layoutFileNumber);
        // An empty alias or file number hides its whole section; equals is called on the field, so
        // these fields must be non-null or a NullPointerException is thrown.
        if (items.get(position).alias.equals("")){
            layoutAlias.setVisibility(View.GONE);
        }
        if (items.get(position).fileNumber.equals("")){
            layoutFileNumber.setVisibility(View.GONE);
        }
        txtRequestedAt.setText(items.get(position).requestedAt);
        txtServiceName.setText(items.get(position).serviceName);

        // Both dasht layouts are switched to software layer rendering.
        dasht2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dasht.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        LinearLayout layoutTraceRequest;
        LinearLayout layoutTracePayment;
        LinearLayout layoutSendReciveFile;
        LinearLayout layoutInstallmentBill;

        layoutTraceRequest = (LinearLayout) vi.findViewById(R.id.layoutTraceRequest);
        layoutTracePayment = (LinearLayout) vi.findViewById(R.id.layoutTracePayment);
        layoutSendReciveFile = (LinearLayout) vi.findViewById(R.id.layoutSendReciveFile);
        layoutInstallmentBill = (LinearLayout) vi.findViewById(R.id.layoutInstallmentBill);

        // Each listener captures this row's position and looks the item up in items when clicked,
        // so the list must still hold that position at click time.
        layoutTraceRequest.setOnClickListener(new OpenRequestFlowListener(this, position));
        layoutInstallmentBill.setOnClickListener(new OpenProvisionBillsListener(this, position));
        layoutTracePayment.setOnClickListener(new OpenTrackPaymentListener(this, position));
        layoutSendReciveFile.setOnClickListener(new TrackRequestListener(this, position));

        return vi;
    }

    public void saveImage(ImageView imageView) {
        // The bitmap comes from the view's drawing cache, so it is what the ImageView currently
        // displays; the cache is enabled before getDrawingCache is called.
        imageView.setDrawingCacheEnabled(true);
        Bitmap b = imageView.getDrawingCache();
        // Inserted into the MediaStore images collection with an empty title and description.
        MediaStore.Images.Media.insertImage(this.context.getContentResolver(), b, "", "");
    }

    //--------------Send Trace Request----------------------
    public void sendTrackRequest(String tracenumber) {
        // Sends Cellphone from PreferenceStore and the given TraceNumber to the
        // getLegalFacilitiesFile service.
        PreferenceStore store = new PreferenceStore(context);
        Map<String, String> params = new HashMap<>();
        params.put("Cellphone", store.getCellphone());
        params.put("TraceNumber", tracenumber);
        Map<String, String> headers = new HashMap<>();
        // The header value joins token type and access token with one space, e.g. tokenType
        // "Bearer" and accessToken "abc" give "Bearer abc".
        headers.put("Authorization", (SessionStore.tokenType + " " + SessionStore.accessToken));
        request = new ApiClient();
        request.sendWithAuth( context, ServiceNames.getLegalFacilitiesFile, params, headers);
        // A reply goes to ShowTrackResultHandler, which calls showTrackPopup on status 0; the done
        // callback is EmptyErrorHandler and does nothing.
        request.setResponseListener(new ShowTrackResultHandler(this));
        request.setDoneListener(new EmptyErrorHandler(this));
    }

    public void showTrackPopup(String firstName, String lastName, String pic, String requestedAt, String serviceType) {
        LayoutInflater layoutInflater
                = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.popup_legal_facility, null);
        // Full-screen on both axes, and the true argument makes the popup focusable so it takes
        // touch and key input.
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        popupLayout = new LinearLayout(this.context);
        // Shown centred with zero offsets, anchored on the LinearLayout created on the previous
        // line.
        popupWindow.showAtLocation(popupLayout, Gravity.CENTER, 0, 0);

        TextView txtName = (TextView) popupView.findViewById(R.id.txtName);
        txtName.setText(firstName);

        TextView txtLastName = (TextView) popupView.findViewById(R.id.txtLastName);
        txtLastName.setText(lastName);

        TextView txtRequestDate = (TextView) popupView.findViewById(R.id.txtRequestDate);
        txtRequestDate.setText(requestedAt);

        TextView txtServiceType = (TextView) popupView.findViewById(R.id.txtServiceType);
        ImageView img = (ImageView) popupView.findViewById(R.id.img);

        txtServiceType.setText(serviceType);

        LinearLayout layoutPopupHolder;
        LinearLayout imageHolder;
        imageHolder = (LinearLayout) popupView.findViewById(R.id.imgholder);
        // The popup opens on the details holder with the image holder hidden; the download and
        // close buttons switch between these two states.
        imageHolder.setVisibility(View.GONE);
        layoutPopupHolder = (LinearLayout) popupView.findViewById(R.id.popupHolder);
        layoutPopupHolder.setVisibility(View.VISIBLE);
        ImageView btnClose = (ImageView) popupView.findViewById(R.id.close);
        ImageView btnclose2 = (ImageView) popupView.findViewById(R.id.close2);

        // close2 dismisses the whole popup window.
        btnclose2.setOnClickListener(new DismissPopupListener(this, popupWindow));

        FancyButton btnUpload = (FancyButton) popupView.findViewById(R.id.btnUpload);
        ImageView btnDownload = (ImageView) popupView.findViewById(R.id.download);
        FancyButton btnDownload2 = (FancyButton) popupView.findViewById(R.id.btnDownload);

        btnUpload.setOnClickListener(new RequestStoragePermissionListener(this));
        // Loads pic into img and shows imageHolder in place of the details.
        btnDownload2.setOnClickListener(new LoadImageListener(this, pic, img, imageHolder, layoutPopupHolder));

        // Hides imageHolder and shows the details again without dismissing the popup.
        btnClose.setOnClickListener(new ShowPopupHolderListener(this, imageHolder, layoutPopupHolder));
        // Saves what img currently displays through saveImage.
        btnDownload.setOnClickListener(new SaveImageListener(this, img));
    }
}
