// Stand-in for the host API (javax.baja.ui.table.TableModel): the rows and columns a table shows;
// export() gives them as a table of cell texts.
package javax.baja.ui.table;

import java.util.ArrayList;
import java.util.List;

import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.sys.BIObject;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Type;

public abstract class TableModel {
  public TableModel() {}
  public abstract int getColumnCount();
  public abstract String getColumnName(int col);
  public abstract int getRowCount();
  public abstract Object getValueAt(int row, int col);
  public boolean isColumnSortable(int col) { return false; }
  public void sortByColumn(int col, boolean ascending) {}
  public Object[] getColumnValues(int col) {
    Object[] v = new Object[getRowCount()];
    for (int r = 0; r < v.length; r++) v[r] = getValueAt(r, col);
    return v;
  }

  /** The text of a cell as the table shows it. */
  public String getText(int row, int col) {
    Object v = getValueAt(row, col);
    return v == null ? "" : v instanceof BObject b ? b.toString(null) : v.toString();
  }

  /** A snapshot of the table: one BString column per model column, the cells' texts; a row is its cells comma-joined. */
  public BITable<BIObject> export() {
    int cols = getColumnCount();
    List<Column> columns = new ArrayList<>();
    for (int c = 0; c < cols; c++) columns.add(new TextColumn(getColumnName(c)));
    List<BString[]> rows = new ArrayList<>();
    for (int r = 0; r < getRowCount(); r++) {
      BString[] row = new BString[cols];
      for (int c = 0; c < cols; c++) row[c] = BString.make(getText(r, c));
      rows.add(row);
    }
    return new ExportTable(columns, rows);
  }

  private record TextColumn(String name) implements Column {
    public String getName() { return name; }
    public String getDisplayName(Context cx) { return name; }
    public Type getType() { return BString.TYPE; }
  }

  private static final class ExportTable extends BObject implements BITable<BIObject>, ColumnList {
    ExportTable(List<Column> columns, List<BString[]> rows) { this.columns = columns; this.rows = rows; }
    public ColumnList getColumns() { return this; }
    public Column get(int index) { return columns.get(index); }
    public Column get(String name) { return columns.stream().filter(c -> c.getName().equals(name)).findFirst().orElse(null); }
    public int size() { return columns.size(); }
    public TableCursor<BIObject> cursor() {
      return new TableCursor<>() {
        int at = -1;
        public boolean next() { return ++at < rows.size(); }
        public BIObject get() {
          StringBuilder sb = new StringBuilder();
          for (BString s : rows.get(at)) sb.append(sb.length() > 0 ? "," : "").append(s.getString());
          return BString.make(sb.toString());
        }
        public BObject cell(Column c) { return rows.get(at)[columns.indexOf(c)]; }
        public BITable<BIObject> getTable() { return ExportTable.this; }
        public void close() {}
      };
    }
    private final List<Column> columns;
    private final List<BString[]> rows;
  }
}
