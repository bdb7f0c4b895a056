/*
 * Holds an application permission name as a string constant, nested in a permission class.
 */
package asia.com.trailer;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE="asia.com.trailer.permission.MIPUSH_RECEIVE";
  }
}
