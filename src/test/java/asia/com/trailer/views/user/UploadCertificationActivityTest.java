/*
 * Walks the certificate upload screen through all five slots, then uploads and ends on the login
 * screen. For each slot it first checks that confirming with a slot still empty only toasts. It
 * then opens the slot's popup and chooses gallery or camera, writes a photo file where the screen
 * will read it, and delivers the result. Next it deletes one photo so the upload run stops at that
 * slot, restores the photo and confirms again. Finally it fetches every uploaded URL and compares
 * the bytes with the photo written for that slot.
 */
package asia.com.trailer.views.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.injector.network.CommonUrl;
import asia.com.trailer.views.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UploadCertificationActivityTest extends AppTest {

    /**
     * Parallel to CERT_TYPES: the image view at index i is uploaded under the type name at index
     * i, and the final loop builds each expected file name from that pairing.
     */
    private static final int[] SLOTS = {R.id.ivUploadCompanyLicense, R.id.ivUploadCarLicense, R.id.ivUploadDriverLicense,
            R.id.ivTrafficAccidentLicense, R.id.ivCommercialLicense};
    private static final String[] CERT_TYPES = {"businessLicence", "registration", "drivingLicence", "strongPolicy", "businessPolicy"};
    /** A 1x1 PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void fiveSlotsFromGalleryAndCameraUploadInOrderThenLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone's storage is mounted, as the camera needs
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UploadCertificationActivity activity = Robolectric.buildActivity(UploadCertificationActivity.class,
                new Intent(app, UploadCertificationActivity.class).putExtra("phoneNum", DRIVER_PHONE)).setup().get();
        hostResources(activity);
        ShadowActivity shadow = shadowOf(activity);
        // Kept per slot so the bytes fetched back after the upload can be compared with what was
        // written.
        byte[][] photos = new byte[5][];
        for (int i = 0; i < 5; i++) {
            // Confirm is tapped before each slot is filled, so even with four slots done the
            // screen must refuse and toast.
            activity.findViewById(R.id.ibtnUploadCert).performClick();
            assertEquals("请检查是否有证件未添加", ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            File photo = new File(app.getCacheDir(), "cert" + i + ".png");
            // One extra byte equal to the index makes each slot's bytes unique (slot 3 ends in 3),
            // so a file stored under the wrong type fails the final comparison.
            photos[i] = Arrays.copyOf(PNG, PNG.length + 1);
            photos[i][PNG.length] = (byte) i;
            click(activity, SLOTS[i]);
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            // Odd slots 1 and 3 use the camera and slots 0, 2 and 4 the gallery, so both paths are
            // exercised.
            boolean camera = i % 2 == 1;
            click(popup.getContentView(), camera ? R.id.takePhotoBtn : R.id.pickPhotoBtn);
            assertFalse(popup.isShowing());
            // The popup's choice must have started an activity for a result; this request supplies
            // the intent that the result is returned against.
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            Intent result = null;
            if (camera) {
                // the camera writes to the media store row whose uri it is given
                Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                // The camera path goes through the media store: the DATA column of the row behind
                // the output uri is the file path that gets written.
                try (Cursor row = app.getContentResolver().query(out, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                    row.moveToFirst();
                    photo = new File(row.getString(0));
                }
                // That path may lie in a folder that does not exist yet, and Files.write below
                // would fail without it.
                photo.getParentFile().mkdirs();
            } else {
                assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
                // Only the gallery result carries data; the camera result stays null because the
                // photo already sits at the uri the request named.
                result = new Intent().setData(Uri.fromFile(photo));
            }
            // The file is written before the result is delivered, because the screen may read it
            // as soon as it receives the result.
            Files.write(photo.toPath(), photos[i]);
            shadow.receiveResult(request.intent, Activity.RESULT_OK, result);
            assertEquals(R.mipmap.img_upload_certification_ok,
                    shadowOf(activity.findViewById(SLOTS[i]).getBackground()).getCreatedFromResId());
        }
        // a photo gone before its upload stops the chain there; the next confirm goes on from it
        File gone = new File(app.getCacheDir(), "cert2.png");
        // cert2.png is slot 2's gallery file, so this upload fails after slots 0 and 1 have gone
        // through, and no completion toast may appear.
        assertTrue(gone.delete());
        activity.findViewById(R.id.ibtnUploadCert).performClick();
        waitUntil(() -> ShadowToast.showedToast("请求URL失败！"));
        assertFalse(ShadowToast.showedToast("证件上传完成"));
        Files.write(gone.toPath(), photos[2]);
        activity.findViewById(R.id.ibtnUploadCert).performClick();
        waitUntil(() -> ShadowToast.showedToast("证件上传完成"));
        // The gallery and camera requests were implicit intents with no component; they are
        // skipped to reach the intent that opens the login screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next.getComponent() == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("证件上传完成", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) {
            // The file name is "cert_", the phone, "_" and the type, with a .jpg suffix even
            // though the bytes are PNG.
            String url = CommonUrl.BASEURL + "upload/img/cert_" + DRIVER_PHONE + "_" + CERT_TYPES[i] + ".jpg";
            // The screen toasts each returned image URL, so every slot's URL must have been shown.
            assertTrue(url, ShadowToast.showedToast(url));
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(photos[i], in.readAllBytes());
            }
        }
    }
}
