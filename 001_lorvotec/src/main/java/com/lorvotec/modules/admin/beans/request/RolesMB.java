package com.lorvotec.modules.admin.beans.request;

import com.lorvotec.beans.application.MessagesSupportMB;
import com.lorvotec.beans.session.LocaleMB;
import com.lorvotec.classes.MBSupportClass;
import com.lorvotec.modules.admin.entities.Permission;
import com.lorvotec.modules.admin.entities.Role;
import com.lorvotec.modules.admin.slsbeans.basic.role.RoleBeanLocal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

/**
 * Session scoped, so the role list loaded in init stays the same for the session and does not show
 * roles changed elsewhere.
 */
@ManagedBean
@SessionScoped
public class RolesMB extends MBSupportClass implements Serializable {

	/**
	 * UID = -2722449409935575431L
	 */
	private static final long serialVersionUID = -2722449409935575431L;
	private Role role = new Role();
	private List<Role> roles;
	private List<Permission> permissions;
	@EJB
	RoleBeanLocal roleBean;
	@ManagedProperty("#{localeMB}")
	private LocaleMB localeMB;

	/**
	 * Performs data initialization.
	 */
	@PostConstruct
	public void init() {
		roles = roleBean.getRoles();
	}

	/**
	 * Set localeMB managed bean.
	 * 
	 * @param l locale managed bean
	 */
	public void setLocaleMB(LocaleMB l) {
		this.localeMB = l;
	}

	/**
	 * Returns role entity.
	 * 
	 * @return {@link Role} role entity.
	 */
	public Role getRole() {
		return role;
	}

	/**
	 * Sets role entity.
	 * 
	 * @param role
	 */
	public void setRole(Role role) {
		this.role = role;
	}

	/**
	 * Returns roles.
	 * 
	 * @return List<Role> roles
	 */
	public List<Role> getRoles() {
		return roles;
	}

	/**
	 * Returns permissions.
	 * 
	 * @return List<Permission> permissions
	 */
	public List<Permission> getPermissions() {
		return permissions;
	}

	/**
	 * Assigns role and loads all permissions with the ones affiliated with
	 * the specified role marked. Also, invokes rolesEdit page.
	 * 
	 * @param r
	 * @return {@link String} rolesEdit
	 */
	public String editRole(Role r) {
		// The role is taken as passed from the list, and editRoleSave later saves this same
		// object.
		role = r;
		// The permissions come back with the role's current ones already checked, which is the
		// state the edit page starts from.
		permissions = roleBean.getMarkedPermissions(role.getRoleId());
		return "rolesEdit";
	}

	/**
	 * Updates role with its checked permissions and shows related message to the user.
	 * 
	 * @return String rolesList
	 */
	public String editRoleSave() {
		List<Permission> markedPermissions = new ArrayList<Permission>();
		// Only the checked permissions go to the update, so any permission left unchecked on the
		// page is dropped from the role. This loop fails if editRole was not called first, since
		// permissions is then still null.
		for (Permission p : permissions) {
			if (p.getChecked())
				markedPermissions.add(p);
		}
		// The message is set only after updateRole returns, so a failed update shows no success
		// text.
		roleBean.updateRole(role, markedPermissions);
		setRespMsgCSSClass(MessagesSupportMB.MsgType.SUCCESS);
		setRespMsg(localeMB.getLocalizedMessage(MessagesSupportMB.Bundle.MSGS_ADMIN, "page.rolesList.msg.editSuccess"));
		return "rolesList";
	}
}
