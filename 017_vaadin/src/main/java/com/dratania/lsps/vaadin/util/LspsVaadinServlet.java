/*
 * Vaadin servlet that creates its requests as LspsVaadinServletRequest and its service with the
 * container-injected theme cache.
 */
package com.dratania.lsps.vaadin.util;

import com.vaadin.server.DeploymentConfiguration;
import com.vaadin.server.ServiceException;
import com.vaadin.server.VaadinServlet;
import com.dratania.lsps.human.ejb.VaadinThemeCacheLocal;

import javax.ejb.EJB;
import javax.servlet.http.HttpServletRequest;

public class LspsVaadinServlet extends VaadinServlet {

	private static final long serialVersionUID = 1L;

    @EJB
    private VaadinThemeCacheLocal vaadinThemeCache;

    @Override
    protected LspsVaadinServletRequest createVaadinRequest(HttpServletRequest request) {
        // A request that is already wrapped is returned as is, so it is not wrapped twice.
        if (request instanceof LspsVaadinServletRequest) {
            return (LspsVaadinServletRequest) request;
        }
        return new LspsVaadinServletRequest(request, getService());
    }

    @Override
    protected LspsVaadinServletService createServletService(DeploymentConfiguration deploymentConfiguration) throws ServiceException {
        // The injected theme cache is handed on, and init runs here before Vaadin receives the
        // service.
        LspsVaadinServletService service = new LspsVaadinServletService(this, deploymentConfiguration, vaadinThemeCache);
        service.init();
        return service;
    }

}
