/*
 * Stand-in for the host program's statistical options (internovi), which no registry serves:
 * the rounding mode comes from a system property.
 */
package internovi.statisticaloptions.provider;

import java.math.RoundingMode;

public class StatisticalOptionProvider {

    /**
     * The system property internovi.roundingMode names a RoundingMode; HALF_UP when unset.
     */
    public static RoundingMode getRoundingMode() {
        return RoundingMode.valueOf(System.getProperty("internovi.roundingMode", "HALF_UP"));
    }
}
