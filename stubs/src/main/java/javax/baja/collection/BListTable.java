// Stand-in for the host API (a BITable implementation): rows held in memory, each with its row object and one cell per column.
package javax.baja.collection;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BListTable<T> extends BObject implements BITable<T> {
  public static final Type TYPE = Sys.loadType(BListTable.class);
  public Type getType() { return TYPE; }

  private final Col[] cols;
  private final List<T> rows = new ArrayList<>();
  private final List<BObject[]> cells = new ArrayList<>();

  /** A table with these column names. */
  public BListTable(String... names) {
    cols = new Col[names.length];
    for (int i = 0; i < names.length; i++) cols[i] = new Col(names[i], i);
  }

  /** Adds a row: its object and its cells in column order. */
  public void add(T row, BObject... rowCells) {
    rows.add(row);
    cells.add(rowCells);
  }

  public ColumnList getColumns() {
    return new ColumnList() {
      public Column get(int index) { return cols[index]; }
      public Column get(String name) {
        for (Col c : cols) if (c.name.equals(name)) return c;
        return null;
      }
      public int size() { return cols.length; }
    };
  }

  public TableCursor<T> cursor() {
    return new TableCursor<T>() {
      int i = -1;
      public boolean next() { return ++i < rows.size(); }
      public T get() { return rows.get(i); }
      public BObject cell(Column c) { return cells.get(i)[((Col)c).index]; }
      public BITable<T> getTable() { return BListTable.this; }
      public void close() {}
    };
  }

  private static final class Col implements Column {
    final String name; final int index;
    Col(String name, int index) { this.name = name; this.index = index; }
    public String getName() { return name; }
    public String getDisplayName(Context cx) { return name; }
    public String toString() { return name; }
  }
}
