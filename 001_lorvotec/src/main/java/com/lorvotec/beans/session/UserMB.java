package com.lorvotec.beans.session;

import com.lorvotec.beans.application.PermissionsSupportMB;
import com.lorvotec.slsbeans.basic.user.UserBeanLocal;

import java.io.Serializable;
import java.util.List;

import javax.ejb.EJB;
import javax.faces.application.ConfigurableNavigationHandler;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.ComponentSystemEvent;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

@ManagedBean  
@SessionScoped
public class UserMB implements Serializable{

	private static final long serialVersionUID = -6724328460083080044L;

	private String login;
	private String password;
	
	private boolean loggedIn;
	private List<Integer> permissions;
	
	@EJB
	UserBeanLocal userBean;
	
	/** the application bean is not serializable: it stays out of the session's state and is looked up again after a restore */
	@ManagedProperty("#{permissionsSupportMB}")
	private transient PermissionsSupportMB permSupportMB;
	
	public void setPermSupportMB(PermissionsSupportMB psMB){
		permSupportMB = psMB;
	}
	
	public void setLogin(String login){
		this.login = login;
	}
	
	public String getLogin(){
		return login;
	}
	
	public void setPassword(String pass){
		password = pass;
	}
	
	public String getPassword(){
		return password;
	}
	
	public boolean isLoggedIn(){
		return loggedIn;
	}
	
	/**
	 * Próba logowania użytkownika
	 */
	public String logIn(){
		// On failure nothing changes, and the password stays set. Returning null keeps the user on
		// the current view either way.
		if(userBean.tryLogIn(login, password)){
			loggedIn = true;
			// Once the login succeeds, the password is not kept in the session.
			password = null;
			permissions = userBean.getUserPermissions(login);
			
			userBean.tmpMethod();
		}
		return null;
	}
	
	/**
	 * Wylogowanie aktualnie zalogowanego użytkownika
	 */
	 public String logOut() {  
	       loggedIn = false;
	       // loggedIn is cleared before invalidate so this bean reads as logged out even if it is
	       // still referenced.
	       HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	       session.invalidate();
	       
	       return "logout";  
	   } 
	
	/**
	 * Sprawdzenie posiadanego uprawnienia
	 */ 
	 public boolean isAuthorized(int permissionNumber) {  
		 if(!loggedIn)
			 return false; 
			 
//		 TODO: 	Sprawdzić czy 'permissions != null'
//				Jeśli 'permissions == null' musimy pobrać wszystkie potrzbne
//				uprawnienia do grupy portali.
//			 
	     if(permissions.contains(permissionNumber))
	    	 return true;
	       
	     return false;
	 }
	 
	 /**
	  * Sprawdzenie czy użytkownik nie próbuje wykonać nieautoryzowanego połączenia
	  */
	 public void checkPermissions(ComponentSystemEvent e) {  
		 FacesContext context = FacesContext.getCurrentInstance();
		 HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		 ConfigurableNavigationHandler handler = (ConfigurableNavigationHandler) context.getApplication().getNavigationHandler();

		 if(!loggedIn){ // Sprawdza czy użytkownik musi być zalogowany, jeśli nie jest to nie sprawdza
			 handler.performNavigation("index");
			 return;
		 }
		
		 String requestURI = request.getRequestURI();
		 // Only paths under "/modules/" are checked; other pages need only a login. Both the
		 // module and the page permission must pass.
		 if(requestURI.contains(PermissionsSupportMB.MODULES_PATH)){
			 if(!hasModulePermission(requestURI) || !hasPagePermission(requestURI)){
				 handler.performNavigation("notAuthorized");
			 }
		 }
		 
	 }
	 
	 /**
	  * Sprawdzenie uprawnienia użytkownika do danego modułu
	  */
	 public boolean hasModulePermission(String requestURI){
		 boolean hasPermission = false;
		 
		 // A module path that is neither admin nor report always yields false, so such pages are
		 // refused.
		 if(requestURI.contains(PermissionsSupportMB.M_ADMIN_PATH)){
			 if(isAuthorized(PermissionsSupportMB.M_ADMIN_PERM_NUM)){
				 hasPermission = true;
			 }
		 }
		 else if(requestURI.contains(PermissionsSupportMB.M_REPORT_PATH)){
			 if(isAuthorized(PermissionsSupportMB.M_REPORT_PERM_NUM)){
				 hasPermission = true;
			 }
		 	}
		 
		 return hasPermission;
	 }
	 
	 /**
	  * Sprawdzenie uprawnienia użytkownika do danej strony
	  */
	 public boolean hasPagePermission(String requestURI){
		 // Precondition: requestURI contains MODULES_PATH, or indexOf gives -1 and substring
		 // throws. This strips the context path, e.g. "/app/modules/admin/usersList.faces" becomes
		 // "/modules/admin/usersList.faces".
		 String pagePath = requestURI.substring(requestURI.indexOf(PermissionsSupportMB.MODULES_PATH));
		 if(permSupportMB == null){
			 FacesContext context = FacesContext.getCurrentInstance();
			 permSupportMB = context.getApplication().evaluateExpressionGet(context, "#{permissionsSupportMB}", PermissionsSupportMB.class);
		 }
		 
		 int pagePermNumber = permSupportMB.getPagePermNumber(pagePath);
		 if(pagePermNumber == -1) // -1 oznacza, brak sprawdzania uprawnień dla danej strony
			 return true;
		 if(isAuthorized(pagePermNumber)){ 
				 return true;
		 }
		 
		 return false;
	 }
}
