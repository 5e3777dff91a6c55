/*
 * Reads and writes the app's user data in one private SharedPreferences file: login and
 * registration flags, profile fields, message counters, the current file number, an installer flag
 * and a string set. Every save goes through one shared editor and then calls commit, which writes
 * synchronously, so each save blocks until the file is written. clearAll wipes the file and also
 * resets the static token fields of SessionStore, which ends the in-memory session as well.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PreferenceStore {
    public static final String stringSetKey = null;
    /**
     * The key is public and not final, so reassigning it changes where both saveInstallerFlag and
     * getInstallerFlag look.
     */
    public static String installerKey = "sotorinstaller";
    int mode;
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        this.mode = 0;
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. Every instance opens the same named file, so separate
        // instances see each other's commits.
        this.prefs = this.context.getSharedPreferences("AndroidHivePref", this.mode);
        // Each instance has one editor, and its edits stay pending until a commit.
        this.editor = this.prefs.edit();
    }

    public void saveMsgCount(int msgcount) {
        this.editor.putInt("msgcount", msgcount);
        this.editor.commit();
    }

    /**
     * Storing a new number also clears the Reg_Num flag, so isRegistered returns false until
     * saveRegNumFlag(true) runs.
     */
    public void saveRegNum(String regnum) {
        this.editor.putBoolean("Reg_Num", false);
        this.editor.putString("Key_Reg_Num", regnum);
        this.editor.commit();
    }

    /**
     * Sets the session flag and seven profile strings in one commit, so they are written together.
     */
    public void saveUserSession(String nameKey, String cellphoneKey, String picKey, String nationalCodeKey, String telnumberKey, String addressKey, String emailKey) {
        this.editor.putBoolean("User_session", true);
        this.editor.putString("Key_name", nameKey);
        this.editor.putString("Key_cellphone", cellphoneKey);
        this.editor.putString("Key_pic", picKey);
        this.editor.putString("Key_nationa_code", nationalCodeKey);
        this.editor.putString("Key_tel_number", telnumberKey);
        this.editor.putString("Key_address", addressKey);
        this.editor.putString("Key_email", emailKey);
        this.editor.commit();
    }

    public void saveStringSet(Set<String> set) {
        this.editor.putStringSet(stringSetKey, set);
        this.editor.commit();
    }

    public void saveInstallerFlag(boolean isAnInstaller) {
        this.editor.putBoolean(installerKey, isAnInstaller);
        this.editor.commit();
    }

    /**
     * Returns true only after saveLogin has stored the flag; clearAll resets it to false.
     */
    public boolean isLoggedIn() {
        if (!readLoggedInFlag()) {
            return false;
        }
        return true;
    }

    public void saveReadMsgCount(int readmsgcount) {
        this.editor.putInt("readmsg", readmsgcount);
        this.editor.commit();
    }

    public void saveLogin(String msg) {
        this.editor.putBoolean("IsLoggedIn", true);
        this.editor.putString("KeyIsLoggedIn", msg);
        this.editor.commit();
    }

    public void saveRegNumFlag(boolean istrue) {
        this.editor.putBoolean("Reg_Num", istrue);
        this.editor.commit();
    }

    public boolean isRegistered() {
        if (!readRegNumFlag()) {
            return false;
        }
        return true;
    }

    /**
     * The string getters return null for a key that was never saved, and the int counters below
     * return 0.
     */
    public String getAddress() {
        return this.prefs.getString("Key_address", null);
    }

    public void saveUnreadMsgCount(int unreadmsgcount) {
        this.editor.putInt("unreadmsg", unreadmsgcount);
        this.editor.commit();
    }

    public void saveCurrentFileNumber(String filenumber) {
        this.editor.putString("Key_current_filenumber", filenumber);
        this.editor.commit();
    }

    public String getCellphone() {
        return this.prefs.getString("Key_cellphone", null);
    }

    public void saveSignupName(String signupName) {
        this.editor.putString("Key_name_signup", signupName);
        this.editor.commit();
    }

    public String getCurrentFileNumber() {
        return this.prefs.getString("Key_current_filenumber", null);
    }

    /**
     * Returns a new set, so callers may change it without touching the stored one; an absent key
     * gives an empty set.
     */
    public Set<String> getStringSet() {
        return new HashSet<>(this.prefs.getStringSet(stringSetKey, new HashSet<>()));
    }

    public int getMsgCount() {
        return this.prefs.getInt("msgcount", 0);
    }

    public String getSignupName() {
        return this.prefs.getString("Key_name_signup", null);
    }

    public String getRegNum() {
        return this.prefs.getString("Key_Reg_Num", null);
    }

    public boolean getInstallerFlag() {
        return this.prefs.getBoolean(installerKey, false);
    }

    public int getUnreadMsgCount() {
        return this.prefs.getInt("unreadmsg", 0);
    }

    public int getReadMsgCount() {
        return this.prefs.getInt("readmsg", 0);
    }

    public boolean readRegNumFlag() {
        return this.prefs.getBoolean("Reg_Num", false);
    }

    public boolean readLoggedInFlag() {
        return this.prefs.getBoolean("IsLoggedIn", false);
    }

    /**
     * First, clear and commit wipe every key. Then the file number is written as null. Finally the
     * static session fields are set to null, so the next sendWithAuth on a protected endpoint
     * registers again.
     */
    public void clearAll() {
        this.editor.clear();
        this.editor.commit();
        saveCurrentFileNumber(null);
        SessionStore.accessToken = null;
        SessionStore.tokenType = null;
        SessionStore.sessionId = null;
    }
}
