/*
 * Maps page paths under the modules directory to numeric permission codes, built once when the
 * application-scoped bean is created and then only read. Module path prefixes and module-wide
 * codes are public constants. Per-page codes are looked up by the full path including the page
 * suffix. A path with no entry gives -1.
 */
package com.lorvotec.beans.application;

import com.lorvotec.slsbeans.basic.user.UserBeanLocal;

import java.util.HashMap;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

@ManagedBean  
@ApplicationScoped 
public class PermissionsSupportMB {

	public static final String PAGE_SUFFIX = ".faces";
	
	public static final String MODULES_PATH = "/modules/";
	
	public static final String M_ADMIN_PATH = MODULES_PATH + "admin/";
	public static final int M_ADMIN_PERM_NUM = 1000;
	
	public static final String M_REPORT_PATH = MODULES_PATH + "report/";
	public static final int M_REPORT_PERM_NUM = 2000;
	
	private HashMap<String, Integer> pagesPermNumbers;

	@EJB
	UserBeanLocal userBean;
	
	/**
	 * Inicjator mapy numerów uprawnień stron
	 */
	@PostConstruct  
	public void init(){  
		initPagesPermNumbers();
	}  
	
	public void initPagesPermNumbers(){
		pagesPermNumbers = new HashMap<String, Integer>();

		// Keys are built from the constants, e.g. "/modules/admin/usersList.faces" maps to 1010,
		// so a lookup must pass exactly this form.
		pagesPermNumbers.put(M_ADMIN_PATH + "usersList" + PAGE_SUFFIX, 1010);
		pagesPermNumbers.put(M_ADMIN_PATH + "usersEdit" + PAGE_SUFFIX, 1020);
		pagesPermNumbers.put(M_ADMIN_PATH + "rolesList" + PAGE_SUFFIX, 1110);
		pagesPermNumbers.put(M_ADMIN_PATH + "rolesEdit" + PAGE_SUFFIX, 1120);
		
	}
	
	/**
	 * @param pageName - ścieżka do strony
	 * @return Pobranie numeru uprawnienia dla danej strony
	 */
	public int getPagePermNumber(String pageName){
		Integer pagePermNumber = pagesPermNumbers.get(pageName);
		// -1 stands for a page that has no entry in the map.
		if(pagePermNumber == null) 
			return -1;
		return pagePermNumber.intValue(); 
	}
	
}
