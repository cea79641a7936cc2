/*
 * Wraps the native ODBC handles of the driver manager (unixODBC's libodbc, reached through JNA)
 * with the ODBC 2 calls the JDBC classes make: one environment and one connection, shared by the
 * J2ODBC objects made from it, and one statement handle each. A call that returns SQL_ERROR or
 * SQL_INVALID_HANDLE throws J2ODBCException with the message, SQLSTATE and native code of SQLError.
 */
package zenriRio.sql.dll;

import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.PointerByReference;
import com.sun.jna.ptr.ShortByReference;

import java.io.ByteArrayOutputStream;

/**
 * An instance holds either a connection, made by connect, or a statement, made with the copy
 * constructor and then allocStmt. Statement methods use stmt, which stays null until allocStmt
 * runs. describeCol, colAttributes and the getData methods leave their results in fields read by
 * the matching accessor, so each accessor reflects only the latest call on this instance.
 */
public class J2ODBC
{
	/**
	 * The ODBC functions used, as libodbc exports them; SQLLEN and SQLULEN are 64-bit.
	 */
	private interface ODBC extends Library
	{
		/**
		 * Initialized on first use of the interface. If libodbc cannot be found, the
		 * UnsatisfiedLinkError from Native.load surfaces from that first ODBC call, and later uses
		 * fail with NoClassDefFoundError.
		 */
		ODBC lib = Native.load("odbc", ODBC.class);

		short SQLAllocEnv(PointerByReference env);
		short SQLAllocConnect(Pointer env, PointerByReference dbc);
		short SQLConnect(Pointer dbc, String dsn, short dsnLen, String user, short userLen,
				String password, short passwordLen);
		short SQLDisconnect(Pointer dbc);
		short SQLFreeConnect(Pointer dbc);
		short SQLFreeEnv(Pointer env);
		short SQLAllocStmt(Pointer dbc, PointerByReference stmt);
		short SQLFreeStmt(Pointer stmt, short option);
		short SQLGetStmtOption(Pointer stmt, short option, Pointer value);
		/**
		 * The value parameter is an SQLULEN, hence long; setStmtOptionNum widens its int argument.
		 */
		short SQLSetStmtOption(Pointer stmt, short option, long value);
		short SQLCancel(Pointer stmt);
		short SQLSetCursorName(Pointer stmt, String name, short nameLen);
		short SQLGetCursorName(Pointer stmt, byte[] name, short bufLen, ShortByReference nameLen);
		short SQLExecDirect(Pointer stmt, String sql, int sqlLen);
		short SQLNumResultCols(Pointer stmt, ShortByReference cols);
		short SQLRowCount(Pointer stmt, LongByReference rows);
		short SQLMoreResults(Pointer stmt);
		short SQLFetch(Pointer stmt);
		short SQLGetData(Pointer stmt, short column, short cType, Pointer value, long bufLen,
				LongByReference length);
		short SQLDescribeCol(Pointer stmt, short column, byte[] name, short bufLen,
				ShortByReference nameLen, ShortByReference type, LongByReference size,
				ShortByReference digits, ShortByReference nullable);
		short SQLColAttributes(Pointer stmt, short column, short code, byte[] text, short bufLen,
				ShortByReference textLen, LongByReference value);
		short SQLError(Pointer env, Pointer dbc, Pointer stmt, byte[] state,
				IntByReference nativeError, byte[] message, short bufLen, ShortByReference messageLen);
	}

	/**
	 * Tells the driver manager that a string argument ends at its NUL, which JNA appends when it
	 * passes a Java String, so no length is computed here.
	 */
	private static final short SQL_NTS = -3;
	/**
	 * Returned by SQLFetch, SQLMoreResults and SQLGetData when nothing is left. check passes it
	 * through, because only -1 and -2 throw.
	 */
	private static final short SQL_NO_DATA = 100;
	private static final long SQL_NULL_DATA = -1;
	private static final long SQL_NO_TOTAL = -4;

	private Pointer env;
	private Pointer dbc;
	private Pointer stmt;

	private boolean lastNull;
	private String colName;
	private long attrValue;
	private String attrString;

	public J2ODBC()
	{
	}

	/**
	 * Shares the environment and connection of cdb; allocStmt gives it its own statement.
	 */
	public J2ODBC(J2ODBC cdb)
	{
		// Copies the handle pointers only, so disconnect on either object frees the handles that
		// both objects use.
		env = cdb.env;
		dbc = cdb.dbc;
	}

