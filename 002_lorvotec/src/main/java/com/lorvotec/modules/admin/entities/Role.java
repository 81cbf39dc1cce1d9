/*
 * JPA entity for ACL_ROLES. It holds a generated id, a role name, the day of its last update and
 * its permissions, linked through ACL_ROLES_PERMISSIONS from ROLE_ID to PERMISSION_ID. The last
 * update date can be set but has no getter.
 */
package com.lorvotec.modules.admin.entities;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ACL_ROLES")
public class Role implements Serializable {
	private static final long serialVersionUID = -5374318412580911733L;

	/**
	 * The id stays 0 until the provider inserts the row; SessionBeansTest reads it only after
	 * committing.
	 */
	@Id
	@GeneratedValue
	@Column(name = "ROLE_ID")
	private int roleId;

	/**
	 * nullable and unique shape the column when the provider generates the schema; names may be up
	 * to 200 characters.
	 */
	@Column(name = "ROLE_NAME", length = 200, nullable = false, unique = true)
	private String roleName;

	/**
	 * TemporalType.DATE stores only the calendar day, and the time of day is dropped.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "LAST_UPDATE_DATE")
	private Date lastUpdateDate;

	/** many-to-many association to Permission */
	@ManyToMany
	@JoinTable(name = "ACL_ROLES_PERMISSIONS", joinColumns = @JoinColumn(name = "ROLE_ID"), inverseJoinColumns = @JoinColumn(name = "PERMISSION_ID"))
	private List<Permission> permissions;

	/**
	 * @return the roleId
	 */
	public int getRoleId() {
		return roleId;
	}

	/**
	 * @return the roleName
	 */
	public String getRoleName() {
		return roleName;
	}

	/**
	 * @param roleName
	 *            the roleName to set
	 */
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	/**
	 * @param lastUpdateDate
	 *            the lastUpdateDate to set
	 */
	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * @return the permissions
	 */
	public List<Permission> getPermissions() {
		// Returns the field's own list, so changes made to it change the mapped association.
		return permissions;
	}

	/**
	 * @param permissions
	 *            the permissions to set
	 */
	public void setPermissions(List<Permission> permissions) {
		// Replaces the whole association; the join table rows are written from this list when the
		// entity is saved.
		this.permissions = permissions;
	}
}
