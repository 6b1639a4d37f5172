package galretix.gui;

import javax.swing.table.AbstractTableModel;

/**
 * Base of the input tables' models: the column names are the model's headers.
 */
public abstract class MyAbstractTableModel extends AbstractTableModel {

    public abstract String[] getHeaders();

    @Override
    public String getColumnName(int column) {
        return getHeaders()[column];
    }
}
