/*
 * What the driver does through DriverManager, against the data source j2odbc that setup-odbc.sh
 * registers: a table made before the tests and dropped after them.
 */
package zenriRio.sql;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import zenriRio.sql.dll.J2ODBCException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The tests share con, which createTable opens and dropTable closes, and they run in no fixed
 * order. Each test therefore only reads, or runs updates setting big = big, which leave both rows
 * as inserted.
 */
class JdbcOdbcDriverTest {
    private static Connection con;

    @BeforeAll
    static void createTable() throws SQLException {
        con = connect();
        Statement st = con.createStatement();
        // Drops a table that a failed earlier run may have left, so the create below cannot fail
        // because of it.
        st.execute("drop table if exists j2odbc_test");
        // The syntax if exists and the type bytea are PostgreSQL's, matching the int4 and public
        // names that the metadata test expects.
        st.execute("create table j2odbc_test (id integer not null, name varchar(20), amount numeric(8,2),"
            + " born date, at time, stamp timestamp, big bigint, data bytea)");
        // Row 1 fills every column and row 2 fills only id, so reads meet both values and SQL
        // NULL. The value 5000000000 exceeds the int range and needs a 64-bit read.
        st.execute("insert into j2odbc_test values (1, 'one', 12.34, '2020-01-02', '03:04:05',"
            + " '2020-01-02 03:04:05.678', 5000000000, 'abc'), (2, null, null, null, null, null, null, null)");
        st.close();
    }

    @AfterAll
    static void dropTable() throws SQLException {
        con.createStatement().execute("drop table j2odbc_test");
        con.close();
    }

    private static Connection connect() throws SQLException {
        return DriverManager.getConnection("jdbc:odbc:j2odbc", "j2odbc", "j2odbc");
    }

    private static ResultSet firstRow(Statement st, String sql) throws SQLException {
        ResultSet rs = st.executeQuery(sql);
        // Fails the test at once when the query yields no row, so callers can read the first row
        // directly.
        assertTrue(rs.next());
        return rs;
    }

    @Test
    void connectsAndCreatesStatement() throws SQLException {
        Connection c = connect();
        assertInstanceOf(JdbcOdbcConnection.class, c);
        Statement st = c.createStatement();
        assertSame(c, st.getConnection());
        st.close();
        c.close();
        // connect must return null for another driver's URL, which lets DriverManager try the next
        // driver.
        assertNull(new JdbcOdbcDriver().connect("jdbc:other:j2odbc", new Properties()));
    }

