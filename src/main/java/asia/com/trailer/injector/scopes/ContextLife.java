/*
 * Qualifier that tells apart Context bindings by the string value they carry.
 */
package asia.com.trailer.injector.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    public String value() default "Application";
}
