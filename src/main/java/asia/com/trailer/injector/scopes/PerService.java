package asia.com.trailer.injector.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Service Scope
 */
@Scope
@Retention( RetentionPolicy.RUNTIME )
public @interface PerService {
}
