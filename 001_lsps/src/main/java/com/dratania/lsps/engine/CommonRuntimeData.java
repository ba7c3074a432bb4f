/*
 * Thread-scoped flag that only holds a value while Settings allows shared-record notifications;
 * otherwise setting it is ignored and reading it returns false.
 */
package com.dratania.lsps.engine;

public class CommonRuntimeData {
    private boolean registerWaitingFor = false;

    public boolean isRegisterWaitingFor() {
        return Settings.isSharedRecordNotificationsAllowed() && this.registerWaitingFor;
    }

    public void setRegisterWaitingFor(boolean registerWaitingFor) {
        if (Settings.isSharedRecordNotificationsAllowed()) {
            this.registerWaitingFor = registerWaitingFor;
        }
    }
}
