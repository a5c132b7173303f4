// Stand-in for the host API (javax.baja.workbench.view.BIWbViewExporter): marks an exporter of a workbench view.
package javax.baja.workbench.view;

import javax.baja.sys.BInterface;

public interface BIWbViewExporter extends BInterface {
}
