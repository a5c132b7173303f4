// Stand-in for the host API (the browser side of javax.baja.web.js): the module loader (define) and the host modules
// that a view's JavaScript module asks for: 'ux/Widget', the widget base, and 'ux/tree', read access to the
// component tree. JsBrowser runs it on Nashorn and opens the view's module with open().
var modules = {}, defined,
    BOrd = Java.type('javax.baja.naming.BOrd'),
    BajaFileUtil = Java.type('javax.baja.file.BajaFileUtil');

/** Defines a module: the factory gets the modules it names and returns the module's value. */
function define(deps, factory) { defined = factory.apply(null, deps.map(need)); }

/** A host module, or a module file named by its ord ("module://micros/rc/X.js"), loaded once. */
function need(id) {
  if (!(id in modules)) {
    if (id.indexOf('module://') !== 0) throw new Error('No module ' + id);
    load({ name: id, script: String(BajaFileUtil.readString(BOrd.make(id).get())) });
    modules[id] = defined;
  }
  return modules[id];
}

/** A new widget of the view's module loaded with the value: the markup it rendered. */
function open(id, value) {
  var View = need(id);
  return new View().load(value);
}

modules['ux/Widget'] = (function () {
  /** A widget: load(value) keeps the value and renders it with doLoad, which returns the markup. */
  function Widget() {}
  Widget.prototype.load = function (value) {
    this.value = value;
    this.markup = String(this.doLoad(value));
    return this.markup;
  };
  return Widget;
}());

modules['ux/tree'] = (function () {
  var Sys = Java.type('javax.baja.sys.Sys'),
      BComponent = Java.type('javax.baja.sys.BComponent'),
      SlotPath = Java.type('javax.baja.naming.SlotPath');
  return {
    /** The child components of a type ("module:Name"), in slot order. */
    children: function (c, type) {
      var t = Sys.getType(type);
      return Java.from(c.getChildren(BComponent.class)).filter(function (k) { return k.getType().is(t); });
    },
    name: function (c) { return String(SlotPath.unescape(c.getName())); },
    typeName: function (c) { return String(c.getType().getDisplayName(null)); },
    path: function (c) { return String(c.getSlotPathOrd()); },
    /** The text of the value at a slot path ("proxyExt/roomNumber"), or of the component itself without one. */
    text: function (c, path) {
      var v = (path ? path.split('/') : []).reduce(function (o, n) { return o && o.get(n); }, c);
      return v == null ? '' : String(v.toString(null));
    },
    /** The display name of a slot of a type, read from a new instance of it. */
    label: function (type, slot) { return String(Sys.getType(type).getInstance().getSlot(slot).getDisplayName(null)); }
  };
}());
