// Stand-in for the host API (javax.baja.history.BFullPolicy): what a full history does with a new record (roll drops the oldest, stop drops the new one).
package javax.baja.history;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraEnum(range = { @Range("roll"), @Range("stop") })
public final class BFullPolicy extends BFrozenEnum {
  public static final BFullPolicy roll = new BFullPolicy(0);
  public static final BFullPolicy stop = new BFullPolicy(1);
  public static final BFullPolicy DEFAULT = roll;
  private BFullPolicy(int ordinal) { super(ordinal); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFullPolicy.class);
}
