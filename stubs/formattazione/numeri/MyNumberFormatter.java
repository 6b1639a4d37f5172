/*
 * Stand-in for the maker's number formatting library (formattazione.numeri), which no registry
 * serves: a working replacement on java.text.NumberFormat with the members this module calls.
 */
package formattazione.numeri;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class MyNumberFormatter {

    private final Locale locale;
    private final boolean groupSeparatorDisplayed;
    private final RoundingMode roundingMode;

    public MyNumberFormatter(Locale locale, boolean groupSeparatorDisplayed, RoundingMode roundingMode) {
        this.locale = locale;
        this.groupSeparatorDisplayed = groupSeparatorDisplayed;
        this.roundingMode = roundingMode;
    }

    public NumberFormat getNumberFormat(int maximumFractionDigits) {
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        format.setGroupingUsed(groupSeparatorDisplayed);
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(maximumFractionDigits);
        return format;
    }

    public String formatInLang(double value) {
        return getNumberFormat(14).format(value);
    }
}
