package galretix.gui;

import formattazione.numeri.MyNumberFormatter;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows numbers in the user's number locale, other values as text and null as an empty cell.
 */
public class MyCellRender extends DefaultTableCellRenderer {

    private final MyNumberFormatter myNumberFormatter;

    public MyCellRender(MyNumberFormatter myNumberFormatter) {
        this.myNumberFormatter = myNumberFormatter;
    }

    @Override
    protected void setValue(Object value) {
        if (value instanceof Number) {
            setText(myNumberFormatter.formatInLang(((Number) value).doubleValue()));
        } else {
            super.setValue(value);
        }
    }
}
