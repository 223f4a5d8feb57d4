package obg.tracking.appsflyer.impl;

/**
 * The Appsflyer settings asset (configuration/appsflyer.json); an empty dev key leaves Appsflyer
 * off.
 */
public class AppsflyerConfiguration {

    /**
     * Has no setter; only the parsed settings asset gives it a value.
     */
    private String devKey;

    public String getDevKey() {
        return devKey;
    }
}
