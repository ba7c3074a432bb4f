/*
 * Builds a MIME message from the sender, recipient lists, subject and body, and sends it with
 * Transport.send through the mail session. sendEmail checks that to is not null, builds the
 * message in createMessage and refuses a message that ends up with no recipient. Any
 * MessagingException from parsing, building or sending is turned into an ErrorException with the
 * SendEmailError code. toAddresses turns each recipient collection into parsed addresses, or into
 * null when it yields none.
 */
package com.dratania.lsps.human.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exception.Errors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Stateless session bean of {@link SendEmailFunction}. Mails go through the javax.mail session the
 * container binds as mail/Session; its properties (mail.smtp.host, ...) choose the server.
 */
@Stateless
@PermitAll
public class SendEmailFunctionImpl implements SendEmailFunction {

    /**
     * The package-private code lets the tests compare the error code.
     */
    static final String SEND_EMAIL_ERROR = "SendEmailError";

    @Resource(name = "mail/Session")
    private Session mailSession;

    public SendEmailFunctionImpl() {
    }

    /**
     * Takes a session directly, without container injection, as the tests do.
     */
    public SendEmailFunctionImpl(Session mailSession) {
        this.mailSession = mailSession;
    }

    @Override
    public void sendEmail(ExecutionContext ctx, String from, Collection<?> to, Collection<?> cc, Collection<?> bcc,
            String subject, String body, String mimeType) throws ErrorException {
        Errors.checkParameterNotNull(to, "to");
        try {
            MimeMessage message = createMessage(from, to, cc, bcc, subject, body, mimeType);
            // getAllRecipients gives null when TO, CC and BCC are all unset. That happens when
            // every list is null or empty, so an empty to list fails here, before any connection.
            if (message.getAllRecipients() == null) {
                throw new ErrorException(SEND_EMAIL_ERROR, "No recipient given");
            }
            Transport.send(message);
        } catch (MessagingException e) {
            throw new ErrorException(SEND_EMAIL_ERROR, e);
        }
    }

    MimeMessage createMessage(String from, Collection<?> to, Collection<?> cc, Collection<?> bcc,
            String subject, String body, String mimeType) throws MessagingException {
        MimeMessage message = new MimeMessage(mailSession);
        if (from != null) {
            message.setFrom(new InternetAddress(from));
        } else {
            // With no argument, the sender is taken from the session, which reads its mail.from
            // property.
            message.setFrom();
        }
        message.setRecipients(Message.RecipientType.TO, toAddresses(to));
        message.setRecipients(Message.RecipientType.CC, toAddresses(cc));
        message.setRecipients(Message.RecipientType.BCC, toAddresses(bcc));
        message.setSubject(subject, "UTF-8");
        message.setSentDate(new Date());
        if (mimeType == null) {
            // A null body becomes empty text, so the plain-text and typed branches both always get
            // a string.
            message.setText(body == null ? "" : body, "UTF-8");
        } else {
            message.setContent(body == null ? "" : body, mimeType);
        }
        // saveChanges updates the headers derived from the content, such as the content type,
        // before the message is sent.
        message.saveChanges();
        return message;
    }

    /**
     * Each element may hold one address or several separated by commas.
     */
    private static Address[] toAddresses(Collection<?> addresses) throws MessagingException {
        if (addresses == null) {
            return null;
        }
        List<Address> result = new ArrayList<Address>();
        for (Object address : addresses) {
            if (address != null) {
                // Strict parsing of one element may give several addresses: "ann@localhost,
                // bob@localhost" gives two.
                for (InternetAddress a : InternetAddress.parse(address.toString(), true)) {
                    result.add(a);
                }
            }
        }
        // An empty list is returned as null, so setRecipients drops that header and
        // getAllRecipients can report no recipient.
        return result.isEmpty() ? null : result.toArray(new Address[result.size()]);
    }
}
