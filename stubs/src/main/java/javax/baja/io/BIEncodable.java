// Stand-in for the host API (javax.baja.io.BIEncodable): a value with string and binary encodings (every BSimple).
package javax.baja.io;

import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;

public interface BIEncodable extends BInterface {
  void encode(java.io.DataOutput out) throws java.io.IOException;
  BObject decode(java.io.DataInput in) throws java.io.IOException;
  String encodeToString() throws java.io.IOException;
  BObject decodeFromString(String s) throws java.io.IOException;
}
