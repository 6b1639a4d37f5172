/*
 * Keeps a fixed array of correlation rows for the editor and turns it into forest-plot input.
 * getPlotInputData converts each usable row to Fisher z, builds a 95% interval there and maps the
 * limits back to correlations. It then picks the plot scale from tipoDiScala and stores it for
 * getScale, which returns null until getPlotInputData has run once. The table model reads and
 * writes the same row array in place, and the array can also be filled from or written to
 * tab-separated text, or saved as XML through the bean's properties.
 */
package galretix.input.correlation;

import galretix.api.AEffectSizeEditorPanel;
import galretix.api.IEffectSizeSource;
import galretix.api.ITextImporterExporter;
import galretix.api.ImportExportTextException;

import forestplot.api.BloccoDiRighe;
import forestplot.api.ColoumnDescripotrsFactory;
import forestplot.api.DataEntryRow;
import forestplot.api.FisherScale;
import forestplot.api.IScale;
import forestplot.api.LinearScale;
import forestplot.api.LogScale;
import forestplot.api.PlotInputData;
import forestplot.api.ScaleDataInputErrorException;
import forestplot.api.VisualizerBean;

import formattazione.numeri.MyNumberFormatter;

import internovi.numbers.locale.provider.LocaleNumbersProvider;
import internovi.statisticaloptions.provider.StatisticalOptionProvider;

import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

import org.openide.util.NbBundle;

public class CorrelationESSourceBean implements ITextImporterExporter, IEffectSizeSource, Serializable {

    private IScale scale;

    /**
     * Fills every slot with an empty row, so callers that index the array never get null; the
     * array field is initialised before this body runs.
     */
    public CorrelationESSourceBean() {
        for (int i = 0; i < rowsNumber; i++) {
            righe[i] = new CorrelationESRow();
        }
    }
    private VisualizerBean visualizerBean = new VisualizerBean();

    public VisualizerBean getVisualizerBean() {
        return visualizerBean;
    }

    public void setVisualizerBean(VisualizerBean visualizerBean) {
        this.visualizerBean = visualizerBean;
    }
    /**
     * getPlotInputData compares this with the localised scale names; the default is the Fisher
     * name.
     */
    private String tipoDiScala = NbBundle.getMessage(CorrelationESSourceBean.class, "scale.fisher.name");

    public String getTipoDiScala() {
        return tipoDiScala;
    }

    public void setTipoDiScala(String tipoDiScala) {
        this.tipoDiScala = tipoDiScala;
    }

    /**
     * Shared by all beans. It sets the size of each new array and bounds the loops here and the
     * table's row count.
     */
    public static int rowsNumber = 100;

    private CorrelationESRow[] righe = new CorrelationESRow[rowsNumber];

    /**
     * Get the value of righe
     *
     * @return the value of righe
     */
    public CorrelationESRow[] getRighe() {
        return righe;
    }

    /**
     * Set the value of righe
     *
     * @param righe new value of righe
     */
    public void setRighe(CorrelationESRow[] righe) {
        this.righe = righe;
    }

    public CorrelationESRow getRighe(int index) {
        return righe[index];
    }

    public void setRighe(int index, CorrelationESRow newRighe) {
        righe[index] = newRighe;
    }

    /**
     * Permette di salvare l'oggetto SourceBean in formato XML
     *
     * @param os Rappresenta lo stream sul quale la funzione operera'
     */
    public void writeToFile(OutputStream os) {
        // XMLEncoder records the bean through its getter and setter properties; close flushes the
        // output and also closes os.
        XMLEncoder e = new XMLEncoder(new BufferedOutputStream(os));
        e.writeObject(this);
        e.close();
    }

    @Override
    public void saveToStream(OutputStream os) {
        writeToFile(os);
    }

    @Override
    public AEffectSizeEditorPanel getEditor() {
        return new CorrelationESPanel(this);
    }

    /**
     * Inverse of the Fisher transform: (e^(2z)-1)/(e^(2z)+1) is tanh z, so any z maps back into
     * (-1, 1).
     */
    private double fromZToR(double value) {
        return ((Math.pow(Math.E, (2 * value)) - 1) / (Math.pow(Math.E, (2 * value)) + 1));
    }

    @Override
    public PlotInputData getPlotInputData() throws ScaleDataInputErrorException {
        MyNumberFormatter myFormatter = new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode());

