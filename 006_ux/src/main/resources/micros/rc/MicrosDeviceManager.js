/**
 * The browser device manager of the micros driver: lists the micros:MicrosDevice rows of a
 * micros:MicrosNetwork or micros:MicrosDeviceFolder with the same columns as the Workbench manager.
 */
define([], function () {
  'use strict';

  function MicrosDeviceManager() {
    this.deviceType = 'micros:MicrosDevice';
    this.columns = [ 'name', 'type', 'status', 'enabled', 'address', 'health',
                     'versionPMS', 'versionIFC', 'hotelID' ];
  }

  return MicrosDeviceManager;
});
