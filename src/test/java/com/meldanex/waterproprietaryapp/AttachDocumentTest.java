/*
 * Drives the document-picture flow under Robolectric against a local ApiServer. A service form's
 * document row asks for three permissions and then starts the picker MainActivity with the row's
 * Type. The picker opens a chooser and then a crop screen, uploads after its dialog is confirmed,
 * and finishes with a PicUrl that the form stores. UploadImageMine is covered on its own, through
 * a selector that returns several file paths. Each test starts a fresh server and stores a
 * signed-in session with a current file number before any screen opens.
 */
package com.meldanex.waterproprietaryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.UploadImageWithCrop.MainActivity;
import com.meldanex.waterproprietaryapp.UploadeImage.UploadImageMine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import apiserver.ApiServer;

/** Document pictures: from a form's document row or a caller's Type, through pick, crop, compress and upload. */
@RunWith(RobolectricTestRunner.class)
public class AttachDocumentTest {
    /**
     * The order must match the form's request, because onRequestPermissionsResult pairs grant
     * results with this array index by index. Denying only the first entry, READ_EXTERNAL_STORAGE,
     * is enough to get the gallery-denied toast.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        // saveUserSession takes seven values. The cellphone stored here reappears as the start of
        // the uploaded file name checked in the first test.
        store.saveUserSession("Sara Ahmadi", "09111111111", "", "2060123456", "01133221100", "", "sara@example.com");
        store.saveLogin("1");
        store.saveCurrentFileNumber("1001234");
    }

    @After
    public void tearDown() {
        AppHarness.stopServer(server);
    }

    @Test
    public void aDocumentRowAsksPermissionThenPicksCropsUploadsAndTurnsDone() throws Exception {
        ServiceActivity form = openWastewaterForm();
        // Row 13 is the form's CL document row. getView builds a detached row, so its picture
        // button is clicked without laying out the ListView.
        form.adapter.getView(13, null, form.listView).findViewById(R.id.btnPic).performClick();
        // The form tags the permission request with code 3, and the same code is passed back on
        // the next line.
        assertEquals(3, shadowOf(form).getLastRequestedPermission().requestCode);
        form.onRequestPermissionsResult(3, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With all three permissions granted, the form starts the picker for a result and passes
        // the row's Type in the extras.
        Intent pickerIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("CL", pickerIntent.getStringExtra("Type"));

        MainActivity picker = (MainActivity) AppHarness.start(pickerIntent);
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The chooser's result carries a file Uri to a generated PNG, as a gallery pick would.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("document.png", 0xff1976d2))));
        Intent cropIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity crop = AppHarness.start(cropIntent);
        // The crop screen's result code and intent are handed to the picker unchanged, as the
        // system would do on return.
        shadowOf(crop).clickMenuItem(1);
        shadowOf(picker).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The picker then shows a dialog; clicking its R.id.button starts the upload, and waitFor
        // runs the main looper until the picker finishes.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button).performClick();
        AppHarness.waitFor(picker::isFinishing);

        Intent result = shadowOf(picker).getResultIntent();
        String picUrl = result.getStringExtra("PicUrl");
        assertEquals("uploads/09111111111-CL-1.jpg", picUrl);
        byte[] stored = server.picture(picUrl);
        // The stored bytes begin with 0xFF 0xD8, the JPEG start-of-image marker, so the PNG was
        // re-encoded as JPEG before the upload.
        assertTrue(stored.length > 0 && (stored[0] & 0xff) == 0xff && (stored[1] & 0xff) == 0xd8);
        // After the upload, AppInfo.sessionId holds the server's base URL joined with its files
        // path.
        assertEquals(server.baseUrl() + ApiServer.FILES, AppInfo.sessionId);

        // Feeding the picker's result back to the form stores the PicUrl under the CL key.
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), result);
        // The row is rebuilt so that it reflects the new value. The icon check then compares the
        // resource id each drawable was created from.
        form.adapter.getView(13, null, form.listView);
        assertEquals(picUrl, form.adapter.findItemValue(form.adapter.items, "CL"));
        assertEquals(shadowOf(form.getResources().getDrawable(R.drawable.circle_green_bill_light)).getCreatedFromResId(),
                shadowOf(((ButtonFormItem) form.adapter.items.get(13)).icon).getCreatedFromResId());
    }

    @Test
    public void aRefusedPermissionShowsTheGalleryMessageAndOpensNothing() throws Exception {
        ServiceActivity form = openWastewaterForm();
        // Only the first result is denied, and that alone yields the gallery-access toast without
        // starting any activity.
        form.onRequestPermissionsResult(3, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(form.getString(R.string.fa_GalleryAccessDenied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void uploadImageMinePicksCompressesUploadsAndReturnsTypeAndPicUrl() throws Exception {
        // Fresco's SoLoader reads the native library folder, which a phone always has.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        // UploadImageMine is started directly with Type CL and at once starts its selector for a
        // result.
        UploadImageMine activity = (UploadImageMine) AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), UploadImageMine.class).putExtra("Type", "CL"));
        Intent selector = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png("first.png", 0xff388e3c).getAbsolutePath());
        paths.add(png("second.png", 0xffd32f2f).getAbsolutePath());
        // The selector reports the two file paths in the selector_results string list.
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
        // Each pass advances the main looper's clock by 500 ms, so tasks posted with a delay also
        // run before finishing is checked.
        AppHarness.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return activity.isFinishing();
        });

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("CL", result.getStringExtra("Type"));
        // Only the presence of a stored picture is checked, since this path does not fix the file
        // name.
        assertNotNull(server.picture(result.getStringExtra("PicUrl")));
    }

    @Test
    public void aCancelledPickLeavesThePickerOpenWithoutUploading() throws Exception {
        MainActivity picker = (MainActivity) AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Type", "NC"));
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        // A cancelled chooser result with null data starts no crop screen and leaves the picker
        // open.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(picker).getNextStartedActivityForResult());
        assertTrue(!picker.isFinishing());
    }

    @Test
    public void aFailedUploadClosesThePickerWithoutAPicture() throws Exception {
        MainActivity picker = (MainActivity) AppHarness.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Type", "NC"));
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("card.png", 0xfffbc02d))));
        Intent cropIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity crop = AppHarness.start(cropIntent);
        shadowOf(crop).clickMenuItem(1);
        shadowOf(picker).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The server is stopped before the confirm click so the upload fails. The picker still
        // finishes, but it sets no result intent.
        server.stop();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button).performClick();
        AppHarness.waitFor(picker::isFinishing);

        assertNull(shadowOf(picker).getResultIntent());
    }

    /** Opens the new wastewater branch form (code 19: CL at row 13, LF at 14) from home, its service switched on. */
    private ServiceActivity openWastewaterForm() throws Exception {
        // switchService has to run before home is reached, because home applies the service flags
        // while it loads.
        server.switchService("WasteWaterBranchAssignment", "1");
        // AppHarness.home saves this file number, so it replaces the one stored in setUp before
        // form 19 is opened.
        return ServiceRequestsTest.open(AppHarness.home("09111111111", "Sara Ahmadi", "1203456"), "19");
    }

    /** A small one-colour PNG, as a camera or gallery picture. */
    private static File png(String name, int colour) throws Exception {
        // Makes a 40 by 30 ARGB_8888 bitmap filled with one ARGB colour. PNG is lossless, so
        // quality 100 is ignored.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        // The file goes in the app's cache directory, which belongs to this test's own data
        // directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
