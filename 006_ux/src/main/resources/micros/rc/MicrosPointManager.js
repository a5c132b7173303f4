/**
 * The browser point manager of the micros driver: loaded with a micros:MicrosPointDeviceExt or
 * micros:MicrosPointFolder, it lists its points with the columns of the Workbench manager, the room columns of
 * their micros:MicrosProxyExt among them.
 */
define([ 'ux/Widget', 'ux/tree', 'module://micros/rc/MicrosTable.js' ], function (Widget, tree, table) {
  'use strict';

  var POINT = 'control:ControlPoint',
      EXT = 'micros:MicrosProxyExt',
      SLOTS = [ 'proxyExt/roomNumber', 'proxyExt/guestReservationNumber', 'proxyExt/preArrival',
                'proxyExt/doNotDisturb', 'proxyExt/lastSentRoomStatus', 'facets', 'proxyExt/faultCause',
                'proxyExt/readValue' ];

  function MicrosPointManager() { Widget.call(this); }
  MicrosPointManager.prototype = Object.create(Widget.prototype);
  MicrosPointManager.prototype.constructor = MicrosPointManager;

  /** A table of the points: path, name, type, out, then the point and proxy extension slots. */
  MicrosPointManager.prototype.doLoad = function (component) {
    var head = [ 'Path', 'Name', 'Type', 'Out' ].concat(SLOTS.map(function (s) {
      var path = s.split('/');
      return tree.label(path.length > 1 ? EXT : POINT, path.pop());
    }));
    return table(head, tree.children(component, POINT).map(function (p) {
      return [ tree.path(p), tree.name(p), tree.typeName(p), tree.text(p) ]
        .concat(SLOTS.map(function (s) { return tree.text(p, s); }));
    }));
  };

  return MicrosPointManager;
});
