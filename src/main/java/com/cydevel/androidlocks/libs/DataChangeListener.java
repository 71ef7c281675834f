/*
 * Callback that LogDatabase runs after each of its write methods changes a table.
 */
package com.cydevel.androidlocks.libs;

public interface DataChangeListener {
    public void onChanged();
}
