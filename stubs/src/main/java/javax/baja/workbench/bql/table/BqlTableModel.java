// Stand-in for the host API (javax.baja.workbench.bql.table.BqlTableModel): runs "bql:select <columns>" on the base ord and holds the cells.
package javax.baja.workbench.bql.table;

import java.util.ArrayList;
import java.util.List;

import javax.baja.collection.BITable;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.ui.table.TableModel;

public class BqlTableModel extends TableModel {
  public BqlTableModel() {}
  public void setColumns(BqlTableColumn[] cols) { this.cols = cols; }
  public void setExtent(Object extent) {}
  public void setBase(BObject base, BOrd ord) { this.base = base; this.ord = ord; }

  /** Runs the query; without a base ord the table is empty. */
  public void load() throws Exception {
    rows.clear();
    if (ord == null || ord.isNull() || cols.length == 0) return;
    StringBuilder q = new StringBuilder("bql:select ");
    for (int i = 0; i < cols.length; i++) q.append(i > 0 ? ", " : "").append(cols[i].getName());
    BITable<?> t = (BITable<?>) BOrd.make(ord, q.toString()).get(base);
    ColumnList cl = t.getColumns();
    try (TableCursor<?> c = t.cursor()) {
      while (c.next()) {
        BObject[] row = new BObject[cols.length];
        for (int i = 0; i < cols.length; i++) row[i] = c.cell(cl.get(i));
        rows.add(row);
      }
    }
  }

  public int getColumnCount() { return cols.length; }
  public String getColumnName(int col) { return cols[col].getName(); }
  public int getRowCount() { return rows.size(); }
  /** The cell value itself (e.g. the record's BAbsTime timestamp). */
  public Object getValueAt(int row, int col) { return rows.get(row)[col]; }

  private BqlTableColumn[] cols = new BqlTableColumn[0];
  private BObject base;
  private BOrd ord;
  private final List<BObject[]> rows = new ArrayList<>();
}
