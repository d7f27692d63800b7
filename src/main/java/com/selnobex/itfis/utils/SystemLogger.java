/*
 * Forwards messages to log4j, using the given application name as the logger name, with one public
 * method per level.
 */
package com.selnobex.itfis.utils;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SystemLogger {

	public void loggerDebug(String AppName,String message){ 
		logger("debug",AppName,message);
	}
	public void loggerInfo(String AppName,String message){ 
		logger("info",AppName,message);
	}
	public void loggerWarn(String AppName,String message){ 
		logger("warn",AppName,message);
	}	
	public void loggerError(String AppName,String message){ 
		logger("error",AppName,message);		
	}
	public void loggerFatal(String AppName,String message){ 
		logger("fatal",AppName,message);		
	}
	
	/**
	 * Looks the logger up by name on every call and sets its level to ALL, so this logger's own
	 * level never filters a message; a type string outside the five handled values logs nothing.
	 */
	private void logger(String type,String AppName,String message){
		Logger logger = Logger.getLogger(AppName);
		logger.setLevel(Level.ALL);
		if (type.equals("debug")){logger.debug(message);}
		if (type.equals("info")){logger.info(message);}
		if (type.equals("warn")){logger.warn(message);}
		if (type.equals("error")){logger.error(message);}
		if (type.equals("fatal")){logger.fatal(message);}
	}	

	
}//End class
