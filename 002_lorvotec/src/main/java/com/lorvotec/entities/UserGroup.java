/*
 * JPA entity for APP_GROUPS with a generated key and a many-to-many link to `Role`. The link goes
 * through the join table APP_GROUPS_ROLES, from GROUP_ID to ROLE_ID.
 */
package com.lorvotec.entities;

import com.lorvotec.modules.admin.entities.Role;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * A group of users, holding the roles its users get.
 */
@Entity
@Table(name = "APP_GROUPS")
public class UserGroup implements Serializable {
	private static final long serialVersionUID = -4046226409556290470L;

	/**
	 * Generated by the provider, so the key is 0 on a new instance until it is persisted.
	 */
	@Id
	@GeneratedValue
	@Column(name = "GROUP_ID")
	private int groupId;

	/** many-to-many association to Role */
	@ManyToMany
	@JoinTable(name = "APP_GROUPS_ROLES", joinColumns = @JoinColumn(name = "GROUP_ID"), inverseJoinColumns = @JoinColumn(name = "ROLE_ID"))
	private List<Role> roles;
}
