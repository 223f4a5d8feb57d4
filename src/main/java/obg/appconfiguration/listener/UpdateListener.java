package obg.appconfiguration.listener;

/**
 * The outcome of an update check; exactly one method is called per check.
 */
public interface UpdateListener {

    /** The API could not be reached or answered with an error other than an unknown version. */
    void onUpdateCheckingFailed();

    /**
     * The installed version is the latest one the API reports.
     */
    void onNoUpdateAvailable();

    /** A newer version exists and may be skipped; the url is where it is downloaded. */
    void onOptionalUpdateAvailable(String url);

    /** A newer version exists that this one must be replaced with. */
    void onMandatoryUpdateAvailable(String url);

    /** The API knows no version of this app. */
    void onVersionNotFound();
}
