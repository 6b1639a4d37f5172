package galretix.api;

import javax.swing.JPanel;

/**
 * Base of the editors of an effect-size source. The host reads the modify time to know whether
 * the user changed the data since the editor was opened.
 */
public abstract class AEffectSizeEditorPanel extends JPanel {

    private long modifyTime;

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
