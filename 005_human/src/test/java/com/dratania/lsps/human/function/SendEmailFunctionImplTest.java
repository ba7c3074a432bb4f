/*
 * Sends real mail through a JavaMail session aimed at a minimal SMTP listener on a free local
 * port, which records every line it receives. One test checks that each TO and BCC address becomes
 * an RCPT command, that the sender falls back to mail.from and that no Bcc header is sent. The
 * other checks that an empty recipient list and an unreachable server both give SendEmailError.
 */
package com.dratania.lsps.human.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ErrorException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.mail.Session;

import org.junit.Test;

/**
 * Sends through a mail session pointed at a small SMTP listener on this machine.
 */
public class SendEmailFunctionImplTest {

    private static Session session(int port) {
        Properties props = new Properties();
        props.put("mail.smtp.host", "localhost");
        props.put("mail.smtp.port", String.valueOf(port));
        // This is the address setFrom() uses when sendEmail gets no sender.
        props.put("mail.from", "engine@localhost");
        return Session.getInstance(props);
    }

    /** Answers SMTP conversations until the server closes, and records the commands and the messages. */
    private static Thread listen(final ServerSocket server, final List<String> lines) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Each connection is one conversation. Once the test closes the server socket,
                // accept throws, converse returns and this check ends the loop.
                while (!server.isClosed()) {
                    converse(server, lines);
                }
            }
        };
        thread.start();
        return thread;
    }

    private static void converse(ServerSocket server, List<String> lines) {
        try (Socket socket = server.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII"));
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            // The greeting must come first, because the client waits for 220 before sending any
            // command.
            out.print("220 localhost\r\n");
            out.flush();
            boolean data = false;
            // Commands and message lines are recorded alike, into a synchronized list that this
            // thread fills and the test thread reads.
            for (String line; (line = in.readLine()) != null;) {
                lines.add(line);
                if (data) {
                    // After DATA, lines are message text until a lone dot, which ends the message
                    // and gets 250.
                    data = !line.equals(".");
                    if (!data) {
                        out.print("250 OK\r\n");
                    }
                } else if (line.startsWith("DATA")) {
                    data = true;
                    out.print("354 go on\r\n");
                } else if (line.startsWith("QUIT")) {
                    out.print("221 bye\r\n");
                    out.flush();
                    return;
                } else {
                    // Every other command, such as EHLO, MAIL FROM or RCPT TO, gets 250 OK.
                    out.print("250 OK\r\n");
                }
                out.flush();
            }
        } catch (Exception e) {
            // the server socket is closed
        }
    }

    @Test
    public void mailGoesToEveryRecipientThroughTheSessionServer() throws Exception {
        List<String> lines = Collections.synchronizedList(new ArrayList<String>());
        Thread listener;
        // Port 0 takes a free port, and closing the server after the send ends the listener loop.
        try (ServerSocket server = new ServerSocket(0)) {
            listener = listen(server, lines);
            new SendEmailFunctionImpl(session(server.getLocalPort())).sendEmail(null, null,
                    Arrays.asList("ann@localhost, bob@localhost"), null, Collections.singleton("cid@localhost"),
                    "Order", "Approve it", null);
        }
        // The wait is capped at five seconds, so a stuck listener cannot hang the test.
        listener.join(5000);
        String log = String.join("\n", lines);
        assertTrue(log, log.contains("<engine@localhost>"));
        assertTrue(log, log.matches("(?s).*RCPT TO: ?<ann@localhost>.*"));
        assertTrue(log, log.matches("(?s).*RCPT TO: ?<bob@localhost>.*"));
        assertTrue(log, log.matches("(?s).*RCPT TO: ?<cid@localhost>.*"));
        assertTrue(log, log.contains("Subject: Order"));
        assertTrue(log, log.contains("Approve it"));
        // BCC recipients get an RCPT command but no header in the recorded message.
        assertTrue(log, !log.contains("Bcc"));
    }

    @Test
    public void missingRecipientOrServerIsASendEmailError() throws Exception {
        SendEmailFunctionImpl function;
        try (ServerSocket server = new ServerSocket(0)) {
            // The server is closed at once, so nothing listens on that port when the function
            // sends.
            function = new SendEmailFunctionImpl(session(server.getLocalPort()));
        }
        // The empty list fails before connecting, with no recipient. The single address gets as
        // far as Transport.send and cannot connect. Both cases must give the same error code.
        for (List<String> to : Arrays.asList(Collections.<String>emptyList(), Collections.singletonList("ann@localhost"))) {
            try {
                function.sendEmail(null, "me@localhost", to, null, null, "s", "b", null);
                fail("nothing can be sent");
            } catch (ErrorException e) {
                assertEquals(SendEmailFunctionImpl.SEND_EMAIL_ERROR, e.getErrorCode());
            }
        }
    }
}
