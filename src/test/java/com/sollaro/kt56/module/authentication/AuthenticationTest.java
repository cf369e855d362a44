/*
 * Checks the authentication screen end to end through the scripted Device. One test logs in and
 * opens the item list, and checks that a verified item does nothing when tapped. It then uploads a
 * 1200 x 1600 gallery picture and a 600 x 400 camera picture, checks that each item turns to
 * waiting, and fetches each image back at 320 px wide. The other test writes a seed where all
 * three item types have status 1 and checks that the message replaces the list.
 */
package com.sollaro.kt56.module.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollaro.kt56.model.bean.AuthenticationBean;

import kt56.device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * Authentication: from the personal center, the user's items; a picture from the gallery or the
 * camera is scaled down, uploaded and the item waits for review; an account with every item verified
 * sees the message instead of the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticationTest {

    private Device device;

    @After
    public void stop() {
        device.close();
    }

    private String openAuthentication() {
        return device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login",
                "tap llt_personal_center", "tap tv_authentication", "show");
    }

    @Test
    public void aPictureIsScaledUploadedAndTheItemWaits() throws Exception {
        device = new Device();
        String out = openAuthentication();
        assertTrue(out, out.contains("screen: module.authentication.AuthenticationActivity")
                && out.contains("0: 身份证 | 已认证") && out.contains("1: 营业执照 | 审核未通过 | 照片不清晰，请重新上传")
                && out.contains("2: 门头照片 | 未认证"));
        // Tapping the verified item must leave the authentication screen open.
        out = device.run("item carappvoval_lv 0", "show");
        assertTrue(out, out.contains("screen: module.authentication.AuthenticationActivity"));

        out = device.run("item carappvoval_lv 2", "tap widget_btn_pick_photo", "photo 1200 1600", "show");
        // The waiting state and the success toast must both show after the gallery upload.
        assertTrue(out, out.contains("2: 门头照片 | 等待审核") && out.contains("toast: 提交成功！"));
        ListView list = (ListView) device.view("carappvoval_lv");
        BufferedImage uploaded = fetch(((AuthenticationBean) list.getAdapter().getItem(2)).getImgPath());
        // The width is scaled to 320 and the aspect ratio kept: 1600 × 320 / 1200 = 426.67, which
        // is expected as 427.
        assertEquals(320, uploaded.getWidth());
        assertEquals(427, uploaded.getHeight());

        out = device.run("item carappvoval_lv 1", "tap widget_btn_take_photo", "photo 600 400", "show");
        // The old rejection reason must be gone once the item is resubmitted.
        assertTrue(out, out.contains("1: 营业执照 | 等待审核") && !out.contains("照片不清晰"));
        uploaded = fetch(((AuthenticationBean) list.getAdapter().getItem(1)).getImgPath());
        // A 600-wide picture also ends 320 wide; its height is not checked.
        assertEquals(320, uploaded.getWidth());
    }

    @Test
    public void everyItemVerifiedShowsTheMessage() throws Exception {
        // Starts from the default seed and adds authStates for user U001, leaving the rest of the
        // seed as it is.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File(Device.DEFAULT_SEED).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray states = new JsonArray();
        for (String type : new String[]{"ID_CARD", "BUSINESS_LICENSE", "SHOP_PHOTO"}) {
            JsonObject state = new JsonObject();
            state.addProperty("userCode", "U001");
            state.addProperty("pcCode", type);
            state.addProperty("auStatus", "1");
            states.add(state);
        }
        seed.add("authStates", states);
        File file = File.createTempFile("seed", ".json");
        // The temporary seed file is deleted when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        device = new Device(file.getPath());
        String out = openAuthentication();
        assertTrue(out, out.contains("tv_message: 您已通过全部认证"));
        // The list view must be absent from the screen dump.
        assertFalse(out, out.contains("carappvoval_lv"));
    }

    private static BufferedImage fetch(String url) throws Exception {
        // NO_PROXY makes the fetch go straight to the upload URL, and the served content type must
        // be JPEG.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        try (InputStream in = http.getInputStream()) {
            assertEquals("image/jpeg", http.getContentType());
            return ImageIO.read(in);
        }
    }
}
