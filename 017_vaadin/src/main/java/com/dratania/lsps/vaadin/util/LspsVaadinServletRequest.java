/*
 * Vaadin servlet request whose parameters all read as null for file upload requests.
 */
package com.dratania.lsps.vaadin.util;

import com.vaadin.server.ServletPortletHelper;
import com.vaadin.server.VaadinServletRequest;
import com.vaadin.server.VaadinServletService;

import javax.servlet.http.HttpServletRequest;

public class LspsVaadinServletRequest extends VaadinServletRequest {

	private static final long serialVersionUID = 1L;
    
    public LspsVaadinServletRequest(HttpServletRequest request, VaadinServletService vaadinService) {
        super(request, vaadinService);
    }

    @Override
    public String getParameter(String name) {
        // For uploads every parameter lookup returns null without asking the underlying servlet
        // request; other requests are answered normally.
        if (ServletPortletHelper.isFileUploadRequest(this)) {
            return null;
        } else {
            return super.getParameter(name);
        }
    }

}
