/*
 * Adapts the bean's row array to a three-column Swing table model: study name, correlation and
 * sample size. Reads and writes go straight to the bean's row objects, and each write fires a
 * cell-update event to the model's listeners.
 */
package galretix.input.correlation;

import galretix.gui.MyAbstractTableModel;

import javax.swing.table.TableModel;

import org.openide.util.NbBundle;

public class CorrelationEffectSizeTableModel extends MyAbstractTableModel implements TableModel {

    private String[] headers = {
        NbBundle.getMessage(CorrelationEffectSizeTableModel.class, "headers.labels.studyname"),
        NbBundle.getMessage(CorrelationEffectSizeTableModel.class, "headers.labels.correlation"),
        NbBundle.getMessage(CorrelationEffectSizeTableModel.class, "headers.labels.ss")
    };

    /**
     * Tooltips in the same order as the headers; the table header looks them up by model column.
     */
    private String[] toolType = {
        NbBundle.getMessage(CorrelationEffectSizeTableModel.class, "headers.tooltype.studyname"),
        NbBundle.getMessage(CorrelationEffectSizeTableModel.class, "headers.tooltype.correlation"),
        NbBundle.getMessage(CorrelationEffectSizeTableModel.class, "headers.tooltype.ss")
    };

    CorrelationESSourceBean bean;

    public String[] getHeaders() {
        return headers;
    }

    public String[] getHeadersToolType() {
        return toolType;
    }

    public CorrelationEffectSizeTableModel(CorrelationESSourceBean bean) {
        this.bean = bean;
    }

    @Override
    public int getRowCount() {
        // Always reports the static row count, not the length of the bean's current array.
        return CorrelationESSourceBean.rowsNumber;
    }

    @Override
    public int getColumnCount() {
        return headers.length;
    }

    @Override
    public Object getValueAt(int i, int i1) {
        // A row index past the array, or a column past the third, shows as empty text instead of
        // failing.
        if (i < bean.getRighe().length) {
            if (i1 == 0) {
                return bean.getRighe(i).getName();
            } else if (i1 == 1) {
                return bean.getRighe(i).getCorrelation();
            } else if (i1 == 2) {
                return bean.getRighe(i).getSampleSize();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // The value is cast directly, so it must have the type that getColumnClass gives for col;
        // a null clears the field.
        CorrelationESRow righa = bean.getRighe(row);
        if (col == 0) {
            righa.setName((String) value);
        }
        if (col == 1) {
            righa.setCorrelation((Double) value);
        }
        if (col == 2) {
            righa.setSampleSize((Integer) value);
        }
        // Listeners on the model, such as the editor panel, record a modification time on this
        // event.
        fireTableCellUpdated(row, col);
    }

    @Override
    public Class<?> getColumnClass(int i) {
        // Every index past 1 is reported as Integer.
        if (i == 0) {
            return String.class;
        } else if (i == 1) {
            return Double.class;
        } else {
            return Integer.class;
        }
    }

    @Override
    public boolean isCellEditable(int i, int i1) {
        return true;
    }
}
