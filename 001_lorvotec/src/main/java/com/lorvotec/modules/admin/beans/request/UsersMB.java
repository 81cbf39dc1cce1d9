/*
 * Backs the user list and edit pages as a session-scoped bean: init loads the users once when the
 * bean is created, editUser remembers the chosen user and opens usersEdit, and editUserSave stores
 * that user through the user EJB and returns to usersList with a success message.
 */
package com.lorvotec.modules.admin.beans.request;

import com.lorvotec.beans.application.MessagesSupportMB;
import com.lorvotec.beans.session.LocaleMB;
import com.lorvotec.classes.MBSupportClass;
import com.lorvotec.entities.User;
import com.lorvotec.slsbeans.basic.user.UserBeanLocal;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

@ManagedBean
@SessionScoped
public class UsersMB extends MBSupportClass implements Serializable {

	/**
	 * UID = -3678651459359620759L
	 */
	private static final long serialVersionUID = -3678651459359620759L;
	private List<User> users;
	private User user = new User();

	@EJB
	UserBeanLocal userBean;
	@ManagedProperty("#{localeMB}")
	private LocaleMB localeMB;

	@PostConstruct
	public void init() {
		users = userBean.getUsers();
	}

	/**
	 * JSF needs this setter to inject the localeMB property, which editUserSave uses.
	 */
	public void setLocaleMB(LocaleMB l) {
		this.localeMB = l;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public List<User> getUsers() {
		return users;
	}

	public String editUser(User u) {
		// Keeps the same object held in users, so edits change that list entry.
		user = u;
		return "usersEdit";
	}

	public String editUserSave() {
		userBean.updateUser(user);
		setRespMsgCSSClass(MessagesSupportMB.MsgType.SUCCESS);
		setRespMsg(localeMB.getLocalizedMessage(MessagesSupportMB.Bundle.MSGS_ADMIN, "page.usersList.msg.editSuccess"));
		return "usersList";
	}
}
