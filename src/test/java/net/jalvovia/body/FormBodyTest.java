/*
 * Checks FormBody's URL form encoding and the checks in its constructor: a built body is written
 * to a byte stream and compared as UTF-8 text along with its content type, and name and value
 * lists that are empty, of unequal length, or hold an empty name or a null value must throw
 * IOException.
 */
package net.jalvovia.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormBodyTest {
    @Test
    public void encodesNamesAndValuesInTheGivenCharset() throws Exception {
        FormBody body = new FormBody.Builder().add("name", "a b&c").add("", "skipped").add("k", null).build();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(out);
        // A space becomes + and & becomes %26; the pair with the empty name is left out, and the
        // null value is written as nothing after k=.
        assertEquals("name=a+b%26c&k=", out.toString("utf-8"));
        assertEquals("application/x-www-form-urlencoded; charset=utf-8", body.contentType().toString());
    }

    @Test
    public void refusesMissingNamesAndUnmatchedValues() {
        assertThrows(IOException.class, () -> new FormBody(Collections.<String>emptyList(), null, null));
        assertThrows(IOException.class, () -> new FormBody(Arrays.asList("a", "b"), Arrays.asList("1"), null));
        assertThrows(IOException.class, () -> new FormBody(Arrays.asList("a", ""), Arrays.asList("1", "2"), null));
        assertThrows(IOException.class, () -> new FormBody(Arrays.asList("a"), Arrays.asList((String) null), null));
    }
}
