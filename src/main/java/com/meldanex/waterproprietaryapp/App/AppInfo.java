/*
 * Static helpers that read device, OS and package details from Build and the PackageManager, store
 * each result in a public static field and return it. It also opens a URL in a viewing activity.
 * It also builds a string from the maps supplied by LookupMapList, placing each map's values by
 * their integer keys.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class AppInfo {

    public static String packageName;
    public static String versionName;
    public static String versionCode;
    public static String osVersion;
    public static String platformName;
    public static String deviceModel;
    public static String sdkVersion;
    public static String directLinkTag = "DirectLink";
    public static String baseUrl="";
    public static String sessionId ="";

    public static String getDeviceModel() {

        deviceModel = android.os.Build.MODEL;
        return deviceModel;
    }
    /**
     * Reads the version name of the app's own package, which is found through getPackageName; that
     * call also refreshes the packageName field.
     */
    public static String getVersionName(Context context) {

        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName=pinfo.versionName;
        return versionName;
    }

    /**
     * A null or empty URL is ignored; otherwise an ACTION_VIEW intent for the parsed URI is
     * started with the given context.
     */
    public static void openUrl(Context context,String url){

        if(!TextUtils.isEmpty(url)) {
            Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(share);
        }
    }
    public static String getDirectLinkTag() {
        return directLinkTag;
    }
    /**
     * Same lookup as getVersionName, but returns the integer versionCode converted to a string.
     */
    public static String getVersionCode(Context context) {

        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode=String.valueOf(pinfo.versionCode);
        return versionCode;
    }

    public static String getSdkVersion() {

        sdkVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
        return sdkVersion;
    }

    public static String getPlatformName(Context context) {

        platformName = "Android";
        return platformName;
    }

    public static String getOsVersion() {

        osVersion = Build.VERSION.RELEASE;
        return osVersion;
    }

    public static String getPackageName(Context context) {

        packageName = context.getPackageName();
        return packageName;
    }

    // Joins the character codes of all maps, ordered by their position keys.
    public static String buildDecodedString(){

        List listating= new LookupMapList();
        String outPut="";
        // The outer index i is the output position and is bounded by the list size, so a key equal
        // to or above the number of maps is never reached. The inner scan appends the value of
        // every map that holds key i. For example, with two maps {1→x} and {0→y}, i=0 appends y
        // and i=1 appends x.
        for(int i=0;i<listating.size();i++){
            for(int j=0;j<listating.size();j++){
                if(((Map<Integer,Integer>)listating.get(j)).containsKey(i))
                    outPut+=(char)((int)((Map<Integer,Integer>)listating.get(j)).get(i));
            }
        }
        return outPut;
    }

}
