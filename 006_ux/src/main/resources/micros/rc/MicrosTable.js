/**
 * The table markup of the micros browser managers: a header row and a row per component, each cell escaped.
 */
define([], function () {
  'use strict';

  function row(tag, cells) {
    return '<tr>' + cells.map(function (c) {
      return '<' + tag + '>' + c.replace(/&/g, '&amp;').replace(/</g, '&lt;') + '</' + tag + '>';
    }).join('') + '</tr>';
  }

  return function table(head, rows) {
    return '<table><thead>' + row('th', head) + '</thead><tbody>' +
      rows.map(function (r) { return row('td', r); }).join('') + '</tbody></table>';
  };
});
