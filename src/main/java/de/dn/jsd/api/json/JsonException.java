package de.dn.jsd.api.json;

import de.dn.jsd.api.JsdException;

/**
 * Runtime-Fehler im Json von JSD Dokumente.
 */
public class JsonException extends JsdException {

    /**
     * Throwable is Serializable, so the subclass declares a fixed serial version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Erzeugt einen Json Fehler.
     * 
     * @param reason - der Fehler.
     */
    public JsonException(final String reason) {
        super(reason);
    }

}
