// Stand-in for the host API (javax.baja.sys.BFacets): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.data.BIDataValue;
import javax.baja.units.BUnit;

public final class BFacets extends BSimple implements BIDataValue, Context {
  public BFacets() {}
  public BFacets getFacets() { return null; }
  public BObject getFacet(String name) { return null; }
  public User getUser() { return null; }
  public String getLanguage() { return null; }
  public Context getBase() { return null; }
  public static BFacets make(String k, String v) { return null; }
  public static BFacets makeNumeric(BUnit unit, BDouble min, BDouble max) { return null; }
  public static final BFacets NULL = null;
  public static final BFacets DEFAULT = null;
  public static final String MIN = null;
  public static final String MAX = null;
  public static final String PRECISION = null;
  public static final String SHOW_DATE = null;
  public static final String TARGET_TYPE = null;
  public static final String FIELD_EDITOR = null;
  public static final String UX_FIELD_EDITOR = null;
  public static final String MULTI_LINE = null;
  public static final String SECURITY = null;
  public static BFacets make(String s) { return null; }
  public static BFacets make(BFacets f) { return null; }
  public static BFacets make(String k, BIDataValue v) { return null; }
  public static BFacets make(String k, boolean v) { return null; }
  public static BFacets make(String k, int v) { return null; }
  public static BFacets make(String k1, BIDataValue v1, String k2, BIDataValue v2) { return null; }
  public static BFacets make(String k1, BIDataValue v1, String k2, BIDataValue v2, String k3, BIDataValue v3) { return null; }
  public static BFacets make(BFacets a, BFacets b) { return null; }
  public static BFacets make(BFacets a, String k, BIDataValue v) { return null; }
  public static BFacets make(String[] keys, BIDataValue[] values) { return null; }
  public static BFacets makeBoolean(String trueText, String falseText) { return null; }
  public static BFacets makeNumeric(BUnit unit, int precision) { return null; }
  public static BFacets makeNumeric(BUnit unit, BInteger precision, BDouble min, BDouble max) { return null; }
  public static BFacets makeNumeric(BUnit unit, int precision, double min, double max) { return null; }
  public static BFacets makePickle(BFacets f, Object pickle) { return null; }
  public BObject get(String key) { return null; }
  public String gets(String key, String def) { return null; }
  public boolean getb(String key, boolean def) { return false; }
  public int geti(String key, int def) { return 0; }
  public double getd(String key, double def) { return 0; }
  public Object getPickle() { return null; }
}
