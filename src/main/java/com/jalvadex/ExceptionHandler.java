/*
 * Turns an uncaught exception into an email crash report, then passes the crash on. register
 * stores a context statically and installs one instance as the default handler, wrapping the
 * previous one. uncaughtException formats the message and stack frames, opens a chooser for a
 * mailto intent, then delegates to the wrapped handler.
 */
package com.jalvadex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.lang.Thread.UncaughtExceptionHandler;

public class ExceptionHandler implements UncaughtExceptionHandler {
	// Usage, in your activity:
	// ExceptionHandler.register(this, "subject of the email", "recipient address");
	private static Context	activityContext		= null;
	private String			subject;
	private String			emailTo;

	/**
	 * The default handler that was in place when register ran; null when none had been set.
	 */
	private UncaughtExceptionHandler	defaultExceptionHandler;

	// constructor
	public ExceptionHandler( UncaughtExceptionHandler pDefaultExceptionHandler, String sub, String to ) {
		defaultExceptionHandler = pDefaultExceptionHandler;
		subject = sub;
		emailTo = to;
	}

	// handler
	public void uncaughtException( Thread thread, Throwable exception ) {
		StringBuilder finalmessage = new StringBuilder();
		String message = exception.getLocalizedMessage();
		StackTraceElement[] arr = exception.getStackTrace();
		finalmessage.append( "Message: " + message + "\n" );

		for ( StackTraceElement element : arr ) {
			finalmessage.append( "at " + element.getClassName() + "." + element.getMethodName() + "(" + element.getFileName() + ":" + element.getLineNumber() + ")\n" );
		}

		Intent intent = new Intent( Intent.ACTION_SENDTO, Uri.fromParts( "mailto", emailTo, null ) );

		intent.putExtra( Intent.EXTRA_SUBJECT, subject );
		intent.putExtra( Intent.EXTRA_TEXT, finalmessage.toString() );

		// The context is static, so the latest register call's context is used even when that call
		// installed no new handler.
		if ( activityContext != null )
			activityContext.startActivity( Intent.createChooser( intent, "Send report" ) );
		else
			Log.e( "", "appContext is NULL" );

		if ( defaultExceptionHandler != null )
			defaultExceptionHandler.uncaughtException( thread, exception );
		else {
			Log.d( "", "defaultExceptionHandler is NULL" );
			// With no earlier handler to delegate to, the default is cleared so later crashes skip
			// this instance.
			Thread.setDefaultUncaughtExceptionHandler( null );
		}
	}

	public static boolean register( Context context, String subject, String to ) {
		activityContext = context;
		UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
		if ( currentHandler != null ) {
			Log.d( "", "current handler class=" + currentHandler.getClass().getName() );
		}
		// don't register again if already registered
		if ( !(currentHandler instanceof ExceptionHandler) ) {
			// Register default exceptions handler
			Thread.setDefaultUncaughtExceptionHandler( new ExceptionHandler(
					currentHandler, subject, to ) );
		}

		return true;

	}
}
