/*
 * Stand-in for the host program's number-locale option (internovi), which no registry serves:
 * the JVM's format locale, and a system property for the group separator.
 */
package internovi.numbers.locale.provider;

import java.util.Locale;

public class LocaleNumbersProvider {

    public static Locale getLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    /**
     * True when the system property internovi.numbers.groupSeparator is "true".
     */
    public static boolean isGroupSeparatorDisplayed() {
        return Boolean.getBoolean("internovi.numbers.groupSeparator");
    }
}
