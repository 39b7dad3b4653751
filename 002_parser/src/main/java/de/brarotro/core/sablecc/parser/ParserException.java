package de.brarotro.core.sablecc.parser;

import de.brarotro.core.sablecc.node.Token;

/**
 * A syntax error, with the token at which the parser stopped.
 */
@SuppressWarnings("serial")
public class ParserException extends Exception {
	private final Token token;

	public ParserException(Token token, String message) {
		super(message);
		this.token = token;
	}

	/**
	 * The message is the location, such as "[1,5] ", followed by the message.
	 */
	public ParserException(Token token, String location, String message) {
		this(token, location + message);
	}

	public Token getToken() {
		return token;
	}
}
