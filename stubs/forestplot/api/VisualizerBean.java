/*
 * Stand-in for the forest-plot renderer of the host program (forestplot.api), which is not rebuilt:
 * the renderer's display settings, saved with the data source.
 */
package forestplot.api;

import java.io.Serializable;

public class VisualizerBean implements Serializable {
}
