/*
 * Defines a checked SQLException subtype for ODBC-level failures. Each constructor passes its
 * arguments straight to the matching SQLException constructor. The message, SQLState and vendor
 * code are therefore read back through the standard getters, and callers can catch it as an
 * ordinary SQLException.
 */
package zenriRio.sql.dll;

/**
* An exception class which is thrown in cases when errors inside ODBC occur.
*
*/
public class J2ODBCException extends java.sql.SQLException
{
	/**
	 * Constructs a J2ODBCException object
	 */
	public J2ODBCException()
	{
		// Leaves the reason and SQLState null and the vendor error code zero.
		super();
	}
	
	/**
	 * Constructs a J2ODBCException object 
	 * with a reason explaining the exception.
	 *
	 * @param  reason the error message to display to the user.
	 */
    public J2ODBCException(String reason)
    {
    	super(reason);
    }
    
	/**
	 * Constructs a J2ODBCException object 
	 * with a reason explaining the exception and an SQLState 
	 * identifying the exception.
	 *
	 * @param  reason  the error message to display to the user.
	 * @param  SQLState  the SQLState of the connection object to which 
	 *   the exception applies.
	 */
    public J2ODBCException(String reason, String SQLState)
    {
    	// The vendor error code stays zero here.
    	super(reason, SQLState);
    }
    
	/**
	 * Constructs a J2ODBCException object with a reason 
	 * explaining the exception, an SQLState identifying 
	 * the exception, and an error code.
	 *
	 * @param  reason  the error message to display to the user.
	 * @param  SQLState  the SQLState of the connection object to which 
	 *   the exception applies.
	 * @param errorCode the error code of the given database error
	 */
    public J2ODBCException(String reason, String SQLState, int errorCode)
    {
    	// errorCode becomes the value later returned by getErrorCode.
    	super(reason, SQLState, errorCode);
    }
}
