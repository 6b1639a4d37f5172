package galretix.gui;

import formattazione.numeri.MyNumberFormatter;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.JTable;

/**
 * Number editor of a cell: shows the value in the user's number locale and hands the table a
 * Double, or null for empty text. Text that is not a number is refused and the cell stays in edit.
 */
public class MyDoubleCellEditor extends MyCellEditor {

    private Number value;

    public MyDoubleCellEditor(MyNumberFormatter myNumberFormatter) {
        super(myNumberFormatter);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        Object text = value instanceof Number ? myNumberFormatter.formatInLang(((Number) value).doubleValue()) : value;
        return super.getTableCellEditorComponent(table, text, isSelected, row, column);
    }

    @Override
    public boolean stopCellEditing() {
        String text = (String) super.getCellEditorValue();
        try {
            value = text.isEmpty() ? null : convert(myNumberFormatter.getNumberFormat(14).parse(text));
        } catch (ParseException e) {
            return false;
        }
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }

    /**
     * Gives the parsed number the type that the model casts to.
     */
    protected Number convert(Number parsed) {
        return parsed.doubleValue();
    }
}
