// Stand-in for the host API (javax.baja.io.ValueDocDecoder): signatures only, bodies to be filled where a job reaches them.
package javax.baja.io;

import javax.baja.sys.BValue;

public final class ValueDocDecoder {
  public ValueDocDecoder() {}
  public static BValue unmarshal(String s) throws Exception { return null; }
}
