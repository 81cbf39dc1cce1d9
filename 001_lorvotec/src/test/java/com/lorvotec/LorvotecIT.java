/*
 * Integration tests that drive the deployed application over HTTP with HtmlUnit, covering login
 * and logout, the language switch, the error page, access rules on the admin module pages, and
 * saving users and roles. Each test works through the `browser` field, and its session lives in
 * that client's cookies. `logIn` and `open` fetch pages and fill the login form for the tests. The
 * two tests that change seed data, a user's login and a role's name and permissions, set them back
 * before they end.
 */
package com.lorvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSubmitInput;
import org.junit.After;
import org.junit.Test;

/**
 * Drives the lorvotec war on the server that run.sh starts, as a user does in a browser.
 */
public class LorvotecIT {

	/**
	 * The trailing slash matters because page names are appended directly, as in URL +
	 * "error.faces".
	 */
	static final String URL = "http://localhost:8080/lorvotec/";

	/**
	 * JUnit 4 makes a new instance for each test method, so each test starts with a fresh client
	 * and no session cookie.
	 */
	WebClient browser = new WebClient();

	@After
	public void close() {
		browser.close();
	}

	/**
	 * Returns the page after the post: the login form again on a refused login, or the logged-in
	 * view with `user:logOut`.
	 */
	HtmlPage logIn(String login, String password) throws Exception {
		HtmlPage page = browser.getPage(URL);
		page.<HtmlInput> getHtmlElementById("login:name").setValue(login);
		page.<HtmlInput> getHtmlElementById("login:password").setValue(password);
		return page.<HtmlSubmitInput> getHtmlElementById("login:logIn").click();
	}

	@Test
	public void logInAndLogOut() throws Exception {
		// A wrong password keeps the login form and shows no logout button.
		HtmlPage page = logIn("admin", "wrong");
		assertNotNull(page.getElementById("login:logIn"));
		assertNull(page.getElementById("user:logOut"));

		page = logIn("admin", "admin123");
		assertEquals("admin", page.getHtmlElementById("user:login").asNormalizedText());
		page = page.<HtmlSubmitInput> getHtmlElementById("user:logOut").click();
		// Logging out ends on the start page, where the login form shows again.
		assertTrue(page.getUrl().getPath().contains("/index.faces"));
		assertNotNull(page.getElementById("login:logIn"));
	}

	@Test
	public void languageSwitchChangesTheLabels() throws Exception {
		HtmlPage page = browser.getPage(URL);
		// Polish is the default label language; the `language:en` link switches it to English and
		// `language:pl` switches it back.
		assertEquals("Zaloguj", page.getHtmlElementById("login:logIn").getAttribute("value"));
		page = page.<HtmlAnchor> getHtmlElementById("language:en").click();
		assertEquals("Log in", page.getHtmlElementById("login:logIn").getAttribute("value"));
		page = page.<HtmlAnchor> getHtmlElementById("language:pl").click();
		assertEquals("Zaloguj", page.getHtmlElementById("login:logIn").getAttribute("value"));
	}

	@Test
	public void errorPageShowsTheException() throws Exception {
		// Without this, HtmlUnit throws on the 500 response instead of returning the error page.
		browser.getOptions().setThrowExceptionOnFailingStatusCode(false);
		HtmlPage stale = logIn("admin", "admin123");
		// The first click logs out and discards the session, while `stale` still holds the form of
		// the old view.
		stale.<HtmlSubmitInput> getHtmlElementById("user:logOut").click();
		// the page from before the logout posts a view that the new session does not hold
		HtmlPage page = stale.<HtmlSubmitInput> getHtmlElementById("user:logOut").click();
		// The error page writes the status, the exception type, the trace, the request URI and the
		// servlet name into elements with these ids.
		assertEquals(500, page.getWebResponse().getStatusCode());
		assertEquals("500", page.getHtmlElementById("statusCode").asNormalizedText());
		assertTrue(page.getHtmlElementById("exceptionType").asNormalizedText().endsWith("ViewExpiredException"));
		assertTrue(page.getHtmlElementById("exception").asNormalizedText().contains("ViewExpiredException"));
		assertEquals("/lorvotec/index.faces", page.getHtmlElementById("requestURI").asNormalizedText());
		assertEquals("Faces Servlet", page.getHtmlElementById("servletName").asNormalizedText());
		// opened with no exception in the request, the page shows no trace
		page = browser.getPage(URL + "error.faces");
		// A direct GET has no exception in the request, so the status is 200 and the trace element
		// is empty.
		assertEquals(200, page.getWebResponse().getStatusCode());
		assertEquals("", page.getHtmlElementById("exception").asNormalizedText());
	}

	/**
	 * Each name becomes a URL such as URL + "modules/admin/usersList.faces" through `open`.
	 */
	static final String[] ADMIN_PAGES = { "usersList", "usersEdit", "rolesList", "rolesEdit" };

	HtmlPage open(String adminPage) throws Exception {
		return browser.getPage(URL + "modules/admin/" + adminPage + ".faces");
	}

