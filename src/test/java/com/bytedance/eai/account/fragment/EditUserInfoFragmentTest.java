/*
 * Tests the profile screen on a fixed phone size with native graphics so that screenshots render.
 * openProfile signs a fresh number in by SMS and routes to the profile. Each test then edits
 * through taps and checks the screen, the passport store's raw user data and LoginManager's
 * current user. The avatar test writes a real PNG into the public DCIM folder, answers the picker
 * itself and reads the upload back from the backend.
 */
package com.bytedance.eai.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.bytedance.eai.account.LoginManager;
import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.account.activity.LoginActivity;
import com.bytedance.eai.account.activity.ProfileActivity;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.xspace.network.ApiFactory;
import com.bytedance.sdk.account.impl.PassportStore;
import com.renrazo.campai.start.AppDriver;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** The child's profile (//account/profile): name, gender and avatar, each saved on passport; signing out. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class EditUserInfoFragmentTest extends BackendAppTest {
    @Before
    public void setUp() {
        LoginSteps.signOut();
    }

    /**
     * Each test passes its own number, so each gets its own account. The wait also needs ali to
     * hold text, so the name is filled before a test reads it.
     */
    private ProfileActivity openProfile(String mobile) {
        LoginSteps.smsLogin(driver, app, mobile);
        com.bytedance.router.i.a(app, "//account/profile").a();
        assertTrue(LoginSteps.waitFor(driver, () -> driver.top() instanceof ProfileActivity
                && !((TextView) driver.find("ali")).getText().toString().isEmpty()));
        return (ProfileActivity) driver.top();
    }

    /**
     * Reads the data object of the passport user's raw JSON, where saved name, gender and avatar
     * appear; it throws if there is no user or no data object.
     */
    private static JSONObject passportUser(Application app) throws Exception {
        return PassportStore.get(app).currentUser().getRawData().getJSONObject("data");
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTheChildAndSavesANewNameAndGender() throws Exception {
        openProfile("13912340201");
        // The nickname is read from the API directly, so the screen is compared with the server's
        // value rather than a fixed name.
        String serverName = ApiFactory.INSTANCE.getNewClientApi().getUserInfo("1").execute().body().userInfo.getNickName();
        assertEquals(serverName, text(driver, "ali"));
        assertEquals("女", text(driver, "alb"));
        assertFalse(text(driver, "alg").isEmpty());
        LoginSteps.pause(driver, 1500);
        driver.screenshot(new File("/tmp/onboard-profile.png"));

        // A name of one letter is not taken.
        driver.tap("alh");
        driver.type("qq", "豆");
        driver.tap("nu");
        // One character is below the 2 to 10 range, so the toast appears and the label keeps the
        // server name.
        assertEquals("仅支持2-10个字的中英文昵称", LoginSteps.lastToast());
        assertEquals(serverName, text(driver, "ali"));

        // The sleep is in real time and longer than the half second, so the next tap on nu is not
        // dropped.
        Thread.sleep(600); // the confirm button takes one tap per half second
        driver.type("qq", "豆豆龙");
        driver.tap("nu");
        // Three characters are within range; the label is waited for before both stored copies are
        // checked.
        assertTrue(LoginSteps.waitFor(driver, () -> "豆豆龙".equals(text(driver, "ali"))));
        assertEquals("豆豆龙", passportUser(app).getString("name"));
        assertEquals("豆豆龙", LoginManager.getInstance().currentUser.getNickName());

        driver.tap("ala");
        driver.screenshot(new File("/tmp/onboard-gender.png"));
        driver.tap("a9g"); // boy
        assertTrue(LoginSteps.waitFor(driver, () -> "男".equals(text(driver, "alb"))));
        // Choosing the boy stores gender 1 in the passport data and shows "男" on the label.
        assertEquals(1, passportUser(app).getInt("gender"));

        // Opened again, the profile shows what was saved.
        driver.back();
        // The route opens a fresh ProfileActivity; the wait only checks its type, so the pause
        // lets its data load before the texts are read.
        com.bytedance.router.i.a(app, "//account/profile").a();
        assertTrue(LoginSteps.waitFor(driver, () -> driver.top() instanceof ProfileActivity));
        LoginSteps.pause(driver, 1500);
        assertEquals("豆豆龙", text(driver, "ali"));
        assertEquals("男", text(driver, "alb"));
    }

    @Test
    public void aNameWithAVerticalBarIsNotTaken() throws Exception {
        openProfile("13912340204");
        String serverName = text(driver, "ali");

        driver.tap("alh");
        driver.type("qq", "豆|豆");
        // The field refuses the whole input containing a bar, leaving it empty, so the confirm
        // below has nothing new to save.
        assertEquals("", text(driver, "qq"));
        driver.tap("nu");
        assertEquals(serverName, text(driver, "ali"));
    }

    @Test
    public void anAvatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
        ProfileActivity profile = openProfile("13912340202");
        // mkdirs creates the DCIM folder in case it does not exist in the test's file system yet.
        File gallery = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        gallery.mkdirs();
        File picture = new File(gallery, "IMG_0001.png");
        // The 640 by 480 source is not square, so the 300 by 300 upload checked at the end can
        // only come from the app's own crop.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(80, 160, 240));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        driver.tap("al_");
        driver.screenshot(new File("/tmp/onboard-photo-picker.png"));
        // From the gallery: the picker is answered before the driver settles (it would address the intent).
        driver.find("a0e").performClick();
        // The picker is read as a start-for-result of the profile activity; null would mean no
        // picker was started.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // The person picks the picture; no crop screen is installed, so the app crops it itself and uploads it.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // getString throws while avatar_url is absent, so an exception counts as not yet uploaded.
        assertTrue(LoginSteps.waitFor(driver, () -> {
            try {
                return passportUser(app).getString("avatar_url").endsWith(":0:0.webp");
            } catch (Exception e) {
                return false;
            }
        }));

        assertEquals(1, BackendServer.logic().uploadCount());
        String avatar = passportUser(app).getString("avatar_url");
        // Strips the suffix the passport copy carries: base + "/upload/files/x:0:0.webp" becomes
        // base + "/upload/files/x", the URL LoginManager holds.
        String url = avatar.substring(0, avatar.length() - ":0:0.webp".length());
        assertTrue(url, url.startsWith(BackendServer.baseUrl() + "/upload/files/"));
        assertEquals(url, LoginManager.getInstance().currentUser.getAvatarUrl());
        // Downloads the stored file and decodes it to check the size the app uploaded.
        Bitmap uploaded = android.graphics.BitmapFactory.decodeStream(new java.net.URL(url).openStream());
        assertEquals(300, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());
        LoginSteps.pause(driver, 1500);
        driver.screenshot(new File("/tmp/onboard-profile-avatar.png"));
    }

    @Test
    public void signingOutReturnsToLogin() throws Exception {
        openProfile("13912340203");

        driver.tap("zr");
        driver.screenshot(new File("/tmp/onboard-signout.png"));
        driver.tap("go"); // 确认
        assertTrue(LoginSteps.waitFor(driver, () -> driver.top() instanceof LoginActivity));

        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertFalse(PassportStore.get(app).isLoggedIn());
        // The login intent is the driver's last started one; enter_from "exit" marks a sign-out
        // from the profile, unlike the expired-session value.
        Intent login = driver.started().get(driver.started().size() - 1);
        assertEquals("exit", login.getStringExtra("enter_from"));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
