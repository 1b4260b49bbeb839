/*
 * Holds one process-wide Logger, created on the first getInstance call from the class named by the
 * "logger" system property, or by LoggerConfig.defaultLoggerClass when that property is unset. If
 * that class cannot be found, instantiated or accessed, a ConsoleLogger takes its place and logs a
 * warning naming the class. Subclasses supply the level methods and getLogger, and getInstance
 * returns getLogger's result rather than the stored field.
 */
package app.core;

import app.log.ConsoleLogger;
import app.log.LoggerConfig;

/**
 * Provides logging capabilities.
 */
public abstract class Logger {
    
    /****** Logger Instance ********************/
    private static Logger instance = null;
    
    public abstract void fatal(Object message);
	
    public abstract void error(Object message, Throwable throwable);
    public abstract void error(Object message);
    public abstract void warning(Object message, Throwable throwable);
    public abstract void warning(Object message);
    public abstract void info(Object message);
    public abstract void debug(Object message);
    public void setQuiet(boolean quiet){};
    
    
    /****** Singleton Implementation ********************/
	public final static Logger getInstance(){
		// The null check is repeated inside synchronized init, so two racing first calls still
		// create only one instance.
		if (instance == null){
			init();
		}
		
		return instance.getLogger();
	}
	
	private static synchronized void init(){
		if (instance != null){
			//do nothing
		}
		else {
			String defaultLogger = LoggerConfig.defaultLoggerClass;
	        try {
	          // If getProperty throws AccessControlException, the default assigned above is the
	          // name the warning reports.
	          defaultLogger = System.getProperty("logger");
	          if (defaultLogger == null) {
	            defaultLogger = LoggerConfig.defaultLoggerClass;
	          }
	          instance = (Logger)Class.forName(defaultLogger).newInstance();
	        } catch (java.lang.IllegalAccessException ex) {
	          instance = new ConsoleLogger();
	          instance.warning("Could not instantiate logger " + defaultLogger + " using default");
	        } catch (java.lang.InstantiationException ex) {
	          instance = new ConsoleLogger();
	          instance.warning("Could not instantiate logger " + defaultLogger + " using default");
	        } catch (java.security.AccessControlException ex) {
	          instance = new ConsoleLogger();
	          instance.warning("Could not instantiate logger " + defaultLogger + " using default");
	        } catch (java.lang.ClassNotFoundException ex) {
	          instance = new ConsoleLogger();
	          instance.warning("Could not instantiate logger " + defaultLogger + " using default");
	        }
		}
	}
	
	//subclasses implement this for access to the singleton
	protected abstract Logger getLogger();

}
