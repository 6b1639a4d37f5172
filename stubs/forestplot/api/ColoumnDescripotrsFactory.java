/*
 * Stand-in for the forest-plot renderer of the host program (forestplot.api), which is not rebuilt:
 * the titles of the columns the renderer shows beside the plot.
 */
package forestplot.api;

import formattazione.numeri.MyNumberFormatter;

import java.util.List;

public class ColoumnDescripotrsFactory {

    public static List<String> generateEffectSizePlotterDescriptors(MyNumberFormatter myNumberFormatter) {
        return List.of("Study", "Effect size", "Lower limit", "Upper limit", "N");
    }
}
