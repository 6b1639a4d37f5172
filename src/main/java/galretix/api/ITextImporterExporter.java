package galretix.api;

/**
 * A data source that reads and writes its rows as tab-separated text.
 */
public interface ITextImporterExporter {

    void importFromText(String text, boolean append) throws ImportExportTextException;

    String exportToText() throws ImportExportTextException;
}
