/*
 * Runs Vaadin request handling so that browser-details, UIDL, file-upload and application requests
 * sit between a transaction reset and a transaction close, while every other request type goes
 * straight to the parent servlet. Context-root handling comes before any of this, and the two
 * hooks are protected so subclasses can change what wraps each transactional request.
 */
package com.dratania.lsps.vaadin.util;

import com.vaadin.server.VaadinServlet;
import com.vaadin.server.VaadinServletRequest;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Overrides {@link LspsVaadinServlet#service(HttpServletRequest, HttpServletResponse)}
 * method, so that the transaction will be automatically initialized if necessary.
 * <p>
 * A transaction is initialized for browser details, UIDL, file upload and
 * application requests.
 * </p>
 *
 */
public class VaadinServletWithTransaction extends LspsVaadinServlet {

	private static final long serialVersionUID = 1L;

	private static final Logger log = LoggerFactory.getLogger(VaadinServletWithTransaction.class);

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// When the inherited check reports the request as handled, no Vaadin request is created
		// and the transaction hooks never run.
		if (handleContextRootWithoutSlash(request, response)) {
			return;
		}

		VaadinServletRequest vaadinRequest = createVaadinRequest(request);
		if (isTransactionNeeded(vaadinRequest)) {

			long processingStart = System.currentTimeMillis();
			onAppRequestStart();
			// The end hook sits in finally, so the transaction is closed even when super.service
			// throws; the trace timing is logged only after that close.
			try {
				super.service(vaadinRequest, response);
			} finally {
				onAppRequestEnd();
				log.trace("Request processed in: " + (System.currentTimeMillis() - processingStart) + "ms");
			}

		} else {
			super.service(vaadinRequest, response);
		}
	}

	private boolean isTransactionNeeded(VaadinServletRequest request) {
		VaadinServlet.RequestType requestType = getRequestType(request);

		// Exactly these four request types return true; any other value, including null, returns
		// false and skips both hooks.
		if (VaadinServlet.RequestType.BROWSER_DETAILS == requestType) {
			return true;
		}

		return VaadinServlet.RequestType.UIDL == requestType
				|| VaadinServlet.RequestType.FILE_UPLOAD == requestType
				|| VaadinServlet.RequestType.APP == requestType;
	}

	protected void onAppRequestStart() {
		// Called before super.service so each transactional request starts from whatever state
		// reset leaves.
		TransactionAccessorImpl.reset();
	}

	protected void onAppRequestEnd() {
		TransactionAccessorImpl.instance().closeTransaction();
	}

}
