package com.lorvotec.beans.session;

import com.lorvotec.beans.application.MessagesSupportMB;

import java.io.Serializable;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

@ManagedBean  
@SessionScoped
public class LocaleMB implements Serializable{

	/**
	 * Implementacja serializacji
	 */
	private static final long serialVersionUID = 2643870058288397121L;

	public enum LocaleType { PL, EN };
	
	private String locale;
	private LocaleType actualLocaleType;
	
	/** the application bean is not serializable: it stays out of the session's state and is looked up again after a restore */
	@ManagedProperty("#{messagesSupportMB}")
	private transient MessagesSupportMB msgsSupport;
	
	/**
	 * Inicjator
	 */
	@PostConstruct  
	public void init(){	
		// Each new session starts in Polish; locale and actualLocaleType must stay in step.
		locale = "pl";
		actualLocaleType = LocaleType.PL;
	}  
	
	/**
	 * @param ms - zarządzatnie tłumaczeniami
	 * Ustawienie obiektu zanrządzającego tłumaczeniami
	 */
	public void setMsgsSupport(MessagesSupportMB ms){
		msgsSupport = ms;
	}
	
	/**
	 * @return Pobranie aktualnie wybranego języka
	 */
	public String getLocale(){
		return locale;
	}
	
	/**
	 * @param bundle - wybrana definicja pliku słownika
	 * @param propName - propery ID
	 * @return Tłumaczenie z aktualnie wybranego języka
	 */
	public String getLocalizedMessage(MessagesSupportMB.Bundle bundle, String propName){
		// Null after the session is restored, because the field is transient; the application bean
		// is then looked up again.
		if(msgsSupport == null){
			FacesContext context = FacesContext.getCurrentInstance();
			msgsSupport = context.getApplication().evaluateExpressionGet(context, "#{messagesSupportMB}", MessagesSupportMB.class);
		}
		return msgsSupport.getMessage(actualLocaleType, bundle, propName);
	}
	
	/**
	 * @param locale - zmiana aktualnie wybranego języka
	 */
	public void changeLocale(String locale){
		// Only "pl" and "en" change actualLocaleType; any other code leaves the previous
		// translation language, while locale and the view locale still take the new string.
		this.locale = locale;
		
		if(locale.equals("pl"))
			actualLocaleType = LocaleType.PL;
		else if(locale.equals("en"))
			actualLocaleType = LocaleType.EN;
		
		FacesContext.getCurrentInstance().getViewRoot().setLocale(new Locale(locale));
	}
	
}
