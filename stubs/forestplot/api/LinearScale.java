/*
 * Stand-in for the forest-plot renderer of the host program (forestplot.api), which is not rebuilt:
 * the Linear scale of the plot.
 */
package forestplot.api;

public class LinearScale implements IScale {

    public LinearScale(PlotInputData plotInputData) {
    }
}
