/*
 * Adapts a native J2ODBC handle to the JDBC ResultSet interface by forwarding each call to it and
 * turning any failure into an SQLException whose message is prefixed with "[J2ODBC] ". next()
 * advances the rows, and every typed getter reads a column of the current row from the same
 * handle. The statement that created this object holds that handle too, so running new SQL on it
 * changes what these getters see. Name-based getters resolve the name with findColumn and then
 * call the index-based form. getObject picks a getter from a java.sql.Types code, which comes from
 * the metadata when the caller passes none.
 */
package zenriRio.sql;

import zenriRio.sql.dll.J2ODBC;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

public class JdbcOdbcResultSet implements ResultSet {
    /**
     * Shared with the owning JdbcOdbcStatement rather than held alone; all cursor position and
     * column data live in it.
     */
    private J2ODBC db;
	
    /**
     * Built by getMetaData on first use and then reused; it reads attributes from db on every
     * call, so it is not a snapshot.
     */
    private ResultSetMetaData meta;
    
	public JdbcOdbcResultSet(J2ODBC cdb) {
		db = cdb;
    }
        
	/**
	 * Returns what fetch reports, so false marks the end of the rows.
	 */
	public boolean next() throws SQLException {
		try {
			return db.fetch();
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Frees with option 0, the same call JdbcOdbcStatement.execute makes before it runs new SQL,
	 * and leaves the statement itself open; the statement's own close uses option 1.
	 */
	public void close() throws SQLException {
		try {
			db.freeStmt(0);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Delegates to db; this class keeps no record of which column was read last.
	 */
	public boolean wasNull() throws SQLException {
		try {
			return db.getDataCheckForNull();
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}
    
	public String getString(int columnIndex) throws SQLException {
		try {
			return db.getDataString(columnIndex);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public boolean getBoolean(int columnIndex) throws SQLException {
		try {
			return db.getDataBoolean(columnIndex);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Keeps the low 8 bits of the driver's int, so 300 (0x12C) comes back as 44 (0x2C) and 200 as
	 * -56.
	 */
	public byte getByte(int columnIndex) throws SQLException {
		try {
			return (byte)db.getDataInteger(columnIndex);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Keeps the low 16 bits, so 70000 becomes 70000 - 65536 = 4464.
	 */
	public short getShort(int columnIndex) throws SQLException {
		try {
			return (short)db.getDataInteger(columnIndex);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public int getInt(int columnIndex) throws SQLException {
		try {
			return db.getDataInteger(columnIndex);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public long getLong(int columnIndex) throws SQLException {
		try {
			return db.getDataLong(columnIndex);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public float getFloat(int columnIndex) throws SQLException {
		try {
			return db.getDataFloat(columnIndex);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public double getDouble(int columnIndex) throws SQLException {
		try {
			return db.getDataDouble(columnIndex);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Parses the column's string form into a Bignum, so the value travels as text rather than as a
	 * binary number.
	 */
	public Bignum getBignum(int columnIndex, int scale) throws SQLException {
		try {
			return new Bignum(db.getDataString(columnIndex));
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Copies the low 8 bits of each char of the column's string into the buffer from index 0,
	 * using the deprecated String.getBytes(int,int,byte[],int); a null string gives null.
	 */
	public byte[] getBytes(int columnIndex) throws SQLException {
        String str = getString(columnIndex);
        if(str != null) {
            byte[] buffer = new byte[str.length()];
            str.getBytes(0, str.length(), buffer, 0);
            return buffer;
        }
        return null;
	}

	/**
	 * Date.valueOf accepts only yyyy-[m]m-[d]d text; anything else throws
	 * IllegalArgumentException, which is rethrown as SQLException in the same way as native
	 * errors.
	 */
	public Date getDate(int columnIndex) throws SQLException {
		try {
			return Date.valueOf(db.getDataString(columnIndex));
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Time.valueOf needs hh:mm:ss text; any other form ends in the SQLException below.
	 */
	public Time getTime(int columnIndex) throws SQLException {
		try {
			return Time.valueOf(db.getDataString(columnIndex));
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss[.f...] text; any other form ends in the
	 * SQLException below.
	 */
	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		try {
			return Timestamp.valueOf(db.getDataString(columnIndex));
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}
    
	public String getString(String columnName) throws SQLException {
		return getString( findColumn(columnName) );
	}

	public boolean getBoolean(String columnName) throws SQLException {
		return getBoolean( findColumn(columnName) );
	}

	public byte getByte(String columnName) throws SQLException {
		return getByte( findColumn(columnName) );
	}

	public short getShort(String columnName) throws SQLException {
		return getShort( findColumn(columnName) );
	}

	public int getInt(String columnName) throws SQLException {
		return getInt( findColumn(columnName) );
	}

	public long getLong(String columnName) throws SQLException {
		return getLong( findColumn(columnName) );
	}

	public float getFloat(String columnName) throws SQLException {
		return getFloat( findColumn(columnName) );
	}

	public double getDouble(String columnName) throws SQLException {
		return getDouble( findColumn(columnName) );
	}

    public Bignum getBignum(String columnName, int scale)
        throws SQLException {
        return getBignum( findColumn(columnName), scale );
    }
        
	public byte[] getBytes(String columnName) throws SQLException {
		return getBytes( findColumn(columnName) );
	}

	public Date getDate(String columnName) throws SQLException {
		return getDate( findColumn(columnName) );
	}

	public Time getTime(String columnName) throws SQLException {
		return getTime( findColumn(columnName) );
	}

	public Timestamp getTimestamp(String columnName) throws SQLException {
		return getTimestamp( findColumn(columnName) );
	}

	/**
	 * The name lookup runs first, so an unknown name fails with the lookup message rather than the
	 * not-implemented one.
	 */
	public InputStream getAsciiStream(String columnName) throws SQLException {
		return getAsciiStream( findColumn(columnName) );
	}

	public InputStream getUnicodeStream(String columnName) throws SQLException {
		return getUnicodeStream( findColumn(columnName) );
	}

	public InputStream getBinaryStream(String columnName) throws SQLException {
		return getBinaryStream( findColumn(columnName) );
	}
    
	public SQLWarning getWarnings() throws SQLException {
		// not supported by the JDBC-ODBC driver!
		return null;
	}

	public void clearWarnings() throws SQLException {
		// not supported by the JDBC-ODBC driver!
	}
        
	/**
	 * Reads from the shared handle, so it reports the same cursor as
	 * JdbcOdbcStatement.getCursorName on the statement that produced this set.
	 */
	public String getCursorName() throws SQLException {
		try {
            return db.getCursorName();
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public ResultSetMetaData getMetaData() throws SQLException {
        if(meta == null) {
            meta = new JdbcOdbcResultSetMetaData(db);
        }
        return meta;
	}

    /**
     * Chooses the getter from the Types code and boxes the result. BIT gives a Boolean, SMALLINT
     * an Integer, and REAL and FLOAT a Float. The three binary types give byte[], DECIMAL and
     * NUMERIC a Bignum, and the three character types a String. A code with no case, including the
     * Types.OTHER that the metadata reports for unmapped columns, gives null rather than an
     * exception.
     */
    public Object getObject(int columnIndex, int type, int scale)
        throws SQLException {
        
        Object result = null;
        
        switch(type) {
        case Types.BIT:
            result = new Boolean( getBoolean(columnIndex) );
            break;
        case Types.TINYINT:
            result = new Integer( getByte(columnIndex) );
            break;
        case Types.BIGINT:
            result = new Long( getLong(columnIndex) );
            break;
        case Types.INTEGER:
            result = new Integer( getInt(columnIndex) );
            break;
        case Types.SMALLINT:
            result = new Integer( getInt(columnIndex) );
            break;
        case Types.REAL:
            result = new Float( getFloat(columnIndex) );
            break;
        case Types.FLOAT:
            result = new Float( getFloat(columnIndex) );
            break;
        case Types.DOUBLE:
            result = new Double( getDouble(columnIndex) );
            break;
        case Types.BINARY:
            result = getBytes(columnIndex);
            break;
        case Types.VARBINARY:
            result = getBytes(columnIndex);
            break;
        case Types.LONGVARBINARY:
            result = getBytes(columnIndex);
            break;
        case Types.DECIMAL:
            result = getBignum(columnIndex, scale);
            break;
        case Types.NUMERIC:
            result = getBignum(columnIndex, scale);
            break;
        case Types.VARCHAR:
            result = getString(columnIndex);
            break;
        case Types.LONGVARCHAR:
            result = getString(columnIndex);
            break;
        case Types.CHAR:
            result = getString(columnIndex);
            break;
        case Types.DATE:
            result = getDate(columnIndex);
            break;
        case Types.TIME:
            result = getTime(columnIndex);
            break;
        case Types.TIMESTAMP:
            result = getTimestamp(columnIndex);
            break;
        default:
            // unsupported types yield null
            break;
        }
        return result;
    }

	public Object getObject(int columnIndex, int type)
        throws SQLException {

        return getObject(columnIndex, type, 0);
    }

	/**
	 * Takes the type from the metadata and passes scale 0; getColumnType never yields TINYINT or
	 * BIGINT, so those cases are reached only when a caller passes the type explicitly.
	 */
	public Object getObject(int columnIndex) throws SQLException {
        return getObject (columnIndex, getMetaData().getColumnType(columnIndex), 0);
    }

	public Object getObject(String columnName, int type, int scale)
        throws SQLException {

        return getObject( findColumn(columnName), type, scale );
    }

	public Object getObject(String columnName, int type)
        throws SQLException {

        return getObject( findColumn(columnName), type, 0 );
    }

	/**
	 * Resolves the name once and reuses the index for both the type lookup and the read, so the
	 * columns are scanned only once.
	 */
	public Object getObject(String columnName) throws SQLException {
        int colNum = findColumn(columnName);

        return getObject (colNum, getMetaData().getColumnType(colNum), 0);
	}

	/**
	 * Scans from the last column to the first, so with duplicate names the highest index wins, and
	 * the match is case-sensitive because it uses equals. describeCol(i) must come before
	 * describeColName, which takes no index and reads the column just described. The "invalid
	 * column name" exception is caught by the outer handler and rethrown with the "[J2ODBC] "
	 * prefix, as describe failures are; a result with zero columns always ends there.
	 */
	public int findColumn(String columnName) throws SQLException {
		try {
            int num = db.numResultCols();
                        
            for(int i = num; i > 0; i--) {
                db.describeCol(i);
                if(db.describeColName().equals(columnName)){
                    return i;
                }
            }
            throw new SQLException (
                "invalid column name '" + columnName + "'");
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
    }

	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Reader getCharacterStream(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Reader getCharacterStream(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isBeforeFirst() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isAfterLast() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isFirst() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isLast() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void beforeFirst() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void afterLast() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean first() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean last() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getRow() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean absolute(int row) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean relative(int rows) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean previous() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void setFetchDirection(int direction) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getFetchDirection() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void setFetchSize(int rows) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getFetchSize() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getType() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getConcurrency() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean rowUpdated() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean rowInserted() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean rowDeleted() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNull(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateShort(int columnIndex, short x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateInt(int columnIndex, int x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateLong(int columnIndex, long x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateString(int columnIndex, String x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateDate(int columnIndex, Date x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateTime(int columnIndex, Time x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateObject(int columnIndex, Object x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNull(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBoolean(String columnLabel, boolean x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateByte(String columnLabel, byte x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateShort(String columnLabel, short x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateInt(String columnLabel, int x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateLong(String columnLabel, long x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateFloat(String columnLabel, float x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateDouble(String columnLabel, double x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateString(String columnLabel, String x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBytes(String columnLabel, byte[] x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateDate(String columnLabel, Date x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateTime(String columnLabel, Time x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateObject(String columnLabel, Object x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void insertRow() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateRow() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void deleteRow() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void refreshRow() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void cancelRowUpdates() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void moveToInsertRow() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void moveToCurrentRow() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Statement getStatement() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Ref getRef(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Blob getBlob(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Clob getClob(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Array getArray(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Ref getRef(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Blob getBlob(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Clob getClob(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Array getArray(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public URL getURL(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public URL getURL(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateRef(int columnIndex, Ref x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateRef(String columnLabel, Ref x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBlob(String columnLabel, Blob x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateClob(String columnLabel, Clob x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateArray(int columnIndex, Array x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateArray(String columnLabel, Array x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public RowId getRowId(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public RowId getRowId(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateRowId(String columnLabel, RowId x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getHoldability() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isClosed() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNString(int columnIndex, String nString) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNString(String columnLabel, String nString) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public NClob getNClob(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public NClob getNClob(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public String getNString(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public String getNString(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateClob(String columnLabel, Reader reader) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void updateNClob(String columnLabel, Reader reader) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}
}
