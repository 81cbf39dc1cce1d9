/*
 * Declares the role operations RoleBean implements; RoleBeanLocal extends it to expose them as the
 * local EJB view.
 */
package com.lorvotec.modules.admin.slsbeans.basic.role;

import com.lorvotec.modules.admin.entities.Permission;
import com.lorvotec.modules.admin.entities.Role;

import java.util.List;

public interface RoleBeanInterface {
	public void createRole(Role r);
	
	/**
	 * @param p Bulk-Mapping
	 */
	public void updateRole(Role r, List<Permission> p);
	
	public Role findRole(int pKey);
	
	public List<Role> getRoles();
	
	public List<Permission> getRolePermissions(int pKey);
	
	/**
	 * Returns every permission, with those assigned to the role marked checked.
	 */
	public List<Permission> getMarkedPermissions(int pKey);
}
