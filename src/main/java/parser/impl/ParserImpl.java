package parser.impl;

import parser.ParseLocation;

/**
 * Posição do analisador no texto.
 */
public class ParserImpl implements ParseLocation {

	public int line;
	public int column;
}
