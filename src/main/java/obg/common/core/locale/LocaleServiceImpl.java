/*
 * Chooses the app language from the configured allowed locales and also supplies it as a
 * MarketCode HTTP header. The constructor injects its dependencies, then registers itself with the
 * network factory as a header provider. getHttpHeaders calls getLanguage, which runs
 * determineLanguage lazily the first time. determineLanguage matches the device language, then the
 * lower-cased device country, against the allowed list, and otherwise uses the configured default,
 * changing the application's resource locale only in that fallback case.
 */
package obg.common.core.locale;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.configuration.model.Config;
import obg.common.core.exception.CommonCoreException;
import obg.common.core.ioc.CommonCoreDependencyProvider;
import obg.common.core.networking.HttpHeader;
import obg.common.core.networking.HttpHeaderProvider;
import obg.common.core.networking.NetworkFactory;

import org.jetbrains.annotations.NotNull;

public class LocaleServiceImpl implements LocaleService, HttpHeaderProvider {

    private static final Logger log = LoggerFactory.getLogger(LocaleServiceImpl.class);
    private static final String HTTP_MARKETCODE_KEY = "MarketCode";

    ConfigurationService configurationService;

    Application application;

    NetworkFactory networkFactory;

    /**
     * Null means the language has not been determined yet; getLanguage relies on this.
     */
    private String language;
    private boolean usingDeviceLanguage;

    public LocaleServiceImpl() {
        CommonCoreDependencyProvider.get().inject(this);
        networkFactory.attachHttpHeaderProviders(this);
    }

    /**
     * Exact, case-sensitive string match; a null list throws instead of returning false.
     */
    private boolean localeIsAllowed(String preferredLanguage, String[] supportedLocales) {
        if (supportedLocales == null) {
            throw new CommonCoreException(CommonCoreException.CommonSdkErrorCode.LANGUAGE_UNSUPPORTED, "No supported exceptions defined in configuration");
        }

        for (String locale : supportedLocales) {
            if (preferredLanguage.equals(locale)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void determineLanguage() {
        Config config = configurationService.getConfig();
        String[] supportedLocales = config.getAllowedLocales();

        // An empty list is rejected here as well, since otherwise neither match could succeed and
        // the default would be used without notice.
        if (supportedLocales == null || supportedLocales.length == 0) {
            log.error("No supported languages included in configuration.");
            throw new CommonCoreException(CommonCoreException.CommonSdkErrorCode.LANGUAGE_UNSUPPORTED, "No supported languages included in configuration.");
        }

        // Example: device locale en_GB with allowed {"sv", "gb"}: "en" does not match, the country
        // gives "gb", which matches, so language becomes "gb" and usingDeviceLanguage is true.
        String deviceLanguage = getDeviceLocale().getLanguage();
        usingDeviceLanguage = localeIsAllowed(deviceLanguage, supportedLocales);
        // Fall back to the lower-cased device country code
        if (!usingDeviceLanguage) {
            deviceLanguage = getDeviceLocale().getCountry().toLowerCase();
            usingDeviceLanguage = localeIsAllowed(deviceLanguage, supportedLocales);
        }

        language = usingDeviceLanguage ? deviceLanguage : config.getDefaultLocale();
        // Only the fallback switches the app's resources to a language-only locale built from the
        // default.
        if (!isUsingDeviceLanguage()) {
            Locale locale = new Locale(language);
            setLocale(locale);
        }
    }

    /**
     * Reads the current resource configuration, so after setLocale has run it reflects the locale
     * set there rather than the one the device started with.
     */
    public Locale getDeviceLocale() {
        return application.getResources().getConfiguration().locale;
    }

    @Override
    public String getDisplayCountry(String uiLocale, @NotNull String countryCode) {
        // A null uiLocale falls back to the device language, so the country name is shown in that
        // language.
        String language = uiLocale == null ? getDeviceLocale().getLanguage() : uiLocale;
        Locale locale = new Locale(language, countryCode);
        return locale.getDisplayCountry(locale);
    }

    @Override
    public List<HttpHeader> getHttpHeaders() {
        // Going through getLanguage means the first header request can trigger determineLanguage
        // and its exception.
        return Collections.singletonList(new HttpHeader(HTTP_MARKETCODE_KEY, getLanguage()));
    }

    /**
     * If determineLanguage throws, language stays null, so the next call tries again.
     */
    public String getLanguage() {
        if (language == null) {
            determineLanguage();
        }

        return language;
    }

    public boolean isUsingDeviceLanguage() {
        return usingDeviceLanguage;
    }

    /**
     * Changes the application-wide resource configuration in place, so resources looked up
     * afterwards use the new locale.
     */
    public void setLocale(Locale locale) {
        Resources res = application.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }
}
