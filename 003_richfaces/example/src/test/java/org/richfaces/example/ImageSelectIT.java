/*
 * Loads the example page in HtmlUnit with scripts and images enabled, then checks the inline
 * script the renderer writes. That script must call Jcrop on the picture with options in the
 * renderer's order and put the widget in the page variable `cropper`. A second test sets a
 * selection through `cropper` and checks that the hidden field and `lastSelection` agree. It then
 * checks that the value survives a submit.
 */
package org.richfaces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlHiddenInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSubmitInput;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the example page on the server that run.sh starts, with the widget's scripts running.
 */
public class ImageSelectIT {

	static final String URL = "http://localhost:8080/imageselect/";

	/**
	 * The options appear in the order the renderer appends them. 1.3333333333333333 is
	 * Double.toString of 4.0 / 3.0.
	 */
	static final String OPTIONS = "aspectRatio: 1.3333333333333333, bgColor: 'black', bgOpacity: 0.4, minSize: [40, 30], "
			+ "maxSize: [400, 300], trueSize: [800, 600], onChange: function(c) {";

	WebClient browser = new WebClient();

	@Before
	public void loadImages() {
		// the widget starts once the picture has loaded
		browser.getOptions().setDownloadImages(true);
	}

	@After
	public void close() {
		browser.close();
	}

	/**
	 * Returns the text of the first script that calls ".Jcrop(". The fallback "" makes the
	 * callers' assertions fail with that text as the message.
	 */
	static String widgetScript(HtmlPage page) {
		for (DomElement script : page.getElementsByTagName("script")) {
			if (script.getTextContent().contains(".Jcrop("))
				return script.getTextContent();
		}
		return "";
	}

	@Test
	public void widgetIsSetUpOverThePictureWithTheAttributes() throws Exception {
		HtmlPage page = browser.getPage(URL);
		assertNotNull(page.getHtmlElementById("form:selection"));
		String script = widgetScript(page);
		assertTrue(script, script.contains("$(document.getElementById('form:picture')).Jcrop({" + OPTIONS));
		assertTrue(script, script.contains("window.lastSelection = c;"));
		// typeof "object" shows that the ready callback stored the widget in `window.cropper`.
		assertEquals("object", page.executeJavaScript("typeof cropper").getJavaScriptResult());
		// Exactly one holder means the widget was attached once.
		assertEquals(1, page.querySelectorAll(".jcrop-holder").size());
	}

	@Test
	public void selectionIsSubmittedAndKeptOverThePostback() throws Exception {
		HtmlPage page = browser.getPage(URL);
		// The widget's onChange handler writes the new selection into the hidden field as four
		// comma-separated numbers.
		page.executeJavaScript("cropper.setSelect([20, 30, 220, 180])");
		String selection = page.<HtmlHiddenInput> getHtmlElementById("form:selection").getValue();
		assertTrue(selection, selection.matches("\\d+,\\d+,\\d+,\\d+"));
		assertEquals(selection, page.executeJavaScript("[lastSelection.x, lastSelection.y, lastSelection.w, lastSelection.h].join(',')")
				.getJavaScriptResult());

		page = page.<HtmlSubmitInput> getHtmlElementById("form:submit").click();
		// After the postback, the submitted text is shown and written back into the hidden field.
		assertEquals(selection, page.getHtmlElementById("form:submitted").asNormalizedText());
		assertEquals(selection, page.<HtmlHiddenInput> getHtmlElementById("form:selection").getValue());
		// The scripts are written again on the postback with the same options.
		assertTrue(widgetScript(page), widgetScript(page).contains(OPTIONS));
	}
}
