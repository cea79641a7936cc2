/*
 * Wraps one native statement handle for running SQL text directly and handing back result sets and
 * update counts. execute runs the SQL and reports whether it produced result columns, and
 * executeQuery and executeUpdate build on it. getResultSet wraps this same handle rather than a
 * separate one, so a later execute changes what earlier result sets read. Max rows, field size and
 * timeout are numeric options on the handle, and native failures become SQLException prefixed with
 * "[J2ODBC] ".
 */
package zenriRio.sql;

import zenriRio.sql.dll.J2ODBC;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class JdbcOdbcStatement implements Statement  {
    /**
     * Set to null by close; after that, methods that call it inside their try blocks throw
     * SQLException wrapping the resulting NullPointerException.
     */
    private J2ODBC db;
    private Connection connect;
    private String sqlStmt;
    /**
     * The last set returned by getResultSet, forgotten by getMoreResults when it moves on.
     */
    private ResultSet currRS;

    /**
     * Tells execute whether an earlier result must be freed before the handle is reused.
     */
    private boolean stmtExecuted = false;
    
	public JdbcOdbcStatement(Connection sc, J2ODBC cdb) throws SQLException {
        stmtExecuted = false;
		// A new J2ODBC built from the connection's, on which allocStmt then allocates this
		// statement's handle.
		db = new J2ODBC(cdb);
		connect = sc;
		try {
			db.allocStmt();
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	/**
	 * Returns null, not an empty result set, when the SQL yields no result columns.
	 */
	public ResultSet executeQuery(String sql) throws SQLException {
		if(execute(sql) == true) {
			return getResultSet();
		}
		return null;
	}

	/**
	 * Returns rowCount whatever execute reported, so passing a query gives the handle's row count
	 * rather than an error.
	 */
	public int executeUpdate(String sql) throws SQLException {
		execute(sql);
		return getUpdateCount();
    }

	public void close() throws SQLException {
		try {
			db.freeStmt(1);
            db = null;
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public int getMaxFieldSize() throws SQLException {
		try {
			return db.getStmtOptionNum(3);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public void setMaxFieldSize(int max) throws SQLException {
		try {
            db.setStmtOptionNum(3, max);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}
    
	public int getMaxRows() throws SQLException {
		try {
			return db.getStmtOptionNum(1);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public void setMaxRows(int max) throws SQLException {
		try {
            db.setStmtOptionNum(1, max);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public void setEscapeProcessing(boolean enable) throws SQLException {
		try {
			// option 2 is "no scan": 0 keeps escape processing on
			db.setStmtOptionNum(2,
                                (enable) ? 0 : 1 );
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}
    
	public int getQueryTimeout() throws SQLException {
		try {
			return db.getStmtOptionNum(0);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public void setQueryTimeout(int seconds) throws SQLException {
		try {
			db.setStmtOptionNum(0, seconds);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}
    
	public void cancel() throws SQLException {
		try {
			db.cancel();
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public SQLWarning getWarnings() throws SQLException {
        return null;
	}

	public void clearWarnings() throws SQLException {
		// not supported by the JDBC-ODBC driver!
	}
    
	public void setCursorName(String name) throws SQLException {
		try {
			db.setCursorName(name);
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public String getCursorName() throws SQLException {
		try {
			return db.getCursorName();
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}
    
	public boolean execute(String sql) throws SQLException {
		try {	
            // Skipped on the first run because nothing is open yet; later runs free the previous
            // result with the same call JdbcOdbcResultSet.close uses.
            if(stmtExecuted) {
                db.freeStmt(0);
            }
    		db.execDirect(sql);
            stmtExecuted = true;
			// The column count, not the SQL text, decides the return value: a statement that
			// yields no result columns gives false.
			if(db.numResultCols() > 0) {
                return true;
			}            
			return false;
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}
        
	public ResultSet getResultSet() throws SQLException {
        // Builds a fresh wrapper on every call, all sharing db, so two calls give objects that
        // read the same cursor.
        currRS = new JdbcOdbcResultSet(db);
        return currRS;
	}
    
	public int getUpdateCount() throws SQLException {
		try {
			return (int)db.rowCount();
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
	}

	public boolean getMoreResults() throws SQLException {
		try {
			// moreResults itself closes the previous result when another exists, so the cursor is
			// not closed again here; when none remains the method returns false.
			if(db.moreResults()) {
                currRS = null;
				return true;
			}
			return false;
		} catch (Exception e) {
			throw new SQLException("[J2ODBC] " + e.getMessage());
		}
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

	public int getResultSetConcurrency() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getResultSetType() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void addBatch(String sql) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void clearBatch() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int[] executeBatch() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Connection getConnection() throws SQLException {
		return connect;
	}

	public boolean getMoreResults(int current) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public ResultSet getGeneratedKeys() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int executeUpdate(String sql, String[] columnNames) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean execute(String sql, int[] columnIndexes) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean execute(String sql, String[] columnNames) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getResultSetHoldability() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isClosed() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void setPoolable(boolean poolable) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isPoolable() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void closeOnCompletion() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isCloseOnCompletion() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}
}
