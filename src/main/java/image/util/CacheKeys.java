/*
 * Builds cache keys that join an image address with a target size, and compares such keys by the
 * address part alone, so keys for one image at different sizes compare as equal.
 */
package image.util;

import java.util.Comparator;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public final class CacheKeys {
    private CacheKeys() {
    }

    /**
     * Example: url "a/b.png" with a 100x50 size gives "a/b.png_100x50".
     */
    public static String buildKey(String url, ImageSize size) {
        return new StringBuilder(url)
                .append("_").append(size.getWidth())
                .append("x").append(size.getHeight())
                .toString();
    }

    public static Comparator<String> sizeKeyComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Everything before the last underscore counts as the address, so underscores
                // inside the address itself are kept; a key with no underscore makes lastIndexOf
                // return -1 and substring throw.
                String lhUrl = lhs.substring(0, lhs.lastIndexOf("_"));
                String rhUrl = rhs.substring(0, rhs.lastIndexOf("_"));
                return lhUrl.compareTo(rhUrl);
            }

        };
    }

}
