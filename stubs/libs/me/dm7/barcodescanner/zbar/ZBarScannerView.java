// Stand-in for ZBarScannerView of the barcode scanner library (me.dm7.barcodescanner:zbar), whose
// ZBar decoder is a native library that cannot load on this host. A camera preview panel that holds
// the result handler the way the library's view does; the decoder that would hand it a Result
// (taking the handler off the view first, as the library does) is the device's part.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ZBarScannerView extends FrameLayout {
    private ResultHandler mResultHandler;
    private final TextView status;

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public ZBarScannerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    public void startCamera() {
        status.setText("Camera");
    }

    public void stopCamera() {
        status.setText("");
    }
}
