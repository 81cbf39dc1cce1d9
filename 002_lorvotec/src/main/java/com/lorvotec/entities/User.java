package com.lorvotec.entities;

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
 * A user of the application; its roles come through its groups.
 */
@Entity
@Table(name = "APP_USERS")
public class User implements Serializable {
	private static final long serialVersionUID = 2969460713271634580L;

	/**
	 * Stays 0 until the provider persists the user, so read it only after the create call.
	 */
	@Id
	@GeneratedValue
	@Column(name = "USER_ID")
	private int userId;

	/**
	 * Renaming a user changes the name the login form accepts.
	 */
	@Column(name = "LOGIN", length = 100, nullable = false, unique = true)
	private String login;

	/** salt and PBKDF2 hash of the password, as HashAlghoritms.PBKDF2 gives them */
	@Column(name = "PASSWORD", length = 69)
	private String password;

	/** many-to-many association to UserGroup */
	@ManyToMany
	@JoinTable(name = "APP_USERS_GROUPS", joinColumns = @JoinColumn(name = "USER_ID"), inverseJoinColumns = @JoinColumn(name = "GROUP_ID"))
	private List<UserGroup> groups;

	/**
	 * @return the userId
	 */
	public int getUserId() {
		return userId;
	}

	/**
	 * @return the login
	 */
	public String getLogin() {
		return login;
	}

	/**
	 * @param login
	 *            the login to set
	 */
	public void setLogin(String login) {
		this.login = login;
	}
}
