/*
 * Local EJB engine plugin that registers and sends all shared record change notifications.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.engine.EnginePlugin;

import javax.ejb.Local;

@Local
public interface SharedRecordNotifier extends EnginePlugin {
	void sendAllNotifications();
	void registerAllNotifications();
}