    @Test
    void readsRowsByIndexAndName() throws SQLException {
        ResultSet rs = con.createStatement().executeQuery("select id, name from j2odbc_test order by id");
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(1));
        assertEquals("one", rs.getString("name"));
        // wasNull reflects the last column read: false after a value, true after NULL.
        assertFalse(rs.wasNull());
        assertTrue(rs.next());
        assertNull(rs.getString(2));
        assertTrue(rs.wasNull());
        assertFalse(rs.next());
    }

    @Test
    void readsLongTextWhole() throws SQLException {
        // 3000 characters exceed the 1024-byte buffer of one SQLGetData call, so the string must
        // be joined from several pieces.
        assertEquals(3000, firstRow(con.createStatement(), "select repeat('x', 3000)").getString(1).length());
    }

    @Test
    void readsDatesDecimalsBytesAndBigints() throws SQLException {
        JdbcOdbcResultSet rs = (JdbcOdbcResultSet) firstRow(con.createStatement(),
            "select born, at, stamp, amount, data, big from j2odbc_test where id = 1");
        assertEquals(Date.valueOf("2020-01-02"), rs.getDate(1));
        assertEquals(Time.valueOf("03:04:05"), rs.getTime(2));
        assertEquals(Timestamp.valueOf("2020-01-02 03:04:05.678"), rs.getTimestamp(3));
        // BigDecimal.equals also compares scale, so the result must have the requested scale of 2
        // as well as the right value.
        assertEquals(new BigDecimal("12.34"), rs.getBignum(4, 2));
        // The expected bytes are those of the hex text the data source returns for the stored
        // bytea value, not the stored bytes themselves.
        assertArrayEquals("616263".getBytes(), rs.getBytes(5));
        assertEquals(5000000000L, rs.getLong(6));
    }

    @Test
    void getObjectTakesTypeFromMetadataOrCaller() throws SQLException {
        JdbcOdbcResultSet rs = (JdbcOdbcResultSet) firstRow(con.createStatement(),
            "select id, name, amount, born, id from j2odbc_test where id = 1");
        // assertEquals compares against Integer 1, so an INTEGER column must come back as an
        // Integer; a Long would not be equal.
        assertEquals(1, rs.getObject(1));
        assertEquals("one", rs.getObject("name"));
        assertEquals(new Bignum("12.34"), rs.getObject(3));
        assertEquals(Date.valueOf("2020-01-02"), rs.getObject(4));
        // The caller's Types.CHAR overrides the column's INTEGER type, so the same id comes back
        // as the string "1".
        assertEquals("1", rs.getObject(5, Types.CHAR));
    }

    @Test
    void changesDataAndTellsWhetherColumnsCameBack() throws SQLException {
        Statement st = con.createStatement();
        assertEquals(2, st.executeUpdate("update j2odbc_test set big = big"));
        // No row matches id 0, but execute returns false because the statement returns no columns,
        // not because the count is zero.
        assertFalse(st.execute("update j2odbc_test set big = big where id = 0"));
        assertTrue(st.execute("select id from j2odbc_test"));
    }

    @Test
    void walksSeveralResults() throws SQLException {
        Statement st = con.createStatement();
        // Three results come from one string: a result set, an update count of 2, and another
        // result set. The test expects getMoreResults to return true whenever another result of
        // either kind follows, and false only when none is left.
        assertTrue(st.execute("select 1 as a; update j2odbc_test set big = big; select 2 as b"));
        ResultSet rs = st.getResultSet();
        assertTrue(rs.next());
        assertEquals(1, rs.getInt("a"));
        assertTrue(st.getMoreResults());
        assertEquals(2, st.getUpdateCount());
        assertTrue(st.getMoreResults());
        rs = st.getResultSet();
        assertTrue(rs.next());
        assertEquals(2, rs.getInt("b"));
        assertFalse(st.getMoreResults());
    }

    @Test
    void setsStatementOptions() throws SQLException {
        JdbcOdbcStatement st = (JdbcOdbcStatement) con.createStatement();
        // Options are set before execution; setMaxRows(1) is why rs.next() below finds no second
        // row.
        st.setMaxRows(1);
        st.setMaxFieldSize(100);
        st.setQueryTimeout(5);
        st.setEscapeProcessing(true);
        st.setCursorName("j2cursor");
        assertEquals(1, st.getMaxRows());
        assertEquals(100, st.getMaxFieldSize());
        assertEquals(5, st.getQueryTimeout());
        assertEquals("j2cursor", st.getCursorName());
        ResultSet rs = firstRow(st, "select {fn ucase(name)} from j2odbc_test order by id");
        assertEquals("ONE", rs.getString(1));
        assertEquals("j2cursor", rs.getCursorName());
        assertFalse(rs.next());
        // cancel runs while the result set is still open and is expected not to throw.
        st.cancel();
    }

    @Test
    void describesResultColumns() throws SQLException {
        ResultSetMetaData md = con.createStatement()
            .executeQuery("select id, name, amount as total from j2odbc_test").getMetaData();
        assertEquals(3, md.getColumnCount());
        assertEquals("name", md.getColumnName(2));
        assertEquals("total", md.getColumnLabel(3));
        assertEquals(Types.INTEGER, md.getColumnType(1));
        assertEquals(Types.VARCHAR, md.getColumnType(2));
        assertEquals(Types.NUMERIC, md.getColumnType(3));
        // Type names, display size, schema and catalog come from the data source itself, so these
        // expected values depend on the database behind j2odbc.
        assertEquals("int4", md.getColumnTypeName(1));
        assertEquals(8, md.getPrecision(3));
        assertEquals(2, md.getScale(3));
        assertEquals(20, md.getColumnDisplaySize(2));
        assertEquals(ResultSetMetaData.columnNoNulls, md.isNullable(1));
        assertEquals(ResultSetMetaData.columnNullable, md.isNullable(2));
        assertTrue(md.isSigned(1));
        assertFalse(md.isSigned(2));
        assertFalse(md.isAutoIncrement(1));
        assertTrue(md.isCaseSensitive(2));
        assertFalse(md.isCaseSensitive(1));
        assertTrue(md.isSearchable(1));
        assertFalse(md.isCurrency(3));
        assertFalse(md.isReadOnly(1));
        assertTrue(md.isWritable(1));
        assertTrue(md.isDefinitelyWritable(1));
        assertEquals("j2odbc_test", md.getTableName(1));
        assertEquals("public", md.getSchemaName(1));
        assertEquals("j2odbc", md.getCatalogName(1));
    }

    @Test
    void closingFreesCursorAndHandle() throws SQLException {
        Statement st = con.createStatement();
        ResultSet rs = firstRow(st, "select id from j2odbc_test");
        // Setting a cursor name while a result set is open on the statement must fail. After
        // rs.close it succeeds, and after st.close the statement cannot execute again.
        assertThrows(SQLException.class, () -> st.setCursorName("open"));
        rs.close();
        st.setCursorName("closed");
        st.close();
        assertThrows(SQLException.class, () -> st.execute("select 1"));
    }

    @Test
    void failuresEndInSQLException() throws SQLException {
        Statement st = con.createStatement();
        SQLException bad = assertThrows(SQLException.class, () -> st.executeQuery("select * from j2odbc_none"));
        assertTrue(bad.getMessage().startsWith("[J2ODBC] "), bad.getMessage());
        // The message carries the driver's text, which names the missing table, after the
        // "[J2ODBC] " prefix.
        assertTrue(bad.getMessage().contains("j2odbc_none"), bad.getMessage());
        ResultSet rs = firstRow(st, "select id from j2odbc_test");
        // Column labels are matched case-sensitively, so ID does not find id.
        assertEquals("[J2ODBC] invalid column name 'ID'",
            assertThrows(SQLException.class, () -> rs.getInt("ID")).getMessage());
        assertEquals("[J2ODBC] not implemented yet!",
            assertThrows(SQLException.class, () -> rs.getBinaryStream(1)).getMessage());
        J2ODBCException odbc = assertThrows(J2ODBCException.class,
            () -> DriverManager.getConnection("jdbc:odbc:j2odbc_none", "j2odbc", "j2odbc"));
        // IM002 is the ODBC driver manager's SQLSTATE for a data source name it cannot find. It
        // reaches the caller through J2ODBCException.
        assertEquals("IM002", odbc.getSQLState());
    }
}
