package com.dratania.lsps.lang.type;

import java.io.Serializable;

/**
 * Additional information attached to a record property, e.g. its persistence mapping; found
 * with {@link RecordProperty#getExtension(Class)}.
 */
public interface RecordPropertyExtension extends Serializable {
}
