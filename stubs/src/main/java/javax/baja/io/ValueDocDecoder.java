// Stand-in for the host API (javax.baja.io.ValueDocDecoder): reads back a simple value written by ValueDocEncoder.
package javax.baja.io;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public final class ValueDocDecoder {
  public ValueDocDecoder() {}
  public static BValue unmarshal(String s) throws Exception {
    if (s == null) throw new IllegalArgumentException("no value document");
    Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    // Only a simple value, given by its type and string attributes, is read here; the real decoder
    // also reads complex values.
    BSimple type = (BSimple) Sys.getType(e.getAttribute("t")).getInstance();
    return (BValue) type.decodeFromString(e.getAttribute("v"));
  }
}
