// Stand-in for the host API (the BQL engine): parses `select [paths [as 'x']] [from module:Type] [stop] [where ...] [order by path]` and runs it over a component subtree or a history.
package com.tridium.query;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import javax.baja.collection.BListTable;
import javax.baja.history.BHistory;
import javax.baja.history.BHistoryRecord;
import javax.baja.history.BHistorySpace;
import javax.baja.history.BIHistory;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

final class Bql {
  private final List<String> toks = new ArrayList<>();
  private int pos;
  private final List<String> paths = new ArrayList<>(), names = new ArrayList<>();
  private Type from;
  private boolean stop, desc;
  private Predicate<BObject> where = row -> true;
  private String orderBy;

  static Bql parse(String text) {
    Bql q = new Bql();
    q.tokenize(text);
    q.expectKw("select");
    if (!q.atKw("from", "where", "order", "stop")) {
      do {
        String path = q.next();
        q.paths.add(path);
        q.names.add(q.acceptKw("as") ? q.next().substring(1) : path);
      } while (q.accept(","));
    }
    if (q.acceptKw("from")) q.from = Sys.getType(q.next());
    if (q.acceptKw("stop")) q.stop = true;
    if (q.acceptKw("where")) q.where = q.or();
    if (q.acceptKw("stop")) q.stop = true;
    if (q.acceptKw("order")) {
      q.expectKw("by");
      q.orderBy = q.next();
      q.desc = q.acceptKw("desc");
      q.acceptKw("asc");
    }
    if (q.pos < q.toks.size()) throw new IllegalArgumentException("BQL: unexpected '" + q.toks.get(q.pos) + "' in " + text);
    return q;
  }

  /** Runs the query: the rows are the components below base (base included), a history's records, or the histories of the history space. */
  BListTable<BObject> run(BObject base) {
    List<BObject> rows = new ArrayList<>();
    if (base instanceof BHistorySpace) {
      for (BIHistory h : ((BHistorySpace)base).getHistories()) if (isFrom(h.asObject())) rows.add(h.asObject());
    }
    else if (base instanceof BHistory) {
      for (BHistoryRecord r : ((BHistory)base).records(null, null)) if (isFrom(r)) rows.add(r);
    }
    else if (base instanceof BComponent) walk((BComponent)base, rows);
    rows.removeIf(where.negate());
    if (orderBy != null) {
      Comparator<BObject> cmp = Comparator.comparing(r -> str(path(r, orderBy)), Comparator.nullsFirst(Comparator.naturalOrder()));
      rows.sort(desc ? cmp.reversed() : cmp);
    }
    BListTable<BObject> table = new BListTable<>(names.toArray(new String[0]));
    for (BObject r : rows) {
      BObject[] cells = new BObject[paths.size()];
      for (int i = 0; i < cells.length; i++) cells[i] = path(r, paths.get(i));
      table.add(r, cells);
    }
    return table;
  }

  private void walk(BComponent c, List<BObject> rows) {
    if (isFrom(c)) {
      rows.add(c);
      if (stop) return;
    }
    for (BComponent kid : c.getChildren(BComponent.class)) walk(kid, rows);
  }

  private boolean isFrom(BObject o) { return from == null || o.getType().is(from); }

////////////////////////////////////////////////////////////////
// Predicates
////////////////////////////////////////////////////////////////

  private Predicate<BObject> or() {
    Predicate<BObject> p = and();
    while (acceptKw("or")) p = p.or(and());
    return p;
  }

  private Predicate<BObject> and() {
    Predicate<BObject> p = unary();
    while (acceptKw("and")) p = p.and(unary());
    return p;
  }

  private Predicate<BObject> unary() {
    if (accept("!") || acceptKw("not")) return unary().negate();
    if (accept("(")) {
      Predicate<BObject> p = or();
      if (!accept(")")) throw new IllegalArgumentException("BQL: missing )");
      return p;
    }
    String a = next();
    // Only = and != compare two operands in this stub, whereas Niagara BQL also has <, >, <=, >=
    // and like. With "where a > 5", unary takes a as a truth test and leaves ">" unread, so parse
    // throws "unexpected '>'".
    if (accept("=")) { String b = next(); return row -> Objects.equals(str(operand(row, a)), str(operand(row, b))); }
    if (accept("!=")) { String b = next(); return row -> !Objects.equals(str(operand(row, a)), str(operand(row, b))); }
    return row -> truth(operand(row, a));
  }

