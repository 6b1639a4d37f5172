package galretix.gui;

import formattazione.numeri.MyNumberFormatter;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Text editor of a cell: hands the table the typed String. The number editors extend it.
 */
public class MyCellEditor extends DefaultCellEditor {

    protected final MyNumberFormatter myNumberFormatter;

    public MyCellEditor(MyNumberFormatter myNumberFormatter) {
        super(new JTextField());
        this.myNumberFormatter = myNumberFormatter;
    }
}
