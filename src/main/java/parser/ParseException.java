/*
 * Builds a parse-failure message from optional text, position and cause, keeps the cause, and
 * prints a stack trace that follows into it.
 */
package parser;

import parser.impl.ParserImpl;
import util.strings.StringHelper;

/**
 * Exceção lançada em caso de falhas na análise.
 */
public class ParseException extends Exception {

	public Throwable cause;

	/**
	 * Each null argument drops its part; loc is cast to ParserImpl, so a non-null loc must be a
	 * ParserImpl.
	 */
	private static String buildMessage(String message, ParseLocation loc, Throwable cause){
		// cria a mensagem juntando texto adicional
		message = ((message == null)? "":StringHelper.concat(message, " "))
			+ ((loc == null)? "":StringHelper.appendPosition((ParserImpl)loc, StringHelper.newBuilder("(position:"), ") "))
			+ ((cause == null)? "":"caused by: "+cause);
        return message;
	}
	
	public ParseException(String message, ParseLocation loc, Throwable cause){
		super( buildMessage(message, loc, cause) );

		// guarda a raiz da exceção
		this.cause = cause;
	}

	/**
	 * Leaves cause null, so printStackTrace falls back to the default trace.
	 */
	public ParseException(String message){
		super(message);
	}

	@Override
	public void printStackTrace() {
		if (cause == null) {
			super.printStackTrace();
		} else {
			// Locking System.err keeps the heading line and the nested trace together.
			synchronized (System.err) {
				System.err.println(super.getMessage() + "; nested exception is:");
				cause.printStackTrace();
			}
		}
	}

}
