/*
 * Sends one plain-text mail over a raw SMTP socket. A constructor opens the connection and runs
 * the whole dialogue up to the Subject header, so the caller must then write body lines with send
 * and finish with close. Close ends the message, sends QUIT and drops the socket. The socket and
 * its two streams are shared by every method, are created in initSMTP and are set to null by
 * close.
 */
package zenriRio.tools;

import java.io.DataInputStream;
import java.io.PrintStream;
import java.net.Socket;

/**
 * Simple class to send mail via SMTP.
 * This can be used to send success/problem information
 * to you. 
 */
public class Sendmail
{
	/**
	 * Fallback host, tried only when connecting to the requested host fails.
	 */
	private static final String defaultSMTPhost = "mail";
	/**
	 * Standard SMTP port, used by the constructors without a port and always for the fallback
	 * host.
	 */
	private static final int SMTPport = 25;

    private Socket socket;
    private DataInputStream streamIn;
    private PrintStream streamOut;


    /**
     * Simple mail class for success/error information
     * 
     * @param SMTPhost  the SMTP host
     * @param SMTPport  the SMTP port
     * @param receiver  the receiver's mail address
     * @param subject  the subject of the mail
     */
    public Sendmail(String SMTPhost, int SMTPport, String receiver, String subject)
						throws java.io.IOException
    {
    	super();
    	
    	// When construction returns, the server has already accepted DATA and the Subject header
    	// has been written.
    	initSMTP(SMTPhost, SMTPport, receiver, subject);
    }

    /**
     * Simple mail class for success/error information
     * 
     * @param SMTPhost  the SMTP host
     * @param receiver  the receiver's mail address
     * @param subject  the subject of the mail
     */
    public Sendmail(String SMTPhost, String receiver, String subject)
								throws java.io.IOException
    {
    	super();
    	
    	initSMTP(SMTPhost, SMTPport, receiver, subject);
    }

    /**
     * Simple mail class for success/error information
     * Takes the SMTP host from the socket connection 
     * information of the "InetAddress.getLocalHost()".
     * 
     * @param receiver  the receiver's mail address
     * @param subject  the subject of the mail
     */
    public Sendmail(String receiver, String subject)
								throws java.io.IOException
    {
    	super();

    	String SMTPhost;
    	int s;
    	
    	// InetAddress.toString gives host name, slash and literal IP. Only the part after the
    	// slash is kept; if no slash appears past position 0, the whole text is used.
    	SMTPhost = java.net.InetAddress.getLocalHost().toString();
    	// the address text has the form "hostname/address"
    	if( (s = SMTPhost.indexOf('/')) > 0 )
	       	SMTPhost = SMTPhost.substring(s+1);
    	
    	initSMTP(SMTPhost, SMTPport, receiver, subject);
    }
    
    /**
     * Destructor for closing the connection
     * and cleaning up.
     */
    public void finalize() throws java.io.IOException
    {
    	// Runs only if the garbage collector finalizes the object, so main calls close explicitly.
    	close();
    }
    
    /**
     * Method for initializing the SMTP connection.
     * It uses the input paramters to define the send
     * and receive information for the mail header.
     * The trial to connect will be done with the 
     * specific connection details and then with the
     * system defaults. If both tries fail an exeception
     * will be thrown.
     * 
     * @param SMTPhost  the SMTP host
     * @param SMTPport  the SMTP port
     * @param receiver  the receiver's mail address
     * @param subject  the subject of the mail
     */
    private void initSMTP(String SMTPhost, int SMTPport, String receiver, String subject)
						throws java.io.IOException
    {
    	String sender;

    	//
    	// trying to connect to specific SMTP Host
    	// 
    	try { socket = new Socket(SMTPhost, SMTPport); }
    	catch (Exception e1)
    	{
    		//
    		// Trying to connect to default/system SMTP Host address
    		//
    		try
    		{ socket = new Socket(defaultSMTPhost, Sendmail.SMTPport); }
    		catch (Exception e2)
    		{
    			// Reached only when both attempts fail; the two original exceptions are discarded.
    			throw new java.io.IOException("SMTP: neither can connect to "+
				SMTPhost+"/"+SMTPport+", nor to "+
				defaultSMTPhost+"/"+SMTPport+" !");
    		}
    	}
    	// A refused step closes the socket before the error reaches the caller, who gets no object
    	// to close.
    	try {
    	// DataInputStream supplies the available and readLine calls that waitForOkayOnSMTP depends
    	// on.
    	streamIn = new java.io.DataInputStream(socket.getInputStream());
    	streamOut = new java.io.PrintStream(socket.getOutputStream());
 
    	// The envelope sender is the bare login name from the system properties.
    	sender = System.getProperty("user.name");
    	
    	// The server's greeting comes first. Every command ends in CR LF, as SMTP asks, and is
    	// flushed and its reply checked before the next one, so a refused step throws at once.
    	waitForOkayOnSMTP();
    	streamOut.print("HELO " + java.net.InetAddress.getLocalHost().getHostName() + "\r\n");
        streamOut.flush();
        waitForOkayOnSMTP();

        streamOut.print("MAIL FROM: " + sender + "\r\n");
        streamOut.flush();
        waitForOkayOnSMTP();
        streamOut.print("RCPT TO: " + receiver + "\r\n");
        streamOut.flush();
        waitForOkayOnSMTP();
        
        // The intermediate reply to DATA starts with 3, which waitForOkayOnSMTP accepts.
        streamOut.print("DATA\r\n");
        streamOut.flush();
        waitForOkayOnSMTP();

        // Subject, then an empty line, which separates the header from the body lines that follow.
        streamOut.print("Subject: " + subject + "\r\n\r\n");
        streamOut.flush();
    	} catch (java.io.IOException e) {
    		socket.close();
    		throw e;
    	}
    }

