/*
 * Checks FileUtils2.unzip on archives built on the fly. zip() writes each entry's name as that
 * entry's own UTF-8 content into a new file in the JUnit temporary folder, so reading an unpacked
 * file shows which entry it came from.
 */
package app.io.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtils2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String zip(String... names) throws IOException {
        File file = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes("utf-8"));
            }
        }
        return file.getPath();
    }

    @Test
    public void unzipWritesEntriesInsideTheFolder() throws IOException {
        String dir = new File(tmp.getRoot(), "out").getPath();
        // Neither out nor its sub folder exists yet, so unzip must create both before readText can
        // find sub/b.txt.
        FileUtils2.unzip(zip("a.txt", "sub/b.txt"), dir);
        assertEquals("sub/b.txt", FileUtils2.readText(dir + "/sub/b.txt"));
    }

    @Test
    public void unzipRefusesAnEntryThatEscapesTheFolder() throws IOException {
        String dir = new File(tmp.getRoot(), "out").getPath();
        String zip = zip("../outside.txt");
        // The entry resolves to the temporary root, one level above out, so unzip must throw and
        // leave no file there.
        assertThrows(IOException.class, () -> FileUtils2.unzip(zip, dir));
        assertFalse(new File(tmp.getRoot(), "outside.txt").exists());
        // a sibling whose name starts with the folder's name is outside too
        assertThrows(IOException.class, () -> FileUtils2.unzip(zip("../outside/x.txt"), new File(tmp.getRoot(), "out").getPath()));
    }
}
