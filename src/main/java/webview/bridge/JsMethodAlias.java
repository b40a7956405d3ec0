/*
 * Method annotation, readable by reflection at runtime, that lists one or more alternative names.
 */
package webview.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsMethodAlias {
    String[] value();
}
