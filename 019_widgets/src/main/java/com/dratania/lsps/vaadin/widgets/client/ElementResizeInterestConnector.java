/*
 * Watches the extended component's root element through the Vaadin LayoutManager and sends each
 * measured size change to the server over RPC.
 */
package com.dratania.lsps.vaadin.widgets.client;

import com.google.gwt.user.client.ui.Widget;
import com.vaadin.client.ComponentConnector;
import com.vaadin.client.LayoutManager;
import com.vaadin.client.ServerConnector;
import com.vaadin.client.communication.RpcProxy;
import com.vaadin.client.extensions.AbstractExtensionConnector;
import com.vaadin.client.ui.layout.ElementResizeEvent;
import com.vaadin.client.ui.layout.ElementResizeListener;
import com.vaadin.shared.ui.Connect;
import com.dratania.lsps.vaadin.widgets.ElementResizeInterest;
import com.dratania.lsps.vaadin.widgets.shared.ElementResizeInterestServerRpc;

@Connect(ElementResizeInterest.class)
public class ElementResizeInterestConnector extends AbstractExtensionConnector implements ElementResizeListener {
	private static final long serialVersionUID = 1L;
	private ElementResizeInterestServerRpc rpc = RpcProxy.create(ElementResizeInterestServerRpc.class, this);

	@Override
	protected void extend(ServerConnector target) {
		Widget widget = ((ComponentConnector) target).getWidget();
		// The listener is registered on the widget's own element, so only resizes of that element,
		// as measured by the layout manager, call onElementResize.
		LayoutManager.get(getConnection()).addElementResizeListener(widget.getElement(), this);
	}

	@Override
	public void onElementResize(ElementResizeEvent e) {
		// All four values come from the layout manager's measurements of this element. They are
		// sent in a single RPC call in the order outer width, outer height, inner width, inner
		// height.
		int outerWidth = e.getLayoutManager().getOuterWidth(e.getElement());
		int outerHeight = e.getLayoutManager().getOuterHeight(e.getElement());
		int innerWidth = e.getLayoutManager().getInnerWidth(e.getElement());
		int innerHeight = e.getLayoutManager().getInnerHeight(e.getElement());

		rpc.elementResized(outerWidth, outerHeight, innerWidth, innerHeight);
	}
}
