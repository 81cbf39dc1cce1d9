/*
 * Stateless session bean that persists, finds and lists User entities through the injected tsPU
 * EntityManager, checks a login against the stored password hash, and resolves permissions by
 * joining a user through groups and roles to permissions.
 */
package com.lorvotec.slsbeans.basic.user;

import com.lorvotec.entities.User;
import com.lorvotec.support.HashAlghoritms;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
public class UserBean implements UserBeanLocal {
	/**
	 * persistence-unit
	 */
	@PersistenceContext(unitName = "tsPU")
	private EntityManager em;

	@Override
	public void createUser(User u) {
		em.persist(u);
	}

	@Override
	public void updateUser(User u) {
		// Only the login is copied from u onto the managed user; other fields of u are not
		// applied.
		User user = em.find(User.class, u.getUserId());
		user.setLogin(u.getLogin());
		em.flush();
	}

	@Override
	public User findUser(int pKey) {
		return em.find(User.class, pKey);
	}

	@Override
	public List<User> getUsers() {
		List<User> list = null;
		String q = "SELECT u FROM User u";
		
		Query query = em.createQuery(q);
		list = query.getResultList();

		return list;
	}	

	@Override
	public boolean tryLogIn(String login, String password) {
		String q = "SELECT u.password FROM User u WHERE u.login = :login ";
		Query query = em.createQuery(q);
		query.setParameter("login", login);

		// No user with this login, or several, yields false; otherwise the given password is
		// matched against the stored PBKDF2 value.
		try {
			return HashAlghoritms.matchesPBKDF2(password, (String) query.getSingleResult());
		} catch (NoResultException e) {
			return false;
		} catch (NonUniqueResultException e) {
			return false;
		}

	}

	@Override
	@Deprecated
	public boolean isAuthorized(String login, int permissionNumber) {

		String q = "SELECT 1 "; 
		q += " FROM User u";
		q += " JOIN u.groups g";
		q += " JOIN g.roles r";
		q += " JOIN r.permissions p";
		// WHERE 1=1 lets each condition be appended with the same AND prefix.
		q += " WHERE 1=1";
		q += " AND u.login = :login";
		q += " AND p.permissionNumber = :permissionNumber";
		
		Query query = em.createQuery(q);		
		query.setParameter("login", login);
		query.setParameter("permissionNumber", permissionNumber);
	
		Collection result = query.getResultList();

		// One row per matching user-group-role-permission path, so any count of one or more means
		// authorized.
		if (result.size() >= 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public List<Integer> getUserPermissions(String login) {
		List<Integer> list = null;

		// DISTINCT collapses a permission reached through several groups or roles into one number;
		// an unknown login gives an empty list.
		String q = "SELECT DISTINCT p.permissionNumber";
		q += " FROM User u";
		q += " JOIN u.groups g";
		q += " JOIN g.roles r";
		q += " JOIN r.permissions p";
		q += " WHERE 1=1";
		q += " AND u.login = :login";
		Query query = em.createQuery(q);		
		query.setParameter("login", login);
	
		list = query.getResultList();
		
		return list;
	}
	
	
	///////////////////////// TMP METHODS /////////////////////
	@Override
	public void tmpMethod() {		
		String q = "SELECT login, password FROM APP_USERS"; 
		
		Query query = em.createNativeQuery(q);		


		List results = query.getResultList();
		Iterator it =  results.iterator();
		while(it.hasNext()) {
			// Native query rows come back as Object arrays in select order, so index 0 is the
			// login.
			Object[] result = (Object[])it.next();
			
			// only the login is printed; the stored password stays out of the output
			System.out.println(result[0]);

		}

	}

}
