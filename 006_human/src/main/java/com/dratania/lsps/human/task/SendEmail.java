package com.dratania.lsps.human.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.human.function.SendEmailFunction;

import java.util.Collection;
import java.util.Collections;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Sends an e-mail built from the task parameters from, to, cc, bcc, subject, body and mimeType.
 * An address parameter is a string or a collection of strings.
 */
@Stateless
@PermitAll
public class SendEmail implements ExecutableTask {

    @EJB
    private SendEmailFunction sendEmailFunction;

    @Override
    public Result start(TaskContext context) throws ErrorException {
        // The string casts throw ClassCastException when from, subject, body or mimeType holds
        // another type.
        sendEmailFunction.sendEmail(context,
                (String) context.getParameter("from"),
                addresses(context.getParameter("to")),
                addresses(context.getParameter("cc")),
                addresses(context.getParameter("bcc")),
                (String) context.getParameter("subject"),
                (String) context.getParameter("body"),
                (String) context.getParameter("mimeType"));
        // The task finishes at once; it awaits no input.
        return Result.FINISHED;
    }

    @Override
    public Result processInput(TaskContext context, Object input) {
        return null;
    }

    @Override
    public void terminate(TaskContext context, TerminationReason reason) {
        // nothing to clean up, the mail is sent in start
    }

    /**
     * Null stays null, a collection is passed as is, and any other value becomes a one-element
     * set.
     */
    private static Collection<?> addresses(Object value) {
        if (value == null || value instanceof Collection) {
            return (Collection<?>) value;
        }
        return Collections.singleton(value);
    }
}
