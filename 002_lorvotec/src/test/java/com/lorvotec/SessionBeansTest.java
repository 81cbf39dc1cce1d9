/*
 * Runs UserBean and RoleBean outside a container against the persistence unit tsPU on in-memory
 * H2. The class opens one factory. Each test gets its own EntityManager and transaction, set by
 * reflection into each bean's private `em` field and committed after the test. `nextCall` commits
 * and begins again, which splits a test into two container-like calls.
 */
package com.lorvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvotec.entities.User;
import com.lorvotec.modules.admin.entities.Permission;
import com.lorvotec.modules.admin.entities.Role;
import com.lorvotec.modules.admin.slsbeans.basic.role.RoleBean;
import com.lorvotec.slsbeans.basic.user.UserBean;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs UserBean and RoleBean on the unit tsPU (its persistence.xml and load script) over an
 * in-memory H2 database, each test in one transaction as the container would run a call.
 */
public class SessionBeansTest {

	private static EntityManagerFactory emf;
	private EntityManager em;
	private UserBean userBean = new UserBean();
	private RoleBean roleBean = new RoleBean();

	@BeforeClass
	public static void createUnit() {
		Map<String, String> p = new HashMap<String, String>();
		// These properties override persistence.xml: local transactions, no JTA data source, and a
		// JDBC URL to H2 in memory.
		p.put("javax.persistence.transactionType", "RESOURCE_LOCAL");
		p.put("javax.persistence.jtaDataSource", "");
		// DB_CLOSE_DELAY=-1 keeps the database alive between connections, so the load script's
		// rows and each test's commits persist across the whole class.
		p.put("javax.persistence.jdbc.url", "jdbc:h2:mem:tsPU;DB_CLOSE_DELAY=-1");
		emf = Persistence.createEntityManagerFactory("tsPU", p);
	}

	@AfterClass
	public static void closeUnit() {
		emf.close();
	}

	@Before
	public void begin() throws Exception {
		em = emf.createEntityManager();
		em.getTransaction().begin();
		for (Object bean : new Object[] { userBean, roleBean }) {
			// getDeclaredField finds only a field declared on the bean's own class, so each bean
			// must declare `em` itself.
			Field f = bean.getClass().getDeclaredField("em");
			f.setAccessible(true);
			f.set(bean, em);
		}
	}

	@After
	public void commit() {
		// Committing makes a test's writes visible to later tests in the class, since the database
		// outlives each EntityManager.
		em.getTransaction().commit();
		em.close();
	}

	/**
	 * Committing flushes the inserts and assigns generated ids, and the fresh EntityManager then
	 * reads from the database rather than the old context.
	 */
	private void nextCall() throws Exception {
		commit();
		begin();
	}

	@Test
	public void isAuthorizedFollowsGroupsAndRoles() {
		// admin holds permission 1120 but not 2000, and user does not hold 1000.
		assertTrue(userBean.isAuthorized("admin", 1120));
		assertFalse(userBean.isAuthorized("admin", 2000));
		assertFalse(userBean.isAuthorized("user", 1000));
	}

	@Test
	public void logInChecksTheSaltedPassword() throws Exception {
		assertTrue(userBean.tryLogIn("admin", "admin123"));
		assertFalse(userBean.tryLogIn("admin", "user123"));
		// An unknown login gives false rather than an exception.
		assertFalse(userBean.tryLogIn("nobody", "admin123"));
		// the stored value holds no plain digest of the password that a lookup table reverses
		Object stored = em.createNativeQuery("SELECT PASSWORD FROM APP_USERS WHERE LOGIN = ?").setParameter(1, "admin")
				.getSingleResult();
		// The SHA-1 digest is formatted as 40 lowercase hex digits, with "%040x" padding leading
		// zeros, and must not appear anywhere in the stored value.
		byte[] sha1 = MessageDigest.getInstance("SHA-1").digest("admin123".getBytes(StandardCharsets.UTF_8));
		assertFalse(stored.toString().contains(String.format("%040x", new BigInteger(1, sha1))));
	}

	@Test
	public void createdUserIsFound() throws Exception {
		User u = new User();
		u.setLogin("created");
		userBean.createUser(u);
		nextCall();
		// After the commit, getUserId returns the generated key and findUser finds the row by it.
		assertEquals("created", userBean.findUser(u.getUserId()).getLogin());
		// Three users in all are expected after this creation.
		assertEquals(3, userBean.getUsers().size());
	}

	@Test
	public void createdRoleIsFound() throws Exception {
		Role r = new Role();
		r.setRoleName("Reader");
		roleBean.createRole(r);
		nextCall();
		assertEquals("Reader", roleBean.findRole(r.getRoleId()).getRoleName());
		// Two roles in all are expected after this creation.
		assertEquals(2, roleBean.getRoles().size());
	}

	@Test
	public void rolePermissionsAreTheSeedOnes() {
		Set<Integer> numbers = new HashSet<Integer>();
		for (Permission p : roleBean.getRolePermissions(1))
			numbers.add(p.getPermissionNumber());
		// Role 1's permissions must be exactly these five numbers, with none missing and none
		// extra.
		assertEquals(new HashSet<Integer>(Arrays.asList(1000, 1010, 1020, 1110, 1120)), numbers);
	}
}
