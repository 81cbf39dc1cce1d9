package com.lorvotec.slsbeans.basic.user;

import javax.ejb.Local;

/**
 * basic version of local session-facade
 * 
 *
 */
@Local
public interface UserBeanLocal extends UserBeanInterface {

	

}
