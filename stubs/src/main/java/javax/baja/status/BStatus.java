// Stand-in for the host API (javax.baja.status.BStatus): status bits (disabled, fault, down, alarm, stale, overridden, null, unackedAlarm).
package javax.baja.status;

import java.io.IOException;
import java.util.StringJoiner;
import javax.baja.gx.BColor;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds only the eight flag bits; Niagara's BStatus also carries facets, such as the active
 * priority level, which this stub drops.
 */
public final class BStatus extends BSimple {
  public static final int DISABLED = 1, FAULT = 2, DOWN = 4, ALARM = 8, STALE = 16, OVERRIDDEN = 32, NULL = 64, UNACKED_ALARM = 128;
  private static final String[] NAMES = { "disabled", "fault", "down", "alarm", "stale", "overridden", "null", "unackedAlarm" };

  public BStatus() { this(0); }
  private BStatus(int bits) { this.bits = bits; }
  public static final BStatus ok = new BStatus(0);
  public static final BStatus disabled = new BStatus(DISABLED);
  public static final BStatus fault = new BStatus(FAULT);
  public static final BStatus down = new BStatus(DOWN);
  public static final BStatus nullStatus = new BStatus(NULL);
  public static final BStatus DEFAULT = ok;
  public static BStatus make(int bits) {
    switch (bits) {
      case 0: return ok;
      case DISABLED: return disabled;
      case FAULT: return fault;
      default: return new BStatus(bits);
    }
  }
  /** {@code s} with the fault bit set or cleared. */
  public static BStatus makeFault(BStatus s, boolean fault) { return make(fault ? s.bits | FAULT : s.bits & ~FAULT); }

  public int getBits() { return bits; }
  public boolean isOk() { return bits == 0; }
  public boolean isDisabled() { return (bits & DISABLED) != 0; }
  public boolean isFault() { return (bits & FAULT) != 0; }
  public boolean isDown() { return (bits & DOWN) != 0; }
  public boolean isAlarm() { return (bits & ALARM) != 0; }
  public boolean isStale() { return (bits & STALE) != 0; }
  public boolean isOverridden() { return (bits & OVERRIDDEN) != 0; }
  public boolean isNull() { return (bits & NULL) != 0; }

  /** "ok", or the set bits' names joined by ",". */
  public String flagsToString(Context cx) {
    if (bits == 0) return "ok";
    StringJoiner j = new StringJoiner(",");
    for (int i = 0; i < NAMES.length; i++) if ((bits & (1 << i)) != 0) j.add(NAMES[i]);
    return j.toString();
  }
  /** The colour of the most severe bit (disabled, fault, down, alarm, stale, overridden), else {@code def}. */
  public BColor getBackgroundColor(BColor def) {
    if (isDisabled()) return BColor.make(0xd3d3d3);
    if (isFault()) return BColor.make(0xffa500);
    if (isDown()) return BColor.make(0xffff00);
    if (isAlarm()) return BColor.make(0xff0000);
    if (isStale()) return BColor.make(0xd2b48c);
    if (isOverridden()) return BColor.make(0xff00ff);
    return def;
  }
  public BColor getForegroundColor(BColor def) { return bits == 0 || isNull() ? def : BColor.black; }

  public String encodeToString() { return flagsToString(null); }
  public BObject decodeFromString(String s) throws IOException {
    int b = 0;
    for (String n : s.trim().split(",")) {
      if (n.isEmpty() || n.equals("ok")) continue;
      int i = java.util.Arrays.asList(NAMES).indexOf(n);
      if (i < 0) throw new IOException("no status " + n);
      b |= 1 << i;
    }
    return make(b);
  }
  public String toString() { return "{" + flagsToString(null) + "}"; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStatus.class);

  private final int bits;
}
