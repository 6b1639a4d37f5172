/*
 * Stand-in for the forest-plot renderer of the host program (forestplot.api), which is not rebuilt:
 * the scale the plot is drawn on.
 */
package forestplot.api;

public interface IScale {
}
