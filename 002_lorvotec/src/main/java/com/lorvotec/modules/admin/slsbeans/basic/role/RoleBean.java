/*
 * Stateless session bean that manages Role entities through the injected tsPU EntityManager,
 * including replacing a role's permission list and flagging a role's permissions within the full
 * permission list.
 */
package com.lorvotec.modules.admin.slsbeans.basic.role;

import com.lorvotec.modules.admin.entities.Permission;
import com.lorvotec.modules.admin.entities.Role;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
public class RoleBean implements RoleBeanLocal {
	
	@PersistenceContext(unitName="tsPU")
	private EntityManager em;
	
	@Override
	public void createRole(Role r) {
		em.persist(r);		
	}

	@Override
	public void updateRole(Role r,List<Permission> p) {
		// Only the name is taken from r; the managed role's changes are written by the flush
		// below.
		Role role = em.find(Role.class, r.getRoleId());
		role.setRoleName(r.getRoleName());
		
		// hier muss nun das bulk-mapping stattfinden: 
		role.getPermissions().clear();
		role.setPermissions(p);
		
		role.setLastUpdateDate(new Date());
		em.flush();
	}

	@Override
	public Role findRole(int pKey) {
		return em.find(Role.class, pKey);
	}

	@Override
	public List<Role> getRoles() {
		List<Role> list = null;
		String q = "SELECT r FROM Role r";
		Query query = em.createQuery(q);
		list = query.getResultList();		
		return list;
	}

	@Override
	public List<Permission> getRolePermissions(int pKey) {
		Role r = em.find(Role.class, pKey);
		List<Permission> list = r.getPermissions();
		// size() is called only to load the collection's elements before returning it.
		list.size();
		return list;
	}

	@Override
	public List<Permission> getMarkedPermissions(int pKey) {
		Role r = em.find(Role.class, pKey);
		List<Permission> rolePermissions = r.getPermissions();
		rolePermissions.size();
		String q = "SELECT p FROM Permission p";
		Query query = em.createQuery(q);
		List<Permission> allPermissions = query.getResultList();
		for (Permission p : rolePermissions) {
			// indexOf matches by equals, which Permission does not override, so this relies on the
			// query returning the same managed instances the role holds.
			Permission p2 = allPermissions.get(allPermissions.indexOf(p));
			p2.setChecked(true);
		}
		return allPermissions;
	}

}
