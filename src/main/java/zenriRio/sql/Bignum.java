/*
 * An arbitrary-precision decimal made from a column's text, as JdbcOdbcResultSet.getBignum and
 * getObject read DECIMAL and NUMERIC columns.
 */
package zenriRio.sql;

import java.math.BigDecimal;

public class Bignum extends BigDecimal {
	public Bignum(String value) {
		super(value);
	}
}
