// Stand-in for the font library's ContentHash: the hex MD5 of all of a stream's content.
package lib.font.hash;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.codec.digest.DigestUtils;

public class ContentHash {
    private final String value;

    private ContentHash(String value) {
        this.value = value;
    }

    public static ContentHash of(InputStream content) throws IOException {
        return new ContentHash(DigestUtils.md5Hex(content));
    }

    public String value() {
        return value;
    }
}
