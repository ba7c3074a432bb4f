package com.dratania.lsps.vaadin.util;

import com.vaadin.server.communication.FileUploadHandler;

/**
 * The upload handler that LspsVaadinServletService puts in place of Vaadin's own one. It keeps
 * Vaadin's handling of multipart and streamed uploads.
 */
public class PatchedFileUploadHandler extends FileUploadHandler {
    /**
     * It declares nothing but the serial version, so every upload runs FileUploadHandler's code.
     */
    private static final long serialVersionUID = 1L;
}
