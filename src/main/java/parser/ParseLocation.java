package parser;

/**
 * Local de uma falha na análise.
 */
public interface ParseLocation {
}
