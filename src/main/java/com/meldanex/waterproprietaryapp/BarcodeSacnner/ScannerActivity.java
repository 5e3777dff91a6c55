package com.meldanex.waterproprietaryapp.BarcodeSacnner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class ScannerActivity extends AppCompatActivity implements ZBarScannerView.ResultHandler {
    private ZBarScannerView scanner;

    /**
     * Returns the string form of result.getContents() under the "result" extra with RESULT_OK, then closes
     * this screen.
     */
    @Override
    public void handleResult(Result result) {
        Intent intent = new Intent();
        intent.putExtra("result",result.getContents().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scanner = new ZBarScannerView(this);
        setContentView(scanner);
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before scanner.startCamera() starts.
        scanner.setResultHandler(this);
        scanner.startCamera();
    }

}
