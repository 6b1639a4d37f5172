package galretix.input.correlation;

import galretix.api.AEffectSizeEditorPanel;

import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Pannello contenente la tabella dei dati di input
 *
 * Variant of the editor that has no scale chooser. It only shows the data table stacked
 * vertically and marks itself modified on every cell change.
 */
public class CorrelationESPanel1 extends AEffectSizeEditorPanel implements TableModelListener {

    private final CorrelationESSourceBean bean;

    public CorrelationESPanel1(CorrelationESSourceBean bean) {
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        this.bean = bean;

        CorrelationEffectSizeTableModel cesTableModel = new CorrelationEffectSizeTableModel(bean);
        CorrelationEffectSizeTable table = new CorrelationEffectSizeTable(cesTableModel);

        add(new JScrollPane(table));

        // Without this listener, cell edits would change the bean but would never update the
        // modify time.
        table.getModel().addTableModelListener(this);
    }

    @Override
    public void tableChanged(TableModelEvent tme) {
        setModifyTime(new Date().getTime());
    }

}