  /** A quoted literal, true/false, a number, or a path on the row. */
  private static Object operand(BObject row, String tok) {
    if (tok.startsWith("'")) return tok.substring(1);
    if (tok.equals("true") || tok.equals("false") || Character.isDigit(tok.charAt(0))) return tok;
    return path(row, tok);
  }

  private static boolean truth(Object v) {
    return v instanceof BBoolean ? ((BBoolean)v).getBoolean() : "true".equals(v);
  }

  /** The text a value compares by: a string's own text, an ord's or other value's string form. */
  private static String str(Object v) {
    if (v == null || v instanceof String) return (String)v;
    return v instanceof BString ? ((BString)v).getString() : v.toString();
  }

////////////////////////////////////////////////////////////////
// Paths
////////////////////////////////////////////////////////////////

  /** Walks a dotted path: each step is a property, a history's `id` (as text), `slotPath`, or a no-arg (or Context) method such as parent, name, handleOrd, isNull. */
  static BObject path(BObject o, String path) {
    for (String seg : path.split("\\.")) {
      if (o == null) return null;
      o = step(o, seg);
    }
    return o;
  }

  private static BObject step(BObject o, String seg) {
    if (seg.equals("id") && o instanceof BIHistory) return BString.make(String.valueOf(((BIHistory)o).getId()));
    if (o instanceof BComplex) {
      Property p = ((BComplex)o).getProperty(seg);
      if (p != null) return ((BComplex)o).get(p);
    }
    if (seg.equals("slotPath") && o instanceof BComponent) {
      String s = String.valueOf(((BComponent)o).getSlotPathOrd());
      return BString.make(s.startsWith("slot:") ? s.substring(5) : s);
    }
    String cap = Character.toUpperCase(seg.charAt(0)) + seg.substring(1);
    for (String name : new String[] { seg, "get" + cap, "is" + cap }) {
      for (Method m : o.getClass().getMethods()) {
        if (!m.getName().equals(name) || m.getParameterCount() > 1) continue;
        if (m.getParameterCount() == 1 && m.getParameterTypes()[0] != Context.class) continue;
        try {
          return wrap(m.getParameterCount() == 0 ? m.invoke(o) : m.invoke(o, (Object)null));
        }
        catch (ReflectiveOperationException e) {
          return null;
        }
      }
    }
    return null;
  }

  private static BObject wrap(Object r) {
    if (r == null || r instanceof BObject) return (BObject)r;
    if (r instanceof Boolean) return BBoolean.make((Boolean)r);
    if (r instanceof Integer) return BInteger.make((Integer)r);
    return BString.make(r.toString());
  }

////////////////////////////////////////////////////////////////
// Tokens
////////////////////////////////////////////////////////////////

  private void tokenize(String s) {
    int i = 0, n = s.length();
    while (i < n) {
      char c = s.charAt(i);
      if (Character.isWhitespace(c)) { i++; continue; }
      if (c == '\'') {
        int end = s.indexOf('\'', i + 1);
        if (end < 0) throw new IllegalArgumentException("BQL: unclosed quote in " + s);
        toks.add(s.substring(i, end));  // kept with its leading quote to mark a literal
        i = end + 1;
      }
      else if (c == '!' && i + 1 < n && s.charAt(i + 1) == '=') { toks.add("!="); i += 2; }
      else if ("!=(),".indexOf(c) >= 0) { toks.add(String.valueOf(c)); i++; }
      else {
        int start = i;
        while (i < n && !Character.isWhitespace(s.charAt(i)) && "!=(),'".indexOf(s.charAt(i)) < 0) i++;
        toks.add(s.substring(start, i));
      }
    }
  }

  private String next() {
    if (pos >= toks.size()) throw new IllegalArgumentException("BQL: unexpected end");
    return toks.get(pos++);
  }

  private boolean accept(String t) {
    if (pos < toks.size() && toks.get(pos).equals(t)) { pos++; return true; }
    return false;
  }

  private boolean atKw(String... kws) {
    if (pos >= toks.size()) return true;
    for (String k : kws) if (toks.get(pos).equalsIgnoreCase(k)) return true;
    return false;
  }

  private boolean acceptKw(String kw) {
    if (pos < toks.size() && toks.get(pos).equalsIgnoreCase(kw)) { pos++; return true; }
    return false;
  }

  private void expectKw(String kw) {
    if (!acceptKw(kw)) throw new IllegalArgumentException("BQL: expected " + kw);
  }
}