    /**
     * Method for sending information to the SMPT host.
     * 
     * @param message  the message which should be send to the
     *                 SMTP host.
     */
    private void sendSMTP(String message)
    			throws java.io.IOException
    {
    	// Writes and flushes without reading any reply.
    	streamOut.print(message + "\r\n");
        streamOut.flush();
    }

    /**
     * Method for checking the return code of the SMTP host.
     * Will wait for an error or success response.
     */
    private void waitForOkayOnSMTP()
    				throws java.io.IOException
    {
        // Polls every 200 ms with no timeout until reply bytes arrive; interruptions and stream
        // errors are swallowed.
        try
        {
        	do
        	{
        		Thread.sleep(200);
        	} while (streamIn.available() == 0);
        } catch(Exception e) { }
        
        // Only the first reply line is checked. A closed stream (null), an empty line, or a code
        // not starting with 2 or 3 raises an IOException carrying that line.
        String s = streamIn.readLine();
        if(s == null ||
        	s.length() == 0 || 
           !((s.charAt(0) == '2') || (s.charAt(0) == '3')))
        	throw new java.io.IOException("SMTP error: " + s);
    }

    /**
     * Method for closing the connection
     */
    public void close()
    			throws java.io.IOException
    {
    	// Holds a failure of the end-of-data step, so QUIT and the socket close still happen
    	// before it is rethrown.
    	java.io.IOException err = null;
    	
    	try
    	{
    		// The line end followed by a line holding only a dot is the SMTP end-of-data marker.
    		streamOut.print("\r\n.\r\n");
    		streamOut.flush();
	        waitForOkayOnSMTP();
    	}
    	catch (java.io.IOException e )
    	{
    		err = e;
    	}
    	// The reply to QUIT is never read.
    	streamOut.print("QUIT\r\n");
    	streamOut.flush();
        socket.close();
        
        // After this, any further send or close call finds null streams.
        streamOut = null;
        streamIn = null;
        socket = null;
        
        if (err != null)
        	throw err;
    }

    /**
     * Method to send a message to the SMTP host.
     * The message contains it's own line end,
     * so the method "send()" is used to send and empty
     * line without any text.
     * 
     * @param message  the message which is send to the
     *                 SMTP host
     */
    public void send(String message)
    			throws java.io.IOException
    {
    	// Each call sends one body line, flushed at once; no reply is awaited. A leading dot is
    	// doubled, so the server does not take the line for the end of the data.
    	streamOut.print((message.startsWith(".") ? "." : "") + message + "\r\n");
        streamOut.flush();
    }

    /**
     * Method to send an empty line to the SMTP host.
     */
    public void send()
    			throws java.io.IOException
    {
    	streamOut.print("\r\n");
        streamOut.flush();
    }


    /**
     * Simple main method to test the functionality
     * of the class.
     * 
     * @param args not used for further processing
     */
    public static void main(String args[])
    {
    	// Stays null if construction throws, which lets the closing block skip close.
    	Sendmail sendmail = null;
    	String   receiver;
    	
    	try
    	{
	    	receiver = System.getProperty("user.name");

	    	System.out.println("initialization");
	    	System.out.println("  receiver ='"+ receiver + "'");
	    	// Uses the constructor that derives the SMTP host from the local address.
	    	sendmail = new Sendmail(receiver, "Testing Mail");
	    	
	    	System.out.println("sending mail");
	    	sendmail.send("First Line");
	    	sendmail.send("Second Line");
	    	sendmail.send("Third Line");
	    	sendmail.send();
	    	sendmail.send("Last Line");
    	}
   	   	catch (Exception e)
   	   	{
   	   		System.out.println("!!! "+ e.getMessage());
   	   	}
   	   	
    	// A separate try means close is still attempted after a failure while sending.
    	try
    	{
    		System.out.println("closing");
			if(sendmail != null)
			{
	    		sendmail.close();
				sendmail = null;
			}
    	}
   	   	catch (Exception e)
   	   	{
   	   		System.out.println("!!! "+ e.getMessage());
     	}

		System.out.println("done.");
    }
}
