// Stand-in for the host API (javax.baja.workbench.view.BIWbViewExporter): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.view;

import javax.baja.sys.BInterface;

public interface BIWbViewExporter extends BInterface {
}
