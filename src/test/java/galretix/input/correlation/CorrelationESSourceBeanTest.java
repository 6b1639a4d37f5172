/*
 * Drives the correlation source the way the host does: through its editor's table and scale combo,
 * text import and export, plot input, scale choice and XML saving. Every test runs with the
 * Italian default locale, so numbers use a comma as the decimal separator and a dot as the
 * grouping separator. The helpers find the table inside an editor and type text into a cell
 * through the real cell editor.
 */
package galretix.input.correlation;

import galretix.api.ImportExportTextException;

import forestplot.api.DataEntryRow;
import forestplot.api.FisherScale;
import forestplot.api.LinearScale;
import forestplot.api.LogScale;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.util.NbBundle;

import static org.junit.Assert.*;

/**
 * The module's jobs, run as the host runs them, with numbers in an Italian locale.
 */
public class CorrelationESSourceBeanTest {

    /**
     * JUnit builds a new instance for each test, so this holds the locale from before that test's
     * setup.
     */
    private final Locale saved = Locale.getDefault();
    private CorrelationESSourceBean bean;

    @Before
    public void italianBean() {
        // This is set before the bean is created, and setDefault(Locale) also changes the FORMAT
        // category that the number-locale provider reads.
        Locale.setDefault(Locale.ITALY);
        bean = new CorrelationESSourceBean();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
        // Only one test turns grouping on, and clearing the property here keeps it from leaking
        // into other tests.
        System.clearProperty("internovi.numbers.groupSeparator");
    }

    /**
     * NbBundle looks the key up in the Bundle properties of the bean's package, so the assertions
     * follow the shipped texts.
     */
    private static String message(String key) {
        return NbBundle.getMessage(CorrelationESSourceBean.class, key);
    }

    /**
     * This expects the first child of the given container to be a scroll pane whose view is the
     * table.
     */
    private static CorrelationEffectSizeTable table(Container parent) {
        return (CorrelationEffectSizeTable) ((JScrollPane) parent.getComponent(0)).getViewport().getView();
    }

    /**
     * The return value tells whether the editor accepted the text; when it is false the cell stays
     * in edit.
     */
    private static boolean type(JTable table, int row, int column, String text) {
        table.editCellAt(row, column);
        ((JTextField) table.getEditorComponent()).setText(text);
        return table.getCellEditor().stopCellEditing();
    }

