// Stand-in for the host API (a px table binding): binds its parent table to the table (a BITable, e.g. a BQL
// query's result) its ord resolves to; the table shows its columns and rows.
package javax.baja.ui.table;

import java.util.ArrayList;
import java.util.List;

import javax.baja.collection.BITable;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBinding;

public class BTableBinding extends BBinding {
  public BTableBinding() {}

  /** Binds, then gives the table a model holding the bound table's cells. */
  public BObject bind() {
    BObject v = super.bind();
    if (v instanceof BITable<?> t && getParent() instanceof BTable table) {
      ColumnList cols = t.getColumns();
      List<BObject[]> rows = new ArrayList<>();
      try (TableCursor<?> c = t.cursor()) {
        while (c.next()) {
          BObject[] row = new BObject[cols.size()];
          for (int i = 0; i < row.length; i++) row[i] = c.cell(cols.get(i));
          rows.add(row);
        }
      }
      table.setModel(new TableModel() {
        public int getColumnCount() { return cols.size(); }
        public String getColumnName(int col) { return cols.get(col).getDisplayName(null); }
        public int getRowCount() { return rows.size(); }
        public Object getValueAt(int row, int col) { return rows.get(row)[col]; }
      });
    }
    return v;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTableBinding.class);
}
