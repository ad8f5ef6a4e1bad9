package com.pellenia.pianoelencodebia.support;

import android.view.View;

/**
 * Hands the clicked view and the listener to the item's onItemClick.
 */
class BindingClickListener2 implements View.OnClickListener {

  final RecyclerAdapter.Item dialog;
  final RecyclerAdapter.Item.Listener listener;

  BindingClickListener2(RecyclerAdapter.Item dialog, RecyclerAdapter.Item.Listener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    dialog.onItemClick(v, listener);
  }
}
