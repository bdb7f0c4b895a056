package asia.com.trailer.injector.scopes;

import javax.inject.Scope;

/**
 * Scope annotation; a component carrying it keeps one instance of each binding marked with it.
 */
@Scope
public @interface ActivityScope {
}
