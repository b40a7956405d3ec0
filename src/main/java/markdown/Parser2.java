/*
 * Builds a markdown parser from a ParserBuilder: block parser factories are resolved against the
 * enabled block types once, an inline processor factory is chosen, and post-processors are kept in
 * order. Each parse call creates a new DocumentParser, runs it over the input, then passes the
 * document through every post-processor in list order, each receiving the previous one's output.
 * The post-processor and extension lists are shared with the builder, not copied.
 */
package markdown;

import block.CurrencyType;
import chars.CharSequenceOps;
import node.BiometricsPreferences;
import node.BuilderConstructorTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.commonmark.internal.DocumentParser;
import org.commonmark.internal.InlineParserContextImpl;
import org.commonmark.internal.InlineParserImpl;

public class Parser2 {
  public final List<CurrencyType> blockParserFactories;
  public final ProcessorFactory processorFactory;
  public final List<PostProcessor> postProcessors;
  public final List<CharSequenceOps> extensions;

  private Parser2(ParserBuilder builder) {
    this.blockParserFactories =
        DocumentParser.calculateBlockParserFactories(
            builder.blockParserFactories, builder.enabledBlockTypes);
    this.processorFactory = builder.resolveProcessorFactory();
    this.postProcessors = builder.postProcessors;
    this.extensions = builder.extensions;
    // Invokes the factory once during construction with a context over the extensions and an empty
    // map; the Listener it returns is not kept.
    processorFactory.create(
        new InlineParserContextImpl(extensions, Collections.EMPTY_MAP));
  }

  public final DocumentParser createInternalParser() {
    // A new DocumentParser per call, so none is shared between parse calls.
    return new DocumentParser(blockParserFactories, processorFactory, extensions);
  }

  public BiometricsPreferences parse(String input) {
    // Null input is rejected before any parser is created.
    if (input == null) {
      throw new NullPointerException("input must not be null");
    }
    DocumentParser internalParser = createInternalParser();
    BiometricsPreferences document = internalParser.parse(input);
    return postProcess(document);
  }

  public final BiometricsPreferences postProcess(BiometricsPreferences document) {
    for (PostProcessor postProcessor : postProcessors) {
      document = postProcessor.process(document);
    }
    return document;
  }

  public static class ParserBuilder {

    private final List<CurrencyType> blockParserFactories =
        new ArrayList<>();
    private final List<CharSequenceOps> extensions = new ArrayList<>();
    private final List<PostProcessor> postProcessors = new ArrayList<>();
    private ProcessorFactory processorFactory;
    private Set<Class<? extends BuilderConstructorTag>> enabledBlockTypes;

    public ParserBuilder() {
      enabledBlockTypes = DocumentParser.s();
    }

    public Parser2 build() {
      return new Parser2(this);
    }

    /**
     * A factory set on the builder wins; otherwise each create call makes a new InlineParserImpl
     * from the config.
     */
    private ProcessorFactory resolveProcessorFactory() {
      if (processorFactory != null) {
        return processorFactory;
      }

      return new ProcessorFactory() {
        @Override
        public Listener create(ParserConfig config) {
          return new InlineParserImpl(config);
        }
      };
    }
  }
}
