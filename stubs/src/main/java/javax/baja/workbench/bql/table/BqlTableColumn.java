// Stand-in for the host API (javax.baja.workbench.bql.table.BqlTableColumn): one selected BQL column by name.
package javax.baja.workbench.bql.table;

public class BqlTableColumn {
  public BqlTableColumn(String name) { this.name = name; }
  public String getName() { return name; }
  private final String name;
}
