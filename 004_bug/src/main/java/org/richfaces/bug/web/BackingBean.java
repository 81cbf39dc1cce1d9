/*
 * Builds three TableRow entries, each with two SubRow children, in the constructor and exposes
 * that same list through getTableRows.
 */
package org.richfaces.bug.web;

import java.util.ArrayList;
import java.util.List;

import org.richfaces.bug.domain.SubRow;
import org.richfaces.bug.domain.TableRow;

public class BackingBean {

	
	private List<TableRow> tableRows = new ArrayList<TableRow>();

	
	public BackingBean() {
		// The same variables are reused for each row. addSubRow is used rather than setSubRows
		// because only addSubRow sets each SubRow's link back to its row.
		TableRow row = null;
		SubRow subRow1 = null;
		SubRow subRow2 = null;

		row = new TableRow("Row 1");
		subRow1 = new SubRow("Sub Row 1");
		subRow2 = new SubRow("Sub Row 2");
		row.addSubRow(subRow1);
		row.addSubRow(subRow2);
		tableRows.add(row);
		
		
		row = new TableRow("Row 2");
		subRow1 = new SubRow("Sub Row 3");
		subRow2 = new SubRow("Sub Row 4");
		row.addSubRow(subRow1);
		row.addSubRow(subRow2);
		tableRows.add(row);
		
		row = new TableRow("Row 3");
		subRow1 = new SubRow("Sub Row 5");
		subRow2 = new SubRow("Sub Row 6");
		row.addSubRow(subRow1);
		row.addSubRow(subRow2);
		tableRows.add(row);
	}
	
	
	
	
	public List<TableRow> getTableRows() {
		return tableRows;
	}
	
	public void saveAction() {
		
	}
}
