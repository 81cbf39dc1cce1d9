package com.lorvotec.classes;

import org.apache.log4j.Logger;

/**
 * Logowanie informacji
 */
public class LogService {

	public enum LogType { TRACE, DEBUG, INFO, WARN, ERROR, FATAL };
	
	/**
	 * @param type - typ logowania
	 * @param message - treść logu
	 * 
	 * Zapis wiadomości do logu
	 */
	public static void writeToLog(LogType type, String message){
		// Every message goes to the one logger named "JSFLog", whatever the calling class.
		Logger logger = Logger.getLogger("JSFLog");

		// A null type throws NullPointerException here.
		switch(type){
		case TRACE:
			logger.trace(message);	break;
		case DEBUG:
			logger.debug(message); break;
		case INFO:
			logger.info(message); break;
		case WARN:
			logger.warn(message); break;
		case ERROR:
			logger.error(message); break;
		case FATAL:
			logger.fatal(message); break;
		}
		
	}
	
}
