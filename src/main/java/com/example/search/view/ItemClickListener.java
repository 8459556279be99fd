/*
 * Receives the action id of the row tapped in ActionPopup, as set by addItem.
 */
package com.example.search.view;

public interface ItemClickListener {
  void onItemClick(int actionId);
}