	@Test
	public void modulePagesNeedALoginAndTheirPermissions() throws Exception {
		// Without a login, each admin page redirects to the start page with its login form.
		for (String adminPage : ADMIN_PAGES) {
			HtmlPage page = open(adminPage);
			assertTrue(page.getUrl().getPath().contains("/index.faces"));
			assertNotNull(page.getElementById("login:logIn"));
		}
		// "user" can log in, but each admin page then redirects to notAuthorized.faces.
		logIn("user", "user123");
		for (String adminPage : ADMIN_PAGES) {
			assertTrue(open(adminPage).getUrl().getPath().contains("/notAuthorized.faces"));
		}
	}

	@Test
	public void renameUserWithMessageInTheChosenLanguage() throws Exception {
		logIn("admin", "admin123");
		HtmlPage page = open("usersList");
		// Row 1 of the user list is renamed to "second" here and renamed back to "user" below.
		page = page.<HtmlSubmitInput> getHtmlElementById("users:list:1:edit").click();
		assertTrue(page.getUrl().getPath().contains("/modules/admin/usersEdit.faces"));
		page.<HtmlInput> getHtmlElementById("user:login").setValue("second");
		page = page.<HtmlSubmitInput> getHtmlElementById("user:save").click();
		assertTrue(page.getUrl().getPath().contains("/modules/admin/usersList.faces"));
		assertEquals("second", page.getHtmlElementById("users:list:1:login").asNormalizedText());
		// The save message is in Polish by default and carries the class `respMsgSuccess`.
		assertEquals("Użytkownik został zapisany.", page.getHtmlElementById("respMsg").asNormalizedText());
		assertEquals("respMsgSuccess", page.getHtmlElementById("respMsg").getAttribute("class"));

		page = browser.getPage(URL);
		// The returned page is discarded because the language choice is kept in the session, so
		// the next `open` renders in English.
		page.<HtmlAnchor> getHtmlElementById("language:en").click();
		page = open("usersList").<HtmlSubmitInput> getHtmlElementById("users:list:1:edit").click();
		page.<HtmlInput> getHtmlElementById("user:login").setValue("user");
		page = page.<HtmlSubmitInput> getHtmlElementById("user:save").click();
		assertEquals("user", page.getHtmlElementById("users:list:1:login").asNormalizedText());
		assertEquals("The user has been saved.", page.getHtmlElementById("respMsg").asNormalizedText());
		// the login is the new one
		close();
		browser = new WebClient();
		assertNotNull(logIn("user", "user123").getElementById("user:logOut"));
	}

	/**
	 * The checkbox of one permission row in the role edit table, for example
	 * "role:permissions:2:checked".
	 */
	HtmlCheckBoxInput permission(HtmlPage rolesEdit, int row) {
		return rolesEdit.getHtmlElementById("role:permissions:" + row + ":checked");
	}

	@Test
	public void editRoleNameAndPermissions() throws Exception {
		logIn("admin", "admin123");
		HtmlPage page = open("rolesList").<HtmlSubmitInput> getHtmlElementById("roles:list:0:edit").click();
		assertTrue(page.getUrl().getPath().contains("/modules/admin/rolesEdit.faces"));
		// Role row 0 starts with all five permission rows checked.
		for (int row = 0; row < 5; row++)
			assertTrue(permission(page, row).isChecked());
		// row 2 is the permission 1020 of the page usersEdit
		permission(page, 2).setChecked(false);
		page.<HtmlInput> getHtmlElementById("role:roleName").setValue("Admins");
		page = page.<HtmlSubmitInput> getHtmlElementById("role:save").click();
		assertEquals("Admins", page.getHtmlElementById("roles:list:0:roleName").asNormalizedText());
		assertEquals("Rola została zapisana.", page.getHtmlElementById("respMsg").asNormalizedText());

		page = page.<HtmlSubmitInput> getHtmlElementById("roles:list:0:edit").click();
		assertEquals("Admins", page.getHtmlElementById("role:roleName").getAttribute("value"));
		// After the save, only row 2 is unchecked.
		for (int row = 0; row < 5; row++)
			assertEquals(row != 2, permission(page, row).isChecked());

		// a new login of the administrator has the module but no longer the page usersEdit
		WebClient other = browser;
		browser = new WebClient();
		logIn("admin", "admin123");
		assertTrue(open("usersList").getUrl().getPath().contains("/usersList.faces"));
		assertTrue(open("usersEdit").getUrl().getPath().contains("/notAuthorized.faces"));
		close();
		browser = other;

		// Restoring the permission and the name brings the seed role back for other tests and
		// later runs.
		permission(page, 2).setChecked(true);
		page.<HtmlInput> getHtmlElementById("role:roleName").setValue("Administrator");
		page = page.<HtmlSubmitInput> getHtmlElementById("role:save").click();
		assertEquals("Administrator", page.getHtmlElementById("roles:list:0:roleName").asNormalizedText());
	}
}
