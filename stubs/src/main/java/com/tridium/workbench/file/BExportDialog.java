// Stand-in for the host API (com.tridium.workbench.file.BExportDialog): exports a table (as CSV) or the active
// view (through its first PDF exporter agent) to the file the person picks in a file chooser.
package com.tridium.workbench.file;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import javax.baja.agent.AgentInfo;
import javax.baja.collection.BITable;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.file.BFileSystem;
import javax.baja.file.FilePath;
import javax.baja.naming.BOrd;
import javax.baja.pdf.BPdfExporter;
import javax.baja.pdf.PdfOp;
import javax.baja.sys.BIObject;
import javax.baja.sys.BObject;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.file.BFileChooser;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.view.BIWbViewExporter;

public class BExportDialog extends BDialog {
  public BExportDialog() {}

  /** Writes the table as CSV (a header line of column names, then one line per row). */
  public static void invoke(BWidget owner, BITable<BIObject> table, boolean b) {
    try (OutputStream out = chooseFile(owner)) {
      if (out == null) return;
      PrintWriter w = new PrintWriter(new java.io.OutputStreamWriter(out, StandardCharsets.UTF_8));
      ColumnList cols = table.getColumns();
      for (int i = 0; i < cols.size(); i++) w.print((i > 0 ? "," : "") + cols.get(i).getDisplayName(null));
      w.println();
      try (TableCursor<BIObject> c = table.cursor()) {
        while (c.next()) {
          for (int i = 0; i < cols.size(); i++) w.print((i > 0 ? "," : "") + c.cell(cols.get(i)));
          w.println();
        }
      }
      w.flush();
    } catch (IOException e) {
      BDialog.error(owner, e.toString());
    }
  }

  /** Exports the shell's active view (or the owner itself) with the first PDF exporter registered on it. */
  public static void invoke(BWidget owner, boolean b) {
    BWbShell shell = owner instanceof BWbShell ? (BWbShell) owner : null;
    BObject view = shell != null && shell.getActiveView() != null ? shell.getActiveView() : owner;
    BPdfExporter exporter = null;
    for (AgentInfo info : view.getAgents(null).list()) {
      BObject agent = info.getInstance();
      if (agent instanceof BPdfExporter && agent instanceof BIWbViewExporter) { exporter = (BPdfExporter) agent; break; }
    }
    if (exporter == null) { BDialog.error(owner, "no exporter for " + view.getType()); return; }
    try (OutputStream out = chooseFile(owner)) {
      if (out != null) exporter.export(new PdfOp(view, out, 612, 792));
    } catch (Exception e) {
      BDialog.error(owner, e.toString());
    }
  }

  /** The person picks the target file (a file: ord); null when cancelled. */
  private static OutputStream chooseFile(BWidget owner) throws IOException {
    BFileChooser chooser = BFileChooser.makeOpen(owner);
    chooser.setTitle("Export");
    BOrd ord = chooser.show();
    if (ord == null || ord.isNull()) return null;
    String s = ord.toString();
    FilePath path = new FilePath(s.startsWith("file:") ? s.substring(5) : s);
    return new BFileSystem().makeFile(path).getOutputStream();
  }
}
