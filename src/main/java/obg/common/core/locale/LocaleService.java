/*
 * Declares how callers settle the app language, read it, and get a country name for display.
 */
package obg.common.core.locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LocaleService {

    public void determineLanguage();

    String getDisplayCountry(@Nullable String uiLocale, @NotNull String countryCode);

    String getLanguage();
}
