package util;

/**
 * The in-app billing helper, only as far as the app uses it: the texts of the billing service's
 * response codes, which IabResult puts in its messages. Billing itself is not part of this build.
 */
public class IabHelper {
    private static final String[] RESPONSES = {
            "OK", "User canceled", "Service unavailable", "Billing unavailable", "Item unavailable",
            "Developer error", "Error", "Item already owned", "Item not owned"};

    public static String getResponseDesc(int code) {
        // Codes below 0 or from 9 up read "Unknown". For example, 7 gives "7:Item already owned"
        // and -1 gives "-1:Unknown".
        return code >= 0 && code < RESPONSES.length ? code + ":" + RESPONSES[code] : code + ":Unknown";
    }
}