    @Test
    public void editorShowsStoredScaleAndTableWithBundleHeadersAndTooltips() throws Exception {
        bean.importFromText("A\t0,5\t28", false);
        bean.setTipoDiScala(message("scale.linear.name"));
        CorrelationESPanel panel = (CorrelationESPanel) bean.getEditor();
        assertEquals(2, panel.scalaDaUsare.getItemCount());
        assertEquals(message("scale.linear.name"), panel.scalaDaUsare.getSelectedItem());
        // Setting the scale before the editor is opened does not count as a change.
        assertEquals(0, panel.getModifyTime());
        CorrelationEffectSizeTable table = table(panel.tabella);
        assertEquals(message("headers.labels.correlation"), table.getColumnName(1));
        // Columns keep the default width of 75 pixels, so x = 80 is in column 1, the correlation
        // column, and y = 1 is in row 0.
        MouseEvent onCorrelation = new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, 80, 1, 0, false);
        assertEquals(message("headers.tooltype.correlation"), table.getTableHeader().getToolTipText(onCorrelation));
        // The cell tooltip shows the value as "0.5", not in the locale form that the renderer
        // shows.
        assertEquals("0.5", table.getToolTipText(onCorrelation));
    }

    @Test
    public void tableEditsParseInUserLocaleAndRefuseText() {
        System.setProperty("internovi.numbers.groupSeparator", "true");
        CorrelationESPanel panel = (CorrelationESPanel) bean.getEditor();
        CorrelationEffectSizeTable table = table(panel.tabella);
        assertTrue(type(table, 0, 0, "A"));
        assertTrue(type(table, 0, 1, "0,5"));
        // With grouping on in Italian, "1.200" parses as 1200, and the integer editor passes it on
        // as an Integer.
        assertTrue(type(table, 0, 2, "1.200"));
        assertEquals("A", bean.getRighe(0).getName());
        assertEquals(Double.valueOf(0.5), bean.getRighe(0).getCorrelation());
        assertEquals(Integer.valueOf(1200), bean.getRighe(0).getSampleSize());
        assertNotEquals(0, panel.getModifyTime());
        assertEquals("0,5", ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1)).getText());
        table.editCellAt(0, 1);
        assertEquals("0,5", ((JTextField) table.getEditorComponent()).getText());

        // "abc" cannot be parsed, so the edit is refused and the table keeps editing.
        assertFalse(type(table, 0, 1, "abc"));
        assertTrue(table.isEditing());
        // Empty text is accepted and stored as null, not 0.
        assertTrue(type(table, 0, 1, ""));
        assertNull(bean.getRighe(0).getCorrelation());

        // After the size column is moved to view position 0, an edit in view column 0 must still
        // reach the sample size.
        table.moveColumn(2, 0);
        assertTrue(type(table, 1, 0, "45"));
        assertEquals(Integer.valueOf(45), bean.getRighe(1).getSampleSize());
    }

    @Test
    public void choosingScaleStoresItsNameAndStampsModifyTime() {
        CorrelationESPanel panel = (CorrelationESPanel) bean.getEditor();
        panel.scalaDaUsare.setSelectedItem(message("scale.linear.name"));
        assertEquals(message("scale.linear.name"), bean.getTipoDiScala());
        assertNotEquals(0, panel.getModifyTime());
    }

    @Test
    public void tableOnlyEditorEditsBeanAndStampsModifyTime() {
        CorrelationESPanel1 panel = new CorrelationESPanel1(bean);
        assertTrue(type(table(panel), 1, 2, "40"));
        assertEquals(Integer.valueOf(40), bean.getRighe(1).getSampleSize());
        assertNotEquals(0, panel.getModifyTime());
    }

    @Test
    public void plotInputHasFisherLimitsAndLeavesIncompleteRowsOut() throws Exception {
        // B has no sample size and C has no correlation, so only A is expected in the plot.
        bean.importFromText("A\t0,5\t28\nB\t0,3\t\nC\t\t40", false);
        List<DataEntryRow> rows = bean.getPlotInputData().getBlocchiRighe().get(0);
        assertEquals(1, rows.size());
        DataEntryRow row = rows.get(0);
        assertEquals("A", row.getName());
        assertEquals(0.5, row.getEffectSize(), 1e-9);
        // These are tanh(atanh(0.5) ± 1.96/√(28−3)): atanh(0.5) is 0.549 and the half-width is
        // 0.392, so the interval is z in [0.157, 0.941], which maps back to r = 0.156 and 0.736.
        assertEquals(0.156, row.getLowerLimit(), 5e-4);
        assertEquals(0.736, row.getUpperLimit(), 5e-4);
        assertEquals(28, row.getSampleSize());
        // With no scale chosen, the Fisher scale is expected.
        assertTrue(bean.getScale() instanceof FisherScale);
    }

    @Test
    public void scaleObjectFollowsChosenName() throws Exception {
        bean.setTipoDiScala(message("scale.log.name"));
        bean.getPlotInputData();
        assertTrue(bean.getScale() instanceof LogScale);
        // A scale name written as a literal, not read from the bundle, must also give LinearScale.
        bean.setTipoDiScala("Lineare");
        bean.getPlotInputData();
        assertTrue(bean.getScale() instanceof LinearScale);
    }

    @Test
    public void importReplacesOrAppendsAndExportLeavesEmptyRowsOut() throws Exception {
        bean.importFromText("A\t0,5\t28\nB\t-0,25\t50", false);
        // The unparsable "x" leaves C's correlation empty, and the row itself is kept.
        bean.importFromText("C\tx\t7", true);
        assertEquals("A\t0,5\t28\nB\t-0,25\t50\nC\t\t7", bean.exportToText());
        assertNull(bean.getRighe(2).getCorrelation());
        bean.importFromText("D\t0,1\t12", false);
        assertEquals("D\t0,1\t12", bean.exportToText());
        try {
            // Adding rowsNumber rows to the one already there exceeds the table, and the whole
            // import must fail without changing any row.
            bean.importFromText("E\t0,2\t30\n".repeat(CorrelationESSourceBean.rowsNumber), true);
            fail();
        } catch (ImportExportTextException e) {
            assertEquals("D\t0,1\t12", bean.exportToText());
        }
    }

    @Test
    public void savedXmlDecodesWithSameRowsAndScale() throws Exception {
        // B's empty correlation must survive the XML round trip as an empty cell.
        bean.importFromText("A\t0,5\t28\nB\t\t50", false);
        bean.setTipoDiScala(message("scale.linear.name"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bean.saveToStream(out);
        CorrelationESSourceBean read = (CorrelationESSourceBean) new XMLDecoder(new ByteArrayInputStream(out.toByteArray())).readObject();
        assertEquals(bean.exportToText(), read.exportToText());
        assertEquals(message("scale.linear.name"), read.getTipoDiScala());
    }

    @Test
    public void namesTheEffectSizeType() {
        assertEquals(message("directES.name"), bean.getEffectSizeTypeName());
    }
}
