/*
 * Runs a correlation data source the way the host does and prints what the host would read from
 * it. The source starts empty, is decoded from a saved XML file, or is filled from tab-separated
 * text, depending on the first argument. Its editor is shown in a window. When the window closes,
 * the program prints the modified flag, the exported text, each plotted row and the scale class,
 * and can save the source to the second argument.
 */
package galretix.input.correlation;

import galretix.api.AEffectSizeEditorPanel;
import galretix.api.ImportExportTextException;

import forestplot.api.BloccoDiRighe;
import forestplot.api.DataEntryRow;
import forestplot.api.ScaleDataInputErrorException;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.XMLDecoder;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;

/**
 * Example program doing the host's part: it opens the editor of a correlation data source and,
 * when its window is closed, prints what the host would read from the source.
 *
 * Arguments: [file to open, .xml for a saved source, else tab-separated text] [file to save to]
 */
public class CorrelationESExample {

    public static void main(String[] args) throws Exception {
        CorrelationESSourceBean bean = new CorrelationESSourceBean();
        // The input kind is chosen by the file suffix alone. With no arguments the source stays
        // empty, and anything not ending in .xml is read as text that replaces all rows.
        if (args.length > 0 && args[0].endsWith(".xml")) {
            try (XMLDecoder decoder = new XMLDecoder(new FileInputStream(args[0]))) {
                bean = (CorrelationESSourceBean) decoder.readObject();
            }
        } else if (args.length > 0) {
            bean.importFromText(Files.readString(Path.of(args[0])), false);
        }
        // The anonymous listener below can only capture effectively final locals, and bean may
        // have been reassigned above, so it gets this copy.
        CorrelationESSourceBean source = bean;
        AEffectSizeEditorPanel editor = source.getEditor();
        JFrame frame = new JFrame(source.getEffectSizeTypeName());
        // The frame is disposed on close, and only then does windowClosed fire; the default, which
        // just hides the frame, would never run the listener.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.add(editor);
        frame.pack();
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent we) {
                try {
                    // A modify time of 0 means the user made no change in the editor.
                    System.out.println("modified: " + (editor.getModifyTime() != 0));
                    System.out.println(source.exportToText());
                    // Rows missing a correlation or a sample size are not in these blocks, so the
                    // printout can show fewer rows than the text export.
                    for (BloccoDiRighe blocco : source.getPlotInputData().getBlocchiRighe()) {
                        for (DataEntryRow row : blocco) {
                            System.out.printf("%s\tr=%.3f\t[%.3f, %.3f]\tn=%d%n", row.getName(), row.getEffectSize(),
                                    row.getLowerLimit(), row.getUpperLimit(), row.getSampleSize());
                        }
                    }
                    System.out.println("scale: " + source.getScale().getClass().getSimpleName());
                    if (args.length > 1) {
                        source.saveToStream(new FileOutputStream(args[1]));
                    }
                } catch (ImportExportTextException | ScaleDataInputErrorException | IOException e) {
                    System.out.println(e);
                }
            }
        });
        frame.setVisible(true);
    }
}