        BloccoDiRighe blocco = new BloccoDiRighe();

        PlotInputData plotInputData = new PlotInputData();
        plotInputData.getBlocchiRighe().add(blocco);

        plotInputData.setColonne(ColoumnDescripotrsFactory.generateEffectSizePlotterDescriptors(myFormatter));

        for (int i = 0; i < rowsNumber; i++) {
            try {
                // An empty row has a null correlation or sample size; unboxing it throws here, and
                // the catch below skips that row. Worked example: r = 0.5 and n = 28 give z =
                // 0.549 and v = 1/25, so the standard error is 0.2.
                double z = 0.5 * Math.log((1 + (righe[i].getCorrelation())) / (1 - (righe[i].getCorrelation())));
                double v = 1.0 / ((1.0 * righe[i].getSampleSize()) - 3);
                double stdErr = Math.sqrt(v);
                // z and its standard error are finite only for -1 < r < 1 and n > 3. Other rows are
                // left out, as empty ones are.
                if (!Double.isFinite(z) || !Double.isFinite(stdErr)) {
                    continue;
                }
                // 1.96 is the two-sided 95% normal quantile. Continuing the example, z ± 0.392
                // gives 0.157 and 0.941, which fromZToR maps to 0.156 and 0.736; the effect size
                // itself stays the raw r.
                double ll = z - (1.96 * stdErr);
                double ul = z + (1.96 * stdErr);
                DataEntryRow row = new DataEntryRow();
                row.setName(righe[i].getName());
                row.setEffectSize(righe[i].getCorrelation());
                row.setLowerLimit(fromZToR(ll));
                row.setUpperLimit(fromZToR(ul));
                row.setSampleSize(righe[i].getSampleSize());
                row.setN1(0);
                row.setN2(0);
                blocco.add(row);

            } catch (Exception e) {

            }
        }

        // Any other name, including an unknown one, falls back to a linear scale.
        if (tipoDiScala.equals(NbBundle.getMessage(CorrelationESSourceBean.class, "scale.fisher.name"))) {
            scale = new FisherScale(plotInputData);
        } else if (tipoDiScala.equals(NbBundle.getMessage(CorrelationESSourceBean.class, "scale.log.name"))) {
            scale = new LogScale(plotInputData);
        } else {
            scale = new LinearScale(plotInputData);
        }
        plotInputData.setVisualizerBean(visualizerBean);
        plotInputData.setUp();
        return plotInputData;
    }

    @Override
    public String getEffectSizeTypeName() {
        return esName;
    }

    public static String esName = NbBundle.getMessage(CorrelationESSourceBean.class, "directES.name");

    @Override
    public void importFromText(String text, boolean append) throws ImportExportTextException {
        MyNumberFormatter myFormatter = new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode());
        String testo = "";
        // With append, the current non-empty rows are exported first and the new lines follow
        // them. Empty rows between them are dropped, so later rows move up.
        if (append) {
            ////////////////////  APPEND = TRUE ///////////////////////
            testo = exportToText();
        }
        if (!testo.equals("")) {
            testo = testo + "\n";
        }
        testo = testo + text;
        // For example, two existing rows plus three new lines give five lines, which are written
        // to rows 0 to 4.
        String[] arr = testo.split("\n");
        // Refused before any row is written, so the rows stay as they were.
        if (arr.length > righe.length) {
            throw new ImportExportTextException(NbBundle.getMessage(CorrelationESSourceBean.class, "import.tooManyRows", righe.length));
        }
        for (int r = 0; r < arr.length; r++) {
            righe[r] = CorrelationESRow.createFromText(arr[r], myFormatter);
        }
        // Rows after the imported ones are reset, so no older data is left below them.
        for (int k = arr.length; k < rowsNumber; k++) {
            righe[k] = new CorrelationESRow();
        }
    }

    @Override
    public String exportToText() throws ImportExportTextException {
        MyNumberFormatter myFormatter = new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode());
        // aCapo stays empty until the first row is written, so lines are joined by newlines with
        // none leading or trailing.
        String ret = "";
        String aCapo = "";
        for (CorrelationESRow x : righe) {
            if (!x.isVoid()) {
                ret = ret + aCapo + x.toText(myFormatter);
                aCapo = "\n";
            }
        }
        return ret;
    }

    @Override
    public IScale getScale() {
        return scale;
    }
}
