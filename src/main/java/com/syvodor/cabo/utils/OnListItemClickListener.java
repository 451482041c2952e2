/*
 * Contract the list rows call into. Every listener must handle onListItemClick. The
 * group-invitation method is a default no-op, so only listeners behind chat rows need to override
 * it.
 */
package com.syvodor.cabo.utils;

import android.view.View;
import android.widget.TextView;

import sdk.chat.core.dao.Message;

/**
 * Click callback of the list rows. The row's data and the clicked view may be null; position is
 * the row's position, or an action code where a row has more than one button (the bindings pass
 * 10 for the invite button, for example).
 */
public interface OnListItemClickListener {

    /**
     * position can be an action code rather than a row index, so an implementation checks the code
     * before using it to index its data.
     */
    void onListItemClick(Object obj, View view, int position);

    /** A tap on a group invitation inside a chat; rows without one need not handle it. */
    default void onListItemClickViewGroup(TextView clickedView, Message obj) {
    }
}
