package com.meldanex.waterproprietaryapp.BarcodeSacnner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import g.a.a.b.b_2;
import g.a.a.b.d_2;

public class ScannerActivity extends AppCompatActivity implements d_2.a_2 {
    private d_2 scanner;

    /**
     * Returns the string form of result.a() under the "result" extra with RESULT_OK, then closes
     * this screen.
     */
    @Override
    public void a(b_2 result) {
        Intent intent = new Intent();
        intent.putExtra("result",result.a().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scanner = new d_2(this);
        setContentView(scanner);
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before scanner.a() starts.
        scanner.setResultHandler(this);
        scanner.a();
    }

}
