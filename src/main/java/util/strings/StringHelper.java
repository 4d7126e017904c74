package util.strings;

import parser.impl.ParserImpl;

/**
 * Funções auxiliares para montar textos.
 */
public class StringHelper {

	public static String concat(String a, String b){
		return a + b;
	}

	public static StringBuilder newBuilder(String text){
		return new StringBuilder(text);
	}

	/**
	 * Acrescenta "linha:coluna" do analisador e depois o texto.
	 */
	public static String appendPosition(ParserImpl parser, StringBuilder builder, String text){
		return builder.append(parser.line).append(':').append(parser.column).append(text).toString();
	}
}
