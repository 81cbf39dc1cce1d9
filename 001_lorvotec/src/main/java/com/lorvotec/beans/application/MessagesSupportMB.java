package com.lorvotec.beans.application;

import com.lorvotec.beans.session.LocaleMB;
import com.lorvotec.beans.session.LocaleMB.LocaleType;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

@ManagedBean  
@ApplicationScoped 
public class MessagesSupportMB {
		
	public enum Bundle {MSGS_APP, MSGS_ADMIN};
	private HashMap<Bundle, ResourceBundle> resourceBundles[];
	
	/**
	 * Inicjator biblioteki komunikatów tłumaczeń
	 */
	@PostConstruct  
	public void init(){  
		// One slot per LocaleType, indexed by ordinal(). Only PL and EN are filled below, so a new
		// LocaleType also needs its own initResourceBundleMap call, or getMessage hits a null map
		// for it.
		resourceBundles = new HashMap[LocaleMB.LocaleType.values().length];
		initResourceBundleMap(LocaleType.PL);
		initResourceBundleMap(LocaleType.EN);
	}  
	
	/**
	 * @param localeType - wybrany język
	 * Metoda inicjuje definicje wszystkich plików ze słownikiem danego języka
	 * oraz umieszcza je w mapie
	 */
	public void initResourceBundleMap(LocaleType localeType){
		int index = localeType.ordinal();
		ResourceBundle rb = null;
		
		resourceBundles[index] = new HashMap<Bundle, ResourceBundle>();
		// The locale comes from the lower-cased enum name, so PL loads the "pl" variant of each
		// bundle.
		rb = ResourceBundle.getBundle("com.lorvotec.bundles.messages", new Locale(localeType.toString().toLowerCase()));
		resourceBundles[index].put(Bundle.MSGS_APP, rb);
		rb = ResourceBundle.getBundle("com.lorvotec.modules.admin.bundles.messages", new Locale(localeType.toString().toLowerCase()));
		resourceBundles[index].put(Bundle.MSGS_ADMIN, rb);
	}
	
	/**
	 * @param bundle - wybrana definicja pliku słownika
	 * @param cpMsgId - ID komunikatu
	 * @return Pobranie komunikatu z pliku słownika
	 */
	public String getMessage (LocaleType localeType, Bundle bundle, String cpMsgId){
		// getString throws MissingResourceException for an unknown cpMsgId rather than returning
		// null.
		return resourceBundles[localeType.ordinal()].get(bundle).getString(cpMsgId);
	}
	
	// -----------------------------------------------------------------------------------------------------------------
	
	public enum MsgType { DEFAULT, WARNING, ERROR, SUCCESS};
	
	/**
	 * @param msgType - typ komunikatu
	 * @return klasa CSS widoku, która ustala formatowanie dla komunikatu
	 */
	public static String getMessageCSSClass(MsgType msgType){
		// A null msgType throws NullPointerException here; the default branch returns null and is
		// reached only by enum values not listed.
		switch(msgType){
			case DEFAULT:
				return "respMsgDefault";
			case WARNING:
				return "respMsgWarning";
			case ERROR:
				return "respMsgError";
			case SUCCESS:
				return "respMsgSuccess";
			default:
				return null;
		}
	}
	
}
