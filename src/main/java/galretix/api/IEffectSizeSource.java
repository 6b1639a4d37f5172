package galretix.api;

import forestplot.api.IScale;
import forestplot.api.PlotInputData;
import forestplot.api.ScaleDataInputErrorException;

import java.io.OutputStream;

/**
 * A data source of effect sizes, as the host program sees it.
 */
public interface IEffectSizeSource {

    AEffectSizeEditorPanel getEditor();

    PlotInputData getPlotInputData() throws ScaleDataInputErrorException;

    String getEffectSizeTypeName();

    IScale getScale();

    void saveToStream(OutputStream os);
}
