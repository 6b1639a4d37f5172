/*
 * Stand-in for the forest-plot renderer of the host program (forestplot.api), which is not rebuilt:
 * it only carries what the module computes to the host.
 */
package forestplot.api;

import java.util.ArrayList;
import java.util.List;

public class PlotInputData {

    private final List<BloccoDiRighe> blocchiRighe = new ArrayList<>();
    private List<String> colonne;
    private VisualizerBean visualizerBean;

    public List<BloccoDiRighe> getBlocchiRighe() {
        return blocchiRighe;
    }

    public void setColonne(List<String> colonne) {
        this.colonne = colonne;
    }

    public void setVisualizerBean(VisualizerBean visualizerBean) {
        this.visualizerBean = visualizerBean;
    }

    /**
     * The renderer's layout step; the stand-in has nothing to lay out.
     */
    public void setUp() {
    }
}
