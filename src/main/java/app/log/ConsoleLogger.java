/*
 * Writes log messages to the console: info and debug go to standard output, and the rest go to
 * standard error with a level prefix. The quiet flag, off by default and set through setQuiet,
 * silences info, warning and debug, while fatal and error always print. getLogger returns this
 * object, so Logger.getInstance hands back the instance it created.
 */
package app.log;

import app.core.Logger;

/**
 * Implementation of Logger using the console.
 */
public class ConsoleLogger extends Logger {
    public final void fatal(Object param) {
            System.err.print("Fatal: ");
            System.err.println(param);
    }
    
    public final void info(Object param) {
    	if (!quiet){
    		System.out.println(param);
    	}
    }
	
    public final void error(Object param, Throwable throwable) {
            System.err.print("Error: ");
            System.err.println(param);
            // The stack trace goes to standard error.
            throwable.printStackTrace();
    }
    
    public final void error(Object param) {
        System.err.print("Error: ");
        System.err.println(param);
}
    public final void warning(Object param) {
    	if (!quiet){
    		System.err.print("Warning:  ");
    		System.err.println(param);
    	}
    }
    public final void warning(Object param, Throwable throwable) {
    	if (!quiet){
    		System.err.print("Warning:  ");
    		System.err.println(param);
    		throwable.printStackTrace();
    	}
    }
    public final void debug(Object param) {
    	if (!quiet){
    		System.out.print("Debug: ");
    		System.out.println(param);
    	}
    }
    
    public final void setQuiet(boolean quiet){
    	this.quiet = quiet;
    }
    
    private boolean quiet = false;
    
    protected final Logger getLogger() {
		return this;
	}
}
