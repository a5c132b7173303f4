/**
 * The browser device manager of the micros driver: loaded with a micros:MicrosNetwork or micros:MicrosDeviceFolder,
 * it lists its micros:MicrosDevice rows with the columns of the Workbench manager.
 */
define([ 'ux/Widget', 'ux/tree', 'module://micros/rc/MicrosTable.js' ], function (Widget, tree, table) {
  'use strict';

  var DEVICE = 'micros:MicrosDevice',
      SLOTS = [ 'status', 'enabled', 'address', 'health', 'versionPMS', 'versionIFC', 'hotelID' ];

  function MicrosDeviceManager() { Widget.call(this); }
  MicrosDeviceManager.prototype = Object.create(Widget.prototype);
  MicrosDeviceManager.prototype.constructor = MicrosDeviceManager;

  /** A table of the devices: name, type, device extensions, then the device slots. */
  MicrosDeviceManager.prototype.doLoad = function (component) {
    var head = [ 'Name', 'Type', 'Exts' ].concat(SLOTS.map(function (s) { return tree.label(DEVICE, s); }));
    return table(head, tree.children(component, DEVICE).map(function (d) {
      var exts = tree.children(d, 'driver:DeviceExt').map(tree.name).join(', ');
      return [ tree.name(d), tree.typeName(d), exts ].concat(SLOTS.map(function (s) { return tree.text(d, s); }));
    }));
  };

  return MicrosDeviceManager;
});
