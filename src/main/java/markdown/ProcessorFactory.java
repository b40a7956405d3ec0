/*
 * Creates the Listener used for inline parsing from a ParserConfig; Parser2 falls back to
 * InlineParserImpl.
 */
package markdown;

public interface ProcessorFactory {
  Listener create(ParserConfig config);
}
