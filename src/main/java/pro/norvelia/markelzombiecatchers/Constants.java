/*
 * Holds the key strings handed to the metrics and ad libraries at startup.
 */
package pro.norvelia.markelzombiecatchers;

public class Constants {
    public final static String YANDEX_KEY="YOUR_APPMETRICA_API_KEY";
    public final static String APPODEAL_KEY="YOUR_APPODEAL_APP_KEY";
}
