/*
 * Holds a list of ords paired by index with double values, as a Niagara simple value. Its text
 * form joins the pairs with ';' and puts a newline between each ord and its double.
 * decodeFromString parses that form back into a new list, and the binary encode and decode pass
 * the same text through writeUTF and readUTF. equals compares both arrays element by element.
 */
package com.belroro.niagaratenantbilling.meter;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.naming.BOrd;
import javax.baja.naming.BOrdList;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BDouble;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A list of meter ords, each paired with a double value.
 */
@NiagaraType
public final class BMeterList
  extends BSimple
{
  ///////////////////////////////////////////////////////////////
  // Constants
  ///////////////////////////////////////////////////////////////

  public static final BMeterList NULL = new BMeterList();
  /**
   * DEFAULT is the same empty instance as NULL.
   */
  public static final BMeterList DEFAULT = NULL;

  /**
   * @return the type of this object.
   */
  public Type getType()
  {
    return TYPE;
  }

  /** Type for this object class, BMeterList. */
  public static final Type TYPE = Sys.loadType(BMeterList.class);

  ///////////////////////////////////////////////////////////////
  // Lifecycle
  ///////////////////////////////////////////////////////////////

  /**
   * Default private constructor.
   */
  private BMeterList()
  {
    ords = new BOrd[0];
    dbls = new BDouble[0];
  }

  /**
   * Stores the given arrays as they are. encodeToString reads dbls[i] for each ord index, so dbls
   * must be at least as long as ords.
   */
  public static BMeterList make(BOrd[] ords, BDouble[] dbls)
  {
    BMeterList list = new BMeterList();
    list.ords = ords;
    list.dbls = dbls;
    return list;
  }


  ///////////////////////////////////////////////////////////////
  // Operations
  ///////////////////////////////////////////////////////////////

  public BObject decode(DataInput decoder)
    throws IOException
  {
    return decodeFromString(decoder.readUTF());
  }

  public void encode(DataOutput encoder)
    throws IOException
  {
    encoder.writeUTF(encodeToString());
  }

  /**
   * Builds a new list rather than changing this one. Each ';' separated pair must hold both an ord
   * and a double, or the item lookup fails. An empty string is the empty list.
   */
  public BObject decodeFromString(String s)
    throws IOException
  {
    BMeterList list = new BMeterList();
    String[] pairs = s.isEmpty() ? new String[0] : TextUtil.splitAndTrim(s, ';');

    BOrd[] newOrds = new BOrd[pairs.length];
    BDouble[] newDbls = new BDouble[pairs.length];
    for (int i=0; i<pairs.length; i++)
    {
      // Splits on the newline that encodeToString writes between ord and double; for example,
      // "a\n1.0;b\n2.0" yields the pairs a with 1.0 and b with 2.0.
      String[] items = TextUtil.splitAndTrim(pairs[i], '\n');
      newOrds[i] = (BOrd) BOrd.DEFAULT.decodeFromString(items[0]);
      newDbls[i] = (BDouble) BDouble.DEFAULT.decodeFromString(items[1]);
    }
    list.ords = newOrds;
    list.dbls = newDbls;
    return list;
  }

  public String encodeToString()
    throws IOException
  {
    StringBuffer buff = new StringBuffer();

    for (int i=0; i< ords.length; i++)
    {
      // Puts a separator before every entry after the first, so two entries give
      // "ord0\nd0;ord1\nd1" with no trailing ';'.
      if (i>0) buff.append(";");
      buff.append(ords[i].encodeToString());
      buff.append("\n");
      buff.append(dbls[i].encodeToString());
    }
    return buff.toString();
  }

  public boolean equals(Object obj)
  {
    if (obj == null) return false;
    if (!(obj instanceof BMeterList)) return false;
    BMeterList other = (BMeterList) obj;

    BOrd[] otherOrds = other.ords;
    // The lengths are checked before each loop so that indexing ords and dbls by the other list's
    // indices stays in range.
    if (otherOrds.length != ords.length) return false;
    for (int i=0; i<otherOrds.length; i++)
      if (!otherOrds[i].equals(ords[i])) return false;

    BDouble[] otherDbls = other.dbls;
    if (otherDbls.length != dbls.length) return false;
    for (int i=0; i<otherDbls.length; i++)
      if (!otherDbls[i].equals(dbls[i])) return false;

    return true;
  }


  public BOrd[] getOrds()
  {
    // Returns a clone so callers cannot change this list's array slots.
    return ords.clone();
  }

  public BOrdList getOrdList()
  {
    return BOrdList.make(getOrds());
  }

  public BDouble[] getDoubles()
  {
    return dbls.clone();
  }

  /**
   * ords[i] and dbls[i] form one pair.
   */
  private BOrd[] ords;
  private BDouble[] dbls;


}
