/*
 * Stand-in for the forest-plot renderer of the host program (forestplot.api), which is not rebuilt:
 * the Log scale of the plot.
 */
package forestplot.api;

public class LogScale implements IScale {

    public LogScale(PlotInputData plotInputData) {
    }
}
