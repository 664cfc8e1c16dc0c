/*
 * Builds the File for the image_cache folder under a given directory. It first measures the root
 * prefix of that name. A rooted name would be returned unchanged; otherwise the name is joined to
 * the directory's path with a single separator.
 */
package imagecache;

import app.codec2.CommonHelpers;

import java.io.File;

import runtime.Intrinsics;

import strutil.Builders;

import text.StringSearch;

public class ImageCacheFile extends CommonHelpers {
    public static final File imageCacheFile(File file) {
        File file2 = new File("image_cache");
        String path = file2.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        char separatorChar = File.separatorChar;
        // Length of the root prefix of the path; zero means the path is relative.
        int rootLength;
        // A leading separator gives a root length of 1. With a double leading separator, the root
        // runs to the separator after the next segment, or to the end of the path. A colon just
        // before the first separator, or a path ending in a colon with no separator, also counts
        // as a root.
        int index = StringSearch.indexOf(path, separatorChar, 0, false, 4);
        if (index == 0) {
            if (path.length() > 1 && path.charAt(1) == File.separatorChar) {
                int hostEnd = StringSearch.indexOf(path, File.separatorChar, 2, false, 4);
                if (hostEnd >= 0) {
                    index = StringSearch.indexOf(path, File.separatorChar, hostEnd + 1, false, 4);
                    if (index >= 0) {
                        rootLength = index + 1;
                    } else {
                        rootLength = path.length();
                    }
                } else {
                    rootLength = 1;
                }
            } else {
                rootLength = 1;
            }
        } else if (index <= 0 || path.charAt(index - 1) != ':') {
            rootLength = index == -1 && StringSearch.endsWith(path, ':') ? path.length() : 0;
        } else {
            rootLength = index + 1;
        }
        // "image_cache" contains no separator or colon, so rootLength is 0 and the join below
        // always runs.
        if (rootLength > 0) {
            return file2;
        }
        String file3 = file.toString();
        Intrinsics.checkNotNullExpressionValue(file3, "toString(...)");
        // An empty directory yields just the name. A directory ending in a separator is joined
        // without adding another, so "/data/" gives "/data/image_cache", and "/data" gets a
        // separator inserted to give the same result.
        if (file3.length() == 0) {
            return new File(file3 + file2);
        } else if (StringSearch.endsWith(file3, File.separatorChar)) {
            return new File(file3 + file2);
        } else {
            StringBuilder sb = Builders.of(file3);
            sb.append(File.separatorChar);
            sb.append(file2);
            return new File(sb.toString());
        }
    }
}
