package galretix.gui;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Base of the input tables.
 */
public class MyTable extends JTable {

    public MyTable(TableModel tm) {
        super(tm);
    }
}
