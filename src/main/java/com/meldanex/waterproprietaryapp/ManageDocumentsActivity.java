/*
 * Screen that lists the account branches passed in through the launching intent and offers a guide
 * popup, back navigation and an add entry made of a layout and a text view. onCreate sets the
 * layout, then initViews binds the widgets and setListeners attaches click handlers; this order is
 * needed because setListeners dereferences the views initViews finds. onResume reads the
 * 'branches' extra again each time the screen returns, shows a notice when the list is empty, and
 * rebuilds the BranchAdapter and item click handler.
 */
package com.meldanex.waterproprietaryapp;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.adapter.BranchAdapter;
import com.meldanex.waterproprietaryapp.model.AccountItem;

import java.util.ArrayList;
import java.util.List;

public class ManageDocumentsActivity extends AppCompatActivity {
    ListView listView;
    TextView guideText;
    ImageView backButton;
    BranchAdapter adapter;
    List<AccountItem> branches;
    LinearLayout popupLayout, addSubQueryLayout;
    TextView addSubQueryText;

    /**
     * Full-screen guide popup. Focusable is true so it takes key and touch input.
     */
    public void showGuide(String guideDescription) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_up_guide, null);
        final PopupWindow popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupLayout = new LinearLayout(getApplicationContext());
        // Showing is deferred 100 ms through PopupShowRunnable, which gets this activity and the
        // window; the description and close handler below are set before that delay ends.
        new Handler().postDelayed(new PopupShowRunnable(this, popupWindow), 100);
        ((TextView) layout.findViewById(R.id.txtDescription)).setText(guideDescription);
        ((TextView) layout.findViewById(R.id.txtClose)).setOnClickListener(new ManageDocumentsDismissListener(this, popupWindow));
        layout.setOnTouchListener(new ManageDocumentsTouchListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is applied after super.onBackPressed has begun finishing the
        // activity.
        animation.activity.transition.ActivityTransition.animateExit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle extas = getIntent().getExtras();
        // The intent must carry a serialized list under 'branches'; the fresh ArrayList made here
        // is overwritten at once by that value.
        branches = new ArrayList<AccountItem>();
        branches = (List<AccountItem>) extas.getSerializable("branches");
        // An empty list still gets an adapter below, so the notice dialog appears over an empty
        // list view.
        if (branches.size() == 0) {
            DialogUtils.showMessageDialog(ManageDocumentsActivity.this, "", getResources().getString(R.string.fa_NoInquery), getResources().getString(R.string.fa_Close));
        }
        // Adapter and item click listener are rebuilt on every resume from the list just read.
        adapter = new BranchAdapter(this, branches);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ManageDocumentsItemClickListener(this));
    }

    /**
     * Looks widgets up by id, so it must run after setContentView, as onCreate does.
     */
    public void initViews() {
        listView = (ListView) findViewById(R.id.lvManageDocuments);
        guideText = (TextView) findViewById(R.id.txtGuid);
        backButton = (ImageView) findViewById(R.id.textBack);
        addSubQueryLayout = (LinearLayout) findViewById(R.id.layoutAddNewSubQuery);
        addSubQueryText = (TextView) findViewById(R.id.txtAddNewSubQuery);
    }

    public void setListeners() {
        guideText.setOnClickListener(new GuideClickListener2(this));
        backButton.setOnClickListener(new BackClickListener(this));
        addSubQueryLayout.setOnClickListener(new ManageDocumentsAddClickListener(this));
        addSubQueryText.setOnClickListener(new ManageDocumentsNewSubscriptListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_documents);
        initViews();
        setListeners();
    }
}
