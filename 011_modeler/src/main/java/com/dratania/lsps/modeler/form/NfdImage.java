/*
 * An image component that adds nothing to NfdFileDownload and reuses its content and style.
 */
package com.dratania.lsps.modeler.form;

public interface NfdImage extends NfdFileDownload {

}
