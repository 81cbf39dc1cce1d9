/*
 * Marks the role operations as a local EJB business interface.
 */
package com.lorvotec.modules.admin.slsbeans.basic.role;

import javax.ejb.Local;

@Local
public interface RoleBeanLocal extends RoleBeanInterface {
}
