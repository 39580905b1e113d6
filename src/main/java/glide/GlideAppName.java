/*
 * Defines a type-level annotation kept in class files whose glideName element defaults to
 * "GlideApp".
 */
package glide;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlideAppName {
    String glideName() default "GlideApp";
}
