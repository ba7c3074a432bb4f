/*
 * Server call that reports an element's new size. Note that the visible dimensions come height
 * first.
 */
package com.dratania.lsps.vaadin.widgets.shared;

import com.vaadin.shared.communication.ServerRpc;

public interface ElementResizeInterestServerRpc extends ServerRpc {

	public void elementResized(int width, int height, int visibleHeight, int visibleWidth);
}
