/*
 * Maps a tapped item in the services list to a ServiceActivity launch, with a numeric service type
 * string and a translated title. Most positions need a current file number and an active flag from
 * coverFlowItems. Many of them also need an unrestricted bill. When a check fails, a warning toast
 * is shown instead. Positions 16, 18, 19 and 20 need only the active flag and go through the
 * second switch. openService builds and starts the intent, and isRestricted both tests the
 * restriction and reports it.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.ServiceActivity;
import com.meldanex.waterproprietaryapp.tastytoast.TastyToast;

import animation.activity.transition.ActivityTransition;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    ServiceItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
                            int position, long paramLong) {
        // Items 16, 18, 19 and 20 do not need a selected subscription
        if (position != 19 && position != 18 && position != 16 && position != 20) {
            // The file number is tested first, so with no current file number the item flag is
            // never read. The not-activated warning then shows even for an active item.
            if (activity.session.getCurrentFileNumber() == null
                    || !activity.coverFlowItems.get(position).value) {
                showNotActivated();
                return;
            }
            // For positions 0 to 17 the service type is the position plus two; for example,
            // position 8 sends "10" with the meter test title.
            switch (position) {
                case 0:
                    // isRestricted shows the restriction message itself, so a restricted account
                    // sees that warning and no screen opens.
                    if (!isRestricted())
                        openService("2", R.string.fa_ServicereplyToInquiry);
                    return;
                case 1:
                    if (!isRestricted())
                        openService("3", R.string.fa_ServicechangeUser);
                    return;
                case 2:
                    if (!isRestricted())
                        openService("4", R.string.fa_ServicechangeSpecifications);
                    return;
                case 3:
                    if (!isRestricted())
                        openService("5", R.string.fa_ServicechangeUnits);
                    return;
                case 4:
                    if (!isRestricted())
                        openService("6", R.string.fa_ServicechangeCapacityContractualBranching);
                    return;
                case 5:
                    if (!isRestricted())
                        openService("7", R.string.fa_ServicechangeDiameterBranching);
                    return;
                case 6:
                    if (!isRestricted())
                        openService("8", R.string.fa_ServiceSeparatingTheMeter);
                    return;
                case 7:
                    if (!isRestricted())
                        openService("9", R.string.fa_ServicechangePlaceMeasuringInstruments);
                    return;
                case 8:
                    if (!isRestricted())
                        openService("10", R.string.fa_ServicemeterTest);
                    return;
                case 9:
                    if (!isRestricted())
                        openService("11", R.string.fa_ServicereplacingTheMeter);
                    return;
                case 10:
                    if (!isRestricted())
                        openService("12", R.string.fa_ServiceinstallAdditionalSiphon);
                    return;
                // Cases 11, 12, 14 and 15 skip the restriction check, so they open even when the
                // bill is restricted.
                case 11:
                    openService("13", R.string.fa_ServiceinterruptingAndConnectingTheBranching);
                    return;
                case 12:
                    openService("14", R.string.fa_ServicemidTermBill);
                    return;
                case 13:
                    if (!isRestricted())
                        openService("15", R.string.fa_ServicegatherOrIntegrateTheBranching);
                    return;
                case 14:
                    openService("16", R.string.fa_ServicecheckTheBills);
                    return;
                case 15:
                    openService("17", R.string.fa_ServicedeclareMeterOperation);
                    return;
                case 16:
                    if (!isRestricted())
                        openService("18", R.string.fa_ServicesalesTankerWater);
                    return;
                case 17:
                    if (!isRestricted())
                        openService("19", R.string.fa_ServicetransferBranchingWastewater);
                    return;
                case 18:
                case 19:
                    isRestricted();
                    return;
                // Any other position that passed the checks does nothing.
                default:
                    return;
            }
        }
        // These four positions skip the file number check and only need their item to be active.
        if (!activity.coverFlowItems.get(position).value) {
            showNotActivated();
            return;
        }
        switch (position) {
            case 16:
                openService("18", R.string.fa_ServicesalesTankerWater);
                return;
            // Positions 18 and 19 both send service type "20" and differ only in the title they
            // pass.
            case 18:
                openService("20", R.string.fa_ServicetransferBranchingwater);
                return;
            case 19:
                openService("20", R.string.fa_ServicetransferBranchingwaterAndWastedWater);
                return;
            // Position 20 sends type "22", which breaks the plus-two pattern of the first switch.
            case 20:
                openService("22", R.string.fa_Service_Suggestions);
                return;
            default:
                return;
        }
    }

    // Shows the restriction message and returns true when the account is restricted
    private boolean isRestricted() {
        // The flag is read from the home activity's bill info on every call, so the check uses the
        // bill loaded at the time of the tap.
        if (activity.billInfo.restricted) {
            new TastyToast(activity).showWarning(activity.billInfo.restrictionMessage);
            return true;
        }
        return false;
    }

    /**
     * Shared warning for an inactive item or a missing file number.
     */
    private void showNotActivated() {
        new TastyToast(activity).showWarning(activity.getResources().getString(R.string.fa_ServiceNotActivaed));
    }

    /**
     * The title is resolved here, so the target receives a string rather than a resource id. ActivityTransition.animate
     * runs after the start.
     */
    private void openService(String serviceType, int titleRes) {
        // The service type goes out as a string extra such as "2", not as an int.
        Intent localIntent = new Intent(activity, ServiceActivity.class);
        localIntent.putExtra("ServiceType", serviceType);
        localIntent.putExtra("ActionbarTitle", activity.getResources().getString(titleRes));
        activity.startActivity(localIntent);
        ActivityTransition.animate(activity);
    }

}
