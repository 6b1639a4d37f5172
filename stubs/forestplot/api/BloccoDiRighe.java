/*
 * Stand-in for the forest-plot renderer of the host program (forestplot.api), which is not rebuilt:
 * a block of plotted rows.
 */
package forestplot.api;

import java.util.ArrayList;

public class BloccoDiRighe extends ArrayList<DataEntryRow> {
}
