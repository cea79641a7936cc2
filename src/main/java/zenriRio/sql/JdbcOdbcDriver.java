/*
 * The driver DriverManager finds for URLs of the form jdbc:odbc:<DSN>. It registers itself when
 * loaded and connects to the data source with the properties "user" and "password".
 */
package zenriRio.sql;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {
	private static final String prefix = "jdbc:odbc:";

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Returns null for a URL of another driver, as DriverManager expects.
	 */
	public Connection connect(String url, Properties info) throws SQLException {
		if(!acceptsURL(url)) {
			return null;
		}
		return new JdbcOdbcConnection(url.substring(prefix.length()),
			info.getProperty("user"), info.getProperty("password"));
	}

	public boolean acceptsURL(String url) throws SQLException {
		return url != null && url.startsWith(prefix);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		throw new SQLException("[J2ODBC] not implemented yet!");
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("[J2ODBC] not implemented yet!");
	}
}
