/*
 * Answers JDBC column-metadata questions by asking the native J2ODBC handle for one numeric
 * attribute code per question and reading back either a number or a string. Every method follows
 * the same two-step order: colAttributes(column, code) loads the attribute into the handle, then
 * colAttributesValue or colAttributesString reads it back. Another colAttributes call between
 * those two steps would replace the answer. Flag methods turn the number into a boolean by
 * comparing it with 0 or 1, and native failures are rethrown as SQLException with a "[J2ODBC] "
 * prefix.
 */
package zenriRio.sql;

import zenriRio.sql.dll.J2ODBC;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

public class JdbcOdbcResultSetMetaData implements ResultSetMetaData {
    /**
     * The same handle the result set reads rows from, so the answers describe whatever result the
     * statement currently holds.
     */
    private J2ODBC db;
    
    /**
     * Hold the same values as the ResultSetMetaData constants of the same names; isNullable
     * returns only the first two.
     */
    public static final int columnNoNulls = 0;
    public static final int columnNullable = 1;
    public static final int columnNullableUnknown = 2;
    
    public JdbcOdbcResultSetMetaData(J2ODBC cdb) {
        db = cdb;
    }

	/**
	 * Also drives findColumn's scan; zero means the last SQL run produced no result columns.
	 */
	public int getColumnCount() throws SQLException {
		try {
			return db.numResultCols();
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}
    
	/**
	 * True only when the attribute is exactly 1; any other value gives false, and isCaseSensitive
	 * and isCurrency use the same test.
	 */
	public boolean isAutoIncrement(int column) throws SQLException {
		try {
			db.colAttributes(column , 11);
			if(db.colAttributesValue() != 1) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public boolean isCaseSensitive(int column) throws SQLException {
		try {
			db.colAttributes(column , 12);
			if(db.colAttributesValue() != 1) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public boolean isSearchable(int column) throws SQLException {
		try {
			db.colAttributes(column , 13);
			if(db.colAttributesValue() == 0) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}

	}
    
	public boolean isCurrency(int column) throws SQLException {
		try {
			db.colAttributes(column , 9);
			if(db.colAttributesValue() != 1) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}

	}

	/**
	 * Only a value of 1 is reported as columnNullable and every other value becomes columnNoNulls,
	 * so columnNullableUnknown is never returned.
	 */
	public int isNullable(int column) throws SQLException {
		try {
			db.colAttributes(column , 7);
			if(db.colAttributesValue() == 1) {
				return JdbcOdbcResultSetMetaData.columnNullable;
			}
			return JdbcOdbcResultSetMetaData.columnNoNulls;
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}

	}
    
	/**
	 * The test runs the other way from the flags above: 0 means signed and any nonzero value means
	 * not signed.
	 */
	public boolean isSigned(int column) throws SQLException {
		try {
			// attribute 8 reports whether the column is unsigned
			db.colAttributes(column , 8);
			if(db.colAttributesValue() != 0) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}

	}

	public int getColumnDisplaySize(int column) throws SQLException {
		try {
			db.colAttributes(column , 6);
			return (int)db.colAttributesValue();
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}
    
	/**
	 * Uses a different attribute code from getColumnName, so the two may return different strings
	 * for one column.
	 */
	public String getColumnLabel(int column) throws SQLException {
		try {
			db.colAttributes(column , 18);
			return db.colAttributesString();
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public String getColumnName(int column) throws SQLException {
		try {
			db.colAttributes(column , 1);
			return db.colAttributesString();
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}
        
	public String getSchemaName(int column) throws SQLException {
		try {
			db.colAttributes(column , 16);
			return db.colAttributesString();
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}
    
	public int getPrecision(int column) throws SQLException {
		try {
			db.colAttributes(column , 4);
			return (int)db.colAttributesValue();
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public int getScale(int column) throws SQLException {
		try {
			db.colAttributes(column , 5);
			return (int)db.colAttributesValue();
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public String getTableName(int column) throws SQLException {
		try {
			db.colAttributes(column , 15);
			return db.colAttributesString();
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public String getCatalogName(int column) throws SQLException {
		try {
			db.colAttributes(column , 17);
			return db.colAttributesString();
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Codes with no case return Types.OTHER, which JdbcOdbcResultSet.getObject turns into null; no
	 * code maps to TINYINT or BIGINT.
	 */
	public int getColumnType(int column) throws SQLException {
		try {
			// maps the driver's type codes to java.sql.Types
			db.colAttributes(column , 2);
			// For example, an attribute of 12 returns Types.VARCHAR, which getObject then reads
			// with getString.
			switch( (int)db.colAttributesValue() ) {
            case 1:
                return Types.CHAR;
            case 2:
                return Types.NUMERIC;
            case 3:
                return Types.DECIMAL;
            case 4:
                return Types.INTEGER;
            case 5:
                return Types.SMALLINT;
            case 6:
                return Types.FLOAT;
            case 7:
                return Types.REAL;
            case 8:
                return Types.DOUBLE;
            case 12:
                return Types.VARCHAR;
            case -7:
                return Types.BIT;
            case 9:
                return Types.DATE;
            case 10:
                return Types.TIME;
            case 11:
                return Types.TIMESTAMP;
            case -2:
                return Types.BINARY;
            case -1:
                return Types.LONGVARCHAR;
            case -4:
                return Types.LONGVARBINARY;
            case -3:
                return Types.VARBINARY;
            default:
                return Types.OTHER;
			}
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public String getColumnTypeName(int column) throws SQLException {
		try {
			db.colAttributes(column , 14);
			return db.colAttributesString();
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Read-only only when attribute 10 is 0, while isWritable and isDefinitelyWritable need
	 * exactly 1, so any other value makes all three return false.
	 */
	public boolean isReadOnly(int column) throws SQLException {
		try {
			db.colAttributes(column , 10);
			if(db.colAttributesValue() != 0) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}

	}

	public boolean isWritable(int column) throws SQLException {
		try {
			db.colAttributes(column , 10);
			if(db.colAttributesValue() != 1) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Uses the same test as isWritable, so the two always agree.
	 */
	public boolean isDefinitelyWritable(int column) throws SQLException {
		try {
			db.colAttributes(column , 10);
			if(db.colAttributesValue() != 1) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public String getColumnClassName(int column) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}
}
