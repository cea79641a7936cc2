/*
 * Sendmail against an SMTP peer on loopback that answers each command as a server does and keeps
 * the lines it receives. Like a strict server, it ends a line only at CR LF, and it hangs up after
 * five silent seconds.
 */
package zenriRio.tools;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Applies to each test method, so a stalled exchange fails after 20 seconds instead of hanging.
 */
@Timeout(20)
class SendmailTest {
    /**
     * Filled by the peer thread. Tests read it only after peer.join(), which makes the thread's
     * additions visible.
     */
    private final List<String> received = new ArrayList<>();
    private Thread peer;

    /**
     * Serves one connection, answering RCPT with rcptReply and the end of data with dataReply, and
     * returns its port.
     */
    private int peer(String rcptReply, String dataReply) throws IOException {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the peer off
        // other interfaces.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        peer = new Thread(() -> {
            // Both the server socket and the one accepted connection close when the exchange ends,
            // so the peer serves exactly one client.
            try (server; Socket socket = server.accept()) {
                socket.setSoTimeout(5000);
                // With CR LF as the only delimiter, a line ended by LF alone would stay joined to
                // the next line.
                Scanner in = new Scanner(socket.getInputStream()).useDelimiter("\r\n");
                PrintStream out = new PrintStream(socket.getOutputStream(), true);
                out.print("220 peer ready\r\n");
                boolean data = false;
                while (in.hasNext()) {
                    String line = in.next();
                    received.add(line);
                    // Inside data, only the lone dot gets a reply. For example, DATA gets 354,
                    // then First Line gets no reply, and the dot gets dataReply.
                    String reply = data ? (line.equals(".") ? dataReply : null)
                        : line.startsWith("RCPT") ? rcptReply
                        : line.equals("DATA") ? "354 go on" : line.equals("QUIT") ? "221 bye" : "250 ok";
                    // Runs after the reply is chosen, so DATA and the dot are each answered under
                    // the state they arrive in, and then toggle it.
                    data = data ? !line.equals(".") : line.equals("DATA");
                    if (reply != null) {
                        out.print(reply + "\r\n");
                    }
                }
            } catch (IOException e) {
                // Recording the failure in received makes it show up in the list the test
                // compares.
                received.add("peer failed: " + e);
            }
        });
        peer.start();
        return server.getLocalPort();
    }

    @Test
    void sendsOneMail() throws Exception {
        Sendmail mail = new Sendmail("127.0.0.1", peer("250 ok", "250 queued"), "someone", "Hello");
        mail.send("First Line");
        mail.send();
        mail.send("Last Line");
        mail.close();
        peer.join();
        String user = System.getProperty("user.name");
        assertEquals(List.of("HELO " + InetAddress.getLocalHost().getHostName(), "MAIL FROM: " + user,
            "RCPT TO: someone", "DATA", "Subject: Hello", "", "First Line", "", "Last Line", "", ".", "QUIT"),
            received);
    }

    @Test
    void refusedStepEndsInError() throws IOException {
        int port = peer("550 no such user", "250 queued");
        // The refusal arrives while the constructor runs, so the test expects the constructor
        // itself to throw.
        IOException e = assertThrows(IOException.class, () -> new Sendmail("127.0.0.1", port, "nobody", "Hello"));
        assertEquals("SMTP error: 550 no such user", e.getMessage());

        Sendmail mail = new Sendmail("127.0.0.1", peer("250 ok", "554 rejected"), "someone", "Hello");
        mail.send("Line");
        // The end-of-data reply is read only at close, so that is where the test expects 554.
        e = assertThrows(IOException.class, mail::close);
        assertEquals("SMTP error: 554 rejected", e.getMessage());
    }

    @Test
    void noServerEndsInError() throws IOException {
        // Binding and then closing a socket yields a port nobody listens on, so the connection is
        // refused.
        ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = unused.getLocalPort();
        unused.close();
        IOException e = assertThrows(IOException.class, () -> new Sendmail("127.0.0.1", port, "someone", "Hello"));
        // The expected message shows that after the given host fails, a host named mail is tried
        // as well.
        assertTrue(e.getMessage().startsWith("SMTP: neither can connect to 127.0.0.1/" + port + ", nor to mail/"),
            e.getMessage());
    }
}
