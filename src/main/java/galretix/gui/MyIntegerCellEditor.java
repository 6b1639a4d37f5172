package galretix.gui;

import formattazione.numeri.MyNumberFormatter;

/**
 * Number editor of a cell that hands the table an Integer.
 */
public class MyIntegerCellEditor extends MyDoubleCellEditor {

    public MyIntegerCellEditor(MyNumberFormatter myNumberFormatter) {
        super(myNumberFormatter);
    }

    @Override
    protected Number convert(Number parsed) {
        return parsed.intValue();
    }
}
