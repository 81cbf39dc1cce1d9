/*
 * Groups SubRow entries under a named row and sums one BigDecimal field across them. addSubRow
 * links each child back to this row. getField1Amt, getField2Amt and getField3Amt each pass an
 * anonymous delegate that picks one field into getRowAmt, which adds the non-null values.
 */
package org.richfaces.bug.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TableRow {
	private String rowName;
	
	private List<SubRow> subRows;

	
	public TableRow (String rowName) {
		this.rowName = rowName;
	}

	public void addSubRow(SubRow row) {
		// The list stays null until the first add, so getSubRows can return null.
		if (subRows == null) {
			subRows = new ArrayList<SubRow>();
		}
		subRows.add(row);
		row.setTableRow(this);
	}
	
	private abstract class RowAmtCallbackDelegate {
		public abstract BigDecimal getAmt(SubRow subRow);
	}
		
	/**
	 * Starts from zero, so no sub-rows or only null values give 0; field values 2.5, null and 1
	 * give 3.5.
	 */
	private BigDecimal getRowAmt(RowAmtCallbackDelegate delegate) {
		BigDecimal bd = BigDecimal.ZERO;
		
		if (subRows != null) {
			for(SubRow subRow : subRows) {
				if (delegate.getAmt(subRow) != null) {
					bd = bd.add(delegate.getAmt(subRow));
				}
			}
		}
		return bd;
	}

	public BigDecimal getField1Amt() {
		return getRowAmt(new RowAmtCallbackDelegate() {
			public BigDecimal getAmt(SubRow subRow) {
				return subRow.getField1();
			}
		});		
	}

	public BigDecimal getField2Amt() {
		return getRowAmt(new RowAmtCallbackDelegate() {
			public BigDecimal getAmt(SubRow subRow) {
				return subRow.getField2();
			}
		});		
	}

	public BigDecimal getField3Amt() {
		return getRowAmt(new RowAmtCallbackDelegate() {
			public BigDecimal getAmt(SubRow subRow) {
				return subRow.getField3();
			}
		});		
	}

	
	public List<SubRow> getSubRows() {
		return subRows;
	}

	public void setSubRows(List<SubRow> subRows) {
		this.subRows = subRows;
	}

	public String getRowName() {
		return rowName;
	}

	public void setRowName(String rowName) {
		this.rowName = rowName;
	}
}
