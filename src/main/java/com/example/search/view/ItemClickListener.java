package com.example.search.view;

/**
 * Receives the actionId that was passed to addItem for the tapped item.
 */
public abstract interface ItemClickListener {
  public abstract void onItemClick(int actionId);
}
