/*
 * Vaadin service that swaps in a patched upload handler and looks up theme resources in the
 * dynamic theme cache before falling back to Vaadin's default lookup. The servlet supplies the
 * cache when it creates the service.
 */
package com.dratania.lsps.vaadin.util;

import com.vaadin.server.DeploymentConfiguration;
import com.vaadin.server.RequestHandler;
import com.vaadin.server.ServiceException;
import com.vaadin.server.VaadinServlet;
import com.vaadin.server.VaadinServletService;
import com.vaadin.server.communication.FileUploadHandler;
import com.vaadin.ui.UI;
import com.dratania.lsps.human.ejb.VaadinThemeCacheLocal;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class LspsVaadinServletService extends VaadinServletService {

	private static final long serialVersionUID = 1L;

	private final VaadinThemeCacheLocal vaadinThemeCache;

    public LspsVaadinServletService(
            VaadinServlet servlet,
            DeploymentConfiguration deploymentConfiguration,
            VaadinThemeCacheLocal vaadinThemeCache) throws ServiceException {
        super(servlet, deploymentConfiguration);
        this.vaadinThemeCache = vaadinThemeCache;
    }

    @SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
    @Override
    protected List<RequestHandler> createRequestHandlers()
            throws ServiceException {
        List<RequestHandler> requestHandlers = super.createRequestHandlers();
        // Each FileUploadHandler is replaced at the same index, so the order of handlers is kept.
        // The raw list cast lets a handler of another class be stored in its place.
        for (int i = 0; i < requestHandlers.size(); i++) {
            if (requestHandlers.get(i) instanceof FileUploadHandler) {
                ((List) requestHandlers).set(i, new PatchedFileUploadHandler());
            }
        }
        return requestHandlers;
    }

    @Override
    public InputStream getThemeResourceAsStream(UI ui, String themeName, String resource) throws IOException {
        InputStream result;
        try {
            // The cache lookup comes first. Its IOException is rethrown unchecked, and a null
            // result means the resource was not found there.
            result = VaadinDynamicThemeFilter.getThemeResourceAsStream(vaadinThemeCache, themeName, resource);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (result == null) {
            // Falls back to Vaadin's own theme lookup; an IOException from this call propagates as
            // declared.
            result = super.getThemeResourceAsStream(ui, themeName, resource);
        }
        return result;
    }

}
