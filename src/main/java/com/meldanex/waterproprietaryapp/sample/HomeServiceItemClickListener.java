/*
 * Routes taps on the home service carousel to ServiceActivity, passing a numeric ServiceType
 * string and a localized ActionbarTitle as extras, and follows each launch with
 * ActivityTransition.animate. Positions 16, 18, 19 and 20 are checked only against their DataItem
 * flag in the activity's coverFlowItems. Every other position first needs a current file number
 * from the activity's session, then an enabled flag, and for most services an error-free billInfo.
 * Each refusal is a TastyToast: the not-activated string for a missing file number or a disabled
 * item, or billInfo.errorMessage for a bill error.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.ServiceActivity;
import com.meldanex.waterproprietaryapp.coverflow.DataItem;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;
import animation.activity.transition.ActivityTransition;

class HomeServiceItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Host screen. coverFlowItems, session and billInfo are read from it on every click, so a tap
     * reflects their state at that moment rather than when this listener was built.
     */
    final HomeActivity activity;

    HomeServiceItemClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent;
        // These items do not require a registered file number
        if (i == 19 || i == 18 || i == 16 || i == 20) {
            // The DataItem's value flag acts as a per-item on/off switch; when it is false the tap
            // ends in the not-activated toast in the else branch instead of a launch.
            if (((DataItem) this.activity.coverFlowItems.get(i)).value) {
                // ServiceType here is the position plus two (16 gives "18", 18 gives "20", 20
                // gives "22"), except position 19, which also sends "20" and differs from 18 only
                // by its ActionbarTitle.
                switch (i) {
                    case 16:
                        // Cases 16 and 20 launch and return inline, while 18 and 19 break to the
                        // shared launch after the switch; both routes make the same startActivity
                        // and animate calls.
                        Intent intent2 = new Intent(this.activity, ServiceActivity.class);
                        intent2.putExtra("ServiceType", "18");
                        // The title is resolved through getResources at click time, so it follows
                        // the activity's current resource configuration.
                        intent2.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicesalesTankerWater));
                        this.activity.startActivity(intent2);
                        ActivityTransition.animate(this.activity);
                        return;
                    case 18:
                        intent = new Intent(this.activity, ServiceActivity.class);
                        intent.putExtra("ServiceType", "20");
                        intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicetransferBranchingwater));
                        break;
                    case 19:
                        intent = new Intent(this.activity, ServiceActivity.class);
                        intent.putExtra("ServiceType", "20");
                        intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicetransferBranchingwaterAndWastedWater));
                        break;
                    case 20:
                        Intent intent3 = new Intent(this.activity, ServiceActivity.class);
                        intent3.putExtra("ServiceType", "22");
                        intent3.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_Service_Suggestions));
                        this.activity.startActivity(intent3);
                        ActivityTransition.animate(this.activity);
                        return;
                    default:
                        return;
                }
                // Only cases that assign intent and break reach this line; the default case
                // returns first, which is what lets intent be used here without an initial value.
                this.activity.startActivity(intent);
                ActivityTransition.animate(this.activity);
                return;
            } else {
                // Shown for a disabled item among positions 16, 18, 19 and 20, whether or not a
                // file number is registered.
                new TastyToast(this.activity).show(this.activity.getResources().getString(R.string.fa_ServiceNotActivaed));
                return;
            }
        } else if (this.activity.session.getCurrentFileNumber() == null) {
            new TastyToast(this.activity).show(this.activity.getResources().getString(R.string.fa_ServiceNotActivaed));
            return;
        } else if (((DataItem) this.activity.coverFlowItems.get(i)).value) {
            // ServiceType is the position plus two for positions 0 to 17; for example, position 5
            // sends "7" and position 17 sends "19". The title string is chosen per case.
            switch (i) {
                case 0:
                    // Positions 0 to 10, 13, 16 and 17 refuse to open while billInfo.hasError is
                    // set and show billInfo.errorMessage instead. Positions 11, 12, 14 and 15 have
                    // no such check and open regardless of the bill state.
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "2");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicereplyToInquiry));
                    break;
                case 1:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "3");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicechangeUser));
                    break;
                case 2:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "4");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicechangeSpecifications));
                    break;
                case 3:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "5");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicechangeUnits));
                    break;
                case 4:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "6");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicechangeCapacityContractualBranching));
                    break;
                case 5:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "7");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicechangeDiameterBranching));
                    break;
                case 6:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "8");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServiceSeparatingTheMeter));
                    break;
                case 7:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "9");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicechangePlaceMeasuringInstruments));
                    break;
                case 8:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "10");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicemeterTest));
                    break;
                case 9:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "11");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicereplacingTheMeter));
                    break;
                case 10:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "12");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServiceinstallAdditionalSiphon));
                    break;
                case 11:
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "13");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServiceinterruptingAndConnectingTheBranching));
                    break;
                case 12:
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "14");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicemidTermBill));
                    break;
                case 13:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "15");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicegatherOrIntegrateTheBranching));
                    break;
                case 14:
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "16");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicecheckTheBills));
                    break;
                case 15:
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "17");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicedeclareMeterOperation));
                    break;
                case 16:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    Intent intent2 = new Intent(this.activity, ServiceActivity.class);
                    intent2.putExtra("ServiceType", "18");
                    intent2.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicesalesTankerWater));
                    this.activity.startActivity(intent2);
                    ActivityTransition.animate(this.activity);
                    return;
                case 17:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                        return;
                    }
                    intent = new Intent(this.activity, ServiceActivity.class);
                    intent.putExtra("ServiceType", "19");
                    intent.putExtra("ActionbarTitle", this.activity.getResources().getString(R.string.fa_ServicetransferBranchingWastewater));
                    break;
                // Cases 18 and 19 in this switch start no activity; they only show the bill error
                // when one is set, then return.
                case 18:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                    }
                    return;
                case 19:
                    if (this.activity.billInfo.hasError) {
                        new TastyToast(this.activity).show(this.activity.billInfo.errorMessage);
                    }
                    return;
                // A position with an enabled item but no case here, such as 21, ends silently with
                // no toast.
                default:
                    return;
            }
            // Shared launch for every case above that breaks, with animate following startActivity
            // as in the other launch paths.
            this.activity.startActivity(intent);
            ActivityTransition.animate(this.activity);
            return;
        } else {
            // Registered file number but disabled item: the same not-activated toast as the other
            // refusals.
            new TastyToast(this.activity).show(this.activity.getResources().getString(R.string.fa_ServiceNotActivaed));
            return;
        }
    }
}
