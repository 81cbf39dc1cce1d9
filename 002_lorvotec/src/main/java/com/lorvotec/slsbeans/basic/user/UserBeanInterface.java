package com.lorvotec.slsbeans.basic.user;

import com.lorvotec.entities.User;

import java.util.List;

/**
 * api definition for basic users-administration.
 * 
 */
public interface UserBeanInterface {

	/**
	 * persists a new user
	 * 
	 * @param u
	 */
	public void createUser(User u);

	/**
	 * updates user which must already persisted
	 * 
	 * @param u
	 */
	public void updateUser(User u);

	/**
	 * findUser finds user by pk
	 * 
	 * @param pKey
	 * @return
	 */
	public User findUser(int pKey);

	/**
	 * gets all users
	 * 
	 * @return List<User>
	 */
	public List<User> getUsers();
	
	/**
	 * method for trying to log in some user.
	 * Compare parameter with login and password in database table User.
	 * 
	 * Boolean is used instead of void for giving direct return to
	 * frontend controller
	 * 
	 * @param login		db column -> login
	 * @param password	db column -> password
	 */
	public boolean tryLogIn(String login, String password);
	
	/**
	 * method for determining of user's permission
	 * 
	 * @param login
	 * @param permissionNumber
	 * @return
	 */
	public boolean isAuthorized(String login, int permissionNumber);

	/**
	 * returns all permission-numbers of some user
	 * 
	 * @param login
	 * @return
	 */
	public List<Integer> getUserPermissions(String login);
	
	/**
	 * temporary method for testing only
	 */	
	public void tmpMethod();
}
