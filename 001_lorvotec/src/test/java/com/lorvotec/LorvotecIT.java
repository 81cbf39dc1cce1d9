package com.lorvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSubmitInput;
import org.junit.After;
import org.junit.Test;

/**
 * Drives the lorvotec war on the server that run.sh starts, as a user does in a browser.
 */
public class LorvotecIT {

	static final String URL = "http://localhost:8080/lorvotec/";

	WebClient browser = new WebClient();

	@After
	public void close() {
		browser.close();
	}

	HtmlPage logIn(String login, String password) throws Exception {
		HtmlPage page = browser.getPage(URL);
		page.<HtmlInput> getHtmlElementById("login:name").setValue(login);
		page.<HtmlInput> getHtmlElementById("login:password").setValue(password);
		return page.<HtmlSubmitInput> getHtmlElementById("login:logIn").click();
	}

	@Test
	public void logInAndLogOut() throws Exception {
		HtmlPage page = logIn("admin", "wrong");
		assertNotNull(page.getElementById("login:logIn"));
		assertNull(page.getElementById("user:logOut"));

		page = logIn("admin", "admin123");
		assertEquals("admin", page.getHtmlElementById("user:login").asNormalizedText());
		page = page.<HtmlSubmitInput> getHtmlElementById("user:logOut").click();
		assertTrue(page.getUrl().getPath().endsWith("/index.faces"));
		assertNotNull(page.getElementById("login:logIn"));
	}

	@Test
	public void languageSwitchChangesTheLabels() throws Exception {
		HtmlPage page = browser.getPage(URL);
		assertEquals("Zaloguj", page.getHtmlElementById("login:logIn").getAttribute("value"));
		page = page.<HtmlAnchor> getHtmlElementById("language:en").click();
		assertEquals("Log in", page.getHtmlElementById("login:logIn").getAttribute("value"));
		page = page.<HtmlAnchor> getHtmlElementById("language:pl").click();
		assertEquals("Zaloguj", page.getHtmlElementById("login:logIn").getAttribute("value"));
	}

	@Test
	public void errorPageShowsTheException() throws Exception {
		browser.getOptions().setThrowExceptionOnFailingStatusCode(false);
		HtmlPage stale = logIn("admin", "admin123");
		stale.<HtmlSubmitInput> getHtmlElementById("user:logOut").click();
		// the page from before the logout posts a view that the new session does not hold
		HtmlPage page = stale.<HtmlSubmitInput> getHtmlElementById("user:logOut").click();
		assertEquals(500, page.getWebResponse().getStatusCode());
		assertEquals("500", page.getHtmlElementById("statusCode").asNormalizedText());
		assertTrue(page.getHtmlElementById("exceptionType").asNormalizedText().endsWith("ViewExpiredException"));
		assertTrue(page.getHtmlElementById("exception").asNormalizedText().contains("ViewExpiredException"));
		assertEquals("/lorvotec/index.faces", page.getHtmlElementById("requestURI").asNormalizedText());
		assertEquals("Faces Servlet", page.getHtmlElementById("servletName").asNormalizedText());
	}
}
