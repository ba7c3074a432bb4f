package com.dratania.lsps.human.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;

import java.util.Collection;

import javax.ejb.Local;

/**
 * Function library interface for sending e-mails.
 */
@Local
public interface SendEmailFunction {

    /**
     * Sends an e-mail through the mail session of the server.
     *
     * @param ctx the context
     * @param from sender address; null takes the session's mail.from
     * @param to recipient addresses, at least one
     * @param cc copy addresses, may be null
     * @param bcc blind copy addresses, may be null
     * @param subject the subject
     * @param body the body
     * @param mimeType MIME type of the body; null for text/plain
     * @throws ErrorException SendEmailError when the message cannot be sent
     */
    void sendEmail(ExecutionContext ctx, String from, Collection<?> to, Collection<?> cc, Collection<?> bcc,
            String subject, String body, String mimeType) throws ErrorException;
}
