// Stand-in for the host API (javax.baja.workbench.bql.table.BqlTableColumn): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.bql.table;

public class BqlTableColumn {
  public BqlTableColumn(String name) {}
}
