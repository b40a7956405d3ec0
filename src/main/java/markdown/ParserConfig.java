/*
 * Configuration handed to a ProcessorFactory: the extension list and a lookup of a BaseChartGroup
 * by name.
 */
package markdown;

import chars.CharSequenceOps;
import node.BaseChartGroup;

import java.util.List;

public interface ParserConfig {
  List<CharSequenceOps> getExtensions();

  BaseChartGroup getParser(String nameType);
}
