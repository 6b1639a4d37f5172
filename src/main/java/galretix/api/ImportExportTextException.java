package galretix.api;

/**
 * Raised when rows cannot be imported from or exported to text.
 */
public class ImportExportTextException extends Exception {
}
