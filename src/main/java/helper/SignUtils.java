package helper;

import utils.Md5Util;

/**
 * Signs requests the server checks: the MD5 of the content, the timestamp and the shared key.
 */
public final class SignUtils {
    public static final String SIGN_KEY = "ztdh-share-7f3a91";

    private SignUtils() {
    }

    /**
     * content is each signed parameter's name followed by its value, in the order the request
     * lists them.
     */
    public static String sign(String timestamp, String content) {
        return Md5Util.md5(content + timestamp + SIGN_KEY);
    }
}
