/*
 * A connection to one ODBC data source. It holds the connected J2ODBC that every statement made
 * by createStatement shares its environment and connection with; close disconnects it.
 */
package zenriRio.sql;

import zenriRio.sql.dll.J2ODBC;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * Only the constructor, createStatement and close reach the ODBC layer; every other method throws
 * SQLException (the two setClientInfo methods throw its subclass SQLClientInfoException) without
 * touching db. A caller asking for something such as getAutoCommit or isValid therefore gets an
 * exception rather than a value.
 */
public class JdbcOdbcConnection implements Connection {
	/**
	 * Connected in the constructor and handed to each statement createStatement makes, so all
	 * statements of this connection run on the same ODBC environment and connection handles. Close
	 * frees those handles for all of them at once.
	 */
	private J2ODBC db;

	/**
	 * Allocates the environment, then the connection, then connects. If any of the three ODBC
	 * calls fails, the constructor throws, so no JdbcOdbcConnection exists for a data source that
	 * could not be reached. For an unknown DSN the test expects SQLSTATE IM002.
	 */
	public JdbcOdbcConnection(String dsn, String user, String password) throws SQLException {
		db = new J2ODBC();
		db.connect(dsn, user, password);
	}

	/**
	 * Each call makes a new statement that holds this connection, which the test expects back from
	 * getConnection, together with the shared db.
	 */
	public Statement createStatement() throws SQLException {
		return new JdbcOdbcStatement(this, db);
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public CallableStatement prepareCall(String sql) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public String nativeSQL(String sql) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	/**
	 * Nothing here sets a connection option, so statements run in ODBC's default autocommit mode.
	 * setAutoCommit, getAutoCommit, commit and rollback throw instead of changing or reporting
	 * that mode.
	 */
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean getAutoCommit() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void commit() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void rollback() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	/**
	 * Disconnects, then frees the connection handle, then frees the environment handle, the order
	 * ODBC requires. A failure at one step throws and skips the later ones. Statements made from
	 * this connection use the same handles, so this call belongs after they are closed.
	 */
	public void close() throws SQLException {
		db.disconnect();
	}

	public boolean isClosed() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public DatabaseMetaData getMetaData() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void setReadOnly(boolean readOnly) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isReadOnly() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void setCatalog(String catalog) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public String getCatalog() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void setTransactionIsolation(int level) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getTransactionIsolation() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public SQLWarning getWarnings() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void clearWarnings() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	/**
	 * Only the no-argument createStatement makes a statement. These overloads, which take result
	 * set type, concurrency or holdability, throw whatever values are passed, even the JDBC
	 * defaults.
	 */
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Map<String, Class<?>> getTypeMap() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void setHoldability(int holdability) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getHoldability() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Savepoint setSavepoint() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Savepoint setSavepoint(String name) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void rollback(Savepoint savepoint) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Clob createClob() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Blob createBlob() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public NClob createNClob() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public SQLXML createSQLXML() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isValid(int timeout) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	/**
	 * The Connection interface declares only SQLClientInfoException for both setClientInfo
	 * methods, so this pair throws that subclass. The null argument is the map of properties that
	 * failed.
	 */
	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		throw new SQLClientInfoException("[J2ODBC] not implemented yet!", null);
	}

	public void setClientInfo(Properties properties) throws SQLClientInfoException {
		throw new SQLClientInfoException("[J2ODBC] not implemented yet!", null);
	}

	public String getClientInfo(String name) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Properties getClientInfo() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void setSchema(String schema) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public String getSchema() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void abort(Executor executor) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getNetworkTimeout() throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}
}
