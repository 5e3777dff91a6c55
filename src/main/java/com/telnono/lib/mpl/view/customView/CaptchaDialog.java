/*
 * Shows a modal puzzle of five image tiles in which one tile differs from the other four, and
 * reports the outcome through resultCallback. onCreate binds the views, calls shuffleCaptcha and
 * gives each tile its own listener, which compares that tile's position with answerIndex and shows
 * either successLayout or failLayout with refreshButton. A correct pick leads, after a short
 * timer, to the loading step that passes captchaListener to ResourceLoader and forwards its
 * result. The context given must be an Activity, because the delayed step casts it to one.
 */
package com.telnono.lib.mpl.view.customView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telnono.lib.mpl.R;
import com.telnono.lib.mpl.service.model.CaptchaOptions;
import com.telnono.lib.mpl.view.customView.callback.CaptchaResultCallback;

import java.util.Random;

public final class CaptchaDialog extends Dialog implements View.OnClickListener {

    /**
     * These package-private views are set in onCreate and changed directly by the separate
     * listener classes, so they stay null until the dialog is created.
     */
    RelativeLayout successLayout;
    RelativeLayout failLayout;
    ImageView refreshButton;
    /**
     * Position 0 to 4 of the odd tile, set by shuffleCaptcha and read by the tile listeners to
     * decide success.
     */
    int answerIndex;
    Context context;
    RelativeLayout animationLayout;
    LinearLayout captchaLayout;
    ProgressBar progressBar;
    /**
     * Passed unchanged to ResourceLoader.load once a correct tile has been picked.
     */
    CaptchaOptions captchaListener;
    CaptchaResultCallback resultCallback;

    private int[] captchaResIds;
    /**
     * Index into captchaResIds, 0 to 9; decoyImageIndex is kept different from it.
     */
    private int correctImageIndex;
    private int decoyImageIndex;
    private ImageView[] captchaImages;

    public CaptchaDialog(Context context, CaptchaOptions captchaListener, CaptchaResultCallback resultCallback) {

        super((Context) context);
        this.context = context;
        this.captchaListener = captchaListener;
        this.resultCallback = resultCallback;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Needs captchaImages and captchaResIds filled by onCreate first. Example: correctImageIndex
     * 3, answerIndex 1 and decoyImageIndex 7 give tile 1 mplc4 and tiles 0, 2, 3 and 4 mplc8. Each
     * call draws new values, which is how the refresh button renews the puzzle.
     */
    final void shuffleCaptcha() {


        Random random = new Random();
        this.correctImageIndex = random.nextInt(10);
        this.answerIndex = random.nextInt(5);

        // Redraws until the decoy differs from the correct image, or all five tiles could match
        // and none would stand out; with ten images each draw repeats with chance one in ten.
        do {

            this.decoyImageIndex = random.nextInt(10);

        } while (this.decoyImageIndex == this.correctImageIndex);

        // Only the tile at answerIndex shows a different image from the others
        for (int captchaIndex = 0; captchaIndex < 5; ++captchaIndex) {

            if (captchaIndex == this.answerIndex) {

                this.captchaImages[captchaIndex].setImageResource(this.captchaResIds[this.correctImageIndex]);
            } else {

                this.captchaImages[captchaIndex].setImageResource(this.captchaResIds[this.decoyImageIndex]);
            }
        }
    }

    @Override
    public final void onClick(View v) {


    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because Android rejects the
        // request once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.mpl_captcha_view);
        // Neither the back key nor a touch outside closes the dialog, so closing is left to code
        // that calls dismiss.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.successLayout = (RelativeLayout) this.findViewById(R.id.successCaptcha);
        this.failLayout = (RelativeLayout) this.findViewById(R.id.failCaptcha);
        this.refreshButton = (ImageView) this.findViewById(R.id.refreshCaptcha);
        this.animationLayout = (RelativeLayout) this.findViewById(R.id.layoutForAnimation);
        this.progressBar = (ProgressBar) this.findViewById(R.id.loading);
        this.captchaLayout = (LinearLayout) this.findViewById(R.id.captcha);
        // The order here fixes the positions that answerIndex refers to: c1 is position 0 and c5
        // is position 4.
        this.captchaImages = new ImageView[]{
                (ImageView) this.findViewById(R.id.c1),
                (ImageView) this.findViewById(R.id.c2),
                (ImageView) this.findViewById(R.id.c3),
                (ImageView) this.findViewById(R.id.c4),
                (ImageView) this.findViewById(R.id.c5)
        };
        this.captchaResIds = new int[]{
                R.drawable.mplc1,
                R.drawable.mplc2,
                R.drawable.mplc3,
                R.drawable.mplc4,
                R.drawable.mplc5,
                R.drawable.mplc6,
                R.drawable.mplc7,
                R.drawable.mplc8,
                R.drawable.mplc9,
                R.drawable.mplc10
        };

        // Shuffling must come after both arrays are assigned, since it indexes into them.
        this.shuffleCaptcha();
        this.successLayout.setOnClickListener(this);
        this.failLayout.setOnClickListener(new CaptchaFailListener(this));
        this.captchaImages[0].setOnClickListener(new CaptchaFirstOptionListener(this));
        this.captchaImages[1].setOnClickListener(new CaptchaSecondOptionListener(this));
        this.captchaImages[2].setOnClickListener(new CaptchaThirdOptionListener(this));
        this.captchaImages[3].setOnClickListener(new CaptchaFourthOptionListener(this));
        this.captchaImages[4].setOnClickListener(new CaptchaFifthOptionListener(this));
        this.refreshButton.setOnClickListener(new CaptchaRefreshListener(this));
    }
}