	public void connect(String dsn, String user, String password) throws J2ODBCException
	{
		// One reference serves both allocations. Each value is read out right after its call,
		// before the next call overwrites it.
		PointerByReference handle = new PointerByReference();
		check(ODBC.lib.SQLAllocEnv(handle));
		env = handle.getValue();
		check(ODBC.lib.SQLAllocConnect(env, handle));
		dbc = handle.getValue();
		check(ODBC.lib.SQLConnect(dbc, dsn, SQL_NTS, user, SQL_NTS, password, SQL_NTS));
	}

	public void disconnect() throws J2ODBCException
	{
		check(ODBC.lib.SQLDisconnect(dbc));
		check(ODBC.lib.SQLFreeConnect(dbc));
		check(ODBC.lib.SQLFreeEnv(env));
	}

	public void allocStmt() throws J2ODBCException
	{
		PointerByReference handle = new PointerByReference();
		check(ODBC.lib.SQLAllocStmt(dbc, handle));
		stmt = handle.getValue();
	}

	public void freeStmt(int option) throws J2ODBCException
	{
		check(ODBC.lib.SQLFreeStmt(stmt, (short)option));
	}

	public int getStmtOptionNum(int option) throws J2ODBCException
	{
		// Eight zeroed bytes can take an option of either width. A driver that writes a 32-bit
		// value, say 5, on a little-endian machine leaves the upper half zero, so getLong still
		// reads 5 before the cast to int.
		Memory value = new Memory(8);
		value.clear();
		check(ODBC.lib.SQLGetStmtOption(stmt, (short)option, value));
		return (int)value.getLong(0);
	}

	public void setStmtOptionNum(int option, int value) throws J2ODBCException
	{
		check(ODBC.lib.SQLSetStmtOption(stmt, (short)option, value));
	}

	public void cancel() throws J2ODBCException
	{
		check(ODBC.lib.SQLCancel(stmt));
	}

	public void setCursorName(String name) throws J2ODBCException
	{
		check(ODBC.lib.SQLSetCursorName(stmt, name, SQL_NTS));
	}

	public String getCursorName() throws J2ODBCException
	{
		byte[] name = new byte[256];
		// Native.toString stops at the first NUL, so the driver's terminator ends the name. A name
		// longer than 255 bytes comes back cut.
		check(ODBC.lib.SQLGetCursorName(stmt, name, (short)name.length, new ShortByReference()));
		return Native.toString(name);
	}

	public void execDirect(String sql) throws J2ODBCException
	{
		check(ODBC.lib.SQLExecDirect(stmt, sql, SQL_NTS));
	}

	public int numResultCols() throws J2ODBCException
	{
		ShortByReference cols = new ShortByReference();
		check(ODBC.lib.SQLNumResultCols(stmt, cols));
		return cols.getValue();
	}

	public long rowCount() throws J2ODBCException
	{
		LongByReference rows = new LongByReference();
		check(ODBC.lib.SQLRowCount(stmt, rows));
		return rows.getValue();
	}

	/**
	 * False when no further result remains.
	 */
	public boolean moreResults() throws J2ODBCException
	{
		// SQL_SUCCESS_WITH_INFO counts as another result, just like SQL_SUCCESS.
		return check(ODBC.lib.SQLMoreResults(stmt)) != SQL_NO_DATA;
	}

	/**
	 * False after the last row.
	 */
	public boolean fetch() throws J2ODBCException
	{
		return check(ODBC.lib.SQLFetch(stmt)) != SQL_NO_DATA;
	}

	/**
	 * Reads the whole column as text, piece by piece while the driver reports truncation.
	 */
	public String getDataString(int column) throws J2ODBCException
	{
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		Memory buffer = new Memory(1024);
		LongByReference length = new LongByReference();
		// Starts at the full-piece size so the loop runs at least once. SQL_C_CHAR (type 1) writes
		// at most 1023 bytes plus a NUL, so a piece of exactly 1023 bytes means more may follow.
		// For 3000 characters the reported lengths are 3000, 1977 and 954, which give pieces of
		// 1023, 1023 and 954. If exactly 1023 bytes remain, the next call returns SQL_NO_DATA and
		// ends the loop.
		int piece = (int)buffer.size() - 1;
		while(piece == buffer.size() - 1)
		{
			short rc = check(ODBC.lib.SQLGetData(stmt, (short)column, (short)1, buffer, buffer.size(), length));
			lastNull = length.getValue() == SQL_NULL_DATA;
			if(rc == SQL_NO_DATA || lastNull)
				break;
			// SQL_NO_TOTAL means the driver cannot say how much remains, so the full piece is
			// taken.
			piece = (length.getValue() == SQL_NO_TOTAL || length.getValue() >= buffer.size())
					? (int)buffer.size() - 1 : (int)length.getValue();
			text.writeBytes(buffer.getByteArray(0, piece));
		}
		// The bytes are decoded with the platform default charset. An empty value gives the empty
		// string, and SQL NULL gives null.
		return lastNull ? null : text.toString();
	}

