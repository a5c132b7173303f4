// Stand-in for the host API (javax.baja.workbench.fieldeditor.BWbFieldEditor): editor of one value; makeFor picks the editor type.
package javax.baja.workbench.fieldeditor;

import javax.baja.agent.AgentInfo;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.BWbEditor;

/**
 * Used as is, it is the plain editor of any value: the value a person enters is the one loaded
 * last (loadValue), and saveValue hands it back.
 */
public class BWbFieldEditor extends BWbEditor {
  public BWbFieldEditor() {}

  public static BWbFieldEditor makeFor(BObject v) { return makeFor(v, null); }

  /**
   * The editor named by the context's "fieldEditor" facet, else the first field editor agent
   * registered on the value's type (or a supertype), else the plain editor.
   */
  public static BWbFieldEditor makeFor(BObject v, Context cx) {
    BObject spec = cx == null ? null : cx.getFacet("fieldEditor");
    if (spec != null && !spec.isNull()) {
      BWbFieldEditor fe = instance(spec.toString());
      if (fe != null) return fe;
    }
    if (v != null) {
      for (AgentInfo info : v.getAgents(cx).list()) {
        BWbFieldEditor fe = instance(info.getAgentType().toString());
        if (fe != null) return fe;
      }
    }
    return new BWbFieldEditor();
  }

  private static BWbFieldEditor instance(String typeSpec) {
    try {
      Type t = Sys.getType(typeSpec);
      return BWbFieldEditor.class.isAssignableFrom(t.getTypeClass()) ? (BWbFieldEditor) t.getInstance() : null;
    } catch (IllegalArgumentException e) {
      return null;
    }
  }
}
