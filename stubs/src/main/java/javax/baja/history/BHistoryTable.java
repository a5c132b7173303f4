// Stand-in for the host API (javax.baja.history.BHistoryTable): the table a history query returns; rows are the records, columns their property names.
package javax.baja.history;

import java.util.ArrayList;
import java.util.List;
import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHistoryTable extends BObject implements BITable<BHistoryRecord> {
  public BHistoryTable(BHistoryRecord prototype, List<BHistoryRecord> rows) {
    this.rows = rows;
    if (prototype != null) for (Property p : prototype.getPropertiesArray()) columns.add(new Col(p));
  }

  public ColumnList getColumns() {
    return new ColumnList() {
      public Column get(int index) { return columns.get(index); }
      public Column get(String name) {
        for (Col c : columns) if (c.getName().equals(name)) return c;
        return null;
      }
      public int size() { return columns.size(); }
    };
  }

  public TableCursor<BHistoryRecord> cursor() {
    return new TableCursor<BHistoryRecord>() {
      int index = -1;
      public boolean next() { return ++index < rows.size(); }
      public BHistoryRecord get() { return rows.get(index); }
      public BObject cell(Column c) { return get().get(c.getName()); }
      public BITable<BHistoryRecord> getTable() { return BHistoryTable.this; }
      public void close() {}
    };
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHistoryTable.class);

  private record Col(Property p) implements Column {
    public String getName() { return p.getName(); }
    public String getDisplayName(Context cx) { return p.getName(); }
    public Type getType() { return p.getType(); }
  }

  private final List<Col> columns = new ArrayList<>();
  private final List<BHistoryRecord> rows;
}
