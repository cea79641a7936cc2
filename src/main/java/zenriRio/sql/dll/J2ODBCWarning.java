/*
 * Defines a SQLWarning subtype for problems in the driver that are less severe than a
 * J2ODBCException. Every constructor forwards unchanged to the matching SQLWarning constructor.
 * Instances can be linked with setNextWarning like any SQLWarning, and they can also be thrown,
 * since SQLWarning extends SQLException.
 */
package zenriRio.sql.dll;

/**
* An warning class to indicate possible problems inside the driver.
* It is used in cases when J2ODBCException seems too harsh.
*
*/
public class J2ODBCWarning extends java.sql.SQLWarning
{
	/**
	 * Constructs a J2ODBCWarning object
	 */
	public J2ODBCWarning()
	{
		// Reason and SQLState stay null and the vendor code stays zero.
		super();
	}
	
	/**
	 * Constructs a J2ODBCWarning object 
	 * with a reason explaining the warning.
	 *
	 * @param  reason the warning message to display to the user.
	 */
    public J2ODBCWarning(String reason)
    {
    	super(reason);
    }
    
	/**
	 * Constructs a J2ODBCWarning object 
	 * with a reason explaining the warning and an SQLState 
	 * identifying the warning.
	 *
	 * @param  reason  the warning message to display to the user.
	 * @param  SQLState  the SQLState of the connection object to which 
	 *   the warning applies.
	 */
    public J2ODBCWarning(String reason, String SQLState)
    {
    	// The warning code defaults to zero.
    	super(reason, SQLState);
    }
    
	/**
	 * Constructs a J2ODBCWarning object with a reason 
	 * explaining the warning, an SQLState identifying 
	 * the warning, i.e. warning code.
	 *
	 * @param  reason  the warning message to display to the user.
	 * @param  SQLState  the SQLState of the connection object to which 
	 *   the warning applies.
	 * @param errorCode the warning code for the warning
	 */
    public J2ODBCWarning(String reason, String SQLState, int errorCode)
    {
    	// errorCode is stored as the vendor code and can be read with getErrorCode.
    	super(reason, SQLState, errorCode);
    }
}
