// Stand-in for the host API (javax.baja.sys.BSimple): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public abstract class BSimple extends BValue {
  public BSimple() {}
  public BObject decodeFromString(String s) throws java.io.IOException { return null; }
  public String encodeToString() throws java.io.IOException { return null; }
  public BObject decode(java.io.DataInput in) throws java.io.IOException { return null; }
  public void encode(java.io.DataOutput out) throws java.io.IOException {}
}
