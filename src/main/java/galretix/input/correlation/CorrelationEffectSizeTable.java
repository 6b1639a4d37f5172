package galretix.input.correlation;

import galretix.gui.MyCellEditor;
import galretix.gui.MyCellRender;
import galretix.gui.MyDoubleCellEditor;
import galretix.gui.MyIntegerCellEditor;
import galretix.gui.MyTable;

import formattazione.numeri.MyNumberFormatter;

import internovi.numbers.locale.provider.LocaleNumbersProvider;
import internovi.statisticaloptions.provider.StatisticalOptionProvider;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Table for correlation rows. Number editing and rendering use the current locale's formatter.
 */
public class CorrelationEffectSizeTable extends MyTable {

    CorrelationEffectSizeTableModel tm;
    private MyNumberFormatter myNumberFormatter = new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode());

    public CorrelationEffectSizeTable(CorrelationEffectSizeTableModel tm) {
        super(tm);
        this.tm = tm;

        setShowGrid(true);
        setGridColor(Color.BLACK);
        setCellSelectionEnabled(true);

    }

    protected MyCellRender standardRender = new MyCellRender(myNumberFormatter);

    /**
     * One shared renderer instance for every cell.
     */
    @Override
    public TableCellRenderer getCellRenderer(int i, int i1) {
        return standardRender;
    }

    /**
     * A new editor is created on each call. Column 0 edits text, column 1 a locale-parsed double
     * and column 2 a locale-parsed integer, counted in the model so that they follow columns the
     * user moves. Any other index falls back to the JTable default for that column's class.
     */
    @Override
    public TableCellEditor getCellEditor(int i, int i1) {
        int modelColumn = convertColumnIndexToModel(i1);
        if (modelColumn == 0) {
            return new MyCellEditor(myNumberFormatter);
        }
        else if (modelColumn == 1) {
            return new MyDoubleCellEditor(myNumberFormatter);
        }
        else if (modelColumn == 2) {
            return new MyIntegerCellEditor(myNumberFormatter);
        }

        return super.getCellEditor(i, i1);
    }

    /**
     * The tooltip repeats the cell's value as text, so long names can be read even when they are
     * cut off in the cell.
     */
    @Override
    public String getToolTipText(MouseEvent me) {

        // Locate the renderer under the event location
        Point p = me.getPoint();
        int rowIndex = rowAtPoint(p);
        int colIndex = columnAtPoint(p);

        // Get the text at the returned row and column
        Object value = getValueAt(rowIndex, colIndex);

        return "" + value;

    }

    @Override
    protected JTableHeader createDefaultTableHeader() {

        return new JTableHeader(columnModel) {
            @Override
            public String getToolTipText(MouseEvent e) {
                Point p = e.getPoint();
                int index = columnModel.getColumnIndexAtX(p.x);
                // Converts the view column to the model index, so tooltips follow the columns when
                // the user reorders them.
                int realIndex = columnModel.getColumn(index).getModelIndex();
                String[] headersToolType = tm.getHeadersToolType();
                return headersToolType[realIndex];
            }
        };

    }

}
