// Stand-in for the host API (javax.baja.timezone.BTimeZone): wraps a java.time zone id; local = the JVM default.
package javax.baja.timezone;

import java.io.IOException;
import java.time.DateTimeException;
import java.time.ZoneId;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTimeZone extends BSimple {
  public BTimeZone() { this(ZoneId.of("UTC")); }
  private BTimeZone(ZoneId zone) { this.zone = zone; }
  public static BTimeZone getLocal() { return make(ZoneId.systemDefault()); }
  public static BTimeZone make(ZoneId zone) { return new BTimeZone(zone); }
  public ZoneId getZoneId() { return zone; }
  public String getId() { return zone.getId(); }
  public String encodeToString() { return zone.getId(); }
  public BObject decodeFromString(String s) throws IOException {
    try { return make(ZoneId.of(s.trim())); } catch (DateTimeException e) { throw new IOException("no time zone " + s); }
  }
  public String toString() { return zone.getId(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTimeZone.class);

  private final ZoneId zone;
}
