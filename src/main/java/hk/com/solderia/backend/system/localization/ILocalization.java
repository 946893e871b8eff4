package hk.com.solderia.backend.system.localization;

import java.util.Locale;

public interface ILocalization {

    Locale getLocale();

    /**
     * The title in the current language, with the n-th argument in place of each %@n.
     */
    String getTitle(String title, Object... args);
}
