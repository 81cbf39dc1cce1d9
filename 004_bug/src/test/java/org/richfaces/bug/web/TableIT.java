/*
 * Integration tests of the table page. They enter amounts into sub-row fields, save, and read the
 * per-row totals. `enter` builds ids such as "form:rows:0:subRows:1:field1", and `total` reads ids
 * such as "form:rows:0:field1Amt".
 */
package org.richfaces.bug.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSubmitInput;
import org.junit.After;
import org.junit.Test;

/**
 * Drives the table page on the server that run.sh starts.
 */
public class TableIT {

	static final String URL = "http://localhost:8080/table/";

	WebClient browser = new WebClient();

	@After
	public void close() {
		browser.close();
	}

	static void enter(HtmlPage page, int row, int subRow, int field, String amount) {
		page.<HtmlInput> getHtmlElementById("form:rows:" + row + ":subRows:" + subRow + ":field" + field).setValue(amount);
	}

	static String total(HtmlPage page, int row, int field) {
		return page.getHtmlElementById("form:rows:" + row + ":field" + field + "Amt").asNormalizedText();
	}

	@Test
	public void saveShowsTheRowTotals() throws Exception {
		HtmlPage page = browser.getPage(URL);
		enter(page, 0, 0, 1, "1.5");
		enter(page, 0, 1, 1, "2.25");
		enter(page, 0, 0, 2, "4");
		page = page.<HtmlSubmitInput> getHtmlElementById("form:save").click();
		// 1.5 + 2.25 from sub-rows 0 and 1 gives 3.75.
		assertEquals("3.75", total(page, 0, 1));
		// the empty amount of the second sub-row is skipped
		assertEquals("4", total(page, 0, 2));
		// A field with no amounts in any sub-row totals "0", as does every field of row 1.
		assertEquals("0", total(page, 0, 3));
		assertEquals("0", total(page, 1, 1));
		// The entered text is shown again after the save.
		assertEquals("2.25", page.<HtmlInput> getHtmlElementById("form:rows:0:subRows:1:field1").getValue());
	}

	@Test
	public void aNonNumberIsRefused() throws Exception {
		HtmlPage page = browser.getPage(URL);
		enter(page, 2, 1, 3, "abc");
		enter(page, 2, 0, 3, "5");
		page = page.<HtmlSubmitInput> getHtmlElementById("form:save").click();
		String messages = page.getHtmlElementById("form:messages").asNormalizedText();
		// The conversion message names the field by its label.
		assertTrue(messages, messages.contains("Sub Row 6 field 3"));
		// The refused text stays in its input, and the row total stays "0", so the valid 5 in the
		// same row was not applied either.
		assertEquals("abc", page.<HtmlInput> getHtmlElementById("form:rows:2:subRows:1:field3").getValue());
		assertEquals("0", total(page, 2, 3));
	}
}
