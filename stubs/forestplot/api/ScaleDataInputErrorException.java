/*
 * Stand-in for the forest-plot renderer of the host program (forestplot.api), which is not rebuilt:
 * raised when the data do not fit the chosen scale.
 */
package forestplot.api;

public class ScaleDataInputErrorException extends Exception {
}
