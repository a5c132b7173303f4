// Stand-in for the host API (javax.baja.ui.px.PxDecoder): decodes a px file into widgets. The grammar kept
// here: <px><import><module name='m'/>..</import><content> one element per component, named by its type
// (Label, BorderPane, ValueBinding, ...), with attribute name = slot name and the other attributes set
// through the component's setters or properties; child elements are child slots. A binding is bound once
// it sits in its widget (an ord that does not resolve yet, e.g. a relative slot: ord, stays unbound).
package javax.baja.ui.px;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBinding;
import javax.baja.ui.BWidget;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NamedNodeMap;

public class PxDecoder {
  public PxDecoder(BIFile file) throws Exception { this.file = file; }

  public BWidget decodeDocument() throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    Document doc;
    try (InputStream in = file.getInputStream()) { doc = f.newDocumentBuilder().parse(in); }
    List<Element> widgets = new ArrayList<>();
    for (Element e : elements(doc.getDocumentElement())) {
      if (e.getTagName().equals("import")) {
        for (Element m : elements(e)) modules.add(m.getAttribute("name"));
      } else if (e.getTagName().equals("content")) {
        widgets.addAll(elements(e));
      }
    }
    List<BComponent> decoded = new ArrayList<>();
    for (Element e : widgets) decoded.add(decode(e));
    if (decoded.size() == 1 && decoded.get(0) instanceof BWidget w) return w;
    BWidget holder = new BWidget();
    for (BComponent c : decoded) addChild(holder, null, c);
    return holder;
  }

  private BComponent decode(Element e) throws Exception {
    BComponent c = make(e.getTagName());
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Node a = attrs.item(i);
      if (!a.getNodeName().equals("name")) setAttribute(c, a.getNodeName(), a.getNodeValue());
    }
    for (Element k : elements(e)) {
      addChild(c, k.hasAttribute("name") ? k.getAttribute("name") : null, decode(k));
    }
    return c;
  }

  private static void addChild(BComponent parent, String name, BComponent kid) {
    parent.add(name, kid);
    if (kid instanceof BBinding b) b.bind();
  }

  /** A toolkit class by its type name, else the type from an imported module; unknown names give a plain widget. */
  private BComponent make(String typeName) throws Exception {
    for (String pkg : PACKAGES) {
      try {
        return (BComponent) Class.forName(pkg + ".B" + typeName).getConstructor().newInstance();
      } catch (ReflectiveOperationException | ClassCastException ignore) {
        // not a toolkit class
      }
    }
    for (String m : modules) {
      try {
        Type t = Sys.getType(m + ":" + typeName);
        BObject o = t == null ? null : t.getInstance();
        if (o instanceof BComponent c) return (BComponent) c.newCopy();
      } catch (RuntimeException ignore) {
        // not in that module
      }
    }
    return new BWidget();
  }

  private static void setAttribute(BComponent c, String name, String text) throws Exception {
    String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    for (Method m : c.getClass().getMethods()) {
      if (!m.getName().equals(setter) || m.getParameterCount() != 1) continue;
      Class<?> p = m.getParameterTypes()[0];
      Object v = p == String.class ? text
          : p == BOrd.class ? BOrd.make(text)
          : p == double.class ? Double.valueOf(text)
          : p == int.class ? Integer.valueOf(text)
          : p == boolean.class ? Boolean.valueOf(text)
          : null;
      if (v != null) { m.invoke(c, v); return; }
    }
    Property p = c.getProperty(name);
    if (p != null && c.get(p) instanceof BSimple s) c.set(p, (BValue) s.decodeFromString(text));
  }

  private static List<Element> elements(Element parent) {
    List<Element> list = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element e) list.add(e);
    }
    return list;
  }

  private static final String[] PACKAGES = {
    "javax.baja.ui", "javax.baja.ui.pane", "javax.baja.ui.text", "javax.baja.ui.list",
    "javax.baja.ui.table", "javax.baja.ui.util", "javax.baja.ui.wizard"
  };
  private final BIFile file;
  private final List<String> modules = new ArrayList<>();
}
