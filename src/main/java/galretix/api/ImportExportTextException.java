package galretix.api;

/**
 * Raised when rows cannot be imported from or exported to text.
 */
public class ImportExportTextException extends Exception {

    public ImportExportTextException(String message) {
        super(message);
    }
}
