// Stand-in for the host API (javax.baja.workbench.mgr.MgrController): the manager's commands (new, edit, delete and the subclass's) and selection.
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.BLabel;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbEditor;

/** The new, edit and delete commands are made here; the tool bar's list (makeCommands) when the manager loads. */
public class MgrController {
  public MgrController(BAbstractManager manager) {
    this.manager = manager;
    newCommand = new MgrCommand(manager, lex, "mgr.new") {
      public CommandArtifact doInvoke() throws Exception { return doNew(null); }
    };
    edit = new MgrCommand(manager, lex, "mgr.edit") {
      public CommandArtifact doInvoke() throws Exception { return doEdit(null); }
    };
    delete = new MgrCommand(manager, lex, "mgr.delete") {
      public CommandArtifact doInvoke() throws Exception { return doDelete(null); }
    };
  }

  protected MgrCommand newCommand;
  protected MgrCommand edit;
  protected MgrCommand delete;

  protected IMgrCommand[] makeCommands() { return new IMgrCommand[] { newCommand, edit, delete }; }

  /** The commands of the manager's tool bar (makeCommands, asked once). */
  public IMgrCommand[] getCommands() {
    if (commands == null) commands = makeCommands();
    return commands;
  }

  /** Edit and delete need a selected row. */
  public void updateCommands() {
    boolean any = getSelectedRows().length > 0;
    edit.setEnabled(any);
    delete.setEnabled(any);
    newCommand.setEnabled(manager.getModel().getNewTypes().length > 0);
  }

  /** By default a double click edits the row. */
  public void cellDoubleClicked(BMgrTable table, BMouseEvent event, int row, int col) {
    if (edit.isEnabled()) edit.invoke();
  }

  /**
   * Adds one component of the new type (of several, the one the person picks in a dialog; Cancel
   * adds none) under the loaded component and selects it.
   */
  public CommandArtifact doNew(Context cx) throws Exception {
    MgrTypeInfo[] types = manager.getModel().getNewTypes();
    if (types.length == 0) return null;
    MgrTypeInfo type = types[0];
    if (types.length > 1) {
      BListDropDown pick = new BListDropDown();
      for (MgrTypeInfo t : types) pick.getList().addItem(null, t.getType().getDisplayName(cx));
      pick.getList().setSelectedIndex(0);
      if (BDialog.open(manager, lex.getText("mgr.new.label"), pick, BDialog.OK | BDialog.CANCEL) != BDialog.OK) return null;
      type = types[pick.getList().getSelectedIndex()];
    }
    BComponent parent = (BComponent) manager.getCurrentValue();
    BComponent comp = type.newInstance();
    parent.add(comp.getType().getTypeName() + "?", comp, cx);
    BMgrTable table = manager.getModel().getTable();
    table.reload();
    BComponent[] rows = manager.getModel().getRows();
    for (int i = 0; i < rows.length; i++) if (rows[i] == comp) table.getSelection().select(i);
    return null;
  }

  /**
   * Shows an editor for each editable column of the selected rows (made before the column is asked
   * whether it is read-only); on OK each cell the person changed is written back to every selected component.
   */
  public CommandArtifact doEdit(Context cx) throws Exception {
    BComponent[] comps = getSelectedComponents();
    if (comps.length == 0) return null;
    MgrEditRow[] rows = new MgrEditRow[comps.length];
    for (int i = 0; i < comps.length; i++) rows[i] = new MgrEditRow(comps[i], manager);
    MgrColumn[] cols = manager.getModel().getColumns();
    List<Integer> edited = new ArrayList<>();
    List<BWbEditor> editors = new ArrayList<>();
    BGridPane pane = new BGridPane(2);
    for (int c = 0; c < cols.length; c++) {
      BWbEditor ed = (cols[c].flags & 1) == 0 ? null : cols[c].toEditor(rows, c, null);
      if (ed == null || cols[c].isReadonly()) continue;
      edited.add(c);
      editors.add(ed);
      pane.add(null, new BLabel(cols[c].getDisplayName()));
      pane.add(null, ed);
    }
    if (BDialog.open(manager, lex.getText("mgr.edit.label"), pane, BDialog.OK) != BDialog.OK) return null;
    for (int k = 0; k < edited.size(); k++) {
      BWbEditor ed = editors.get(k);
      if (ed.isReadonly() || !ed.isModified()) continue;
      BValue v = (BValue) ed.saveValue();
      for (MgrEditRow row : rows) cols[edited.get(k)].save(row.getTarget(), v, cx);
    }
    manager.getModel().getTable().reload();
    return null;
  }

  /** Removes the selected components once the user confirms. */
  public CommandArtifact doDelete(Context cx) throws Exception {
    BComponent[] comps = getSelectedComponents();
    if (comps.length == 0 || BDialog.confirm(manager, lex.getText("mgr.delete.label")) != BDialog.YES) return null;
    for (BComponent c : comps) ((BComponent) c.getParent()).remove(c.getPropertyInParent());
    manager.getModel().getTable().reload();
    return null;
  }

  public BAbstractManager getManager() { return manager; }

  public int[] getSelectedRows() {
    BMgrTable t = table();
    return t == null ? new int[0] : t.getSelection().getRows();
  }

  public BComponent[] getSelectedComponents() {
    BMgrTable t = table();
    return t == null ? new BComponent[0] : t.getSelectedComponents();
  }

  /** The manager's table; none before the manager loads. */
  private BMgrTable table() { return manager.getModel() == null ? null : manager.getModel().getTable(); }

  public static IMgrCommand[] append(IMgrCommand[] a, IMgrCommand[] b) {
    IMgrCommand[] r = new IMgrCommand[a.length + b.length];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  public static interface IMgrCommand { }

  public static class MgrCommand extends Command implements IMgrCommand {
    public MgrCommand(BWidget owner, Lexicon lex, String key) { super(owner, lex, key); }
  }

  private final BAbstractManager manager;
  private IMgrCommand[] commands;
  static final Lexicon lex = Lexicon.make("workbench");
}
