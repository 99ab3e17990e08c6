/*
 * Robolectric tests of TypefaceCache: loadFromFile should return equal keys for files with the
 * same bytes, getTypeface should find loaded keys and return null for unknown ones, and with
 * SDK_INT forced to 18 each load should get a new key.
 */
package app.typeface;

import static org.junit.Assert.*;

import android.os.Build;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TypefaceCacheTest {
    /**
     * Each call makes a new temp file, so equal keys come from equal content, not from a shared
     * path.
     */
    private static String font(String content) throws Exception {
        return Files.write(Files.createTempFile("font", ".ttf"), content.getBytes()).toString();
    }

    @Test
    public void loadFromFileKeysByContent() throws Exception {
        String key = TypefaceCache.loadFromFile(font("a"));
        assertEquals(key, TypefaceCache.loadFromFile(font("a")));
        assertNotEquals(key, TypefaceCache.loadFromFile(font("b")));
    }

    @Test
    public void getTypefaceByKey() throws Exception {
        assertNotNull(TypefaceCache.getTypeface(TypefaceCache.loadFromFile(font("c"))));
        assertNull(TypefaceCache.getTypeface("never loaded"));
    }

    @Test
    public void loadFromFileCountsBelowKitKat() throws Exception {
        // Forced to 18, so loading one path twice must yield two different keys.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        String path = font("d");
        assertNotEquals(TypefaceCache.loadFromFile(path), TypefaceCache.loadFromFile(path));
    }
}
