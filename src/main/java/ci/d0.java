/*
 * A marker annotation that can only be placed on other annotation types. It is kept at run time so
 * reflection can see it.
 */
package ci;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface d0 {
}
