/**
 * The browser point manager of the micros driver: lists the points of a micros:MicrosPointDeviceExt
 * or micros:MicrosPointFolder with the room columns of their micros:MicrosProxyExt.
 */
define([], function () {
  'use strict';

  function MicrosPointManager() {
    this.proxyExtType = 'micros:MicrosProxyExt';
    this.columns = [ 'path', 'name', 'type', 'out', 'roomNumber', 'guestReservationNumber',
                     'preArrival', 'doNotDisturb', 'lastSentRoomStatus', 'facets', 'faultCause', 'readValue' ];
  }

  return MicrosPointManager;
});
