// Stand-in for the host API (javax.baja.sys.BServiceContainer): the station's "Services" folder.
package javax.baja.sys;

public class BServiceContainer extends BComponent {
  public BServiceContainer() {}
  public static final Type TYPE = Sys.loadType(BServiceContainer.class);
}
