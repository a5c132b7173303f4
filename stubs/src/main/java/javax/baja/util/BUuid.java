// Stand-in for the host API (javax.baja.util.BUuid): a random UUID value.
package javax.baja.util;

import java.io.IOException;
import java.util.UUID;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUuid extends BSimple {
  public BUuid() { this(new UUID(0, 0)); }
  private BUuid(UUID id) { this.id = id; }
  public static BUuid make() { return new BUuid(UUID.randomUUID()); }
  public String encodeToString() { return id.toString(); }
  public BObject decodeFromString(String s) throws IOException {
    try { return new BUuid(UUID.fromString(s.trim())); } catch (IllegalArgumentException e) { throw new IOException("not a uuid: " + s); }
  }
  public String toString() { return id.toString(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUuid.class);

  private final UUID id;
}
