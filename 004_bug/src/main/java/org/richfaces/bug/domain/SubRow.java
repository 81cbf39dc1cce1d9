/*
 * Holds one sub-row of the table: its name, a link to its `TableRow`, and three BigDecimal amounts
 * bound to the page's fields. Amounts stay null until set, and TableIT shows that empty ones are
 * skipped in the row totals.
 */
package org.richfaces.bug.domain;

import java.math.BigDecimal;

public class SubRow {
	private String subRowName;
	
	/**
	 * Set through `setTableRow`; the class has no getter for it.
	 */
	private TableRow tableRow;
	
	/**
	 * Null when the field is left empty.
	 */
	private BigDecimal field1;
	private BigDecimal field2;
	private BigDecimal field3;

	
	public SubRow (String subRowName) {
		this.subRowName = subRowName;
	}

	public String getSubRowName() {
		return subRowName;
	}

	public void setTableRow(TableRow tableRow) {
		this.tableRow = tableRow;
	}

	public BigDecimal getField1() {
		return field1;
	}

	public void setField1(BigDecimal field1) {
		this.field1 = field1;
	}

	public BigDecimal getField2() {
		return field2;
	}

	public void setField2(BigDecimal field2) {
		this.field2 = field2;
	}

	public BigDecimal getField3() {
		return field3;
	}

	public void setField3(BigDecimal field3) {
		this.field3 = field3;
	}
}
