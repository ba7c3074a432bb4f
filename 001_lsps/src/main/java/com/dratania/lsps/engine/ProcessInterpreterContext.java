package com.dratania.lsps.engine;

import com.dratania.lsps.engine.comm.Message;

import java.util.Date;

/**
 * Gives an interpreter the message being processed, a way to schedule notifications, and the
 * engine services it needs.
 */
public interface ProcessInterpreterContext {

    Message getMessage();

    void clearMessage();

    /**
     * Requests a notification at given time.
     *
     * @param notificationTime time when the notification should occur
     */
    void registerNotification(Date notificationTime);

    /**
     * Provides access to {@link ModelProviderService} to interpreters.
     * @return model provider service
     */
    ModelProviderService modelProviderService();

    /**
     * Provides access to {@link CommunicationService} to interpreters.
     * @return communication service
     */
    CommunicationService communicationService();
}