	public boolean getDataBoolean(int column) throws J2ODBCException
	{
		// The C type codes are ODBC's SQL_C_BIT here and, below, SQL_C_LONG, SQL_C_SBIGINT,
		// SQL_C_FLOAT and SQL_C_DOUBLE. The driver converts the column to that type, and SQL NULL
		// reads as false, 0 or 0.0 from the zeroed memory.
		return getData(column, -7).getByte(0) != 0;
	}

	public int getDataInteger(int column) throws J2ODBCException
	{
		return getData(column, 4).getInt(0);
	}

	public long getDataLong(int column) throws J2ODBCException
	{
		return getData(column, -25).getLong(0);
	}

	public float getDataFloat(int column) throws J2ODBCException
	{
		return getData(column, 7).getFloat(0);
	}

	public double getDataDouble(int column) throws J2ODBCException
	{
		return getData(column, 8).getDouble(0);
	}

	/**
	 * Reads a fixed-size value of the given C type into zeroed memory, which stays zero for SQL
	 * NULL.
	 */
	private Memory getData(int column, int cType) throws J2ODBCException
	{
		// Eight bytes hold the widest of these C types, a 64-bit integer or a double.
		Memory value = new Memory(8);
		value.clear();
		LongByReference length = new LongByReference();
		check(ODBC.lib.SQLGetData(stmt, (short)column, (short)cType, value, value.size(), length));
		lastNull = length.getValue() == SQL_NULL_DATA;
		return value;
	}

	/**
	 * Whether the last getData call read SQL NULL.
	 */
	public boolean getDataCheckForNull()
	{
		return lastNull;
	}

	public void describeCol(int column) throws J2ODBCException
	{
		byte[] name = new byte[256];
		// ODBC accepts null for outputs that are not wanted, so only the name is fetched.
		check(ODBC.lib.SQLDescribeCol(stmt, (short)column, name, (short)name.length,
				null, null, null, null, null));
		colName = Native.toString(name);
	}

	public String describeColName()
	{
		return colName;
	}

	public void colAttributes(int column, int code) throws J2ODBCException
	{
		byte[] text = new byte[256];
		LongByReference value = new LongByReference();
		// Numeric attributes land in value and text attributes land in text. Both are kept, and
		// the caller reads whichever fits the code it asked for.
		check(ODBC.lib.SQLColAttributes(stmt, (short)column, (short)code, text, (short)text.length,
				new ShortByReference(), value));
		attrValue = value.getValue();
		attrString = Native.toString(text);
	}

	public long colAttributesValue()
	{
		return attrValue;
	}

	public String colAttributesString()
	{
		return attrString;
	}

	/**
	 * Passes success on and turns SQL_ERROR and SQL_INVALID_HANDLE into J2ODBCException.
	 */
	private short check(short rc) throws J2ODBCException
	{
		// -1 is SQL_ERROR and -2 is SQL_INVALID_HANDLE. Every other code, including
		// SQL_SUCCESS_WITH_INFO and SQL_NO_DATA, returns to the caller to interpret.
		if(rc != -1 && rc != -2)
			return rc;
		byte[] state = new byte[6];
		byte[] message = new byte[1024];
		IntByReference nativeError = new IntByReference();
		// SQLError reports on the most specific non-null handle, so a connection-level instance,
		// whose stmt is null, gets the connection's error. A nonzero return means no error record
		// could be read, and only the return code is reported.
		if(ODBC.lib.SQLError(env, dbc, stmt, state, nativeError, message, (short)message.length,
				new ShortByReference()) != 0)
			throw new J2ODBCException("ODBC call failed with return code " + rc);
		throw new J2ODBCException(Native.toString(message), Native.toString(state),
				nativeError.getValue());
	}
}
