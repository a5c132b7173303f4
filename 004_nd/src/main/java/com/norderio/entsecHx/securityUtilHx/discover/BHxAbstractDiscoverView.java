package com.norderio.entsecHx.securityUtilHx.discover;

import javax.baja.hx.BHxView;
import javax.baja.hx.Command;
import javax.baja.hx.Dialog;
import javax.baja.hx.HxOp;
import javax.baja.io.HtmlWriter;
import javax.baja.io.ValueDocEncoder;
import javax.baja.job.BJob;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * A web discover view: Discover runs the manager view's discover job, whose
 * children are the learn entries; Add makes a new device from the selected
 * entry, Match ties the entry to the selected existing device.
 *
 * Form values: "job" (ord of the discover job), "learnEntry" (slot name of the
 * selected entry), "addName", "parentOp" (ord of the page the view sits in),
 * and, in the page's scope, "device" (slot name of the selected device).
 */
@NiagaraType
public abstract class BHxAbstractDiscoverView extends BHxView
{
  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BHxAbstractDiscoverView.class);

  /** The lexicon of the discover commands. */
  static final Lexicon lex = Lexicon.make("entsecHx");

  private final Dialog addDialog;

  protected BHxAbstractDiscoverView()
  {
    new Discover(this);
    addDialog = new AddDialog(new Add(this));
    new Match(this);
  }

  /** The view of the devices the learn entries are added to. */
  public abstract BHxAbstractManagerView getAbstractManagerView(HxOp op);

  /** The new device for the selected learn entry. */
  public abstract BComponent getDeviceSubject(HxOp op);

  /** The learn entry's properties shown as columns of the learn table. */
  public abstract String[] getLearnFields(HxOp op);

  /** Tie the learn entry to an existing device. */
  public abstract void match(BComplex learnEntry, BComponent databaseDevice, HxOp op);

  public String getDeviceTypeDisplayName(BComponent newDevice, HxOp op)
    throws Exception
  {
    return newDevice.getType().getDisplayName(op);
  }

  public String getDefaultAddName(BComponent newDevice, HxOp op)
    throws Exception
  {
    return newDevice.getType().getTypeName();
  }

  /**
   * Add the new device under the op's component.
   */
  public void handleAdd(BComponent newDevice, String addName, HxOp op)
    throws Exception
  {
    op.getComponent().add(SlotPath.escape(addName), newDevice);
  }

  /** The selected learn entry of the discover job. */
  protected BComplex getLearnEntrySubject(HxOp op)
  {
    return (BComplex)getJob(op).get(op.getFormValue("learnEntry"));
  }

  private BJob getJob(HxOp op)
  {
    String ord = op.getFormValue("job");
    return ord == null || ord.isEmpty() ? null : (BJob)BOrd.make(ord).get();
  }

  /**
   * Write the learn table (the discover job's entries), the database table of
   * the page (which reloadTables repaints) and the commands.
   */
  @Override
  public void write(HxOp op)
    throws Exception
  {
    HtmlWriter out = op.getHtmlWriter();
    Lexicon fieldLex = Lexicon.make(getType().getModuleName());
    BJob job = getJob(op);
    hidden(out, op, "job", job == null ? "" : op.getFormValue("job"));
    hidden(out, op, "parentOp", getParentOpOrd(op));

    String[] fields = getLearnFields(op);
    out.w("<table").attr("id", op.scope("learnTable")).w("><tr><th></th>");
    for (String field : fields)
      out.w("<th>").safe(fieldLex.getText(field)).w("</th>");
    out.w("</tr>");
    BComponent[] entries = job == null ? new BComponent[0] : job.getChildren(BComponent.class);
    for (BComponent entry : entries)
    {
      out.w("<tr><td><input type='radio'").attr("name", op.scope("learnEntry")).attr("value", entry.getName()).w("/></td>");
      for (String field : fields)
        out.w("<td>").safe(entry.get(field).toString(op)).w("</td>");
      out.w("</tr>");
    }
    out.w("</table>");

    getAbstractManagerView(op).write(getPageOp(op));
    button(out, op, "Discover", lex.getText("discover.discover"));
    button(out, op, "Add", lex.getText("discover.add"));
    button(out, op, "Match", lex.getText("discover.match"));
  }

  /** The ord of the page this view sits in (the base of its target), as forceReload compares it. */
  private static String getParentOpOrd(HxOp op)
    throws Exception
  {
    OrdTarget target = op.getBaseOrdTarget();
    if (target == null || target.getBaseOrdTarget() == null) return "";
    return target.getBaseOrdTarget().getOrd().encodeToString();
  }

  /** The op of the page this view sits in, two ops up, as forceReload finds it. */
  private static HxOp getPageOp(HxOp op)
  {
    return (HxOp)op.getBase().getBase();
  }

  private static void hidden(HtmlWriter out, HxOp op, String name, String value)
  {
    out.w("<input type='hidden'").attr("name", op.scope(name)).attr("id", op.scope(name)).attr("value", value).w("/>");
  }

  private static void button(HtmlWriter out, HxOp op, String id, String label)
  {
    out.w("<button onclick=\"hx.fireEvent('").w(op.getPath()).w("','").w(id).w("');\">").safe(label).w("</button>");
  }

  /** Submits the manager view's discover job with the query in the facets of its op. */
  class Discover extends Command
  {
    Discover(BHxView view) { super(view); }

    public void handle(HxOp op)
      throws Exception
    {
      BHxAbstractManagerView mgr = getAbstractManagerView(op);
      BFacets facets = BFacets.make("query", ValueDocEncoder.marshal(mgr.getDiscoverQuery(op)));
      BOrd job = mgr.makeDiscoverJob(op).submit(new HxOp(op, "discover", op.getBaseOrdTarget(), facets));
      op.getHtmlWriter().w("hx.setFormValue('").w(op.scope("job")).w("','").w(job.encodeToString()).w("');");
    }
  }

  /** Opens the add dialog for the selected learn entry; its OK adds the device. */
  class Add extends Command
  {
    Add(BHxView view) { super(view); }

    public void handle(HxOp op)
      throws Exception
    {
      if (!addDialog.isSubmit(op))
        addDialog.open(op);
      else
        handleAdd(getDeviceSubject(op), op.getFormValue("addName"), op);
    }
  }

  class AddDialog extends Dialog
  {
    AddDialog(Command add) { super(lex.getText("discover.add"), add); }

    protected void writeContent(HxOp op)
      throws Exception
    {
      BComponent device = getDeviceSubject(op);
      HtmlWriter out = op.getHtmlWriter();
      out.w("<table><tr><td>").safe(lex.getText("discover.name")).w("</td><td><input type='text'")
        .attr("name", op.scope("addName")).attr("value", getDefaultAddName(device, op)).w("/></td></tr>");
      out.w("<tr><td>").safe(lex.getText("discover.type")).w("</td><td>")
        .safe(getDeviceTypeDisplayName(device, op)).w("</td></tr></table>");
    }
  }

  /** Matches the selected learn entry to the selected device of the database table. */
  class Match extends Command
  {
    Match(BHxView view) { super(view); }

    public void handle(HxOp op)
    {
      match(getLearnEntrySubject(op), (BComponent)op.getComponent().get(getPageOp(op).getFormValue("device")), op);
    }
  }
}
