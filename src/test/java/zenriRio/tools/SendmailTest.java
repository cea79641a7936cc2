/*
 * Sendmail against an SMTP peer on loopback that answers each command as a server does and keeps
 * the lines it receives.
 */
package zenriRio.tools;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

@Timeout(20)
class SendmailTest {
    private final List<String> received = new ArrayList<>();
    private Thread peer;

    /**
     * Serves one connection, answering RCPT with rcptReply, and returns its port.
     */
    private int peer(String rcptReply) throws IOException {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        peer = new Thread(() -> {
            try (server; Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                PrintStream out = new PrintStream(socket.getOutputStream(), true);
                out.print("220 peer ready\r\n");
                boolean data = false;
                for (String line; (line = in.readLine()) != null; ) {
                    received.add(line);
                    String reply = data ? (line.equals(".") ? "250 queued" : null)
                        : line.startsWith("RCPT") ? rcptReply
                        : line.equals("DATA") ? "354 go on" : line.equals("QUIT") ? "221 bye" : "250 ok";
                    data = data ? !line.equals(".") : line.equals("DATA");
                    if (reply != null) {
                        out.print(reply + "\r\n");
                    }
                }
            } catch (IOException e) {
                received.add("peer failed: " + e);
            }
        });
        peer.start();
        return server.getLocalPort();
    }

    @Test
    void sendsOneMail() throws Exception {
        Sendmail mail = new Sendmail("127.0.0.1", peer("250 ok"), "someone", "Hello");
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
        int port = peer("550 no such user");
        IOException e = assertThrows(IOException.class, () -> {
            Sendmail mail = new Sendmail("127.0.0.1", port, "nobody", "Hello");
            mail.send("Line");
            mail.close();
        });
        assertEquals("SMTP error: 550 no such user", e.getMessage());
    }

    @Test
    void noServerEndsInError() throws IOException {
        ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = unused.getLocalPort();
        unused.close();
        IOException e = assertThrows(IOException.class, () -> new Sendmail("127.0.0.1", port, "someone", "Hello"));
        assertTrue(e.getMessage().startsWith("SMTP: neither can connect to 127.0.0.1/" + port + ", nor to mail/"),
            e.getMessage());
    }
}
