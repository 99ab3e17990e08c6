package app.typeface;

import android.graphics.Typeface;
import android.os.Build;

import lib.font.hash.ContentHash;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Simple cache for Typeface objects
 */
public class TypefaceCache {
    private static int nextFallbackId = -1;
    private static Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

    public static @Nullable Typeface getTypeface(@NotNull String typefaceKey) {
        return typefaces.get(typefaceKey);
    }

    /**
     * Loads a typeface from a file and returns the key it is cached under.
     * The key is a hash of the file content where available, otherwise a running number.
     * @param typefacePath path of the font file
     * @return cache key of the loaded typeface
     */
    public static String loadFromFile(String typefacePath) throws IOException {
        String typefaceKey = null;

        // Below KITKAT no content hash is taken, so the counter supplies the key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try (FileInputStream typefaceFile = new FileInputStream(typefacePath)) {
                typefaceKey = ContentHash.of(typefaceFile).value();
            }
        }

        if (typefaceKey == null) {
            // Counter keys start at "0" and never repeat, so without a content hash the same file
            // loaded twice gets two cache entries.
            typefaceKey = String.valueOf(++nextFallbackId);
        }

        // When identical content is already cached, its key is reused and no second Typeface is
        // created.
        if (typefaces.containsKey(typefaceKey)) {
            return typefaceKey;
        }

        Typeface typeface = Typeface.createFromFile(new File(typefacePath));
        typefaces.put(typefaceKey, typeface);

        return typefaceKey;
    }
}
