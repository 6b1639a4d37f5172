/*
 * Stand-in for the forest-plot renderer of the host program (forestplot.api), which is not rebuilt:
 * the Fisher scale of the plot.
 */
package forestplot.api;

public class FisherScale implements IScale {

    public FisherScale(PlotInputData plotInputData) {
    }
}
