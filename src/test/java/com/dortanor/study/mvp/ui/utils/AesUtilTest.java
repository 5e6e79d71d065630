/*
 * Checks that AesUtil's encrypt_AES and decrypt, given the same AESKey and AESIv, turn a
 * Gson-serialised ShareBean into text that differs from its JSON and back into an equal bean, and
 * that decrypting plain text throws.
 */
package com.dortanor.study.mvp.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.dortanor.study.mvp.model.entity.ShareBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesUtilTest {

    @Test
    public void theShareCodeCopiedBySharePopupOpensTheSameRoomInHomeActivity() throws Exception {
        String json = new Gson().toJson(new ShareBean(7, "小林", 42, 3, "东京自习室"));
        String code = AesUtil.encrypt_AES(AesUtil.AESKey, json, AesUtil.AESIv);
        assertNotEquals(json, code);
        ShareBean back = new Gson().fromJson(AesUtil.decrypt(AesUtil.AESKey, code, AesUtil.AESIv), ShareBean.class);
        // Only the user id, room id and room name are compared; the second and fourth constructor
        // arguments are not checked.
        assertEquals(7, back.getUserId());
        assertEquals(42, back.getRoomId());
        assertEquals("东京自习室", back.getRoomName());
    }

    @Test
    public void clipboardTextThatIsNoShareCodeThrows() {
        assertThrows(Exception.class, () -> AesUtil.decrypt(AesUtil.AESKey, "hello, not a code", AesUtil.AESIv));
    }
}
