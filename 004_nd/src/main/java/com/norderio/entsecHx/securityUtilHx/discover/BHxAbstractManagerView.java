package com.norderio.entsecHx.securityUtilHx.discover;

import javax.baja.hx.BHxView;
import javax.baja.hx.HxOp;
import javax.baja.io.HtmlWriter;
import javax.baja.job.BJob;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.query.BQuery;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A web view of the devices under a component (the "database" table), which
 * also knows how to discover more of them.
 */
@NiagaraType
public abstract class BHxAbstractManagerView extends BHxView
{
  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BHxAbstractManagerView.class);

  /** The rows of the database table, children of the op's component. */
  public abstract BComponent[] getDatabaseDevices(HxOp op);

  /** A new job that discovers devices for the op's component. */
  public abstract BJob makeDiscoverJob(HxOp op);

  /** The query the discover job runs, handed to it in the facet "query". */
  public abstract BQuery getDiscoverQuery(HxOp op) throws Exception;

  /**
   * Write the database table.
   */
  @Override
  public void write(HxOp op)
    throws Exception
  {
    op.getHtmlWriter().w("<table").attr("id", op.scope("dbTable")).w(">")
      .w(writeRows(op)).w("</table>");
  }

  /**
   * Repaint the database table of the page written for the parent op; without
   * a parent op there is no table to repaint.
   */
  public void reloadTables(HxOp parentOp)
  {
    if (parentOp == null) return;
    String rows = writeRows(parentOp).replace("\\", "\\\\").replace("'", "\\'");
    parentOp.getHtmlWriter().w("document.getElementById('").w(parentOp.scope("dbTable"))
      .w("').innerHTML='").w(rows).w("';");
  }

  private String writeRows(HxOp op)
  {
    HtmlWriter out = new HtmlWriter();
    for (BComponent device : getDatabaseDevices(op))
    {
      out.w("<tr><td><input type='radio'").attr("name", op.scope("device")).attr("value", device.getName())
        .w("/></td><td>").safe(device.getDisplayName(op)).w("</td><td>")
        .safe(device.getType().getDisplayName(op)).w("</td></tr>");
    }
    return out.toString();
  }
}
